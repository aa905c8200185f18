/*
 * Runs one HTTP request on a worker thread and hands the result back through polling. p_Open
 * resets the method, URL, headers, body and result; headers and a send call follow. The send
 * registers the request as an async event source and starts the thread. The worker stores the
 * status and text and then clears m_running. After that, p_UpdateAsyncEvents unregisters the
 * request and calls the completion callback.
 */
package com.valritor.category;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * brl.httprequest HttpRequest. The request runs on its own thread; completion is delivered on the
 * game thread through bb_asyncevent.
 */
class c_HttpRequest implements c_IAsyncEventSource, Runnable{
	String m_method="";
	String m_url="";
	c_IOnHttpRequestComplete m_onComplete=null;
	Map<String,String> m_headers=new LinkedHashMap<String,String>();
	byte[] m_body=null;
	/**
	 * Volatile so the worker's final clear is seen by the polling thread. It is written after
	 * m_status and m_text, so those values are visible once the flag reads false.
	 */
	volatile boolean m_running=false;
	/**
	 * -1 means the request has not finished, or it failed before a response code arrived.
	 */
	int m_status=-1;
	String m_text="";

	public final c_HttpRequest m_HttpRequest_new(){
		return this;
	}
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		p_Open(t_req,t_url,t_onComplete);
		return this;
	}
	public final void p_Open(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_req;
		m_url=t_url;
		m_onComplete=t_onComplete;
		m_headers.clear();
		m_body=null;
		m_status=-1;
		m_text="";
	}
	public final void p_SetHeader(String t_name,String t_value){
		m_headers.put(t_name,t_value);
	}
	public final void p_Send(){
		m_body=null;
		p_start();
	}
	public final void p_Send2(String t_data,String t_mimeType,String t_encoding){
		if(t_mimeType.length()!=0){
			p_SetHeader("Content-Type",t_mimeType);
		}
		// The body is encoded with the named charset, so an unknown charset name throws here,
		// before any thread starts.
		m_body=t_data.getBytes(Charset.forName(t_encoding));
		p_start();
	}
	final void p_start(){
		m_running=true;
		bb_asyncevent.g_AddAsyncEventSource(this);
		new Thread(this).start();
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
	/**
	 * Returns at once while the worker is still running. Once it has finished, the source is
	 * removed before the callback runs.
	 */
	public void p_UpdateAsyncEvents(){
		if(m_running){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(m_onComplete!=null){
			m_onComplete.p_OnHttpRequestComplete(this);
		}
	}
	public final void run(){
		int t_status=-1;
		String t_text="";
		try{
			HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
			t_con.setRequestMethod(m_method);
			for(Map.Entry<String,String> t_h : m_headers.entrySet()){
				t_con.setRequestProperty(t_h.getKey(),t_h.getValue());
			}
			if(m_body!=null){
				t_con.setDoOutput(true);
				OutputStream t_out=t_con.getOutputStream();
				t_out.write(m_body);
				t_out.close();
			}
			t_status=t_con.getResponseCode();
			// Error statuses carry a body too (Parse errors), read from the error stream.
			InputStream t_in=t_status>=400 ? t_con.getErrorStream() : t_con.getInputStream();
			if(t_in!=null){
				ByteArrayOutputStream t_buf=new ByteArrayOutputStream();
				byte[] t_chunk=new byte[4096];
				// Reads in 4 KB chunks until read returns -1, then decodes all bytes as UTF-8.
				for(int t_n=t_in.read(t_chunk);t_n>=0;t_n=t_in.read(t_chunk)){
					t_buf.write(t_chunk,0,t_n);
				}
				t_in.close();
				t_text=new String(t_buf.toByteArray(),StandardCharsets.UTF_8);
			}
			t_con.disconnect();
		}catch(Exception t_e){
			// Any exception, such as a malformed URL or a lost connection, leaves status -1 and
			// empty text for the callback.
			t_status=-1;
			t_text="";
		}
		m_status=t_status;
		m_text=t_text;
		m_running=false;
	}
}
