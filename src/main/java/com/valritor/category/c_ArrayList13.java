/*
 * Stores c_PointInt values in an Object array that starts with ten slots and grows on demand, with
 * m_size counting the live prefix. p_Add14 appends, p_GetLast and p_RemoveLast use the tail like a
 * stack, and p_RemoveAt shifts later elements left.
 */
package com.valritor.category;

/**
 * A growable list of c_PointInt.
 * Every structural change bumps m_modCount.
 */
class c_ArrayList13 extends c_IList13{
	Object[] m_elements=new Object[0];
	int m_size=0;

	public final c_ArrayList13 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}

	public final int p_Size(){
		return m_size;
	}

	public final c_PointInt p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		// Range checking runs only when m_rangeChecking is set.
		return bb_std_lang.as(c_PointInt.class,m_elements[t_index]);
	}

	/**
	 * Grows by half plus one, or to t_minCapacity when that is more.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Example: 10 slots grow to 16, then to 25.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}

	public final boolean p_Add14(c_PointInt t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}

	public final Object[] p_ToArray(){
		// The copy is exactly m_size long, so spare capacity is not included.
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}

	/**
	 * Slots are nulled but the capacity is kept.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}

	public final c_PointInt p_GetLast(){
		return p_Get2(m_size-1);
	}

	public final c_PointInt p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_PointInt t_oldValue=bb_std_lang.as(c_PointInt.class,m_elements[t_index]);
		// Every later element moves one slot left to close the gap.
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		// Clearing the vacated tail slot drops the duplicate reference left by the shift.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}

	public final c_PointInt p_RemoveLast(){
		return p_RemoveAt(m_size-1);
	}
}
