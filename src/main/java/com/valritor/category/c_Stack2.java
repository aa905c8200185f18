/*
 * Keeps a growable array of c_DisplayMode values that is pushed onto and then copied out whole.
 */
package com.valritor.category;

class c_Stack2{
	/**
	 * Only the first m_length slots are live; the rest are capacity.
	 */
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;

	public final c_Stack2 m_Stack_new(){
		return this;
	}

	public final void p_Push4(c_DisplayMode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// When full, the array grows to twice the length plus 10, so capacity goes 0, 10, 30,
			// 70.
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}

	public final c_DisplayMode[] p_ToArray(){
		// Copies only the live slots, so the result has length m_length and later pushes do not
		// appear in it.
		c_DisplayMode[] t_result=new c_DisplayMode[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_result[t_i]=m_data[t_i];
		}
		return t_result;
	}
}
