/*
 * Map with String keys, ordered by String.compareTo; a null key throws when compared.
 */
package com.valritor.category;

class c_StringMap2 extends c_Map3
{	
	public final c_StringMap2 m_StringMap_new()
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
