/*
 * Maintains a growable array of c_Particle values that also supports removal. p_RemoveAt closes
 * the gap by shifting later elements left, while p_Remove7 and p_RemoveLast find an index and
 * delegate to it. Additions grow storage through p_EnsureCapacity, and each change increases the
 * inherited m_modCount.
 */
package com.valritor.category;

class c_ArrayList9 extends c_IList9{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList9 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=(new Object[10]);
		return this;
	}
	public final c_ArrayList9 m_ArrayList_new2(int t_initialCapacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=(new Object[t_initialCapacity]);
		return this;
	}
	public final c_ArrayList9 m_ArrayList_new3(c_ICollection9 t_c){
		super.m_IList_new();
		m_elements=t_c.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_Particle p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_Particle t_oldValue=bb_std_lang.as(c_Particle.class, m_elements[t_index]);
		// Shifts later elements one slot left, so removing index 1 from [a,b,c] leaves [a,c].
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		// Clears the vacated last slot so the array holds no second reference to the element that
		// moved down.
		m_elements[m_size-1]=null;
		m_size=m_size-1;
		m_modCount+=1;
		return t_oldValue;
	}
	public final boolean p_Remove7(c_Particle t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			// Matches by reference, so only the same instance counts, and only its first
			// occurrence is removed.
			if(m_elements[t_i]==(t_o)){
				p_RemoveAt(t_i);
				m_modCount+=1;
				return true;
			}
		}
		return false;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	public final boolean p_Add10(c_Particle t_o){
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
	public final c_Particle p_RemoveLast(){
		// On an empty list this index is -1, which p_RangeCheck reports when checking is on.
		return p_RemoveAt(m_size-1);
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
}
