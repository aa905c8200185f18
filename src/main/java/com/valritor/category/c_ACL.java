/*
 * Keeps per-id permission objects in a JSON object. Each id, with "*" for public, holds "read" and
 * "write" flags. The setters fetch or create the id's object and set one flag. p_minifyPermissions
 * then drops the entries p_GetItem5 reads as false, and an id with nothing left is removed
 * entirely.
 */
package com.valritor.category;

class c_ACL extends c_JSONObject {
    public final c_ACL m_ACL_new(c_JSONObject t_data) {
        super.m_JSONObject_new();
        // Shares the given object's m_values rather than copying it, so later edits through either
        // object show in both.
        this.m_values = t_data.m_values;
        return this;
    }

    public final c_ACL m_ACL_new2() {
        super.m_JSONObject_new();
        return this;
    }

    /**
     * An unknown id gets a new empty object that is not attached; edits to it only stick once they
     * are passed to p_setPermissions.
     */
    public final c_JSONObject p_getPermissions(String t_key) {
        c_JSONDataItem t_permData = p_GetItem(t_key);
        if (t_permData == null) {
            return new c_JSONObject().m_JSONObject_new();
        }
        return bb_std_lang.as(c_JSONObject.class, t_permData);
    }

    /**
     * Edits the passed object in place and returns that same object, so the caller's copy loses
     * its false entries too.
     */
    public final c_JSONObject p_minifyPermissions(c_JSONObject t_permissions) {
        c_KeyEnumerator3 t_=t_permissions.p_Names().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            String t_key = t_.p_NextObject();
            if (!t_permissions.p_GetItem5(t_key, false)) {
                t_permissions.p_RemoveItem(t_key);
            }
        }
        return t_permissions;
    }

    /**
     * An id whose entries all end up false is removed rather than stored empty: setting read to
     * false on an id that had only read true deletes the id.
     */
    public final void p_setPermissions(String t_key, c_JSONObject t_permissions) {
        c_JSONObject t_minified = p_minifyPermissions(t_permissions);
        if (t_minified.m_values.p_Count() == 0) {
            p_RemoveItem(t_key);
        } else {
            p_AddItem(t_key, t_minified);
        }
    }

    public final void p_setReadAccess(String t_id, boolean t_allow) {
        c_JSONObject t_perms = p_getPermissions(t_id);
        t_perms.p_AddPrim("read", t_allow);
        p_setPermissions(t_id, t_perms);
    }

    public final void p_setPublicReadAccess(boolean t_allow) {
        p_setReadAccess("*", t_allow);
    }

    public final void p_setWriteAccess(String t_id, boolean t_allow) {
        c_JSONObject t_perms = p_getPermissions(t_id);
        t_perms.p_AddPrim("write", t_allow);
        p_setPermissions(t_id, t_perms);
    }
}
