/*
 * Abstract contract for a collection of c_IUserInputReceiver objects, with membership test, add,
 * remove, size and Object-array conversion.
 */
package com.valritor.category;

abstract class c_ICollection3 extends Object{
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Contains6(c_IUserInputReceiver t_item);
	public abstract boolean p_Add4(c_IUserInputReceiver t_item);
	public abstract boolean p_Remove3(c_IUserInputReceiver t_item);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
