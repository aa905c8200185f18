/*
 * Reports whether two int arrays have equal length and the same value at every index.
 */
package com.valritor.category;

class c_ArrayUtil{
	public static boolean m_areEqual(int[] t_arr1,int[] t_arr2){
		if(bb_std_lang.length(t_arr1)==bb_std_lang.length(t_arr2)){
			for(int t_i=0;t_i<bb_std_lang.length(t_arr1);t_i=t_i+1){
				if(t_arr1[t_i]!=t_arr2[t_i]){
					return false;
				}
			}
			return true;
		}
		return false;
	}
}
