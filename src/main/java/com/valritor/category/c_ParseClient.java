/*
 * Connects the game to a Parse-style REST backend and to a Facebook client. It builds the stored
 * user, game data and config objects, and sends signup, login, password-reset and verification
 * requests. It receives the HTTP completion of every request it starts, parses the reply as JSON
 * and chooses success or error handling by HTTP status. It applies the result to the local user,
 * game data or config according to the API path, and only then forwards it to the registered Parse
 * delegates. Facebook events likewise update login state first and are then passed on to the
 * Facebook delegates.
 */
package com.valritor.category;

class c_ParseClient implements c_IOnHttpRequestComplete, c_IParseCallback, c_IFacebookAPIListener
{
    String m_serverUrl;
    String m_appId;
    int m__marketId;
    String m__gameClassName;
    c_BackendLocalStorage m__prefs;
    c_ParseUser m_me;
    c_FacebookUser m_meAtFacebook;
    c_ParseGameData m_myGameData;
    c_ParseConfig m_config;
    c_FacebookClient m_fbClient;
    /**
     * Next request id. Each c_ParseRequest copies it and then increments it, so ids run 0, 1, 2 in
     * creation order.
     */
    int m__reqId;
    /**
     * Listeners that receive every Facebook response, error and cancel after this client has
     * reacted to it.
     */
    c_List2 m_facebookDelegates;
    /**
     * Listeners that receive every Parse success and error after the local user, game data or
     * config has been updated.
     */
    c_List3 m_parseDelegates;
    boolean m_hasRemindedToVerifyEmail;
    boolean m_hasOfferedSignup;

    public c_ParseClient()
    {
        m_serverUrl = "";
        m_appId = "";
        m__marketId = 0;
        m__gameClassName = "";
        m__prefs = null;
        m_me = null;
        m_meAtFacebook = null;
        m_myGameData = null;
        m_config = null;
        m_fbClient = null;
        m__reqId = 0;
        m_facebookDelegates = new c_List2().m_List_new();
        m_parseDelegates = new c_List3().m_List_new();
        m_hasRemindedToVerifyEmail = false;
        m_hasOfferedSignup = false;
    }

    public final c_ParseClient m_ParseClient_new(String parseAppId, String serverUrl, String fbAppId, int marketId, String gameClassName, String[] fbPermissions)
    {
        m_serverUrl = serverUrl;
        m_appId = parseAppId;
        m__marketId = marketId;
        m__gameClassName = gameClassName;
        // Local storage is created before the user because the user is built on it, and the stored
        // session token checked below is read through that user.
        m__prefs = new c_BackendLocalStorage().m_BackendLocalStorage_new();
        m_me = new c_ParseUser().m_ParseUser_new(this, m__prefs);
        m_meAtFacebook = new c_FacebookUser().m_FacebookUser_new();
        m_myGameData = new c_ParseGameData().m_ParseGameData_new(this);
        m_config = new c_ParseConfig().m_ParseConfig_new(this);
        m_fbClient = new c_FacebookClient().m_FacebookClient_new(fbAppId, fbPermissions, this);
        // A stored session token is only trusted after the server confirms it. GET /users/me
        // either reloads the user in p_onParseSuccess or, on code 209, clears the token in
        // p_onParseError.
        if(m_me.p_sessionToken().length() > 0) { c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("GET", "/users/me", this, null, "", ""); req.p_Send(); }
        return this;
    }

    public final c_ParseClient m_ParseClient_new2()
    {
        return this;
    }

    public final boolean p_isValidSession()
    {
        return m_me.p_isValidSession();
    }

