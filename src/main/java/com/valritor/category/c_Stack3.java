/*
 * Growable array stack of products, with the same growth (length*2+10) and the same clearing of
 * dropped slots to m_NIL as the event-source stack, plus enumeration and copying out to an array.
 */
package com.valritor.category;

class c_Stack3
{	
	c_Product[] m_data=new c_Product[0];
	int m_length=0;
	
	static c_Product m_NIL;
	
	public final c_Stack3 m_Stack_new()
	{
		return this;
	}
	
	public final c_Stack3 m_Stack_new2( c_Product[] data )
	{
		m_data=(c_Product[])bb_std_lang.sliceArray( data,0 );
		m_length=bb_std_lang.length( data );
		return this;
	}
	
	public final void p_Push7( c_Product value )
	{
		if( m_length==bb_std_lang.length( m_data ) )
		{
			// Example: full at 10 grows to 30; an empty stack grows to 10.
			m_data=(c_Product[])bb_std_lang.resize( m_data,m_length * 2 + 10, c_Product.class );
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	
	public final void p_Push8( c_Product[] values,int offset,int count )
	{
		for( int i = 0; i < count; i = i + 1 )
		{
			p_Push7( values[offset + i] );
		}
	}
	
	public final void p_Push9( c_Product[] values,int offset )
	{
		p_Push8( values,offset,bb_std_lang.length( values ) - offset );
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
				// Takes the larger of doubling-plus-10 and newlength, so one call is enough
				// however large the request.
				m_data=(c_Product[])bb_std_lang.resize( m_data,bb_math.g_Max( m_length*2+10,newlength ), c_Product.class );
			}
		}
		m_length=newlength;
	}
	
	public final int p_Length2()
	{
		return m_length;
	}
	
	public final c_Product p_Get2( int index )
	{
		return m_data[index];
	}
	
	public final c_Enumerator3 p_ObjectEnumerator()
	{
		// Gives a c_Enumerator3 over this stack for iteration.
		return new c_Enumerator3().m_Enumerator_new( this );
	}
	
	public final c_Product[] p_ToArray()
	{
		// The result has exactly m_length entries, so spare capacity and cleared slots are left
		// out.
		c_Product[] result=new c_Product[m_length];
		for( int i = 0; i < m_length ; i = i + 1 )
		{
			result[i]=m_data[i];
		}
		return result;
	}
}
