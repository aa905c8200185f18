/*
 * Wraps one string value. The constructors take an int, a float or a string, turning numbers into
 * text with String.valueOf, so 2.0f becomes "2.0" and 7 becomes "7". ToString returns the stored
 * text, and the no-arg constructor leaves it empty.
 */
package com.valritor.category;

class c_StringObject
{
	String m_value = "";
	
	public final c_StringObject m_StringObject_new( int value )
	{
		m_value = String.valueOf( value );
		return this;
	}
	
	public final c_StringObject m_StringObject_new2( float value )
	{
		m_value = String.valueOf( value );
		return this;
	}
	
	public final c_StringObject m_StringObject_new3( String value )
	{
		m_value = value;
		return this;
	}
	
	public final c_StringObject m_StringObject_new4()
	{
		return this;
	}
	
	public final String p_ToString()
	{
		return m_value;
	}
}
