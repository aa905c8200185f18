package com.valritor.category;

/**
 * Doubly linked list of c_JSONDataItem around a self-linked head node.
 */
class c_List{
	c_Node2 m__head=(new c_HeadNode()).m_HeadNode_new();

	public final c_List m_List_new(){
		return this;
	}

	public final c_Node2 p_AddLast(c_JSONDataItem t_data){
		return (new c_Node2()).m_Node_new(m__head,m__head.m__pred,t_data);
	}

	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}

	public final int p_Count(){
		int t_n=0;
		c_Node2 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}

	/**
	 * null on an empty list (the head holds no data).
	 */
	public final c_JSONDataItem p_First(){
		return m__head.m__succ.m__data;
	}
}
