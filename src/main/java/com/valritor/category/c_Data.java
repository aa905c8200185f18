/*
 * Static store for the word lists, hint and purchase settings, and saved progress. m_loadData
 * decodes a Base64 and XOR encoded JSON object from shared preferences into m_data. Once a
 * language is chosen, it picks that language's progress object m_langPack, restores or creates the
 * random seed and builds a shuffled list of unsolved words. Setters change m_data or m_langPack in
 * memory, and only some of them call m_saveData, so the others need a save afterwards to persist.
 * Most accessors assume m_data, and for per-language values m_langPack, are already set.
 */
package com.valritor.category;

class c_Data{	
	
	static c_IntMap m_categoryNames;
	static c_ArrayList m_wordDataList;
	static int m_wordSetSize = 0;
	static int[] m_puzzleMinGridSize;
	static int[] m_puzzleMaxGridSize;
	static int[] m_puzzleWordCount;
	static boolean[] m_puzzleFreeHints;
	
	static int m_BONUS_FREQ;
	static int m_HINTS_AT_START;
	static int m_HINT_BONUS;	

	static String[] m_sku;
	static String[] m_defaultSkuPrice;
	static String[] m_skuPrice;
	static int[] m_defaultSkuHints;
	static int[] m_skuHints;
	
	static int[][] m_GRID_SIZES;
	
	static String[] m_langKey;
	static int[] m_langActive;
	
	static c_JSONObject m_data;
	static c_JSONObject m_langPack;
	
	/**
	 * Linear search of m_sku by exact string match; returns -1 for an unlisted id, which callers
	 * treat as unknown.
	 */
	public static int m_getSkuIndex(String t_itemId){
		for(int t_i=0; t_i<bb_std_lang.length(m_sku); t_i=t_i+1){
			if(m_sku[t_i].compareTo(t_itemId)==0){
				return t_i;
			}
		}
		return -1;
	}
	
