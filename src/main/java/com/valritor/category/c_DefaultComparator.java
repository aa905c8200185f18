/*
 * Orders boxed ints, floats and strings by value, returning -1, 0 or 1; both arguments must be the
 * same boxed type to be compared by value.
 */
package com.valritor.category;

class c_DefaultComparator extends c_IComparator{
	
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	
	public final int p_Compare3(Object t_c1,Object t_c2){
		if(bb_std_lang.as(c_IntObject.class,t_c1)!=null && bb_std_lang.as(c_IntObject.class,t_c2)!=null){
			return bb_std_lang.as(c_IntObject.class,t_c1).m_value<bb_std_lang.as(c_IntObject.class,t_c2).m_value ? -1 : bb_std_lang.as(c_IntObject.class,t_c1).m_value>bb_std_lang.as(c_IntObject.class,t_c2).m_value ? 1 : 0;
		}
		if(bb_std_lang.as(c_FloatObject.class,t_c1)!=null && bb_std_lang.as(c_FloatObject.class,t_c2)!=null){
			return bb_std_lang.as(c_FloatObject.class,t_c1).m_value<bb_std_lang.as(c_FloatObject.class,t_c2).m_value ? -1 : bb_std_lang.as(c_FloatObject.class,t_c1).m_value>bb_std_lang.as(c_FloatObject.class,t_c2).m_value ? 1 : 0;
		}
		if(bb_std_lang.as(c_StringObject.class,t_c1)!=null && bb_std_lang.as(c_StringObject.class,t_c2)!=null){
			// Strings are ordered by String.compareTo, which is case-sensitive.
			return bb_std_lang.as(c_StringObject.class,t_c1).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_c2).m_value)<0 ? -1 : bb_std_lang.as(c_StringObject.class,t_c1).m_value.compareTo(bb_std_lang.as(c_StringObject.class,t_c2).m_value)>0 ? 1 : 0;
		}
		// Mixed or other types compare equal unless one is null; null sorts first, e.g. (null, x)
		// gives -1 and (x, null) gives 1.
		if(t_c1==t_c2){return 0;}
		return t_c1==null ? -1 : t_c2==null ? 1 : 0;
	}
}
