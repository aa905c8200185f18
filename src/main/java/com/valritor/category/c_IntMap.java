/*
 * Int-keyed map whose order comes from p_Compare2, where the sign follows lhs minus rhs, so 3
 * against 7 gives -4.
 */
package com.valritor.category;

class c_IntMap extends c_Map2{
	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
