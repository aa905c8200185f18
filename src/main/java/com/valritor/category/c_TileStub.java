/*
 * Tracks whether a tile slot is free or holds a given word's letter; a negative word or letter
 * index leaves the slot free.
 */
package com.valritor.category;

class c_TileStub extends Object{
	boolean m_isFree=true;
	int m_wordIndex=0;
	int m_letterIndex=0;
	
	public final void p_setLetter( int wordIndex,int letterIndex ){
		m_isFree = (wordIndex < 0 || letterIndex < 0);
		this.m_wordIndex = wordIndex;
		this.m_letterIndex = letterIndex;
	}
	
	public final c_TileStub m_TileStub_new( int wordIndex,int letterIndex ){
		p_setLetter( wordIndex,letterIndex );
		return this;
	}
	
	public final c_TileStub m_TileStub_new2(){
		return this;
	}
	
	/**
	 * Both indices are set to -1 so they agree with the free flag, as setLetter would give for the
	 * same input.
	 */
	public final void p_setFree(){
		m_isFree = true;
		this.m_wordIndex = -1;
		this.m_letterIndex = -1;
	}
}
