/*
 * Int-keyed map of sound configs; put loads the file at path right away and stores it with its
 * default channel.
 */
package com.valritor.category;

class c_SoundPool extends c_IntMap3
{	
	public final c_SoundPool m_SoundPool_new()
	{
		super.m_IntMap_new();
		return this;
	}
	
	public final void p_put( int key,String path,int channel )
	{
		p_Set7( key,new c_SoundConfig().m_SoundConfig_new( bb_audio.g_LoadSound( path ),channel ) );
	}
}
