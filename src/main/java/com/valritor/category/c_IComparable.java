/*
 * Lets an object order itself against another object through p_Compare4, which returns an int.
 */
package com.valritor.category;

interface c_IComparable{
	public int p_Compare4(Object t_other);
}
