/*
 * A store product exposing its inherited price and identifier strings.
 */
package com.valritor.category;

class c_Product extends BBProduct{
	public final c_Product m_Product_new(){
		return this;
	}
	public final String p_Price(){
		return price;
	}
	public final String p_Identifier(){
		return identifier;
	}
}
