package com.valritor.category;

class c_TextManager extends c_UIText{
	static String[] m_betterThan;
	static String[] m_ofPlayers;
	static String[] m_newRank;
	static String[] m_wordsLeft;
	static String[] m_category;
	static String[] m_outOfWordsHeader;
	static String[] m_outOfWordsText;
	static String[][] m_helpText;
	static String[] m_easy;
	static String[] m_hard;
	static String[] m_hint;
	static String[] m_hints;
	static String[] m_getHints;
	/**
	 * Language 2 uses fixed plural forms. Other languages use the singular only for exactly 1, so
	 * 0 takes the plural.
	 */
	public static String m_getHintText(int t_numberOfHints,int t_languageId){
		String t_hintText="";
		// Russian plural forms depend on the last digit, with 10..19 of each hundred as exceptions
		if(t_languageId==2){
			if(t_numberOfHints%100>=10 && t_numberOfHints%100<20){
				t_hintText="подсказок";
			}else{
				// Last digit by integer division. 23 gives 3 and "подсказки", 121 gives 1 and
				// "подсказка".
				int t_lastDigit=t_numberOfHints-t_numberOfHints/10*10;
				if(t_lastDigit==1){
					t_hintText="подсказка";
				}else{
					if(t_lastDigit!=0 && t_lastDigit<5){
						t_hintText="подсказки";
					}else{
						t_hintText="подсказок";
					}
				}
			}
		}else{
			if(t_numberOfHints==1){
				t_hintText=m_hint[t_languageId];
			}else{
				t_hintText=m_hints[t_languageId];
			}
		}
		return t_hintText;
	}
}
