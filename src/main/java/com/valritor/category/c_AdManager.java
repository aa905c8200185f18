/*
 * Fetches a JSON config over HTTP, copies its settings (IAP data, rating mode, ad frequency,
 * first-ad countdown) into globals, and keeps its "ads" array. p_init2 sends the request, and
 * p_OnHttpRequestComplete parses the reply on status 200. Only a readable "ads" array sets
 * m_isReady, which p_chooseNextAd requires. Choosing stores the best visible, valid ad in
 * m_nextAd, and the accessor methods read that ad's fields. Hiding is a counter in shared
 * preferences keyed by adId: a click sets it to 1000, a snooze to 5, and each choose pass lowers
 * it by one.
 */
package com.valritor.category;

class c_AdManager implements c_IOnHttpRequestComplete{
	
	String m_dataName="";
	/**
	 * Starts at -1 so the first p_init2 returns 0. Each call appends one request, so the returned
	 * id equals that request's index in m_requests.
	 */
	int m_requestId=-1;
	c_ArrayList6 m_requests=(new c_ArrayList6()).m_ArrayList_new();
	boolean m_isReady=false;
	c_ArrayList8 m_ads=null;
	c_JSONObject m_nextAd=null;
	c_JSONObject m_rawAdData=null;
	static String m_dataURL;

	public final c_AdManager m_AdManager_new(String name){
		m_dataName=name;
		return this;
	}

	public final c_AdManager m_AdManager_new2(){
		return this;
	}

	public final int p_init2(){
		// load ...
		m_requestId+=1;		
		// Full URL is the shared static base plus this instance's data name.
		c_HttpRequest req=(new c_HttpRequest()).m_HttpRequest_new2("GET",c_AdManager.m_dataURL+m_dataName,this);
		m_requests.p_Add7(req);
		req.p_Send();
		return m_requestId;
	}

