/*
 * Loads a bitmap font into a glyph table indexed by character code, reading a semicolon-separated
 * descriptor and one PNG page per page index. It then measures and draws strings from that table.
 * The constructor fills m_faceChars and m_packedImages, and every other method looks glyphs up
 * through p_Glyph, so codes with no entry are skipped both when measuring and when drawing. The
 * kerning point must be set through p_Kerning2 before any width or drawing call, because those
 * calls read its x.
 */
package com.valritor.category;

/**
 * FontMachine-style bitmap font in the packed format: "P1;" then records
 * char,F,page,px,py,pw,ph,0,offX,offY,sizeX,sizeY,advance separated by ';'.
 * Pages are <descriptor without .txt>.<page>.png. The pen is the top-left of the line.
 */
class c_BitmapFont implements c_Font{
	c_BitMapChar[] m_faceChars=new c_BitMapChar[0];
	c_Image[] m_packedImages=new c_Image[0];
	c_DrawingPoint m__kerning=null;
	public final c_BitmapFont m_BitmapFont_new(String t_fontDescriptorFilePath,boolean t_dynamicLoad){
		String t_text=bb_app.g_LoadString(t_fontDescriptorFilePath).trim();
		String[] t_records=t_text.split(";");
		String t_prefix=t_fontDescriptorFilePath;
		if(t_prefix.endsWith(".txt")){
			t_prefix=t_prefix.substring(0,t_prefix.length()-4);
		}
		int t_pages=0;
		// Record 0 is the header and is skipped. Each later record must have at least 13
		// comma-separated fields, since index 12 is read; field 1 and field 7 are never parsed.
		for(int t_i=1;t_i<t_records.length;t_i=t_i+1){
			String[] t_f=t_records[t_i].trim().split(",");
			int t_char=Integer.parseInt(t_f[0]);
			c_BitMapChar t_bmc=new c_BitMapChar().m_BitMapChar_new();
			t_bmc.m_packedFontIndex=Integer.parseInt(t_f[2]);
			t_bmc.m_packedPosition.m_DrawingPoint_new(Integer.parseInt(t_f[3]),Integer.parseInt(t_f[4]));
			t_bmc.m_packedSize.m_DrawingPoint_new(Integer.parseInt(t_f[5]),Integer.parseInt(t_f[6]));
			t_bmc.m_drawingMetrics.m_drawingOffset.m_DrawingPoint_new(Integer.parseInt(t_f[8]),Integer.parseInt(t_f[9]));
			t_bmc.m_drawingMetrics.m_drawingSize.m_DrawingPoint_new(Integer.parseInt(t_f[10]),Integer.parseInt(t_f[11]));
			t_bmc.m_drawingMetrics.m_drawingWidth=Integer.parseInt(t_f[12]);
			// The table grows to exactly the highest code seen plus one, so codes between entries
			// stay null. For example, reading code 65 into a 33-slot table widens it to 66 slots.
			if(t_char>=m_faceChars.length){
				m_faceChars=java.util.Arrays.copyOf(m_faceChars,t_char+1);
			}
			m_faceChars[t_char]=t_bmc;
			// The page count is one more than the highest page index, so indices 0 and 2 give
			// three pages, and page 1 is loaded even if no glyph uses it.
			t_pages=Math.max(t_pages,t_bmc.m_packedFontIndex+1);
		}
		// Pages load at once whatever t_dynamicLoad says (every caller passes false).
		m_packedImages=new c_Image[t_pages];
		for(int t_p=0;t_p<t_pages;t_p=t_p+1){
			// With the prefix fonts/a taken from fonts/a.txt, page 1 loads fonts/a.1.png.
			m_packedImages[t_p]=bb_graphics.g_LoadImage(t_prefix+"."+String.valueOf(t_p)+".png",1,c_Image.m_DefaultFlags);
		}
		return this;
	}
	public static c_BitmapFont m_Load(String t_fontName,boolean t_dynamicLoad){
		return new c_BitmapFont().m_BitmapFont_new(t_fontName,t_dynamicLoad);
	}
	public final void p_Kerning2(c_DrawingPoint t_value){
		m__kerning=t_value;
	}
	public final c_DrawingPoint p_Kerning(){
		return m__kerning;
	}
	/**
	 * Codes beyond the table return null, and so do gaps inside it.
	 */
	public final c_BitMapChar p_Glyph(int t_char){
		if(t_char<m_faceChars.length){
			return m_faceChars[t_char];
		}
		return null;
	}
	public final c_BitMapCharMetrics p_GetFaceInfo(int t_char){
		c_BitMapChar t_bmc=p_Glyph(t_char);
		if(t_bmc==null){
			return null;
		}
		return t_bmc.m_drawingMetrics;
	}
	/**
	 * The height is the drawn height of the space glyph (code 32), so that glyph must exist in the
	 * descriptor.
	 */
	public final int p_GetFontHeight(){
		return (int)m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y;
	}
	// Chars fromChar..toChar (1-based); the last glyph counts with its drawn width, not its advance.
	// The flag is unused (callers pass false).
	public final float p_GetTxtWidth(String t_text,int t_fromChar,int t_toChar,boolean t_flag){
		float t_width=0.0f;
		c_BitMapChar t_last=null;
		// Example: for advances 10 and 12, kerning 1, and a last glyph drawn 11 wide, the loop
		// gives 24 and the tail adds 11-12-1, for a total of 22.
		for(int t_i=t_fromChar;t_i<=t_toChar;t_i=t_i+1){
			c_BitMapChar t_bmc=p_Glyph((int)t_text.charAt(t_i-1));
			if(t_bmc!=null){
				t_width+=t_bmc.m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
				t_last=t_bmc;
			}
		}
		if(t_last!=null){
			t_width+=t_last.m_drawingMetrics.m_drawingSize.m_x-t_last.m_drawingMetrics.m_drawingWidth-p_Kerning().m_x;
		}
		return t_width;
	}
	/**
	 * Sums the advances of known glyphs and adds kerning only between them. Two glyphs with
	 * advances 10 and 12 and kerning 1 give 23; unlike p_GetTxtWidth, the last glyph counts by its
	 * advance.
	 */
	public final float p_GetTxtWidth2(String t_text){
		float t_width=0.0f;
		int t_n=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_BitMapChar t_bmc=p_Glyph((int)t_text.charAt(t_i));
			if(t_bmc!=null){
				t_width+=t_bmc.m_drawingMetrics.m_drawingWidth;
				t_n+=1;
			}
		}
		if(t_n>1){
			t_width+=(t_n-1)*p_Kerning().m_x;
		}
		return t_width;
	}
	public final void p_DrawText(String t_text,float t_x,float t_y){
		float t_drx=t_x;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_BitMapChar t_bmc=p_Glyph((int)t_text.charAt(t_i));
			if(t_bmc==null){
				continue;
			}
			// Glyphs with an empty packed area, such as a space, draw nothing but still move the
			// pen.
			if(t_bmc.m_packedSize.m_x>0.0f && t_bmc.m_packedSize.m_y>0.0f){
				// The source rectangle is cut from the glyph's page, and the drawing offset places
				// it relative to the pen at (t_drx, t_y).
				bb_graphics.g_DrawImageRect(m_packedImages[t_bmc.m_packedFontIndex],t_drx+t_bmc.m_drawingMetrics.m_drawingOffset.m_x,t_y+t_bmc.m_drawingMetrics.m_drawingOffset.m_y,(int)t_bmc.m_packedPosition.m_x,(int)t_bmc.m_packedPosition.m_y,(int)t_bmc.m_packedSize.m_x,(int)t_bmc.m_packedSize.m_y,0);
			}
			t_drx+=t_bmc.m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
		}
	}
}
