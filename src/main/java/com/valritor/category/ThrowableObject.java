/*
 * Unchecked exception with a fixed message, so throwers need no throws clause.
 */
package com.valritor.category;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super("Uncaught Monkey Exception");
	}
}
