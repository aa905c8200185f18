/*
 * Declares one interpolation method that takes elapsed time, two endpoint values and a duration.
 */
package com.valritor.category;

interface c_Tweener{
	float p_Do( float timeElapsed,float U0,float UT,float duration );
}
