/*
 * Map with String keys ordered by String.compareTo, which compares char values in order, so case
 * matters.
 */
package com.valritor.category;

class c_StringMap extends c_Map
{	
	public final c_StringMap m_StringMap_new()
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
