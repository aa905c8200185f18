/*
 * Models a 2D scene-graph node with size, anchor, rotation, alpha, visibility, a z-sorted child
 * list and a list of actions. p_update steps the actions and then recurses into the visible
 * children. p_draw pushes a transform built from position, angle and anchor and draws the children
 * inside it. p_concatTransform rebuilds the same transform chain from the root down, so p_toLocal
 * and the hit tests can map screen points into local space. p_addChild2, p_removeChild and
 * p_setScene keep the parent and scene links in step.
 */
package com.valritor.category;

/**
 * Scene-graph node. The position is the anchor point in the parent's space; children use this
 * node's top-left corner as origin and are kept sorted by z (equal z keeps insertion order).
 */
class c_Node2d extends Object{
	float m__x=0.0f;
	float m__y=0.0f;
	float m__width=0.0f;
	float m__height=0.0f;
	/**
	 * The anchor is a fraction of the size: 0.5 puts the position at the centre, 0 at the top-left
	 * corner.
	 */
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=0.0f;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__zOrder=0;
	c_Node2d m__parent=null;
	c_Scene m__scene=null;
	c_ArrayList5 m_children=new c_ArrayList5().m_ArrayList_new();
	java.util.ArrayList<c_Action> m__actions=new java.util.ArrayList<c_Action>();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	/**
	 * scaleChildren resizes every child by the same factors, repositionChildren scales their
	 * positions; a side that was 0 gives factor 1.
	 */
	public void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
		// Example: width 100 resized to 150 gives t_sx 1.5, so a child 20 wide becomes 30 and a
		// child at x 40 moves to 60.
		float t_sx=1.0f;
		float t_sy=1.0f;
		if(m__width!=0.0f){
			t_sx=t_width/m__width;
		}
		if(m__height!=0.0f){
			t_sy=t_height/m__height;
		}
		m__width=t_width;
		m__height=t_height;
		if(t_scaleChildren || t_repositionChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				c_Node2d t_child=m_children.p_Get2(t_i);
				if(t_scaleChildren){
					// The same flags are passed down, so scaling and repositioning reach every
					// level of the subtree.
					t_child.p_setSize(t_child.p_width()*t_sx,t_child.p_height()*t_sy,t_scaleChildren,t_repositionChildren);
				}
				if(t_repositionChildren){
					t_child.p_setPosition(t_child.p_x()*t_sx,t_child.p_y()*t_sy);
				}
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_scaleChildren,boolean t_repositionChildren){
		p_setSize(p_width()*t_factor,p_height()*t_factor,t_scaleChildren,t_repositionChildren);
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	public final void p_setAnchorPoint(float t_x,float t_y){
		m__anchorX=t_x;
		m__anchorY=t_y;
	}
	public final float p_left(){
		// Example: width 100 at x 200 with anchor 0.5 gives left 150 and right 250.
		return m__x-m__width*m__anchorX;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	public final float p_angle(){
		return m__angle;
	}
	public final void p_setAngle(float t_angle){
		m__angle=t_angle;
	}
	public final float p_alpha(){
		return m__alpha;
	}
	public final void p_setAlpha(float t_alpha,boolean t_applyToChildren){
		m__alpha=t_alpha;
		if(t_applyToChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_setAlpha(t_alpha,true);
			}
		}
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public final void p_visible2(boolean t_on){
		m__visible=t_on;
	}
	public final c_Node2d p_parent2(){
		return m__parent;
	}
	public final c_Scene p_scene(){
		return m__scene;
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	public final void p_insertByZ(c_Node2d t_node){
		// Scans back from the end past children with a higher z, so the new node lands after every
		// child of equal z. For example, z values 0,1,1,3 and a new z of 1 give index 3.
		int t_i=m_children.p_Size();
		while(t_i>0 && m_children.p_Get2(t_i-1).m__zOrder>t_node.m__zOrder){
			t_i=t_i-1;
		}
		m_children.p_Insert2(t_i,t_node);
	}
	public final void p_addChild2(c_Node2d t_node,int t_z){
		// Detaches the node from any previous parent first, so it is never in two child lists.
		if(t_node.m__parent!=null){
			t_node.m__parent.p_removeChild(t_node);
		}
		t_node.m__parent=this;
		t_node.m__zOrder=t_z;
		p_insertByZ(t_node);
		// The subtree takes on this node's scene; the check skips the walk when the scene is
		// already the same.
		if(t_node.m__scene!=m__scene){
			t_node.p_setScene(m__scene);
		}
	}
	public final void p_addChild(c_Node2d t_node){
		p_addChild2(t_node,0);
	}
	public final void p_removeChild(c_Node2d t_node){
		// A node that is not this node's child is left untouched.
		if(t_node.m__parent!=this){
			return;
		}
		m_children.p_Remove5(t_node);
		t_node.m__parent=null;
		if(t_node.m__scene!=null){
			t_node.p_setScene(null);
		}
	}
	public final void p_setZOrder(int t_z){
		m__zOrder=t_z;
		if(m__parent!=null){
			// Removing and reinserting keeps the list sorted; the node lands after the others of
			// its new z.
			m__parent.m_children.p_Remove5(this);
			m__parent.p_insertByZ(this);
		}
	}
	public final void p_addAction(c_Action t_action){
		// Each action is held at most once per node.
		if(!m__actions.contains(t_action)){
			m__actions.add(t_action);
		}
	}
	public final void p_removeAction(c_Action t_action){
		m__actions.remove(t_action);
	}
	public final boolean p_hasAction(c_Action t_action){
		return m__actions.contains(t_action);
	}
	public final void p_removeAllActions(){
		m__actions.clear();
	}
	/**
	 * Steps the actions, then updates the visible children. Works on copies, so callbacks may add
	 * or remove actions and children.
	 */
	public void p_update(int t_dt){
		if(!m__actions.isEmpty()){
			c_Action[] t_actions=m__actions.toArray(new c_Action[0]);
			for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
				c_Action t_action=t_actions[t_i];
				// Skips actions that an earlier action's callback removed during this frame.
				if(!m__actions.contains(t_action)){
					continue;
				}
				t_action.p_doStep(this,t_dt);
				// The done check follows each step, so an action's completion callback fires in
				// the same frame as its last step.
				if(t_action.p_isDone(this,t_dt)){
					m__actions.remove(t_action);
				}
			}
		}
		int t_n=m_children.p_Size();
		if(t_n>0){
			c_Node2d[] t_children=new c_Node2d[t_n];
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				t_children[t_i]=m_children.p_Get2(t_i);
			}
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				// Children that were moved to another parent or hidden during this loop are
				// skipped.
				if(t_children[t_i].m__parent==this && t_children[t_i].m__visible){
					t_children[t_i].p_update(t_dt);
				}
			}
		}
	}
	public void p_draw(){
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m__x,m__y);
		bb_graphics.g_Rotate(m__angle);
		// The anchor offset shift makes this node's top-left corner the origin for its children.
		bb_graphics.g_Translate(-m__width*m__anchorX,-m__height*m__anchorY);
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Appends the transform from the screen to this node's child space, the same way p_draw
	 * builds it (a scene also shifts by its viewport).
	 */
	public final void p_concatTransform(c_Matrix t_m){
		if(m__parent!=null){
			m__parent.p_concatTransform(t_m);
		}
		c_Scene t_scene=bb_std_lang.as(c_Scene.class,this);
		// Only a scene with a viewport adds the shift against the viewport position.
		if(t_scene!=null && t_scene.m_viewport!=null){
			t_m.p_translate(-t_scene.m_viewport.p_x(),-t_scene.m_viewport.p_y());
		}
		t_m.p_translate(m__x,m__y);
		t_m.p_rotate(m__angle);
		t_m.p_translate(-m__width*m__anchorX,-m__height*m__anchorY);
	}
	/**
	 * Screen point to this node's local space (origin at its top-left corner).
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		c_Matrix t_m=new c_Matrix().m_Matrix_new();
		p_concatTransform(t_m);
		// Applies the inverse of the matrix's 2x2 part, divided by its determinant, to the point
		// minus the translation. This undoes the transform built by p_concatTransform.
		float t_det=t_m.m__ix*t_m.m__jy-t_m.m__jx*t_m.m__iy;
		float t_dx=t_x-t_m.m__tx;
		float t_dy=t_y-t_m.m__ty;
		return new c_Point().m_Point_new2((t_m.m__jy*t_dx-t_m.m__jx*t_dy)/t_det,(t_m.m__ix*t_dy-t_m.m__iy*t_dx)/t_det);
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	/**
	 * Screen-point hit test on the node's rectangle grown by t_extraWidth and t_extraHeight in
	 * total, half on each side.
	 */
	public final boolean p_containsPoint2(float t_x,float t_y,float t_extraWidth,float t_extraHeight){
		c_Point t_p=p_toLocal(t_x,t_y);
		// Example: width 100 with extra width 20 accepts local x from -10 to 110.
		return t_p.m_x>=-t_extraWidth*0.5f && t_p.m_x<=m__width+t_extraWidth*0.5f && t_p.m_y>=-t_extraHeight*0.5f && t_p.m_y<=m__height+t_extraHeight*0.5f;
	}
}
