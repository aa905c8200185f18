/*
 * Builds a rows-by-cols grid of c_Tile references, with every cell starting null.
 */
package com.valritor.category;

class c_ArrayUtil2{
	public static c_Tile[][] m_createArray(int t_rows,int t_cols){
		c_Tile[][] t_a=new c_Tile[t_rows][];
		for(int t_i=0;t_i<t_rows;t_i=t_i+1){
			t_a[t_i]=new c_Tile[t_cols];
		}
		return t_a;
	}
}
