/*
 * Map with String keys ordered by String.compareTo, which compares char values, so case matters.
 */
package com.valritor.category;

class c_StringMap5 extends c_Map8
{	
	public final c_StringMap5 m_StringMap_new()
	{
		super.m_Map_new();
		return this;
	}
	
	@Override
	public final int p_Compare( String lhs,String rhs )
	{
		return lhs.compareTo( rhs );
	}
	
}