	public final boolean p_isValidAd(c_JSONObject ad){
		// An ad is valid only when appId, title and text for the current UI language are all
		// non-empty; e.g. language id 2 needs "title_2" and "text_2".
		if(ad.p_GetItem2("appId","").length()!=0 && ad.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"").length()!=0 && ad.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"").length()!=0){
			// valid ...
			return true;
		}
		return false;
	}

	public final boolean p_chooseNextAd(){
		// choose the next ad from the list ...
		if(m_isReady==false){
			return false;
		}
		// With a starting best of -1, an ad with no priority (default -1) or a negative priority
		// can never be chosen.
		int bestPriority=-1;
		int bestIndex=-1;
		boolean dataDirty=false;
		for(int i=0;i<m_ads.p_Size();i=i+1){
			c_JSONObject ad=m_ads.p_Get2(i);
			String adId=ad.p_GetItem2("adId","");
			// Ads with no adId are skipped: they are never hidden, counted or chosen.
			if(adId.length()!=0){
				int tmpValue=bb_director.g_sharedPreferences.p_GetItem3(adId,0);
				// A positive counter means hidden, and each pass lowers it by one. A snooze value
				// of 5 keeps the ad out for the next five calls; the sixth call sees 0 and
				// considers it again.
				if(tmpValue>0){
					// this one is hiding...
					tmpValue-=1;
					bb_director.g_sharedPreferences.p_AddPrim2(adId,tmpValue);
					dataDirty=true;
				}else{
					// visible...
					tmpValue=ad.p_GetItem3("priority",-1);
					// Validity is checked only for an ad that would beat the current best; an
					// invalid one is forced to -1 so it loses.
					if(tmpValue>bestPriority && !p_isValidAd(ad)){
						tmpValue=-1;
					}
					// Strict greater-than means that on equal priority the earlier ad in the list
					// wins.
					if(tmpValue>bestPriority){
						// this one is visible and has next best priority...
						bestPriority=tmpValue;
						bestIndex=i;
					}
				}
			}
		}
		// save shared data
		if(dataDirty){
			bb_director.g_sharedPreferences.p_commit();
		}
		boolean chosen=false;
		// When nothing qualifies, m_nextAd keeps its previous value, so the accessors go on
		// returning the earlier ad.
		if(bestIndex>=0){
			// there's a good ad we can show...
			m_nextAd=m_ads.p_Get2(bestIndex);
			chosen=true;
		}
		return chosen;
	}

	public final String p_adTitle(){
		String title="";
		if(m_nextAd!=null){
			title=m_nextAd.p_GetItem2("title_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return title;
	}

	public final String p_adText(){
		String text="";
		if(m_nextAd!=null){
			text=m_nextAd.p_GetItem2("text_"+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return text;
	}

	public final String p_iconUrl(){
		String url="";
		if(m_nextAd!=null){
			url=m_nextAd.p_GetItem2("icon","");
			// A relative icon path gets the base URL prepended; e.g. "img/a.png" becomes
			// m_dataURL+"img/a.png". Anything starting with "http", in any case, is kept as is.
			if(url.length()==0){
				url="";
			}else if(url.toLowerCase().startsWith("http")==false){
				url=c_AdManager.m_dataURL+url;
			}
		}
		return url;
	}

	public final void p_parseData(String str){
		str=bb_std_lang.replace(str,String.valueOf((char)65279),"");// remove BOM
		c_JSONDataItem data2=c_JSONData.m_ReadJSON(str);
		// Type -1 marks a parse failure. The method then returns and leaves all earlier settings
		// and ads untouched.
		if(data2.m_dataType==-1){
			bb_std_lang.print("JSON error parsing cloud config data");
			return;
		}
		// parse data...
		m_rawAdData=bb_std_lang.as(c_JSONObject.class,data2);
		// read IAP...
		if(m_rawAdData.m_values.p_Contains("iap")){
			c_Data.m_setIAPData(m_rawAdData.p_GetItem("iap"));
			c_Data.m_loadSkus();// load all the skus...
		}
		// rating mode
		if(m_rawAdData.m_values.p_Contains("ratingMode")){
			// Each setting passes the current global as the default, so a key of the wrong type
			// leaves the global unchanged.
			bb_.g_ratingInvitationMode=m_rawAdData.p_GetItem3("ratingMode",bb_.g_ratingInvitationMode);
		}
		// ad frequency...
		if(m_rawAdData.m_values.p_Contains("adFrequency")){
			bb_.g_networkAdFrequency=m_rawAdData.p_GetItem3("adFrequency",bb_.g_networkAdFrequency);
		}
		// countdown to first ad...
		if(m_rawAdData.m_values.p_Contains("firstAdIn")){
			bb_.g_networkAdCountDown=m_rawAdData.p_GetItem3("firstAdIn",bb_.g_networkAdCountDown);
		}
		// read in the ads...
		if(m_rawAdData.m_values.p_Contains("ads")){
			c_JSONArray adArray=bb_std_lang.as(c_JSONArray.class,m_rawAdData.p_GetItem("ads"));
			// If "ads" is not an array, m_ads and m_isReady keep their previous values.
			if(adArray!=null){
				// Each successful parse replaces the whole ad list.
				m_ads=(new c_ArrayList8()).m_ArrayList_new();
				c_Enumerator e=adArray.m_values.p_ObjectEnumerator();
				while(e.p_HasNext()){
					c_JSONDataItem item=e.p_NextObject();
					m_ads.p_Add9(bb_std_lang.as(c_JSONObject.class,item));
				}
				m_isReady=true;
			}else{
				bb_std_lang.print("Cannot read ad data array");
			}
		}
	}

	public final void p_OnHttpRequestComplete(c_HttpRequest request){
		// remove this request..
		int id=0;
		// The finished request's slot is set to null rather than removed, so the other slots keep
		// the ids p_init2 returned. If the request is not found, id stays 0.
		for(int i=0;i<m_requests.p_Size();i=i+1){
			if(m_requests.p_Get2(i)==request){
				m_requests.p_Set8(i,null);
				id=i;
				break;
			}
		}
		// A non-200 status is only logged, and nothing is parsed.
		if(request.p_Status()!=200){
			// error on req
			bb_std_lang.print("Error in req:"+String.valueOf(id)+" status: "+String.valueOf(request.p_Status()));
			return;
		}else{
			p_parseData(request.p_ResponseText());
		}
	}

	public final int p_adCoins(){
		int coins=0;
		if(m_nextAd!=null){
			coins=m_nextAd.p_GetItem3("reward",0);
		}
		return coins;
	}

	public final String p_appId(){
		String appId="";
		if(m_nextAd!=null){
			appId=m_nextAd.p_GetItem2("appId","");
		}
		return appId;
	}

	public final void p_setAdClicked(){
		// clicked ad.. hide it for a long time...
		if(m_nextAd!=null){
			// p_chooseNextAd only picks ads with a non-empty adId, so the fallback key is not
			// reached through it. The value 1000 keeps the ad out for 1000 choose passes.
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),1000);
			bb_director.g_sharedPreferences.p_commit();
		}
	}

	public final void p_snoozeAd(){
		// hide the ad for the next few choices...
		if(m_nextAd!=null){
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),5);
			bb_director.g_sharedPreferences.p_commit();
		}
	}
}
