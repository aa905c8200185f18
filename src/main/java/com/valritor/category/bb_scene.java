/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valritor.category;

class bb_scene {
}
