/*
 * Map with String keys ordered by String.compareTo; "B" sorts before "a".
 */
package com.valritor.category;

class c_StringMap6 extends c_Map9
{	public
	final c_StringMap6 m_StringMap_new(){
		super.m_Map_new();return this;
	}
	@Override
	public
	final int p_Compare( String lhs,String rhs ){
		return lhs.compareTo( rhs );
	}
}
