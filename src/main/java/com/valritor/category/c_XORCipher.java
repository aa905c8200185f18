package com.valritor.category;

/**
 * XOR is its own inverse, so decode just runs encode with the same key.
 */
class c_XORCipher{
	public static int[] m_encode(int[] t_data,String t_tempKey){
		int[] t_buffer=new int[bb_std_lang.length(t_data)];
		// key characters are applied from last to first, wrapping around
		int t_index=t_tempKey.length();
		// A key of length 3 uses indices 2,1,0,2,1,0. An empty key with non-empty data makes
		// charAt(-1) throw.
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			t_index-=1;
			t_buffer[t_i]=t_data[t_i]^t_tempKey.charAt(t_index);
			if(t_index==0){
				t_index=t_tempKey.length();
			}
		}
		return t_buffer;
	}
	/**
	 * m_key must be assigned first; a null key throws on length().
	 */
	public static int[] m_encode2(int[] t_data){
		return m_encode(t_data,m_key);
	}
	public static int[] m_decode(int[] t_data){
		return m_encode2(t_data);
	}
	public static int[] m_decode2(int[] t_data,String t_tempKey){
		return m_encode(t_data,t_tempKey);
	}
	public static String m_key;
	public c_XORCipher(){
	}
}
