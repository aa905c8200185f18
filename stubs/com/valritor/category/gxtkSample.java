// Stands in for a sound loaded by Monkey's Android audio driver: exists when its file exists.
package com.valritor.category;

class gxtkSample{
}
