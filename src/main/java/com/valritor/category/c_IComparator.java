/*
 * Abstract two-argument comparator whose p_Compare3 returns an int that orders lhs against rhs.
 */
package com.valritor.category;

abstract class c_IComparator extends Object{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3(Object t_lhs,Object t_rhs);
}
