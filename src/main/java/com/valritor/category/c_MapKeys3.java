/*
 * Wraps a c_Map so that enumerating it yields its keys, starting at the map's first node; the map
 * must be set first.
 */
package com.valritor.category;

class c_MapKeys3
{
	c_Map m_map;
	public final c_MapKeys3 m_MapKeys_new( final c_Map t_map )
	{
		this.m_map = t_map;
		return this;
	}
	public final c_MapKeys3 m_MapKeys_new2()
	{
		return this;
	}
	public final c_KeyEnumerator3 p_ObjectEnumerator()
	{
		return new c_KeyEnumerator3().m_KeyEnumerator_new( this.m_map.p_FirstNode() );
	}
	c_MapKeys3()
	{
		this.m_map = null;
	}
}
