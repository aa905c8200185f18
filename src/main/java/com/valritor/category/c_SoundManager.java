/*
 * Keeps sound and music on/off flags, a local copy of the music state, and a pool of loaded sounds
 * keyed by int. Changing either flag writes it to shared preferences and commits at once, and
 * turning music off also stops it. pauseMusic and resumeMusic act only from the matching cached
 * state (1 or 2), so syncMusicState should be called when the audio layer's state may have
 * changed. Sounds must be added with loadSound before playSound can find them; unknown keys play
 * nothing.
 */
package com.valritor.category;

class c_SoundManager
{	
	boolean m__soundEnabled= true;
	boolean m__musicEnabled= true;
	/**
	 * Holds 0, 1 or 2; pause moves it from 1 to 2, resume from 2 to 1, and stopMusic resets it to
	 * 0.
	 */
	int m__musicState= 0;
	c_SoundPool m__soundPool= new c_SoundPool().m_SoundPool_new();
	/**
	 * Base for the -2 rotation in playSound; every successful play stores its channel here.
	 */
	int m__lastUsedChannel= 0;
	/**
	 * Per-step factors read modulo 7 by getRateForNote.
	 */
	float[] m_NOTE_RATE_MULTIPLIER= new float[]{ 1.1223241f, 1.1226158f, 1.0597087f, 1.1223087f, 1.1224489f, 1.1225455f, 1.0592809f };

	public final c_SoundManager m_SoundManager_new()
	{
		return this;
	}
	
	public final void p_soundEnabled( boolean value )
	{
		if( m__soundEnabled!=value )
		{
			m__soundEnabled=value;
			bb_director.g_sharedPreferences.p_AddPrim( "sound_enabled",value );
			bb_director.g_sharedPreferences.p_commit();
		}
	}
	
	public final boolean p_soundEnabled2()
	{
		return m__soundEnabled;
	}
	
	public final void p_stopMusic()
	{
		bb_audio.g_StopMusic();
		m__musicState=0;
	}
	
	public final void p_musicEnabled( boolean value )
	{
		if( m__musicEnabled!=value )
		{
			m__musicEnabled=value;
			bb_director.g_sharedPreferences.p_AddPrim( "music_enabled",value );
			bb_director.g_sharedPreferences.p_commit();
			if( !value )
			{
				p_stopMusic();
			}
		}
	}
	
	public final boolean p_musicEnabled2()
	{
		return m__musicEnabled;
	}
	
	public final void p_syncMusicState()
	{
		int state=bb_audio.g_MusicState();
		// A value other than 0, 1 or 2 leaves the cached state unchanged.
		if( state==0 )
		{
			m__musicState=0;
		}else{
			if( state==1 )
			{
				m__musicState=1;
			}else{
				if( state==2 )
				{
					m__musicState=2;
				}
			}
		}
	}
	
	public final void p_pauseMusic()
	{
		if( m__musicState==1 )
		{
			bb_audio.g_PauseMusic();
			m__musicState=2;
		}
	}
	
	public final void p_resumeMusic()
	{
		// Resume also requires music to be enabled, so a paused track stays paused while music is
		// off.
		if( p_musicEnabled2() && m__musicState==2 )
		{
			bb_audio.g_ResumeMusic();
			m__musicState=1;
		}
	}
	
	public final void p_loadSound( int key,String path,int channel )
	{
		m__soundPool.p_put( key,path,channel );
	}
	
	public final void p_playSound( int key,int channel,float rate )
	{
		if( p_soundEnabled2() )
		{
			c_SoundConfig soundCfg= m__soundPool.p_Get2( key );
			if( soundCfg!=null )
			{
				// -1 selects the sound's configured channel, -2 the next channel in rotation
				if( channel==-1 )
				{
					channel=soundCfg.m_channel;
				}
				// Checked after the -1 case, so a sound configured with channel -2 also rotates.
				if( channel==-2 )
				{
					// Passes lastUsed+1 with bounds 0 and 31 to wrapNumber; after channel 5 the
					// next pick is 6.
					channel=bb_utilities.g_wrapNumber( m__lastUsedChannel+1,0,31 );
				}
				// The rate is set on the channel before playing, so it applies to this sound and
				// stays on that channel for later plays.
				bb_audio.g_SetChannelRate( channel,rate );
				bb_audio.g_PlaySound( soundCfg.m_sound,channel,0 );
				m__lastUsedChannel=channel;
			}
		}
	}
	
	/**
	 * Multiplies the table's entries for steps 0..dist-1, using index step % 7; dist 2 gives entries
	 * 0 and 1, and dist 0 or less gives 1.0.
	 */
	public final float p_getRateForNote( int dist_from_c )
	{
		float r= 1.0f;
		for( int i= 0; i<dist_from_c; i=i+1 ){
			r*=m_NOTE_RATE_MULTIPLIER[i % 7];
		}
		return r;
	}
}
