/*
 * A growable array-backed list of c_Arrow that supports appending, indexed reads and copying out.
 * The backing array grows to 1.5 times plus one when an add finds it full. Adds and growth raise
 * the inherited m_modCount, and an index is checked only when m_rangeChecking is on.
 */
package com.valritor.category;

class c_ArrayList11 extends c_IList11{
	Object[] m_elements=new Object[0];
	int m_size=0;

	public final c_ArrayList11 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}

	public final c_ArrayList11 m_ArrayList_new2(int initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[initialCapacity];
		return this;
	}

	public final c_ArrayList11 m_ArrayList_new3(c_ICollection11 collection){
		super.m_IList_new();
		m_elements=collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}

	public final int p_Size(){
		return m_size;
	}

	public final void p_EnsureCapacity(int minCapacity){
		int newCapacity=0;
		int oldCapacity=bb_std_lang.length(m_elements);
		if(minCapacity>oldCapacity){
			// Growth example: 16 slots become 16*3/2+1 = 25.
			newCapacity=oldCapacity*3/2+1;
			if(newCapacity<minCapacity){
				newCapacity=minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,newCapacity,Object.class);
			m_modCount+=1;
		}
	}

	public final boolean p_Add12(c_Arrow element){
		// Resizing happens only when the array is full; otherwise the element goes straight into
		// slot m_size.
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=element;
		m_size+=1;
		m_modCount+=1;
		return true;
	}

	public final void p_RangeCheck(int index){
		if(index<0 || index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}

	public final c_Arrow p_Get2(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		return bb_std_lang.as(c_Arrow.class,m_elements[index]);
	}

	public final Object[] p_ToArray(){
		Object[] arr=new Object[m_size];
		for(int i=0;i<m_size;i=i+1){
			arr[i]=m_elements[i];
		}
		return arr;
	}
}
