/*
 * Builds one HTTP request to the backend. The URL is the server URL plus the API path, an optional
 * class name and object id, and URL-encoded query parameters. The application id and session token
 * are sent as headers, and the owning client is passed to p_Open to receive the completion.
 */
package com.valritor.category;

class c_ParseRequest extends c_HttpRequest //GET, POST, PUT.
{
    int m_id;
    String m_verb;
    String m_apiPoint;
    c_StringMap3 m_params;
    String m_className;
    String m_objectId;

    public c_ParseRequest()
    {
        m_id = 0;
        m_verb = "";
        m_apiPoint = "";
        m_params = null;
        m_className = "";
        m_objectId = "";
    }

    public final c_ParseRequest m_ParseRequest_new(String verb, String apiPoint, c_ParseClient parseClient, c_StringMap3 params, String className, String objectId)
    {
        super.m_HttpRequest_new();

        // The id is taken from the client's counter before that counter is incremented below.
        m_id = parseClient.m__reqId;
        m_verb = verb;
        m_apiPoint = apiPoint;
        m_params = params;
        m_className = className;
        m_objectId = objectId;

        // Example: path /classes with class Game and object id abc gives
        // <server>/classes/Game/abc. The params then add ?key=value for the first key and
        // &key=value for each one after it.
        String url = parseClient.m_serverUrl + apiPoint;
        if(className.length() > 0) { url += "/" + className; }
        if(objectId.length() > 0) { url += "/" + objectId; }
        if(params != null)
        {
            int pCount = 0;
            c_KeyEnumerator iter = params.p_Keys().p_ObjectEnumerator();
            while(iter.p_HasNext())
            {
                String key = iter.p_NextObject();
                if(pCount == 0) { url += "?"; }
                else { url += "&"; }
                url += key + "=" + c_URLEncoder.m_encode(params.p_Get(key));
                pCount++;
            }
        }

        p_Open(verb, url, parseClient); //build the request

        parseClient.m__reqId++;
        p_SetHeader("X-Parse-Application-Id", parseClient.m_appId);
        // The session header is added only when the token compares greater than "0", so an empty
        // stored token sends none.
        if(parseClient.m_me.p_sessionToken().compareTo("0") > 0) { p_SetHeader("X-Parse-Session-Token", parseClient.m_me.p_sessionToken()); }
        return this;
    }

    public final c_ParseRequest m_ParseRequest_new2()
    {
        super.m_HttpRequest_new();
        return this;
    }
}
