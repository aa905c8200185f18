package com.valritor.category;

/**
 * Doubly linked list of c_IFacebookAPIListener around a self-linked head node.
 */
class c_List2{
	c_Node9 m__head=(new c_HeadNode2()).m_HeadNode_new();

	public final c_List2 m_List_new(){
		return this;
	}

	public final c_Node9 p_AddLast2(c_IFacebookAPIListener t_data){
		return (new c_Node9()).m_Node_new(m__head,m__head.m__pred,t_data);
	}

	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}

	/**
	 * Removes every node holding t_value (same reference).
	 */
	public final void p_RemoveEach2(c_IFacebookAPIListener t_value){
		c_Node9 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node9 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
