/*
 * Stores c_SimpleButton values in a growable array whose first m_size slots are live. p_Add8
 * appends after p_EnsureCapacity makes room, and p_Get2 reads a slot, checking bounds only when
 * m_rangeChecking is on.
 */
package com.valritor.category;

class c_ArrayList7 extends c_IList7{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList7 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=(new Object[10]);
		return this;
	}
	public final c_ArrayList7 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		// A capacity of zero is allowed, and the first add then grows the array to 1.
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=(new Object[t_initialCapacity]);
		return this;
	}
	public final c_ArrayList7 m_ArrayList_new3(c_ICollection7 t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Integer growth by half plus one, so 16 becomes 25. If the result is still below
			// t_minCapacity, the requested size is used instead.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	public final boolean p_Add8(c_SimpleButton t_o){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_SimpleButton p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_SimpleButton.class, m_elements[t_index]);
	}
	/**
	 * Copies only the live slots into a new array of length m_size.
	 */
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
