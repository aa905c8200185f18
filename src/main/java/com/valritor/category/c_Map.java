/*
 * Lookups walk down from m_root using p_Compare. p_Set inserts a red leaf and p_InsertFixup
 * restores the colour rules, while p_Remove unlinks one node and p_DeleteFixup makes up a lost
 * black. Both fixups use the two rotations, which update m_root when they turn at the root.
 * p_Count and c_JSONObject walk the keys in order from p_FirstNode through each node's p_NextNode.
 */
package com.valritor.category;

/**
 * Red-black tree map String to c_JSONDataItem, ordered by the subclass's p_Compare.
 * Colour -1 is red, 1 black.
 */
abstract class c_Map{
	c_Node m_root=null;

	public final c_Map m_Map_new(){
		return this;
	}

	/**
	 * Must return a negative, zero or positive result as t_lhs sorts before, equal to or after
	 * t_rhs; keys that compare equal share one node.
	 */
	public abstract int p_Compare(String t_lhs,String t_rhs);

	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			// Larger keys go right, smaller keys go left.
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}

	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}

	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}

	/**
	 * Unlike p_Set, keeps an existing key's value and returns false.
	 */
	public final boolean p_Add(String t_key,c_JSONDataItem t_value){
		if(p_FindNode(t_key)!=null){
			return false;
		}
		return p_Set(t_key,t_value);
	}

	public final int p_Count(){
		int t_n=0;
		c_Node t_node=p_FirstNode();
		while(t_node!=null){
			t_n+=1;
			t_node=t_node.p_NextNode();
		}
		return t_n;
	}

	public final int p_Clear(){
		// Dropping the root detaches every node in one step.
		m_root=null;
		return 0;
	}

	/**
	 * Node of the smallest key, or null on an empty map.
	 */
	public final c_Node p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}

	public final c_MapKeys3 p_Keys(){
		return new c_MapKeys3().m_MapKeys_new(this);
	}

	/**
	 * Returns 1 when the key was there and is gone, 0 when it was missing.
	 */
	public final int p_Remove(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}

	/**
	 * A node with two children takes the key and value of its in-order predecessor, which is
	 * unlinked instead.
	 */
	public final int p_RemoveNode(c_Node t_node){
		c_Node t_splice=t_node;
		c_Node t_child=null;
		if(t_node.m_left==null){
			t_child=t_node.m_right;
		}else if(t_node.m_right==null){
			t_child=t_node.m_left;
		}else{
			// The predecessor is the rightmost node of the left subtree, so it has no right child
			// and at most one child to splice up.
			t_splice=t_node.m_left;
			while(t_splice.m_right!=null){
				t_splice=t_splice.m_right;
			}
			t_child=t_splice.m_left;
			t_node.m_key=t_splice.m_key;
			t_node.m_value=t_splice.m_value;
		}
		c_Node t_parent=t_splice.m_parent;
		if(t_child!=null){
			t_child.m_parent=t_parent;
		}
		// Splicing out the root leaves its only child, or nothing, as the new root, which is made
		// black.
		if(t_parent==null){
			m_root=t_child;
			if(t_child!=null){
				t_child.m_color=1;
			}
			return 0;
		}
		if(t_splice==t_parent.m_left){
			t_parent.m_left=t_child;
		}else{
			t_parent.m_right=t_child;
		}
		// Removing a red node leaves each path's black count unchanged, so only a black one needs
		// the fixup.
		if(t_splice.m_color==1){
			// t_parent is passed because t_child may be null and then cannot lead back to it.
			p_DeleteFixup(t_child,t_parent);
		}
		return 0;
	}

	/**
	 * t_node (maybe null) below t_parent lacks one black; recolour and rotate until that is repaid.
	 */
	public final int p_DeleteFixup(c_Node t_node,c_Node t_parent){
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			// t_node may be null, so its side is found by comparing it with t_parent's links.
			if(t_node==t_parent.m_left){
				c_Node t_sib=t_parent.m_right;
				// A red sibling is turned into a black one by rotating, so the cases below can
				// assume a black sibling.
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				// When both nephews are black, the sibling turns red and the missing black moves
				// up to the parent.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					// When the near nephew is red and the far one black, a rotation at the sibling
					// makes the red nephew the far one.
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft(t_parent);
					// Setting t_node to the root ends the loop after this last rotation.
					t_node=m_root;
				}
			}else{
				// Mirror image of the left-hand case, with left and right swapped.
				c_Node t_sib=t_parent.m_left;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateRight(t_parent);
					t_sib=t_parent.m_left;
				}
				if((t_sib.m_right==null || t_sib.m_right.m_color==1) && (t_sib.m_left==null || t_sib.m_left.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_left==null || t_sib.m_left.m_color==1){
						t_sib.m_right.m_color=1;
						t_sib.m_color=-1;
						p_RotateLeft(t_sib);
						t_sib=t_parent.m_left;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_left.m_color=1;
					p_RotateRight(t_parent);
					t_node=m_root;
				}
			}
		}
		// A red node reached while moving up absorbs the missing black by turning black.
		if(t_node!=null){
			t_node.m_color=1;
		}
		return 0;
	}

	public final int p_RotateLeft(c_Node t_node){
		c_Node t_child=t_node.m_right;
		// The child's left subtree moves under t_node as its new right subtree.
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			// Rotating at the root makes the child the new root.
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}

	public final int p_RotateRight(c_Node t_node){
		c_Node t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}

	public final int p_InsertFixup(c_Node t_node){
		// Runs while the parent is red; the root is black, so a red parent has a parent.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: push black down from the grandparent and continue two levels up.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// For an inner grandchild, a rotation at the parent comes first, so the
					// rotation at the grandparent always handles an outer one.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The root may have turned red in the recolouring case, so it is forced black.
		m_root.m_color=1;
		return 0;
	}

	/**
	 * True when a node was added, false when an existing key's value was replaced.
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				// An equal key replaces the value in place; the tree's shape and colours stay
				// unchanged.
				t_node.m_value=t_value;
				return false;
			}
		}
		// New nodes start red (-1), so no path gains a black.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			// t_cmp still holds the comparison with t_parent, which picks the side.
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
			t_node.m_color=1;
		}
		return true;
	}
}
