/*
 * A sprite particle that its emitter advances with update(dt). Each step ages it, then applies
 * growth, spin, fade, acceleration and friction, and moves it, with every rate scaled by dt. It is
 * hidden and handed back through recycleParticle once its lifespan passes, or when its size or
 * opacity would reach zero.
 */
package com.valritor.category;

class c_Particle extends c_Sprite{
	c_Emitter m_emitter=null;
	float m_growthX=0.0f;
	float m_growthY=0.0f;
	int m_elapsed=0;
	int m_lifeSpan=0;
	float m_angularVelocity=0.0f;
	float m_fadeRate=0.0f;
	float m_accelX=0.0f;
	float m_accelY=0.0f;
	float m_friction=0.0f;
	c_Point m_speed=new c_Point().m_Point_new();
	public final c_Particle m_Particle_new(c_Image t_image,c_Emitter t_emitter){
		super.m_Sprite_new(t_image);
		m_emitter=t_emitter;
		return this;
	}
	public final c_Particle m_Particle_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_retire(){
		p_visible2(false);
		m_emitter.p_recycleParticle(this);
	}
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		// A retired particle stays hidden, so it is skipped until the emitter reuses it.
		if(!p_visible()){
			return;
		}
		m_elapsed+=t_dt;
		if(m_elapsed>m_lifeSpan){
			p_retire();
			return;
		}
		if(m_growthX!=0.0f || m_growthY!=0.0f){
			float t_sizeX=p_width()+m_growthX*t_dt;
			float t_sizeY=p_height()+m_growthY*t_dt;
			if(t_sizeX<=0.0f || t_sizeY<=0.0f){
				p_retire();
				return;
			}
			p_setSize(t_sizeX,t_sizeY,true,true);
		}
		if(m_angularVelocity!=0.0f){
			p_setAngle(p_angle()+m_angularVelocity*t_dt);
		}
		if(m_fadeRate!=0.0f){
			float t_opacity=p_alpha()+m_fadeRate*t_dt;
			if(t_opacity<=0.0f){
				p_retire();
				return;
			}
			p_setAlpha(t_opacity,true);
		}
		m_speed.m_x+=m_accelX*t_dt;
		m_speed.m_y+=m_accelY*t_dt;
		if(m_friction>0.0f){
			// Friction removes a fraction of the speed per unit of dt: with friction 0.001, dt 16
			// and speed 100, speed drops by 1.6.
			m_speed.m_x-=m_friction*m_speed.m_x*t_dt;
			m_speed.m_y-=m_friction*m_speed.m_y*t_dt;
		}
		p_setPosition(p_x()+m_speed.m_x*t_dt,p_y()+m_speed.m_y*t_dt);
	}
}
