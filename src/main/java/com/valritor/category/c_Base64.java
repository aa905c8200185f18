/*
 * Encodes and decodes Base64, with each int holding one byte. The reverse lookup table is built
 * from m_ALPHABET on first decode.
 */
package com.valritor.category;

class c_Base64{

	static public String m_ALPHABET;

	static public int[] m_toInt;

	static public void m_fillToInt(){
		m_toInt=new int[128];
		for(int t_i=0;t_i<m_ALPHABET.length();t_i++){
			m_toInt[(int)m_ALPHABET.charAt(t_i)]=t_i;
		}
	}

	static public int[] m_decode(String t_s){
		if((m_toInt.length)==0){
			c_Base64.m_fillToInt();
		}
		int t_delta=0;
		if(t_s.endsWith("==")){
			t_delta=2;
		}else{
			if(t_s.endsWith("=")){
				t_delta=1;
			}
		}
		// The output length is the input length times 3/4, minus the padding. An 8-character input
		// that ends in one '=' gives 6 − 1 = 5 bytes.
		int[] t_buffer=new int[t_s.length()*3/4-t_delta];
		int t_mask=255;
		int t_index=0;
		for(int t_i=0;t_i<t_s.length();t_i+=4){
			int t_c0=m_toInt[(int)t_s.charAt(t_i)];
			int t_c1=m_toInt[(int)t_s.charAt(t_i+1)];
			t_buffer[t_index++]=(t_c0<<2|t_c1>>4) & t_mask;
			// Stops once the buffer is full, so padding characters are never looked up.
			if(t_index>=(bb_std_lang.length(t_buffer))){
				break;
			}
			int t_c2=m_toInt[(int)t_s.charAt(t_i+2)];
			t_buffer[t_index++]=(t_c1<<4|t_c2>>2) & t_mask;
			if(t_index>=(bb_std_lang.length(t_buffer))){
				break;
			}
			int t_c3=m_toInt[(int)t_s.charAt(t_i+3)];
			t_buffer[t_index++]=(t_c2<<6|t_c3) & t_mask;
		}
		return t_buffer;
	}

	static public String m_encode(int[] t_buf){
		int t_size=bb_std_lang.length(t_buf);
		// Each group of up to 3 bytes becomes 4 characters, so 4 bytes give 8 characters.
		int[] t_ar=new int[(t_size+2)/3*4];
		int t_a=0;
		int t_i=0;
		while(t_i<t_size){
			int t_b0=t_buf[t_i++];
			int t_b1=0;
			if(t_i<t_size){
				t_b1=t_buf[t_i++];
			}
			int t_b2=0;
			if(t_i<t_size){
				t_b2=t_buf[t_i++];
			}
			int t_mask=63;
			t_ar[t_a++]=(int)m_ALPHABET.charAt(t_b0>>2 & t_mask);
			t_ar[t_a++]=(int)m_ALPHABET.charAt((t_b0<<4 | (t_b1 & 255)>>4) & t_mask);
			t_ar[t_a++]=(int)m_ALPHABET.charAt((t_b1<<2 | (t_b2 & 255)>>6) & t_mask);
			t_ar[t_a++]=(int)m_ALPHABET.charAt((t_b2 & t_mask));
		}
		// pad with '=' for incomplete trailing groups
		switch(t_size%3){
			// A single trailing byte fills only two characters, which is why the last two become
			// padding.
			case 1:
				t_ar[t_a-1]=61;
				t_ar[t_a-2]=61;
				break;
			case 2:
				t_ar[t_a-1]=61;
				break;
		}
		return bb_std_lang.fromChars(t_ar);
	}
}
