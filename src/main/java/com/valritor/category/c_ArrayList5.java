/*
 * Holds c_Node2d objects in an Object array that starts with ten slots, grown by p_EnsureCapacity.
 * Lookups and removal compare with ==. p_Insert2 opens a gap by shifting right, p_RemoveAt closes
 * one by shifting left, and p_Sort reorders in place with a comparator. p_Enumerator walks the
 * list through c_ArrayListEnumerator.
 */
package com.valritor.category;

/**
 * A growable list of c_Node2d; lookups match by reference.
 * Every structural change bumps m_modCount.
 */
class c_ArrayList5 extends c_IList5{
	Object[] m_elements=new Object[0];
	int m_size=0;

	public final c_ArrayList5 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}

	public final int p_Size(){
		return m_size;
	}

	public final c_Node2d p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
	}

	/**
	 * Grows by half plus one, or to t_minCapacity when that is more.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Example: 10 becomes 16, 16 becomes 25.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}

	public final boolean p_Add6(c_Node2d t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}

	public final Object[] p_ToArray(){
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

	public final c_Node2d p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		// Later nodes move left one slot, and the old last slot is nulled.
		c_Node2d t_oldValue=bb_std_lang.as(c_Node2d.class,m_elements[t_index]);
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_oldValue;
	}

	/**
	 * Removes only the first occurrence.
	 */
	public final boolean p_Remove5(c_Node2d t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				p_RemoveAt(t_i);
				m_modCount+=1;
				return true;
			}
		}
		return false;
	}

	/**
	 * -1 when absent.
	 */
	public final int p_IndexOf(c_Node2d t_o){
		// Returns the first match by reference.
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}

	/**
	 * t_index may be m_size, which appends.
	 */
	public final void p_Insert2(int t_index,c_Node2d t_o){
		// Out-of-range indices raise an error through bb_assert before anything is changed.
		if(t_index<0 || t_index>m_size){
			bb_assert.g_AssertError("ArrayList.Insert: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<="+String.valueOf(m_size));
		}
		// Called every time; it only reallocates when the array is full.
		p_EnsureCapacity(m_size+1);
		// Shifts from the end toward t_index so nothing is overwritten before it moves. With size
		// 3 and index 1: e[3]=e[2], then e[2]=e[1], then e[1]=o.
		for(int t_i=m_size;t_i>t_index;t_i=t_i-1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_o;
		m_size+=1;
		m_modCount+=1;
	}

	/**
	 * Stable insertion sort. Without t_cmp it uses the list's comparator, else a
	 * c_DefaultComparator.
	 */
	public final void p_Sort(boolean t_asc,c_IComparator t_cmp){
		if(t_cmp==null){
			t_cmp=m_comparator;
		}
		if(t_cmp==null){
			t_cmp=new c_DefaultComparator().m_DefaultComparator_new();
		}
		// A sign of -1 flips each comparison, which gives descending order.
		int t_sign=t_asc ? 1 : -1;
		for(int t_i=1;t_i<m_size;t_i=t_i+1){
			Object t_o=m_elements[t_i];
			int t_j=t_i-1;
			// Only a strict >0 moves an element, so equal keys keep their order. Trace of [3,1,2]
			// ascending: 1 passes 3 giving [1,3,2], then 2 passes 3 but not 1 giving [1,2,3].
			while(t_j>=0 && t_sign*t_cmp.p_Compare3(m_elements[t_j],t_o)>0){
				m_elements[t_j+1]=m_elements[t_j];
				t_j=t_j-1;
			}
			m_elements[t_j+1]=t_o;
		}
		// One bump covers the whole sort, even when nothing moved.
		m_modCount+=1;
	}

	public final c_IEnumerator p_Enumerator(){
		return new c_ArrayListEnumerator().m_ArrayListEnumerator_new(this);
	}
}
