/*
 * Spawns particle nodes as its own children and reuses them through a cache. p_update adds a
 * fractional debt from the rate and the elapsed time, then calls p_emit once per whole unit while
 * m_emitting is true and the emitted count is below m_maxEmittedParticles. p_emit takes a cached
 * particle or makes a new one, randomises its size, direction, speed, lifespan, fade and spin, and
 * attaches it. p_recycleParticle detaches a particle and returns it to the cache for the next
 * emit.
 */
package com.valritor.category;

/**
 * Emits c_Particle children from its position. Rates are given per second (lifespan in seconds)
 * and turned into the per-millisecond values c_Particle uses; each "var" is a +/- spread, the
 * size spread being a fraction of the size. Angles are degrees, counter-clockwise.
 */
class c_Emitter extends c_Node2d{
	c_Image m__image=null;
	c_ArrayList9 m__cache=new c_ArrayList9().m_ArrayList_new();
	boolean m_emitting=false;
	int m_emittedParticleCount=0;
	int m_maxEmittedParticles=0;
	float m__emissionRate=0.0f;
	float m__emissionRateVar=0.0f;
	float m__emissionDebt=0.0f;
	float m_emissionAngleVar=0.0f;
	float m_particleAngleVar=0.0f;
	float m__size=0.0f;
	float m__sizeVar=0.0f;
	float m__speed=0.0f;
	float m__speedVar=0.0f;
	float m__lifespan=0.0f;
	float m__lifespanVar=0.0f;
	float m__fadeRate=0.0f;
	float m__fadeRateVar=0.0f;
	float m__angularVelocity=0.0f;
	float m__angularVelocityVar=0.0f;
	float m__growthRate=0.0f;
	float m__friction=0.0f;
	public final c_Emitter m_Emitter_new(c_Image t_image,Object t_unused1,Object t_unused2){
		super.m_Node2d_new();
		m__image=t_image;
		return this;
	}
	public final void p_setEmissionRate(float t_rate,float t_var){
		m__emissionRate=t_rate;
		m__emissionRateVar=t_var;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m__size=t_size;
		m__sizeVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m__speed=t_speed;
		m__speedVar=t_var;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m__lifespan=t_seconds;
		m__lifespanVar=t_var;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m__fadeRate=t_rate;
		m__fadeRateVar=t_var;
	}
	public final void p_setParticleAngularVelocity(float t_velocity,float t_var){
		m__angularVelocity=t_velocity;
		m__angularVelocityVar=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		m__growthRate=t_rate;
	}
	public final void p_setFriction(float t_friction){
		m__friction=t_friction;
	}
	/**
	 * Adds a random offset drawn between −var and var to the value.
	 */
	public final float p_vary(float t_value,float t_var){
		return t_value+bb_random.g_Rnd2(-t_var,t_var);
	}
	/**
	 * Builds hidden particles ahead of time so later emits can reuse them; they become children
	 * only when emitted.
	 */
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_Particle t_p=new c_Particle().m_Particle_new(m__image,this);
			t_p.p_visible2(false);
			m__cache.p_Add10(t_p);
		}
	}
	/**
	 * Hides and detaches the particle before caching it, so the next p_emit can attach it again.
	 */
	public final void p_recycleParticle(c_Particle t_particle){
		t_particle.p_visible2(false);
		p_removeChild(t_particle);
		m__cache.p_Add10(t_particle);
	}
	public final void p_emit(){
		c_Particle t_p=null;
		// Reuse takes the most recently cached particle, and a new one is built only when the
		// cache is empty.
		if(m__cache.p_Size()>0){
			t_p=m__cache.p_RemoveLast();
		}else{
			t_p=new c_Particle().m_Particle_new(m__image,this);
		}
		// The size spread is relative: size 20 with var 0.25 gives a width between 15 and 25. The
		// height follows the image's aspect ratio.
		float t_size=m__size*(1.0f+bb_random.g_Rnd2(-m__sizeVar,m__sizeVar));
		t_p.p_setSize(t_size,t_size*(float)m__image.p_Height()/(float)m__image.p_Width(),true,true);
		t_p.p_setPosition(0.0f,0.0f);
		t_p.p_setAngle(p_vary(0.0f,m_particleAngleVar));
		t_p.p_setAlpha(1.0f,true);
		t_p.p_visible2(true);
		// Emission centres on 0 degrees, the +x axis, spread by m_emissionAngleVar. A speed of 200
		// per second becomes 0.2 per millisecond.
		float t_dir=p_vary(0.0f,m_emissionAngleVar)*bb_std_lang.D2R;
		float t_speed=p_vary(m__speed,m__speedVar)/1000.0f;
		t_p.m_speed.m_x=(float)Math.cos(t_dir)*t_speed;
		t_p.m_speed.m_y=-(float)Math.sin(t_dir)*t_speed;
		t_p.m_elapsed=0;
		// Lifespan seconds become whole milliseconds, truncated, so 1.5 seconds gives 1500.
		t_p.m_lifeSpan=(int)(p_vary(m__lifespan,m__lifespanVar)*1000.0f);
		t_p.m_fadeRate=p_vary(m__fadeRate,m__fadeRateVar)/1000.0f;
		t_p.m_growthX=m__growthRate/1000.0f;
		t_p.m_growthY=m__growthRate/1000.0f;
		t_p.m_angularVelocity=p_vary(m__angularVelocity,m__angularVelocityVar)/1000.0f;
		t_p.m_friction=m__friction/1000.0f;
		t_p.m_accelX=0.0f;
		t_p.m_accelY=0.0f;
		// Every emitted particle counts toward the burst limit, whether it came from the cache or
		// was new.
		p_addChild(t_p);
		m_emittedParticleCount+=1;
	}
	/**
	 * Moves the particles, then emits what the rate owes for dt until the burst limit
	 * m_maxEmittedParticles is reached, which stops emitting.
	 */
	@Override
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		// The debt is cleared while idle, so turning emission back on does not release a backlog
		// all at once.
		if(!m_emitting){
			m__emissionDebt=0.0f;
			return;
		}
		// Example: rate 50 per second with dt 16 ms adds 0.8. The next update brings the debt to
		// 1.6, which emits one particle and leaves 0.6.
		m__emissionDebt+=p_vary(m__emissionRate,m__emissionRateVar)*(float)t_dt/1000.0f;
		while(m__emissionDebt>=1.0f && m_emittedParticleCount<m_maxEmittedParticles){
			p_emit();
			m__emissionDebt-=1.0f;
		}
		// m_emittedParticleCount is not reset here. If m_emitting is set again without lowering
		// the count, emission stops on the next update.
		if(m_emittedParticleCount>=m_maxEmittedParticles){
			m_emitting=false;
		}
	}
}
