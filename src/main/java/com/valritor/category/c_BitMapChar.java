/*
 * Holds one bitmap-font glyph: where it is packed, its drawing metrics, and an image loaded lazily
 * from a resource name.
 */
package com.valritor.category;

class c_BitMapChar{
	int m_packedFontIndex=0;
	c_DrawingPoint m_packedPosition=new c_DrawingPoint().m_DrawingPoint_new2();
	c_DrawingPoint m_packedSize=new c_DrawingPoint().m_DrawingPoint_new2();
	c_BitMapCharMetrics m_drawingMetrics=new c_BitMapCharMetrics().m_BitMapCharMetrics_new();
	c_Image m_image=null;
	String m_imageResourceName="";
	String m_imageResourceNameBackup="";
	public final c_BitMapChar m_BitMapChar_new(){
		return this;
	}
	public final int p_SetImageResourceName(String t_value){
		m_imageResourceName=t_value;
		return 0;
	}
	public final boolean p_CharImageLoaded(){
		// Counts as loaded when there is an image or when there is no name, so an empty name means
		// nothing is loaded.
		return (m_image!=null || m_imageResourceName.compareTo("")==0);
	}
	public final int p_LoadCharImage(){
		if(!p_CharImageLoaded()){
			m_image=bb_graphics.g_LoadImage(m_imageResourceName,1,c_Image.m_DefaultFlags);
			// Setting the handle to the negated offset means drawing at the pen position applies
			// the glyph's offset.
			m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
			m_imageResourceNameBackup=m_imageResourceName;
			// Clearing the name makes later calls skip the load, and the backup keeps the old
			// name.
			m_imageResourceName="";
		}
		return 0;
	}
}
