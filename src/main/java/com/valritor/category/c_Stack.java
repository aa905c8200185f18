/*
 * Growable array stack of event sources compared by reference identity. Push grows capacity to
 * length*2+10 when full. Shrinking through Length or RemoveEach writes m_NIL into the vacated
 * slots so removed entries are no longer held. Slots past m_length are spare capacity and are
 * never returned by Get2 in normal use.
 */
package com.valritor.category;

class c_Stack
{	
	c_IAsyncEventSource[] m_data= new c_IAsyncEventSource[0];
	int m_length= 0;
	
	static c_IAsyncEventSource m_NIL;
	
	public final c_Stack m_Stack_new()
	{
		return this;
	}
	
	public final c_Stack m_Stack_new2( c_IAsyncEventSource[] data )
	{
		m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray( data,0 );
		m_length=bb_std_lang.length( data );
		return this;
	}
	
	public final boolean p_Equals6( c_IAsyncEventSource lhs, c_IAsyncEventSource rhs )
	{
		return lhs == rhs;	
	}
	
	
	public final boolean p_Contains5( c_IAsyncEventSource val )
	{
		for( int i = 0; i < m_length; i = i + 1 )
		{
			if( p_Equals6( m_data[i],val ) )
			{
				return true;
			}
		}
		return false;
	}
	
	public final void p_Push( c_IAsyncEventSource value )
	{
		if( m_length==bb_std_lang.length( m_data ) )
		{
			// Example: full at 10 grows to 30; an empty stack grows to 10.
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize( m_data,m_length * 2 + 10, c_IAsyncEventSource.class );
		}
		m_data[m_length]=value;
		m_length+=1;	
		
	}
	
	public final void p_Push2( c_IAsyncEventSource[] values,int offset,int count )
	{
		for( int i = 0; i < count; i = i + 1 )
		{
			p_Push( values[offset + i] );
		}
	}
	
	public final void p_Push3( c_IAsyncEventSource[] values,int offset )
	{
		// Pushes every element from offset to the end; offset equal to the array length pushes
		// nothing.
		p_Push2( values,offset,bb_std_lang.length( values ) - offset );
	}
	
	public final void p_Length( int newlength )
	{
		if( newlength < m_length )
		{
			for( int i = newlength; i < m_length; i = i + 1 )
			{
				m_data[i] = m_NIL;
			}
		}else{
			if( newlength > bb_std_lang.length( m_data ) )
			{
				// Growth takes the larger of doubling-plus-10 and the requested length: length 5
				// asking for 100 gives capacity 100.
				m_data=(c_IAsyncEventSource[])bb_std_lang.resize( m_data, bb_math.g_Max( m_length*2+10,newlength ), c_IAsyncEventSource.class );
			}
		}
		m_length=newlength;
	}
	
	public final int p_Length2()
	{
		return m_length;
	}
	
	public final c_IAsyncEventSource p_Get2( int index )
	{
		return m_data[index];
	}
	
	public final void p_RemoveEach( c_IAsyncEventSource value )
	{
		int e;
		int i;
		int oldLength = m_length;
		for( i = 0; i < m_length; i = i + 1 )
		{
			// On a match, the whole run of equal entries is found and everything after it shifted
			// down over it. Example: [A,X,X,B,X] removing X: at i=1 the run ends at e=3, B and X
			// move down, length drops by 2 to [A,B,X]; at i=2 the last X goes, giving [A,B].
			if( p_Equals6( m_data[i],value ) )
			{
				// shift the rest down over the run of matching entries
				int b = i;
				for( e = i + 1; e < m_length; e = e + 1 )
				{
					if( !p_Equals6( m_data[e],value ) )
					{
						break;
					}
				}
				while( e < m_length )
				{
					m_data[b] = m_data[e];
					b += 1;
					e += 1;
				}
				// b and e advanced together, so e - b is the length of the removed run.
				m_length -= e - b;
			}
		}
		// Clears the slots between the new and old lengths.
		for( i = m_length; i < oldLength; i = i + 1 )
		{
			m_data[i] = m_NIL;
		}
	}
}
