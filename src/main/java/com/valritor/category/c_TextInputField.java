/*
 * Single-line text box made of a coloured background, a frame, a label and a blinking cursor. It
 * edits a hidden real string from touch and keyboard input each time p_receiveInput is polled. The
 * real text lives in m__realText, while the label shows it as typed, or as bullets in password
 * mode. Every edit rewrites m__realText, passes it through p_obscureText into the label, refits
 * the label with p_fitLabel, and then moves the cursor with p_setCursorPosition, which measures
 * glyph widths in the label's font. The cursor index and the label text must stay in step, so
 * those calls keep that order.
 */
package com.valritor.category;

class c_TextInputField extends c_Node2d implements c_IUserInputReceiver{
	/**
	 * Fraction of the field height the text may take. The constructor sets it before calling
	 * p_setSize, which turns it into m__maxHeight.
	 */
	float m__maxRelHeight=0.0f;
	float m__maxWidth=0.0f;
	float m__maxHeight=0.0f;
	c_Label m__textLabel=null;
	c_Sprite m__bg=null;
	c_Sprite m__frame=null;
	boolean m_isPassword=false;
	c_Sprite m__cursor=null;
	int m__cursorPosition=0;
	String m__realText="";
	boolean m__hasFocus=false;
	c_KeyFilter m_keyFilter=null;
	int m_maxTextLength=0;
	boolean m__isModified=false;
	/**
	 * Scales the label so its height equals m__maxHeight, then shrinks it again if it is still
	 * wider than m__maxWidth. For example, with a max height of 40 and a label 20 tall, the first
	 * step doubles it; if it then measures 300 against a max width of 240, it is scaled by 0.8. A
	 * zero limit skips that step.
	 */
	public final void p_fitLabel(){
		if(m__maxHeight>0.0f){
			m__textLabel.p_resizeBy2(m__maxHeight/m__textLabel.p_height(),false,true);
		}
		if(m__maxWidth>0.0f && m__textLabel.p_width()>m__maxWidth){
			m__textLabel.p_resizeBy2(m__maxWidth/m__textLabel.p_width(),false,true);
		}
	}
	/**
	 * Always passes true for both child flags, whatever the caller asks. The text may use 96% of
	 * the width and m__maxRelHeight of the height. The label is refitted only once it exists,
	 * because the constructor calls this before creating it.
	 */
	public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
		super.p_setSize(t_width,t_height,true,true);
		m__maxWidth=t_width*0.96f;
		m__maxHeight=m__maxRelHeight*t_height;
		if(m__textLabel!=null){
			p_fitLabel();
		}
	}
	/**
	 * Clamps the index to 0..label length, so callers may pass -1 or length+1 from the arrow keys.
	 * The cursor x is the label's left edge plus the scaled width of the characters before the
	 * index.
	 */
	public final void p_setCursorPosition(int t_position){
		m__cursorPosition=bb_math.g_Clamp(t_position,0,m__textLabel.p_text().length());
		if(m__cursorPosition==0){
			m__cursor.p_setPosition(m__textLabel.p_left(),p_height()*0.5f);
		}else{
			// place the cursor just after the glyph left of the cursor position
			c_BitMapCharMetrics t_lastCharMetrics=m__textLabel.m__font.p_GetFaceInfo(m__textLabel.p_text().charAt(m__cursorPosition-1));
			// The correction is 1.2 times the last glyph's m_drawingWidth minus the x of its
			// m_drawingSize. It is added before scaling by the label's horizontal font scale.
			float t_correctionX=t_lastCharMetrics.m_drawingWidth*1.2f-t_lastCharMetrics.m_drawingSize.m_x;
			float t_cursorX=m__textLabel.p_left()+(m__textLabel.m__font.p_GetTxtWidth(m__textLabel.p_text(),1,m__cursorPosition,false)+t_correctionX)*m__textLabel.m__fontScaleX;
			m__cursor.p_setPosition(t_cursorX,p_height()*0.5f);
		}
	}
	/**
	 * A character counts as supported when the label's font returns face info for it.
	 */
	public final boolean p_fontHasChar(int t_char){
		return m__textLabel.m__font.p_GetFaceInfo(t_char)!=null;
	}
	/**
	 * Each call removes at most the first unsupported character and recurses on the shorter
	 * string. A string with k unsupported characters therefore takes k+1 calls and comes back with
	 * all of them gone.
	 */
	public final String p_filterUnsupported(String t_text){
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			if(!p_fontHasChar(t_text.charAt(t_i))){
				t_text=p_filterUnsupported(bb_std_lang.slice(t_text,0,t_i)+bb_std_lang.slice(t_text,t_i+1,t_text.length()));
				break;
			}
		}
		return t_text;
	}
	/**
	 * Passing -1 hides every character. p_receiveInput passes the insertion index, so the
	 * character just typed stays readable until the next key or until focus is lost.
	 */
	public final String p_obscureText(String t_text,int t_showCharAt){
		if(this.m_isPassword){
			// every character becomes a bullet except the one at t_showCharAt
			String t_result="";
			for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
				if(t_i==t_showCharAt){
					t_result=t_result+bb_std_lang.slice(t_text,t_i,t_i+1);
				}else{
					t_result=t_result+String.valueOf((char)8226);
				}
			}
			return t_result;
		}
		return t_text;
	}
	/**
	 * Filters the text before storing it, shows it fully obscured in password mode, and places the
	 * cursor at the end.
	 */
	public final void p_setText(String t_text){
		m__realText=p_filterUnsupported(t_text);
		m__textLabel.p_setText(p_obscureText(m__realText,-1));
		p_fitLabel();
		p_setCursorPosition(m__realText.length());
	}
	/**
	 * Frame and cursor are shown only while focused. Losing focus in password mode calls p_setText
	 * again, which hides any character left readable by typing and moves the cursor to the end.
	 */
	public final void p_setFocus2(boolean t_on){
		m__hasFocus=t_on;
		m__frame.p_visible2(t_on);
		m__cursor.p_visible2(t_on);
		if(!t_on && m_isPassword){
			p_setText(m__realText);
		}
	}
	/**
	 * p_setSize runs first, so the width and height limits exist before any text fitting. t_align
	 * values 1, 2 and 3 anchor the label left, centre or right with a 2% margin; other values keep
	 * the label's default placement. The font colour is applied only when it has exactly three
	 * components.
	 */
	public final c_TextInputField m_TextInputField_new(int t_width,int t_height,int[] t_bgColor,int[] t_frameColor,String t_text,c_BitmapFont t_font,int[] t_fontColor,int t_align,float t_relTextHeight,boolean t_isPassword){
		super.m_Node2d_new();
		m__maxRelHeight=t_relTextHeight;
		p_setSize((float)(t_width),(float)(t_height),true,true);
		m__bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m__bg.p_setColor2(t_bgColor);
		m__bg.p_setAnchorPoint(0.0f,0.0f);
		m__bg.p_setSize((float)(t_width),(float)(t_height),true,true);
		p_addChild(m__bg);
		m__frame=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m__frame.p_setColor2(t_frameColor);
		// The frame is 1% of the height larger on each side and centred, and it is added with
		// order -1 while the label and cursor use 1 and 2. The cursor reuses this thickness as its
		// width.
		float t_frameThickness=(float)(t_height)*0.01f;
		m__frame.p_setSize((float)(t_width)+2.0f*t_frameThickness,(float)(t_height)+2.0f*t_frameThickness,true,true);
		m__frame.p_setPosition((float)(t_width)*0.5f,(float)(t_height)*0.5f);
		p_addChild2(m__frame,-1);
		m_isPassword=t_isPassword;
		m__textLabel=new c_Label().m_Label_new("",t_font,1.0f,t_align,false,false,0.0f,0.0f);
		if(bb_std_lang.length(t_fontColor)==3){
			m__textLabel.p_setColor2(t_fontColor);
		}
		if(t_align==1){
			m__textLabel.p_setAnchorPoint(0.0f,0.5f);
			m__textLabel.p_setPosition((float)(t_width)*0.02f,(float)(t_height)*0.5f);
		}else{
			if(t_align==2){
				m__textLabel.p_setAnchorPoint(0.5f,0.5f);
				m__textLabel.p_setPosition((float)(t_width)*0.5f,(float)(t_height)*0.5f);
			}else{
				if(t_align==3){
					m__textLabel.p_setAnchorPoint(1.0f,0.5f);
					m__textLabel.p_setPosition((float)(t_width)*0.98f,(float)(t_height)*0.5f);
				}
			}
		}
		p_addChild2(m__textLabel,1);
		m__cursor=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m__cursor.p_setSize(t_frameThickness,(float)(t_height)*0.9f,true,true);
		m__cursor.p_setColor2(t_frameColor);
		m__cursor.p_setAnchorPoint(0.0f,0.5f);
		p_addChild2(m__cursor,2);
		// Places the cursor from the raw text length; p_setText then repositions it after
		// filtering.
		p_setCursorPosition(t_text.length());
		m__cursor.p_addAction(new c_BlinkAction().m_BlinkAction_new(m__cursor,0.0f,1000,0,null));
		p_setText(t_text);
		// Starts unfocused, so frame and cursor stay hidden until focus is given.
		p_setFocus2(false);
		return this;
	}
	public final c_TextInputField m_TextInputField_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Maps a touch x to the nearest character boundary. Touches beyond the label's ends snap to 0
	 * or to the end. Otherwise it steps the cursor through each boundary and, in the gap holding
	 * the touch, picks the closer edge. For example, with edges at 10 and 20 and a touch at 17,
	 * the distance of 7 to the left edge exceeds 3 to the right, so index i is kept.
	 */
	public final void p_setCursorPositionFromX(float t_touchX){
		// Only x matters, so y is passed as 0 to the local conversion.
		float t_localTouchX=p_toLocal(t_touchX,0.0f).m_x;
		if(t_localTouchX>=m__textLabel.p_right()){
			p_setCursorPosition(m__textLabel.p_text().length());
			return;
		}
		if(t_localTouchX<=m__textLabel.p_left()){
			p_setCursorPosition(0);
			return;
		}
		float t_lastX=m__textLabel.p_left();
		for(int t_i=1;t_i<=m__textLabel.p_text().length();t_i=t_i+1){
			p_setCursorPosition(t_i);
			if(t_localTouchX>t_lastX && t_localTouchX<=m__cursor.p_x()){
				if(bb_math.g_Abs2(t_localTouchX-t_lastX)>bb_math.g_Abs2(t_localTouchX-m__cursor.p_x())){
					p_setCursorPosition(t_i);
				}else{
					p_setCursorPosition(t_i-1);
				}
				return;
			}
			t_lastX=m__cursor.p_x();
		}
	}
	/**
	 * Returns false only when execution reaches the final else (no navigation or deletion key, and
	 * no character accepted) and no touch landed inside the field. Every navigation or deletion
	 * key counts as handled even when it changes nothing.
	 */
	public final boolean p_receiveInput(){
		boolean t_result=true;
		boolean t_touchConsumed=false;
		if(bb_input.g_TouchHit(0)!=0 || bb_input.g_TouchDown(0)!=0){
			t_touchConsumed=p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
		}
		if(bb_input.g_TouchHit(0)!=0 && t_touchConsumed){
			bb_input.g_EnableKeyboard();
			p_setCursorPositionFromX(bb_input.g_TouchX(0));
		}
		// Reset on every poll so m__isModified reports only this poll's edit.
		m__isModified=false;
		int t_char=bb_input.g_GetChar();
		// escape closes the keyboard
		if(t_char==27){
			bb_input.g_DisableKeyboard();
		}
		// key codes: 37 left, 39 right, 8 backspace, 46 delete, 36 home, 35 end
		if(bb_input.g_KeyHit(37)!=0){
			m__textLabel.p_setText(p_obscureText(m__realText,-1));
			p_setCursorPosition(m__cursorPosition-1);
		}else{
			if(bb_input.g_KeyHit(39)!=0){
				m__textLabel.p_setText(p_obscureText(m__realText,-1));
				p_setCursorPosition(m__cursorPosition+1);
			}else{
				if(bb_input.g_KeyHit(8)!=0 || t_char==8){
					if(m__textLabel.p_text().length()>0 && m__cursorPosition>0){
						// The label text length serves as the end index; it equals m__realText's
						// length because obscuring maps each character to one bullet.
						m__realText=bb_std_lang.slice(m__realText,0,m__cursorPosition-1)+bb_std_lang.slice(m__realText,m__cursorPosition,m__textLabel.p_text().length());
						m__textLabel.p_setText(p_obscureText(m__realText,-1));
						m__isModified=true;
						p_fitLabel();
						p_setCursorPosition(m__cursorPosition-1);
					}
				}else{
					if(bb_input.g_KeyHit(46)!=0 || t_char==127){
						if(m__textLabel.p_text().length()>0 && m__cursorPosition<m__textLabel.p_text().length()){
							m__realText=bb_std_lang.slice(m__realText,0,m__cursorPosition)+bb_std_lang.slice(m__realText,m__cursorPosition+1,m__textLabel.p_text().length());
							m__textLabel.p_setText(p_obscureText(m__realText,-1));
							m__isModified=true;
							p_fitLabel();
							// The index is unchanged after a forward delete; the call only
							// re-measures its x against the shortened label.
							p_setCursorPosition(m__cursorPosition);
						}
					}else{
						if(bb_input.g_KeyHit(36)!=0){
							m__textLabel.p_setText(p_obscureText(m__realText,-1));
							p_setCursorPosition(0);
						}else{
							if(bb_input.g_KeyHit(35)!=0){
								m__textLabel.p_setText(p_obscureText(m__realText,-1));
								p_setCursorPosition(m__textLabel.p_text().length());
							}else{
								// A character is inserted only if it is non-zero, the text is
								// under m_maxTextLength (0 means unlimited), m_keyFilter allows it
								// when set, and the font has it.
								if(t_char!=0 && (m_maxTextLength==0 || m__textLabel.p_text().length()<m_maxTextLength) && (m_keyFilter==null || m_keyFilter.p_isAllowed(t_char)) && p_fontHasChar(t_char)){
									m__realText=bb_std_lang.slice(m__realText,0,m__cursorPosition)+String.valueOf((char)(t_char))+bb_std_lang.slice(m__realText,m__cursorPosition,m__textLabel.p_text().length());
									// In password mode this reveals only the character just
									// inserted at the old cursor index.
									m__textLabel.p_setText(p_obscureText(m__realText,m__cursorPosition));
									m__isModified=true;
									p_fitLabel();
									p_setCursorPosition(m__cursorPosition+1);
								}else{
									if(!t_touchConsumed && !m__isModified){
										t_result=false;
									}
								}
							}
						}
					}
				}
			}
		}
		return t_result;
	}
	/**
	 * Returns the real text, never the bullets shown.
	 */
	public final String p_text(){
		return m__realText;
	}
}
