/*
 * Empty abstract class with no members or code.
 */
package com.valritor.category;

abstract class c_eDrawAlign{
}
