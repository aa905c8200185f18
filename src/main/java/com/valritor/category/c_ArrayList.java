/*
 * A growable array-backed list of c_WordData, held as Object, that tracks its size apart from its
 * capacity. Adding grows the capacity to 1.5 times plus one. Removing shifts later elements left
 * and nulls the freed slot. Every structural change raises the inherited m_modCount, and index
 * checks run only while m_rangeChecking is on.
 */
package com.valritor.category;

class c_ArrayList extends c_IList{
	Object[] m_elements=new Object[0];
	int m_size=0;

	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		// Default capacity is 10.
		m_elements=new Object[10];
		return this;
	}

	public final c_ArrayList m_ArrayList_new2(int initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[initialCapacity];
		return this;
	}

	public final c_ArrayList m_ArrayList_new3(c_ICollection collection){
		super.m_IList_new();
		// Takes the collection's array as storage, so size equals capacity until the next add
		// grows it.
		m_elements=collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}

	public final void p_Clear(){
		for(int i=0;i<m_size;i=i+1){
			m_elements[i]=null;
		}
		m_modCount+=1;
		m_size=0;
	}

	public final int p_Size(){
		return m_size;
	}

	public final void p_RangeCheck(int index){
		if(index<0 || index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}

	public final c_WordData p_Get2(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		return bb_std_lang.as(c_WordData.class,m_elements[index]);
	}

	public final void p_EnsureCapacity(int minCapacity){
		int newCapacity=0;
		int oldCapacity=bb_std_lang.length(m_elements);
		if(minCapacity>oldCapacity){
			// Growth example: capacity 10 becomes 16. From capacity 0 the formula gives 1, and a
			// larger minCapacity wins over the formula.
			newCapacity=oldCapacity*3/2+1;
			if(newCapacity<minCapacity){
				newCapacity=minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,newCapacity,Object.class);
			m_modCount+=1;
		}
	}

	public final boolean p_Add2(c_WordData element){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=element;
		m_size+=1;
		m_modCount+=1;
		return true;
	}

	public final c_WordData p_RemoveAt(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		c_WordData oldValue=bb_std_lang.as(c_WordData.class,m_elements[index]);
		int i=index;
		// Shift example: removing index 1 from a size-4 list moves slot 2 to 1 and slot 3 to 2,
		// then nulls slot 3.
		while(i<m_size-1){
			m_elements[i]=m_elements[i+1];
			i=i+1;
		}
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return oldValue;
	}

	public final Object[] p_ToArray(){
		Object[] arr=new Object[m_size];
		for(int i=0;i<m_size;i=i+1){
			arr[i]=m_elements[i];
		}
		return arr;
	}

	public final boolean p_Remove2(c_WordData element){
		int i=0;
		while(i<m_size){
			// Elements match by reference, and only the first match is removed. m_modCount rises
			// by two per removal, since p_RemoveAt also raises it.
			if(m_elements[i]==element){
				p_RemoveAt(i);
				m_modCount+=1;
				return true;
			}
			i=i+1;
		}
		return false;
	}
}
