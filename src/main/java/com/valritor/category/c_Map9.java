/*
 * Keeps String keys mapped to c_Product values in a red-black tree ordered by the subclass's
 * p_Compare, where a positive result sends a key to the right. p_Set10 walks down to the insertion
 * point, links a new node coloured -1 and hands it to p_InsertFixup9, which recolours and calls
 * the two rotations to restore balance. p_Get and p_FindNode only read the tree. Every node keeps
 * a parent link, so rotations and fixup must update m_parent on each relinked node as well as the
 * child links.
 */
package com.valritor.category;

abstract class c_Map9 {
    /**
     * Null while the map is empty; a rotation replaces it whenever it lifts a child above the old
     * root.
     */
    c_Node11 m_root = null;

    public final c_Map9 m_Map_new() {
        return this;
    }

    public abstract int p_Compare(String t_lhs, String t_rhs);

    /**
     * Returns the node whose key compares equal, or null once the walk falls off a leaf.
     */
    public final c_Node11 p_FindNode(final String t_key) {
        c_Node11 t_node = this.m_root;
        while (t_node != null) {
            final int t_cmp = this.p_Compare(t_key, t_node.m_key);
            if (t_cmp > 0) {
                t_node = t_node.m_right;
            } else {
                if (t_cmp >= 0) {
                    return t_node;
                }
                t_node = t_node.m_left;
            }
        }
        return t_node;
    }

    public final c_Product p_Get(final String t_key) {
        final c_Node11 t_node = this.p_FindNode(t_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return null;
    }

    /**
     * Lifts the right child, which must exist, into t_node's place and makes t_node its left
     * child. The child's old left subtree becomes t_node's right subtree, which keeps the in-order
     * key order. Always returns 0.
     */
    public final int p_RotateLeft9(final c_Node11 t_node) {
        final c_Node11 t_child = t_node.m_right;
        t_node.m_right = t_child.m_left;
        if (t_child.m_left != null) {
            t_child.m_left.m_parent = t_node;
        }
        t_child.m_parent = t_node.m_parent;
        if (t_node.m_parent != null) {
            if (t_node == t_node.m_parent.m_left) {
                t_node.m_parent.m_left = t_child;
            } else {
                t_node.m_parent.m_right = t_child;
            }
        } else {
            this.m_root = t_child;
        }
        t_child.m_left = t_node;
        t_node.m_parent = t_child;
        return 0;
    }

    /**
     * Mirror of p_RotateLeft9: the left child, which must exist, takes t_node's place.
     */
    public final int p_RotateRight9(final c_Node11 t_node) {
        final c_Node11 t_child = t_node.m_left;
        t_node.m_left = t_child.m_right;
        if (t_child.m_right != null) {
            t_child.m_right.m_parent = t_node;
        }
        t_child.m_parent = t_node.m_parent;
        if (t_node.m_parent != null) {
            if (t_node == t_node.m_parent.m_right) {
                t_node.m_parent.m_right = t_child;
            } else {
                t_node.m_parent.m_left = t_child;
            }
        } else {
            this.m_root = t_child;
        }
        t_child.m_right = t_node;
        t_node.m_parent = t_child;
        return 0;
    }

    public final int p_InsertFixup9(c_Node11 t_node) {
        // Runs while both the node and its parent are red (-1) and a grandparent exists.
        while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
            if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
                final c_Node11 t_uncle = t_node.m_parent.m_parent.m_right;
                // Red uncle: move the grandparent's black down onto parent and uncle, then
                // continue from the grandparent, two levels up.
                if (t_uncle != null && t_uncle.m_color == -1) {
                    t_node.m_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    t_uncle.m_parent.m_color = -1;
                    t_node = t_uncle.m_parent;
                } else {
                    // Inner child: rotate it to the outer side first, so that the single rotation
                    // at the grandparent below restores balance.
                    if (t_node == t_node.m_parent.m_right) {
                        t_node = t_node.m_parent;
                        this.p_RotateLeft9(t_node);
                    }
                    t_node.m_parent.m_color = 1;
                    t_node.m_parent.m_parent.m_color = -1;
                    this.p_RotateRight9(t_node.m_parent.m_parent);
                }
            } else {
                final c_Node11 t_uncle = t_node.m_parent.m_parent.m_left;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    t_node.m_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    t_uncle.m_parent.m_color = -1;
                    t_node = t_uncle.m_parent;
                } else {
                    if (t_node == t_node.m_parent.m_left) {
                        t_node = t_node.m_parent;
                        this.p_RotateRight9(t_node);
                    }
                    t_node.m_parent.m_color = 1;
                    t_node.m_parent.m_parent.m_color = -1;
                    this.p_RotateLeft9(t_node.m_parent.m_parent);
                }
            }
        }
        // Forces the root black, since the red-uncle case can recolour its way up to it.
        this.m_root.m_color = 1;
        return 0;
    }

    /**
     * Returns true when a new node is added and false when an existing key only has its value
     * replaced. t_cmp keeps the last comparison so the new node goes on the correct side of
     * t_parent: if 'c' sorts after 'b', inserting 'c' under root 'b' leaves t_cmp positive and 'c'
     * becomes the right child.
     */
    public final boolean p_Set10(final String t_key, final c_Product t_value) {
        c_Node11 t_node = this.m_root;
        c_Node11 t_parent = null;
        int t_cmp = 0;
        while (t_node != null) {
            t_parent = t_node;
            t_cmp = this.p_Compare(t_key, t_node.m_key);
            if (t_cmp > 0) {
                t_node = t_node.m_right;
            } else {
                if (t_cmp >= 0) {
                    t_node.m_value = t_value;
                    return false;
                }
                t_node = t_node.m_left;
            }
        }
        t_node = new c_Node11().m_Node_new(t_key, t_value, -1, t_parent);
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node;
            } else {
                t_parent.m_left = t_node;
            }
            this.p_InsertFixup9(t_node);
        } else {
            // The first key into an empty map becomes the root without going through the fixup
            // pass.
            this.m_root = t_node;
        }
        return true;
    }
}
