/*
 * Replaces each m_reserved string with the m_encoded entry at the same index, in array order.
 */
package com.valritor.category;

class c_URLEncoder{
	static String[] m_reserved;
	static String[] m_encoded;
	
	public static String m_encode( String data ){
		String encodedData = data;
		for( int i=0;i<bb_std_lang.length( m_reserved );i=i+1 ){
			encodedData = bb_std_lang.replace( encodedData, m_reserved[i], m_encoded[i] );
		}
		return encodedData;
	}
}
