/*
 * Plain data holder for a product: public mutable fields and no behaviour.
 */
package com.valritor.category;

class BBProduct{
	public BBProduct(){}
	public String identifier;
	public String price;
	public String title;
	public String description;
	public int type;
	public boolean owned;
	public boolean valid;
	public boolean interrupted;
};
