/*
 * Collects strings in an array that doubles when full and joins them only once, in ToString.
 */
package com.valritor.category;

class c_StringBuilder
{
	String[] m_retStrings = bb_std_lang.emptyStringArray;
	int m_index = 0;
	
	public final c_StringBuilder m_StringBuilder_new( int initialSize )
	{
		// Capacity is at least 1, so doubling never stays at zero and slot 0 always exists for
		// ToString.
		m_retStrings = bb_std_lang.stringArray( ( initialSize < 1 ) ? 1 : initialSize );
		return this;
	}
	
	public final void p_AddString( String add )
	{
		if( m_index == bb_std_lang.length( m_retStrings ) )
		{
			m_retStrings = bb_std_lang.resize( m_retStrings, bb_std_lang.length( m_retStrings ) * 2 );
		}
		m_retStrings[m_index] = add;
		m_index++;
	}
	
	public final String p_ToString()
	{
		// With 0 or 1 entries, slot 0 is returned without joining; otherwise the first m_index
		// entries are joined with no separator.
		return ( m_index < 2 ) ? m_retStrings[0] : bb_std_lang.join( "", (String[])bb_std_lang.sliceArray( m_retStrings, 0, m_index ) );
	}
}