    public final void p_loginAsFacebookUser(c_FacebookUser fbUser)
    {
        c_JSONObject body = new c_JSONObject().m_JSONObject_new();
        body.p_AddPrim4("name", fbUser.m_name);
        // The username is the email when Facebook supplied one; otherwise it is the business
        // token, the same value sent below as the Facebook id.
        if(fbUser.m_email.length() > 0) { body.p_AddPrim4("email", fbUser.m_email); body.p_AddPrim4("username", fbUser.m_email); }
        else { body.p_AddPrim4("username", fbUser.m_tokenForBusiness); }
        body.p_AddPrim4("locale", fbUser.m_locale);
        body.p_AddPrim4("gender", fbUser.m_gender);
        if(bb_director.g_uiLanguageCode(false).length() > 0) { body.p_AddPrim4("lang", bb_director.g_uiLanguageCode(false)); }
        // The markets array holds exactly one entry, this client's market id.
        c_JSONArray markets = new c_JSONArray().m_JSONArray_new();
        markets.p_AddPrim6(m__marketId);
        body.p_AddItem("markets", markets);
        body.p_AddPrim("updateLists", true);

        c_JSONObject authData = new c_JSONObject().m_JSONObject_new();
        c_JSONObject fbData = new c_JSONObject().m_JSONObject_new();
        fbData.p_AddPrim4("id", fbUser.m_tokenForBusiness);
        fbData.p_AddPrim4("access_token", fbUser.m_accessToken);
        authData.p_AddItem("facebook", fbData);
        body.p_AddItem("authData", authData);

        // A successful POST to /users is handled in p_onParseSuccess by initialising m_me from the
        // reply, the same path a regular signup takes.
        c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("POST", "/users", this, null, "", "");
        req.p_Send2(body.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
    }

    @Override
    public final void p_onFacebookResponse(int reqId, int operationType, String apiPoint, String verb, String responseText)
    {
        if(operationType == FacebookAPI.REQ_LOGIN)
        {
            // For a login, /me is fetched only when no token is stored or the session is
            // already valid. While a stored token is still being checked, the /users/me success
            // handler fetches /me itself.
            if((m_me.p_sessionToken().length() == 0) || (m_me.p_isValidSession()))
            {
                m_fbClient.p_getMe();
            }
        }
        else
        {
            // A /me reply has three outcomes. With a validated session the Parse user is refreshed
            // from the Facebook data. With no stored token the Facebook user is logged in to
            // Parse. With a stored token still being checked, nothing is done here.
            if(apiPoint.compareTo("/me") == 0)
            {
                if(m_me.p_isValidSession()) { m_me.p_updateFromFacebook(m_fbClient.m_user); }
                else if(m_me.p_sessionToken().length() == 0)
                {
                    p_loginAsFacebookUser(m_fbClient.m_user);
                }
            }
        }

        // Delegates are told only after the login handling above, so any request it started is
        // already under way.
        c_Enumerator2 iter = m_facebookDelegates.p_ObjectEnumerator();
        while(iter.p_HasNext())
        {
            c_IFacebookAPIListener delegate = iter.p_NextObject();
            delegate.p_onFacebookResponse(reqId, operationType, apiPoint, verb, responseText);
        }
    }

    @Override
    public final void p_onFacebookError(int reqId, int operationType, String apiPoint, String verb, String errMsg)
    {
        // Errors are only relayed to the delegates; they change no login state here.
        c_Enumerator2 iter = m_facebookDelegates.p_ObjectEnumerator();
        while(iter.p_HasNext())
        {
            c_IFacebookAPIListener delegate = iter.p_NextObject();
            delegate.p_onFacebookError(reqId, operationType, apiPoint, verb, errMsg);
        }
    }

    @Override
    public final void p_onFacebookCancel(int reqId, int operationType, String apiPoint, String verb)
    {
        c_Enumerator2 iter = m_facebookDelegates.p_ObjectEnumerator();
        while(iter.p_HasNext())
        {
            c_IFacebookAPIListener delegate = iter.p_NextObject();
            delegate.p_onFacebookCancel(reqId, operationType, apiPoint, verb);
        }
    }

    public final void p_addParseDelegate(c_IParseCallback delegate)
    {
        m_parseDelegates.p_AddLast3(delegate);
    }

    public final void p_removeParseDelegate(c_IParseCallback delegate)
    {
        m_parseDelegates.p_RemoveEach3(delegate);
    }

    public final int p_signupOfferCount()
    {
        return m__prefs.p_signupOfferCount();
    }

    /**
     * The new count is written to storage at once, so it persists without a separate save call.
     */
    public final void p_signupOfferCount2(int count)
    {
        m__prefs.p_signupOfferCount2(count);
        m__prefs.p_save();
    }

    public final void p_addFacebookDelegate(c_IFacebookAPIListener delegate)
    {
        m_facebookDelegates.p_AddLast2(delegate);
    }

    public final void p_removeFacebookDelegate(c_IFacebookAPIListener delegate)
    {
        m_facebookDelegates.p_RemoveEach2(delegate);
    }

    /**
     * Returns true once the request is sent, not once the server accepts it. With no valid session
     * nothing is sent and false is returned. The PUT targets /users/<user id>, and its success
     * reply leaves m_me unchanged.
     */
    public final boolean p_resendVerificationEmail()
    {
        boolean success = false;

        if(m_me.p_isValidSession())
        {
            c_JSONObject body = new c_JSONObject().m_JSONObject_new();
            body.p_AddPrim("emailVerified", false);
            body.p_AddPrim4("emailVerifyToken", "");    //must reset it to empty string to trigger re-send email.
            c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("PUT", "/users", this, null, "", m_me.p_id());
            req.p_Send2(body.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
            success = true;
        }
        return success;
    }

    /**
     * On success, the POST /users reply initialises m_me in p_onParseSuccess.
     */
    public final void p_signupAsRegularUser(String email, String password)
    {
        c_JSONObject body = new c_JSONObject().m_JSONObject_new();
        body.p_AddPrim4("username", email);
        body.p_AddPrim4("email", email);
        body.p_AddPrim4("password", password);
        if(bb_director.g_uiLanguageCode(false).length() > 0) { body.p_AddPrim4("lang", bb_director.g_uiLanguageCode(false)); }
        c_JSONArray markets = new c_JSONArray().m_JSONArray_new();
        markets.p_AddPrim6(m__marketId);
        body.p_AddItem("markets", markets);
        body.p_AddPrim("updateLists", true);

        c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("POST", "/users", this, null, "", "");
        req.p_Send2(body.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
    }

    public final void p_loginAsRegularUser(String email, String password)
    {
        // The credentials go in the query string of a GET. c_ParseRequest URL-encodes each value,
        // so characters such as '+' or '@' in an email arrive intact.
        c_StringMap3 params = new c_StringMap3().m_StringMap_new();
        params.p_Add3("username", email);
        params.p_Add3("password", password);
        c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("GET", "/login", this, params, "", "");
        req.p_Send();
    }

    public final void p_resetPassword(String email)
    {
        c_JSONObject body = new c_JSONObject().m_JSONObject_new();
        body.p_AddPrim4("email", email);
        c_ParseRequest req = new c_ParseRequest().m_ParseRequest_new("POST", "/requestPasswordReset", this, null, "", "");
        req.p_Send2(body.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
    }

    @Override
    public final void p_onParseError(c_ParseRequest request, int statusCode, String errMsg)
    {
        // Code 209 on the session check means the stored token was rejected, so the token is
        // cleared. If Facebook still has a session, its /me is fetched, and the /me handler logs
        // in again once it finds no stored token.
        if(request.m_apiPoint.compareTo("/users/me") == 0)
        {
            if(statusCode == 209) //invalid session
            {
                if(m_fbClient.p_isValidSession()) { m_fbClient.p_getMe(); }
                m_me.p_sessionToken2("");
            }
        }

        // Every error reaches the delegates after the local handling, including the -2 raised for
        // replies that are not JSON.
        c_Enumerator4 iter = m_parseDelegates.p_ObjectEnumerator();
        while(iter.p_HasNext())
        {
            c_IParseCallback delegate = iter.p_NextObject();
            delegate.p_onParseError(request, statusCode, errMsg);
        }
    }

    @Override
    public final void p_onParseSuccess(c_ParseRequest request, c_JSONObject data)
    {
        String apiPoint = request.m_apiPoint;
        // The branches are chosen by API path. A PUT to /users enters the /users branch but
        // changes no local state.
        if(apiPoint.compareTo("/users/me") == 0) //get /users/me
        {
            if(m_fbClient.p_isValidSession()) { m_fbClient.p_getMe(); } //see if has Facebook user too.
            m_me.p_initWith(data);
        }
        else if(apiPoint.compareTo("/users") == 0) //post, put
        {
            if(request.m_verb.compareTo("POST") == 0) //signup success
            {
                m_me.p_initWith(data);
            }
        }
        else if(apiPoint.compareTo("/login") == 0) //get /login
        {
            m_me.p_initWith(data);
        }
        else if(apiPoint.compareTo("/logout") == 0)
        {
            // Logout empties the stored token first and then clears the rest of the user.
            m_me.p_sessionToken2("");
            m_me.p_clear();
        }
        else if(apiPoint.compareTo("/classes") == 0) //getgame data, post gamedata, put gamedata
        {
            // Only requests for this game's class update m_myGameData; replies for other classes
            // only reach the delegates.
            if(request.m_className.compareTo(m__gameClassName) == 0) //game data
            {
                String verb = request.m_verb;
                if(verb.compareTo("GET") == 0) //get
                {
                    m_myGameData.p_initFromLoadResponse(data);
                }
                else if(verb.compareTo("PUT") == 0) //put
                {
                    // A PUT sends only the dirty keys, so its success marks them all saved. A POST
                    // stores the new objectId through p_setId, which also clears the dirty set.
                    m_myGameData.m_dirty.p_Clear();
                }
                else if(verb.compareTo("POST") == 0) //post
                {
                    m_myGameData.p_setId(data);
                }
            }
        }
        else if(apiPoint.compareTo("/config") == 0)
        {
            m_config.p_init(data);
        }

        c_Enumerator4 iter = m_parseDelegates.p_ObjectEnumerator();
        while(iter.p_HasNext())
        {
            c_IParseCallback delegate = iter.p_NextObject();
            delegate.p_onParseSuccess(request, data);
        }
    }

    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest request0)
    {
        // Completions of requests that are not c_ParseRequest are ignored and reach no delegate.
        c_ParseRequest request = bb_std_lang.as(c_ParseRequest.class, request0);
        if(request != null)
        {
            c_JSONObject jsonObject = null;
            // The body is parsed before the status is checked. Even a 2xx reply whose body is not
            // a JSON object therefore ends in p_onParseError with code -2.
            c_JSONDataItem jsonData = c_JSONData.m_ReadJSON(request.p_ResponseText());
            if(jsonData != null) { jsonObject = bb_std_lang.as(c_JSONObject.class, jsonData); }
            if(jsonObject == null)
            {
                p_onParseError(request, -2, "response text is not a JSON string");
            }
            else
            {
                int status = request.p_Status();
                // Integer division makes every status from 200 to 299 a success; for example
                // 201/100 is 2. A 404 gives 4 and takes the error path.
                if((status / 100) == 2) { p_onParseSuccess(request, jsonObject); }
                else
                {
                    int code = jsonObject.p_GetItem3("code", -1);
                    String error = jsonObject.p_GetItem2("error", "unknown error");
                    p_onParseError(request, code, error);
                }
            }
        }
    }

    public final String p_gameClassName()
    {
        return m__gameClassName;
    }
}
