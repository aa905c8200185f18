/*
 * Map with String keys ordered by String.compareTo, so "B" sorts before "a".
 */
package com.valritor.category;

class c_StringMap3 extends c_Map4
{
	@Override
	public final int p_Compare( String lhs,String rhs )
	{
		return lhs.compareTo( rhs );
	}
	
	public final c_StringMap3 m_StringMap_new()
	{
		super.m_Map_new();
		return this;
	}
	
}
