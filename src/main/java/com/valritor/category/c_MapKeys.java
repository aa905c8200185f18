/*
 * Wraps a c_Map4 so that enumerating it yields its keys, starting at the map's first node; the map
 * must be set first.
 */
package com.valritor.category;

class c_MapKeys
{
	c_Map4 m_map;
	public final c_MapKeys m_MapKeys_new( final c_Map4 t_map )
	{
		this.m_map = t_map;
		return this;
	}
	public final c_MapKeys m_MapKeys_new2()
	{
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator()
	{
		return new c_KeyEnumerator().m_KeyEnumerator_new( this.m_map.p_FirstNode() );
	}
	c_MapKeys()
	{
		this.m_map = null;
	}
}
