/*
 * Static localized text tables indexed by the UI language id, as in m_play[uiLanguageId].
 * Two-dimensional tables take a second index after the language.
 */
package com.valritor.category;

class c_UIText{
	
	/**
	 * The second index is a purchase result code; the title scene uses 0, 2 and 3 directly and
	 * index 4 as the generic error message.
	 */
	static String[][] m_iapMsg;
	
	static String[] m_ok;
	static String[] m_close;
	static String[] m_success;
	static String[] m_error;
	static String[] m_cancel;
	static String[] m_reset;
	static String[] m_signUp;
	static String[] m_logIn;
	static String[] m_language;
	static String[] m_requestPasswordReset;
	static String[] m_password;
	static String[] m_email;
	static String[] m_remind;
	static String[] m_rate;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationFree;
	static String[] m_install;
	static String[] m_play;
	static String[] m_free;
	static String[] m_passwordResetMessage;
	static String[] m_loading;
	static String[] m_registrationMessage;
	static String[] m_invalidEmail;
	static String[] m_emailNotVerified;
	static String[] m_passwordIsTooShort;
	static String[] m_emailTaken;
	static String[] m_passwordRequired;
	static String[] m_invalidCredentials;
	static String[] m_loginWith;
	static String[] m_useSGGAccount;
	
	static String[] m_joinTheClub;
	static String[] m_backendPromoText;
	static String[][] m_loginBenefits;
	static String[] m_nxt;
	static String[][] m_bravoText;
	static String[] m_cancelled;
	static String[] m_bonus;
	static String[] m_get;
	static String[] m_pbPricePrefix;
	static String[] m_resendEmail;
	static String[] m_languageLabel;
	static String[] m_receive;
}
