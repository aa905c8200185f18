/*
 * Holds the server config. The params object from a /config reply becomes this object's own
 * values, and the promos listed there are filtered into m_promos by this game and market.
 * p_isInitialized reports whether a reply with params has arrived.
 */
package com.valritor.category;

class c_ParseConfig extends c_JSONObject //receives JSON data from Parse /config api.
{
    c_ParseClient m_parseClient;
    /**
     * Promos for this game, keyed by id. A later promo with the same id replaces an earlier one.
     */
    c_StringMap2 m_promos;
    boolean m_initResponseReceived;

    public c_ParseConfig()
    {
        m_parseClient = null;
        m_promos = null;
        m_initResponseReceived = false;
    }

    public final c_ParseConfig m_ParseConfig_new(c_ParseClient parseClient)
    {
        super.m_JSONObject_new();
        m_parseClient = parseClient;
        m_promos = new c_StringMap2().m_StringMap_new();
        return this;
    }

    public final c_ParseConfig m_ParseConfig_new2()
    {
        super.m_JSONObject_new();
        return this;
    }

    public final boolean p_isInitialized()
    {
        return m_initResponseReceived;
    }

    public final void p_init(c_JSONObject data)
    {
        // A reply without a params entry of the expected type changes nothing and leaves the
        // config uninitialised.
        if(data.p_isWrongTypeOrMissing("params", 1) == false)
        {
            m_initResponseReceived = true;

            c_JSONObject params = bb_std_lang.as(c_JSONObject.class, data.p_GetItem("params"));
            // Because params' value map is adopted, p_GetItem on this object reads config keys
            // such as promos directly.
            m_values = params.m_values;

            if(p_isWrongTypeOrMissing("promos", 2) == false)
            {
                c_JSONArray promos = bb_std_lang.as(c_JSONArray.class, p_GetItem("promos"));
                c_Enumerator iter = promos.m_values.p_ObjectEnumerator();
                while(iter.p_HasNext())
                {
                    c_JSONObject promo = bb_std_lang.as(c_JSONObject.class, iter.p_NextObject());
                    if(promo != null)
                    {
                        String appId = promo.p_GetItem2("appId", "");  //pick only this game.
                        if(appId.compareTo(m_parseClient.m__gameClassName) == 0)
                        {
                            String id = promo.p_GetItem2("id", "");
                            if(id.length() != 0)
                            {
                                // A promo with no markets array is kept for every market. One that
                                // has a markets array is skipped unless it lists this client's
                                // market id.
                                if(promo.p_isWrongTypeOrMissing("markets", 2) == false)
                                {
                                    c_JSONArray markets = bb_std_lang.as(c_JSONArray.class, promo.p_GetItem("markets"));
                                    if(markets.p_Contains3(m_parseClient.m__marketId) == false) { continue; }
                                }

                                m_promos.p_Set3(id, promo);
                            }
                        }
                    }
                }
            }
        }
    }
}
