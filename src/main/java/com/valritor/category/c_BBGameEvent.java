/*
 * Declares an empty class with no fields or methods.
 */
package com.valritor.category;

class c_BBGameEvent{
}
