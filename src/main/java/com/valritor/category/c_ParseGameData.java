/*
 * Holds this user's game-data record as a JSON object and tracks which keys have changed since the
 * last sync. Every add made through the overridden p_AddPrim and p_AddItem methods marks its key
 * dirty. p_save POSTs the whole object while no objectId is known, and otherwise PUTs only the
 * dirty keys. The client's success handler clears the dirty set after a PUT and stores the
 * objectId after a POST. It also fills the object from p_load's GET through
 * p_initFromLoadResponse.
 */
package com.valritor.category;

class c_ParseGameData extends c_JSONObject
{
    c_ParseClient m_parseClient;
    /**
     * Maps each key to a changed flag; a PUT sends only the keys flagged true.
     */
    c_StringMap4 m_dirty;
    boolean m_initResponseReceived;
    /**
     * Server id of the record. It stays empty until a record is created or loaded, and while it is
     * empty p_save POSTs.
     */
    String m_objectId;

    public c_ParseGameData()
    {
        m_parseClient = null;
        m_dirty = new c_StringMap4().m_StringMap_new();
        m_initResponseReceived = false;
        m_objectId = "";
    }

    public final c_ParseGameData m_ParseGameData_new(c_ParseClient parseClient)
    {
        super.m_JSONObject_new();
        m_parseClient = parseClient;
        return this;
    }

    public final c_ParseGameData m_ParseGameData_new2()
    {
        super.m_JSONObject_new();
        return this;
    }

    public final void p_setDirty(String key, boolean b)
    {
        m_dirty.p_Set6(key, b);
    }

    @Override
    public final void p_AddPrim(String key, boolean value)
    {
        super.p_AddPrim(key, value);
        p_setDirty(key, true);
    }

    @Override
    public final void p_AddPrim2(String key, int value)
    {
        super.p_AddPrim2(key, value);
        p_setDirty(key, true);
    }

    @Override
    public final void p_AddPrim3(String key, float value)
    {
        super.p_AddPrim3(key, value);
        p_setDirty(key, true);
    }

    @Override
    public final void p_AddPrim4(String key, String value)
    {
        super.p_AddPrim4(key, value);
        p_setDirty(key, true);
    }

    @Override
    public final void p_AddItem(String key, c_JSONDataItem value)
    {
        super.p_AddItem(key, value);
        p_setDirty(key, true);
    }

    public final boolean p_isInitialized()
    {
        return m_initResponseReceived;
    }

    public final boolean p_isRedeemed(String promoId)
    {
        boolean b = false;
        if(p_isWrongTypeOrMissing("promos", 2) == false)
        {
            c_JSONArray promos = bb_std_lang.as(c_JSONArray.class, p_GetItem("promos"));
            b = promos.p_Contains(promoId);
        }
        return b;
    }

    public final void p_save()
    {
        // With no valid session, p_save sends nothing and keeps the dirty flags.
        if(m_parseClient.m_me.p_isValidSession())
        {
            if(m_objectId.length() == 0) //not created yet: post
            {
                // The owner fields and the ACL are added through the overridden adders, so they
                // are flagged dirty as well; the POST sends the full object anyway.
                p_AddPrim4("userId", m_parseClient.m_me.p_id());
                String fbId = m_parseClient.m_fbClient.m_user.m_idForApp;
                if(fbId.length() > 0) { p_AddPrim4("fbId", fbId); }
                // The ACL lets anyone read the record but lets only this user write it.
                c_ACL acl = new c_ACL().m_ACL_new2();
                acl.p_setPublicReadAccess(true);
                acl.p_setWriteAccess(m_parseClient.m_me.p_id(), true);
                p_AddItem("ACL", acl);
                c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("POST", "/classes", m_parseClient, null, m_parseClient.m__gameClassName, "");
                req.p_Send2(p_ToJSONString(), "application/json;charset=utf-8", "utf8");
            }
            else //created: put
            {
                c_JSONObject body = new c_JSONObject().m_JSONObject_new();

                // Example: after a load, adding coins=5 flags coins, so the PUT body is
                // {"coins":5}. When no key is flagged true, no request is sent.
                c_KeyEnumerator4 iter = m_dirty.p_Keys().p_ObjectEnumerator();
                while(iter.p_HasNext())
                {
                    String key = iter.p_NextObject();
                    if(m_dirty.p_Get(key)) { body.m_values.p_Add(key, m_values.p_Get(key)); }
                }

                if(body.m_values.p_Count() != 0)
                {
                    c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("PUT", "/classes", m_parseClient, null, m_parseClient.m__gameClassName, m_objectId);
                    req.p_Send2(body.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
                }
            }
        }
    }

    public final void p_markRedeemed(String promoId)
    {
        if(p_isRedeemed(promoId) == false)
        {
            c_JSONArray promos;
            // p_AddItem is called even when the existing array was extended in place, because that
            // call is what flags promos dirty for the next save.
            if(p_isWrongTypeOrMissing("promos", 2)) { promos = new c_JSONArray().m_JSONArray_new(); }
            else { promos = bb_std_lang.as(c_JSONArray.class, p_GetItem("promos")); }
            promos.p_AddPrim8(promoId);
            p_AddItem("promos", promos);
        }
    }

    public final void p_load()
    {
        if(m_parseClient.m_me.p_isValidSession())
        {
            c_StringMap3 params = new c_StringMap3().m_StringMap_new();
            // The where filter selects the records whose userId equals this user's id.
            params.p_Set4("where", "{\"userId\":\"" + m_parseClient.m_me.p_id() + "\"}");
            c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("GET", "/classes", m_parseClient, params, m_parseClient.m__gameClassName, "");
            req.p_Send();
        }
    }

    public final void p_clearAll()
    {
        p_Clear();
        m_dirty.p_Clear();
        m_objectId = "";
        m_initResponseReceived = false;
    }

    public final void p_setId(c_JSONObject response)
    {
        m_objectId = response.p_GetItem2("objectId", "");
        m_dirty.p_Clear();
    }

    public final void p_initFromLoadResponse(c_JSONObject response)
    {
        // An empty results array still marks the data as initialised but leaves objectId empty, so
        // the next save creates a new record.
        if(response.p_isWrongTypeOrMissing("results", 2) == false)
        {
            m_initResponseReceived = true;
            c_JSONArray results = bb_std_lang.as(c_JSONArray.class, response.p_GetItem("results"));
            int count = results.m_values.p_Count();
            if(count != 0)
            {
                //only get first item from array, discard other items.
                c_JSONObject dataitem = bb_std_lang.as(c_JSONObject.class, results.m_values.p_First());
                if(dataitem != null)
                {
                    m_values = dataitem.m_values;
                    p_setId(dataitem);
                    m_dirty.p_Clear();
                }
            }
        }
    }
}
