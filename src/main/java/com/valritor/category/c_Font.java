/*
 * Declares an empty interface; it adds no methods to any type that implements it.
 */
package com.valritor.category;

interface c_Font{
}
