package com.valritor.category;

/**
 * Link of c_List3's circular list; the head sentinel is a c_HeadNode3.
 */
class c_Node10{
	c_Node10 m__succ=null;
	c_Node10 m__pred=null;
	c_IParseCallback m__data=null;

	/**
	 * Links itself in between t_pred and t_succ.
	 */
	public final c_Node10 m_Node_new(c_Node10 t_succ,c_Node10 t_pred,c_IParseCallback t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}

	public final c_Node10 m_Node_new2(){
		return this;
	}

	/**
	 * Unlinks this node; its own links are kept so an enumerator standing on it can move on.
	 */
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
