/*
 * Draws a badge sprite scaled to a standard height, with a bold label centred on it. p_show pops
 * the badge in by shrinking it to a tenth of that height and then scaling it back up.
 */
package com.valritor.category;

class c_Badge extends c_Sprite{
	float m_stdHeight=0.0f;
	c_Label m_lbl=null;
	
	
	public final c_Badge m_Badge_new(float t_stdHeight){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/badge.png","",1,c_Image.m_DefaultFlags));
		m_stdHeight=t_stdHeight;
		p_resizeBy2(t_stdHeight/p_height(),true,true);
		m_lbl=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
		// The label's height is 45% of the badge's height.
		m_lbl.p_resizeBy2((t_stdHeight*0.45f)/m_lbl.p_height(),true,true);
		m_lbl.p_setPosition(p_width()*0.5f,p_height()*0.46f);
		p_addChild(m_lbl);
		return this;
	}
	
	
	public final c_Badge m_Badge_new2(){
		super.m_Sprite_new3();
		return this;
	}
	
	
	public final void p_show(boolean t_on){
		p_visible2(t_on);
		if (t_on==true){
			p_removeAllActions();
			p_resizeBy2(m_stdHeight*0.1f/p_height(),true,true);
			// Scaling by 10 over 500 takes the badge from 10% back to its standard height. The
			// parent receives completion only if it is an action callback.
			p_addAction(new c_ScaleAction().m_ScaleAction_new(this,10.0f,500,bb_std_lang.as(c_IActionCallback.class,p_parent2()),23));
		}
	}
}
