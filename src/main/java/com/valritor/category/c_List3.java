package com.valritor.category;

/**
 * Doubly linked list of c_IParseCallback around a self-linked head node.
 */
class c_List3{
	c_Node10 m__head=(new c_HeadNode3()).m_HeadNode_new();

	public final c_List3 m_List_new(){
		return this;
	}

	public final c_Node10 p_AddLast3(c_IParseCallback t_data){
		return (new c_Node10()).m_Node_new(m__head,m__head.m__pred,t_data);
	}

	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}

	/**
	 * Removes every node holding t_value (same reference).
	 */
	public final void p_RemoveEach3(c_IParseCallback t_value){
		c_Node10 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node10 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
