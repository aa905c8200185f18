/*
 * A growable array-backed list of c_Tile with add, indexed get, last-element access,
 * reference-based contains and remove, and clear. Removal shifts later tiles left and nulls the
 * vacated slot, and growth follows the 1.5-times-plus-one rule. Each change raises the inherited
 * m_modCount. Bounds are asserted only while m_rangeChecking is on.
 */
package com.valritor.category;

class c_ArrayList12 extends c_IList12{
	Object[] m_elements=new Object[0];
	int m_size=0;

	public final c_ArrayList12 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}

	public final c_ArrayList12 m_ArrayList_new2(int initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[initialCapacity];
		return this;
	}

	public final c_ArrayList12 m_ArrayList_new3(c_ICollection12 collection){
		super.m_IList_new();
		m_elements=collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}

	public final void p_Clear(){
		// Only the used slots are nulled, and the capacity is kept for reuse.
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

	public final c_Tile p_Get2(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		return bb_std_lang.as(c_Tile.class,m_elements[index]);
	}

	public final boolean p_Contains8(c_Tile element){
		int i=0;
		while(i<m_size){
			// Tiles are compared by reference, not by value.
			if(m_elements[i]==element){
				return true;
			}
			i=i+1;
		}
		return false;
	}

	public final c_Tile p_GetLast(){
		// On an empty list this asks for index -1, which the range check reports when checking is
		// enabled.
		return p_Get2(m_size-1);
	}

	public final c_Tile p_RemoveAt(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		c_Tile oldValue=bb_std_lang.as(c_Tile.class,m_elements[index]);
		int i=index;
		// Shift example: removing index 0 from a size-3 list moves slots 1 and 2 down one place.
		while(i<m_size-1){
			m_elements[i]=m_elements[i+1];
			i=i+1;
		}
		// Nulling the old last slot drops the list's reference to the tile that moved down.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return oldValue;
	}

	public final void p_EnsureCapacity(int minCapacity){
		int newCapacity=0;
		int oldCapacity=bb_std_lang.length(m_elements);
		if(minCapacity>oldCapacity){
			newCapacity=oldCapacity*3/2+1;
			if(newCapacity<minCapacity){
				newCapacity=minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,newCapacity,Object.class);
			m_modCount+=1;
		}
	}

	/**
	 * Capacity grows only when the array is full, then the tile is stored at slot m_size.
	 */
	public final boolean p_Add13(c_Tile element){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=element;
		m_size+=1;
		m_modCount+=1;
		return true;
	}

	public final boolean p_Remove8(c_Tile element){
		int i=0;
		while(i<m_size){
			if(m_elements[i]==element){
				// Only the first matching tile is removed, and m_modCount goes up twice because
				// p_RemoveAt raises it too.
				p_RemoveAt(i);
				m_modCount+=1;
				return true;
			}
			i=i+1;
		}
		return false;
	}

	public final Object[] p_ToArray(){
		Object[] arr=new Object[m_size];
		for(int i=0;i<m_size;i=i+1){
			arr[i]=m_elements[i];
		}
		return arr;
	}
}
