/*
 * Base for node actions: subclasses step each frame time and report when they are done; m_isDead
 * starts false.
 */
package com.valritor.category;

abstract class c_Action {
    boolean m_isDead = false;

    public final c_Action m_Action_new() {
        return this;
    }

    public abstract void p_doStep(c_Node2d t_node, int t_frameTime);

    public abstract boolean p_isDone(c_Node2d t_node, int t_frameTime);
}
