/*
 * Thin subclass of BBThread whose constructor and m_Strdup both return their input unchanged.
 */
package com.valritor.category;

class c_Thread extends BBThread{
	public final c_Thread m_Thread_new(){
		return this;
	}
	public static String m_Strdup(String t_str){
		return t_str;
	}
}
