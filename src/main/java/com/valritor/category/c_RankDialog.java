/*
 * Shows a rank-up dialog: six star particle emitters, a rank badge, and a hidden container holding
 * the title, the "better than" line, the percentage, the "of players" line, the bonus text, the
 * next button and a words-left line, each laid out relative to the badge or to the label above it.
 * show2 fills in the texts, toggles the badge and asks the callback for a shade, but it keeps the
 * container hidden. onActionComplete reveals the container and restarts every emitter at a random
 * spot. Exiting plays a sound, hides the dialog and reports button -1 to the callback.
 */
package com.valritor.category;

class c_RankDialog extends c_Dialog implements c_IActionCallback, c_IUserInputReceiver{
	c_IDialogCallback m_callback=null;
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_Badge m_badge=null;
	c_Node2d m_labelContainer=null;
	c_Label m_lblNewRank=null;
	c_Label m_lblBetterThan=null;
	c_Label m_lblPercentage=null;
	c_Label m_lblOfPlayers=null;
	c_Label m_lblBonus=null;
	c_SimpleButton m_nextButton=null;
	c_Label m_lblProgress=null;
	public final c_RankDialog m_RankDialog_new(float t_width,float t_height,c_IDialogCallback t_callback){
		super.m_Dialog_new();
		this.m_callback=t_callback;
		this.p_setSize(t_width,t_height,true,true);	
		//starEmitters
		int t_i=0;
		// The loop runs over the array length, so changing the size of m_starEmitters changes how
		// many emitters are built and restarted.
		while(t_i<bb_std_lang.length(this.m_starEmitters)){		
			this.m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null);
			this.m_starEmitters[t_i].p_setParticleSize(.03f*t_height,.25f);
			this.m_starEmitters[t_i].p_setFadeRate(-.5f,.1f);
			this.m_starEmitters[t_i].p_setEmissionRate(2000.0f,.0f);
			// Each emitter is capped at 20 particles; onActionComplete zeroes the emitted count
			// and turns emitting back on to start another burst.
			this.m_starEmitters[t_i].m_maxEmittedParticles=20;
			this.m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			this.m_starEmitters[t_i].p_setParticleSpeed(.3f*t_height,.01f*t_height);
			this.m_starEmitters[t_i].p_setFriction(.9f);
			this.m_starEmitters[t_i].p_setParticleAngularVelocity(.0f,90.0f);
			this.m_starEmitters[t_i].p_setParticleGrowthRate2(-.02f*t_height);
			this.m_starEmitters[t_i].p_setParticleLifespan(2.0f,.0f);
			this.m_starEmitters[t_i].m_particleAngleVar=180.0f;
			this.p_addChild2(m_starEmitters[t_i],-1);
			this.m_starEmitters[t_i].p_cacheParticles(15);
			t_i=t_i+1;
		}					
		this.m_badge=new c_Badge().m_Badge_new(.3f*t_height);
		this.m_badge.p_setPosition(.5f*t_width,.3f*t_height);		
		this.p_addChild(m_badge);
		// The badge stays hidden until show2 is called with true.
		this.m_badge.p_show(false);
		this.m_labelContainer=new c_Node2d().m_Node2d_new();
		this.m_labelContainer.p_setSize(t_width,t_height,true,true);
		this.m_labelContainer.p_setPosition(.5f*t_width,.5f*t_height);		
		this.p_addChild(m_labelContainer);
		// Only onActionComplete makes the container visible, so receiveInput ignores the next
		// button until then.
		this.m_labelContainer.p_visible2(false);
		this.m_lblNewRank=new c_Label().m_Label_new(c_TextManager.m_newRank[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,1.0f,1,false,false,.0f,.0f);
		this.m_lblNewRank.p_resizeBy2(.04f*t_height/this.m_lblNewRank.p_height(),true,true);
		this.m_lblNewRank.p_setAnchorPoint(.5f,1.0f);		
		// The title is anchored at its bottom centre and sits 0.75 of its own height above the top
		// of the badge.
		this.m_lblNewRank.p_setPosition(.5f*t_width,this.m_badge.p_top()-this.m_lblNewRank.p_height()*.75f);
		this.m_labelContainer.p_addChild(m_lblNewRank);
		this.m_lblBetterThan=new c_Label().m_Label_new(c_TextManager.m_betterThan[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,.0f,.0f);
		this.m_lblBetterThan.p_resizeBy2(.035f*t_height/this.m_lblBetterThan.p_height(),true,true);
		this.m_lblBetterThan.p_setAnchorPoint(.5f,.0f);
		this.m_lblBetterThan.p_setPosition(.5f*t_width,this.m_badge.p_bottom()+this.m_lblBetterThan.p_height());
		this.m_labelContainer.p_addChild(m_lblBetterThan);
		this.m_lblPercentage=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,.0f,.0f);
		this.m_lblPercentage.p_resizeBy2(.06f*t_height/this.m_lblPercentage.p_height(),true,true);
		this.m_lblPercentage.p_setAnchorPoint(.5f,.0f);
		this.m_lblPercentage.p_setPosition(.5f*t_width,this.m_lblBetterThan.p_bottom());
		this.m_labelContainer.p_addChild(m_lblPercentage);
		this.m_lblOfPlayers=new c_Label().m_Label_new(c_TextManager.m_ofPlayers[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,.0f,.0f);
		this.m_lblOfPlayers.p_resizeBy2(.035f*t_height/this.m_lblOfPlayers.p_height(),true,true);
		this.m_lblOfPlayers.p_setAnchorPoint(.5f,.0f);
		// Pulled up by 5% of the percentage label's height so the two lines sit closer together.
		this.m_lblOfPlayers.p_setPosition(.5f*t_width,this.m_lblPercentage.p_bottom()-this.m_lblPercentage.p_height()*.05f);
		this.m_labelContainer.p_addChild(m_lblOfPlayers);
		this.m_lblBonus=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,.0f,.0f);
		this.m_lblBonus.p_resizeBy2(.035f*t_height/this.m_lblBonus.p_height(),true,true);
		this.m_lblBonus.p_setAnchorPoint(.5f,.0f);
		this.m_lblBonus.p_setPosition(.5f*t_width,this.m_lblOfPlayers.p_bottom()+this.m_lblOfPlayers.p_height());
		this.m_labelContainer.p_addChild(m_lblBonus);
		this.m_nextButton=new c_SimpleButton().m_SimpleButton_new(.3f*t_height,.07f*t_height,c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,c_UIGraphics.m_COLOR_W_BURGUNDY,.2f);
		this.m_nextButton.p_setPosition(.5f*t_width,.75f*t_height);
		this.m_labelContainer.p_addChild(m_nextButton);
		this.m_lblProgress=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,.0f,.0f);		
		this.m_lblProgress.p_setAnchorPoint(.5f,.0f);
		// This label is not scaled here; show2 scales it each time after setting its text.
		this.m_lblProgress.p_setPosition(.5f*t_width,this.m_nextButton.p_bottom()+this.m_nextButton.p_height()*1.4f);
		this.m_labelContainer.p_addChild(m_lblProgress);		
		return this;
	}
	public final c_RankDialog m_RankDialog_new2(){
		super.m_Dialog_new();
		return this;
	}
	public final void p_show2(boolean t_on,int t_rank,int t_wordsLeft,int t_bonusHints){
		this.p_visible2(t_on);
		this.m_badge.p_show(t_on);		
		if(t_on==true){
			this.m_badge.m_lbl.p_setText(String.valueOf(t_rank));
			// Shows the share of players beaten, rounded to one decimal; for example, a share of
			// achievers of 0.125 gives (1 - 0.125) * 100 = 87.5%.
			this.m_lblPercentage.p_setText(bb_utilities.g_roundToString((1.0f-c_Data.m_calcShareOfAchievers(t_wordsLeft))*100.0f,1)+"%");
			// When there is a bonus, the next button moves down to 78% of the height to leave room
			// for the bonus line; otherwise it sits at 75% and the bonus text is cleared.
			if(t_bonusHints>0){
				this.m_lblBonus.p_setText(c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(t_bonusHints)+" "+c_TextManager.m_getHintText(t_bonusHints,bb_director.g_uiLanguageId));
				this.m_nextButton.p_setPosition(this.p_width()*.5f,this.p_height()*.78f);
			}else{
				this.m_nextButton.p_setPosition(this.p_width()*.5f,this.p_height()*.75f);
				this.m_lblBonus.p_setText("");
			}			
			this.m_lblProgress.p_setText(bb_utilities.g_formatString(c_TextManager.m_wordsLeft[bb_director.g_uiLanguageId],new String[]{String.valueOf(t_wordsLeft)}));
			// Uses the smaller of two factors: one that makes the text 80% as tall as the "of
			// players" label, and one that makes it 85% of the dialog width. For example, if these
			// are 1.2 and 0.9, then 0.9 is used so long text still fits. Both factors come from
			// the current size, so repeated calls reach the same target size.
			this.m_lblProgress.p_resizeBy2(bb_math.g_Min2(.8f*this.m_lblOfPlayers.p_height()/this.m_lblProgress.p_height(),.85f*this.p_width()/this.m_lblProgress.p_width()),true,true);
			if(this.m_callback!=null){
				this.m_callback.p_showShade(true);
			}						
			// Returning early skips the hiding code below, so showing the dialog never touches the
			// container's visibility.
			return;
		}
		// Hiding the container again means the next show also waits for onActionComplete before
		// the labels appear.
		this.m_labelContainer.p_visible2(false);
		if(this.m_callback!=null){
			this.m_callback.p_showShade(false);
		}
	}
	public final void p_exitDialog(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		this.p_show2(false,0,0,0);
		if(this.m_callback!=null){
			this.m_callback.p_onButtonPressed(this,-1);
		}
	}
	public final boolean p_receiveInput(){
		boolean t_handled=false;
		// Key code 27 (Escape), joystick button 6 or the back press exits even while the labels
		// are hidden, and always counts as handled.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)==true){
			this.p_exitDialog();
			return true;
		}
		// A touch counts only when the container is visible and the touch point lies inside the
		// next button.
		if(this.m_labelContainer.p_visible() && bb_input.g_TouchHit(0)!=0 && this.m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			this.p_exitDialog();
			t_handled=true;
		}
		return t_handled;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		this.m_labelContainer.p_visible2(true);
		int t_i=0;
		while(t_i<bb_std_lang.length(this.m_starEmitters)){
			// Each emitter moves to a random point scaled by the dialog's width and height before
			// it starts a new burst.
			this.m_starEmitters[t_i].p_setPosition(bb_random.g_Rnd3(this.p_width()),bb_random.g_Rnd3(this.p_height()));
			this.m_starEmitters[t_i].m_emittedParticleCount=0;		
			this.m_starEmitters[t_i].m_emitting=true;
			t_i=t_i+1;
		}
	}
}
