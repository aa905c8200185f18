package com.valritor.category;

import java.lang.reflect.Array;

/**
 * Monkey's language runtime: array and string helpers the translated code calls.
 */
class bb_std_lang{
	static final float D2R=0.017453292f;
	static final float R2D=57.29578f;
	static final int[] emptyIntArray=new int[0];
	static final String[] emptyStringArray=new String[0];

	public static void print(String t_s){
		android.util.Log.i("[Monkey]",t_s);
	}
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	/**
	 * Works for any array type.
	 */
	public static int length(Object t_arr){
		return Array.getLength(t_arr);
	}
	/**
	 * Monkey's cast: null when t_obj is not a T.
	 */
	public static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	/**
	 * New array of t_len elements of t_type holding the old ones; extra slots get the type's default.
	 */
	public static Object resize(Object t_arr,int t_len,Class t_type){
		Object t_res=Array.newInstance(t_type,t_len);
		System.arraycopy(t_arr,0,t_res,0,Math.min(Array.getLength(t_arr),t_len));
		return t_res;
	}
	/**
	 * As resize, but new slots hold "" like every Monkey string.
	 */
	public static String[] resize(String[] t_arr,int t_len){
		String[] t_res=stringArray(t_len);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_len));
		return t_res;
	}
	public static String[] stringArray(int t_len){
		String[] t_res=new String[t_len];
		java.util.Arrays.fill(t_res,"");
		return t_res;
	}
	/**
	 * Negative indices count from the end; both ends are clamped.
	 */
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=p_Clamp(t_from,t_len);
		t_term=p_Clamp(t_term,t_len);
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	public static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		t_from=p_Clamp(t_from,t_len);
		t_term=p_Clamp(t_term,t_len);
		int t_n=t_term>t_from ? t_term-t_from : 0;
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		System.arraycopy(t_arr,t_from,t_res,0,t_n);
		return t_res;
	}
	static int p_Clamp(int t_i,int t_len){
		if(t_i<0){
			t_i+=t_len;
			return t_i<0 ? 0 : t_i;
		}
		return t_i>t_len ? t_len : t_i;
	}
	/**
	 * Splits at every literal t_sep, keeping empty pieces.
	 */
	public static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_bits=new java.util.ArrayList<String>();
		int t_i=0;
		int t_i2;
		while((t_i2=t_str.indexOf(t_sep,t_i))!=-1){
			t_bits.add(t_str.substring(t_i,t_i2));
			t_i=t_i2+t_sep.length();
		}
		t_bits.add(t_str.substring(t_i));
		return t_bits.toArray(new String[0]);
	}
	public static String join(String t_sep,String[] t_bits){
		return String.join(t_sep,t_bits);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	public static int[] toChars(String t_str){
		int[] t_res=new int[t_str.length()];
		for(int t_i=0;t_i<t_res.length;t_i=t_i+1){
			t_res[t_i]=t_str.charAt(t_i);
		}
		return t_res;
	}
	public static String fromChars(int[] t_chars){
		StringBuilder t_sb=new StringBuilder(t_chars.length);
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			t_sb.append((char)t_chars[t_i]);
		}
		return t_sb.toString();
	}
}
