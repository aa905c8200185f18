/*
 * Allocates t_rows separate c_TileStub row arrays of t_cols cells each, all initially null.
 */
package com.valritor.category;

class c_ArrayUtil3{
	public static c_TileStub[][] m_createArray(int t_rows,int t_cols){
		c_TileStub[][] t_a=new c_TileStub[t_rows][];
		for(int t_i=0;t_i<t_rows;t_i=t_i+1){
			t_a[t_i]=new c_TileStub[t_cols];
		}
		return t_a;
	}
}