	/**
	 * Applies the stored "i" object. With "reset" true it restores three starting hints, zero
	 * bonus values and the default sku hints and prices. Otherwise each setting changes only when
	 * present, and each sku entry changes hints only when non-negative and price only when
	 * non-empty.
	 */
	public static void m_loadSkus(){
		if(!m_data.m_values.p_Contains("i")){return;}
		c_JSONObject t_hintData=bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem("i"));
		if(t_hintData.p_GetItem5("reset",false)){
			m_HINTS_AT_START = 3;
			m_HINT_BONUS = 0;
			m_BONUS_FREQ = 0;
			m_skuHints = (int[])bb_std_lang.resize(m_defaultSkuHints,bb_std_lang.length(m_defaultSkuHints),int.class);
			m_skuPrice = bb_std_lang.resize(m_defaultSkuPrice,bb_std_lang.length(m_defaultSkuPrice));
		}else{
			m_HINTS_AT_START=t_hintData.p_GetItem3("free",m_HINTS_AT_START);
			m_HINT_BONUS=t_hintData.p_GetItem3("bonus",m_HINT_BONUS);
			m_BONUS_FREQ=t_hintData.p_GetItem3("bonus_freq",m_BONUS_FREQ);
			if(t_hintData.m_values.p_Contains("sku")){
				c_JSONArray t_skuArray = bb_std_lang.as(c_JSONArray.class,t_hintData.p_GetItem("sku"));
				if(t_skuArray!=null){
					c_Enumerator t_ = t_skuArray.m_values.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						c_JSONObject t_skuData = bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
						if(t_skuData!=null){
							String t_id = t_skuData.p_GetItem2("id", "");
							// Entries whose id is not in m_sku are skipped.
							int t_index = m_getSkuIndex(t_id);
							if(t_index>=0){
								int t_hintCount = t_skuData.p_GetItem3("hints", -1);
								if(t_hintCount>=0){
									m_skuHints[t_index] = t_hintCount;
								}
								String t_price = t_skuData.p_GetItem2("price", "");
								if(t_price.length()!=0){
									m_skuPrice[t_index] = t_price;
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses the key "lp_" plus the language id, e.g. "lp_2". A missing pack is created empty and
	 * added to m_data, so later writes to it are included when m_data is saved.
	 */
	public static c_JSONObject m_getLangPack(int t_langId){
		String t_key = "lp_"+String.valueOf(t_langId);
        c_JSONObject t_langPack;
        if(m_data.m_values.p_Contains(t_key)){
			t_langPack = bb_std_lang.as(c_JSONObject.class, m_data.p_GetItem(t_key));
		}else{
			t_langPack = new c_JSONObject().m_JSONObject_new();
			m_data.p_AddItem(t_key, t_langPack);
		}
		return t_langPack;
	}
	
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}
		
	public static void m_addCurrentSeed(){
		m_data.p_AddPrim2("s", bb_random.g_Seed);
	}
	
    /**
     * Serializes m_data, XOR encodes the characters, then Base64 encodes them; m_loadData undoes
     * these steps in reverse order.
     */
    public static void m_saveData() {
        String t_dataString = m_data.p_ToJSONString();
        t_dataString = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(t_dataString)));
        bb_director.g_sharedPreferences.p_AddPrim4("data", t_dataString);
        bb_director.g_sharedPreferences.p_commit();
    }
	
	/**
	 * A stored seed "s" gives the same word order on each run. On first use the seed comes from
	 * the clock and is saved at once.
	 */
	public static void m_loadSeed(){
		if(m_data.m_values.p_Contains("s")){
			bb_random.g_Seed = m_data.p_GetItem3("s", bb_app.g_Millisecs());
		}else{
			bb_random.g_Seed = bb_app.g_Millisecs();
			m_addCurrentSeed();
			m_saveData();
		}
	}
	
	public static c_JSONObject m_getWordProgress(int t_catId, int t_wordId){
		String t_wordKey = String.valueOf(t_catId)+"_"+String.valueOf(t_wordId);
		return m_langPack.m_values.p_Contains(t_wordKey) ? bb_std_lang.as(c_JSONObject.class, m_langPack.p_GetItem(t_wordKey)) : null;
	}
	
	public static int m_getWordStatus(c_JSONObject t_wordProgress){
		return t_wordProgress!=null ? t_wordProgress.p_GetItem3("s", 0) : 0;
	}
	
	public static int m_getPurchasedHintCount(c_JSONObject t_wordProgress){
		return t_wordProgress!=null ? t_wordProgress.p_GetItem3("o", 0) : 0;
	}	

	public static void m_loadAllWords(){
		// A language id outside m_langKey leaves the word lists unchanged.
		if(bb_director.g_uiLanguageId<0 || bb_director.g_uiLanguageId>=bb_std_lang.length(m_langKey)){return;}
		String t_configString = bb_app.g_LoadString("words/"+m_langKey[bb_director.g_uiLanguageId]+"/config.json");
		if(t_configString.length()!=0){
			c_JSONDataItem t_configDI = c_JSONData.m_ReadJSON(t_configString);
			if(t_configDI.m_dataType!=-1){
				c_JSONObject t_config = bb_std_lang.as(c_JSONObject.class, t_configDI);
				c_JSONArray t_catJA = bb_std_lang.as(c_JSONArray.class, t_config.p_GetItem("categories"));
				int t_catCount = t_catJA.m_values.p_Count();
				c_ArrayList[] t_words = new c_ArrayList[t_catCount];
				m_categoryNames.p_Clear();
				m_wordDataList.p_Clear();
				t_catCount = 0;
				int t_count = 0;
				c_Enumerator t_ = t_catJA.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_JSONObject t_catJSON = bb_std_lang.as(c_JSONObject.class, t_.p_NextObject());
					int t_catId = t_catJSON.p_GetItem3("id", -1);
					if(t_catId<0){continue;}
					String t_name = t_catJSON.p_GetItem2("name", "");
					String t_fileName = t_catJSON.p_GetItem2("file", "");
					if(t_fileName.length()+t_name.length()==0){continue;}
					m_categoryNames.p_Set2(t_catId, t_name);
					String t_filePath = "words/"+m_langKey[bb_director.g_uiLanguageId] +"/"+ t_fileName;
					String t_rawData = bb_app.g_LoadString(t_filePath);
					if(t_rawData.length()==0){continue;}
					// Each line of a category file is "id,word". Lines are trimmed and lowercased,
					// and blank lines or lines that do not split into exactly two parts are
					// skipped.
					String t_lines[] = bb_std_lang.split(t_rawData, "\n");
					t_words[t_catCount] = (new c_ArrayList().m_ArrayList_new());
					for(int t_l=0;t_l<bb_std_lang.length(t_lines);t_l=t_l+1){
						String t_line = t_lines[t_l].trim().toLowerCase();
						if(t_line.length()<=0){continue;}
						String t_kv[] = bb_std_lang.split(t_line,",");
						if(bb_std_lang.length(t_kv)!=2){continue;}
						String t_k = t_kv[0].trim();
						if(t_k.length()==0){continue;}
						int t_wordId = Integer.parseInt(t_k.trim());
						String t_word = t_kv[1].trim();
						c_WordData t_wordData = new c_WordData().m_WordData_new();
						t_wordData.m_id = t_wordId;
						t_wordData.m_word = t_word;
						t_wordData.m_catId = t_catId;
						t_words[t_catCount].p_Add2(t_wordData);
						t_count = t_count + 1;
					}
					t_catCount = t_catCount + 1;
				}
				// m_wordSetSize counts every word read, including solved ones.
				m_wordSetSize = t_count;
				// Draws words in random order without replacement. A random index below t_count is
				// mapped to a category by subtracting list sizes; e.g. with sizes 3 and 5 and
				// index 4, the first list is passed (base 3) and item 1 of the second list is
				// removed.
				do{
					int t_index = (int)bb_random.g_Rnd3(t_count);
					int t_base = 0;
					int t_catIndex=0;
					while(t_catIndex<bb_std_lang.length(t_words)){
						if(t_words[t_catIndex].p_Size()+t_base>t_index){
							c_WordData t_word = t_words[t_catIndex].p_RemoveAt(t_index-t_base);
							c_JSONObject t_wordProgress = m_getWordProgress(t_word.m_catId, t_word.m_id);
							if(t_wordProgress!=null){
								t_word.m_status = m_getWordStatus(t_wordProgress);
								t_word.m_purchasedCount = m_getPurchasedHintCount(t_wordProgress);
							}
							// Words with status 1 are left out of m_wordDataList, so it holds only
							// the remaining words in shuffled order.
							if(t_word.m_status!=1){
								m_wordDataList.p_Add2(t_word);
							}
							t_count=t_count-1;
							break;
						}
						t_base+=t_words[t_catIndex].p_Size();
						t_catIndex=t_catIndex+1;
					}
				}while(t_count!=0);
			}
		}
	}
	
	public static void m_loadData(){
		String t_dataString = bb_director.g_sharedPreferences.p_GetItem2("data", "");
		t_dataString = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_dataString)));
		// An empty or missing "data" entry becomes an empty JSON object.
		if(t_dataString.length()==0){
			t_dataString = "{}";
		}
		m_data = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(t_dataString));		
		bb_director.g_uiLanguageId = m_data.p_GetItem3("l", -1);
		m_loadSkus();
		// Without a stored "l" the id is -1, and no language pack, seed or words are loaded until
		// m_setLanguage runs. Skus are applied either way.
		if(bb_director.g_uiLanguageId>=0){
			m_langPack = m_getLangPack2();
			m_loadSeed();
			m_loadAllWords();
		}
	}
	
	public static boolean m_isColorCoded(){
		return m_data.p_GetItem5("cc", true);
	}
	
	public static int m_getSolvedPuzzleCount(){
		return m_langPack.p_GetItem3("p", 0);
	}

	public static String m_getSku(int t_index){
		return m_sku[t_index];
	}
	
	public static String[] m_getAllSkus(){
		String t_skus[] = bb_std_lang.stringArray(bb_std_lang.length(m_skuHints));
		for(int t_i=0;t_i<bb_std_lang.length(m_sku);t_i=t_i+1){
			t_skus[t_i] = m_getSku(t_i);
		}
		return t_skus;
	}
	
	/**
	 * Stores the purchase config under "i" and saves at once, loading m_data first if needed.
	 * m_loadSkus is not called here, so the new values apply on the next load.
	 */
	public static void m_setIAPData(c_JSONDataItem t_iapData){
		if(m_data==null){
			m_loadData();
		}
		m_data.p_AddItem("i", t_iapData);
		c_Data.m_saveData();
	}
	
	/**
	 * Accepts ids 0 to 6 only. The id is put into m_data without saving, then the language pack is
	 * switched and the seed and words are reloaded.
	 */
	public static void m_setLanguage(int t_langId){
		if(t_langId<0 || t_langId>6){return;}
		bb_director.g_uiLanguageId = t_langId;
		m_data.p_AddPrim2("l",t_langId);
		m_langPack = m_getLangPack2();
		m_loadSeed();
		m_loadAllWords();
	}
	
	/**
	 * Until hints are added or spent, the count equals m_HINTS_AT_START.
	 */
	public static int m_getHintCount(){
		return m_data.p_GetItem3("h",m_HINTS_AT_START);
	}
	
	public static void m_setColorCoded(boolean t_on){
		if(t_on!=m_isColorCoded()){
			m_data.p_AddPrim("cc",t_on);
			m_saveData();
		}
	}
	
    /**
     * Returns 2*g_phi(x) with x = -2.5 * solved / m_wordSetSize, so x runs from 0 when nothing is
     * solved to -2.5 when all words are solved; e.g. 500 words with 300 left gives n=200 and
     * x=-1.0.
     */
    public static float m_calcShareOfAchievers(int t_wordsLeft) {
        int t_n = m_wordSetSize - t_wordsLeft;
        float t_x = -2.5f * t_n / m_wordSetSize;
        float t_phi = bb_math2.g_phi(t_x);
        return t_phi * 2.0f;
    }
    
	/**
	 * Writes status "s" and, only when positive, the purchased hint count "o" under the key
	 * "catId_wordId", e.g. "3_17". The entry is added back either way, so a newly created one
	 * lands in m_langPack.
	 */
	public static void m_updateWordStatus(int t_catId, int t_wordId, int t_status, int t_additionalOptHints){
		c_JSONObject t_wordProgress = m_getWordProgress(t_catId, t_wordId);
		if(t_wordProgress==null){
			t_wordProgress = new c_JSONObject().m_JSONObject_new();
		}
		t_wordProgress.p_AddPrim2("s", t_status);
		if(t_additionalOptHints>0){
			t_wordProgress.p_AddPrim2("o", t_additionalOptHints);
		}
		m_langPack.p_AddItem(String.valueOf(t_catId)+"_"+String.valueOf(t_wordId), t_wordProgress);
	}
	
	/**
	 * A negative count spends hints. The change stays in memory until m_saveData.
	 */
	public static void m_addHints(int t_count){
		m_data.p_AddPrim2("h", m_getHintCount()+t_count);
	}
	
	public static void m_setSolvedPuzzleCount(int t_count){
		m_langPack.p_AddPrim2("p", t_count);
	}
	
	public static boolean m_hasRated(){
		return m_data.p_GetItem5("r", false);
	}
	
	public static void m_setRated(boolean t_on){
		m_data.p_AddPrim("r", t_on);
	}
	
	/**
	 * Replaces only the current language's progress with an empty object and saves; other language
	 * packs and global settings stay.
	 */
	public static void m_eraseData(){
		m_langPack = new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData();
	}
	
	/**
	 * Unknown ids give 0 hints.
	 */
	public static int m_getSkuHints(String t_itemId){
		int t_index = m_getSkuIndex(t_itemId);
		return t_index>=0 ? m_skuHints[t_index] : 0;
	}
}
