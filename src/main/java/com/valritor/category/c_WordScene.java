/*
 * Runs the puzzle screen and everything around it: it picks words for each block, builds the
 * letter grid and word area, and spends or awards hints. It also tracks rank progress in steps of
 * 13 solved puzzles and routes input to whichever dialog is on top. A new block starts in the
 * constructor, after the next-button press, after a rank-up dialog, or after a retry timer.
 * p_startNextBlock2 walks a list of fallback configurations through p_startNextBlock, which
 * searches word combinations whose total letters exactly fill a grid size. Word state lives in the
 * shared c_Data store: p_onWordSolved marks single words, and p_onBlockSolved persists the block,
 * removes its words from the pool and advances the rank. Dialogs report back through
 * p_onButtonPressed and p_onBackendUIResult, and each one is told apart by its object identity.
 */
package com.valritor.category;

// The main scene where the puzzles are played.

class c_WordScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback, c_IBackendUICallback {    
	c_HintCounter m_hintCounter = null;
	c_Sprite m_backButton = null;
	c_RankArea m_rankArea = null;
	c_WordArea m_wordArea = null;
	c_SimpleButton m_nextButton = null;
	c_Label m_successLabel = null;
	c_Shade m_shade = null;
	c_RankDialog m_rankDialog = null;
	c_PurchaseDialog m_purchaseDialog = null;
	c_Label m_tutorialLabel = null;
	c_Grid m_grid = null;
	c_ArrayList m_wordsOnGrid = (new c_ArrayList()).m_ArrayList_new();
	boolean m_exitAfterAd = false;
	c_AdDialog m_adDialog = null;
	c_ResetDialog m_resetDialog = null;
	c_TimerAction m_timerButtonAnimation = null;
	c_TextPopup m_msgPopup = null;
	c_RateUsDialog m_rateUsDialog = null;
	int m_promoHints = 0;
	c_BackendPromoScreen m_promoDialog = null;
	public final c_WordScene m_WordScene_new() {
		super.m_Scene_new();
		// The full-screen background is a stretched white tile; in night mode it is tinted, and
		// the same colour is stored in the static m_bgColor.
		c_Sprite t_background = (new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		t_background.p_setAnchorPoint(0.0f, 0.0f);
		t_background.p_setSize(p_width(), p_height(), true, true);
		p_addChild(t_background);
		if (c_ImageManager.m_isNightMode) {
			t_background.p_setColor2(c_ImageManager.m_nightBgColor);
			m_bgColor = c_ImageManager.m_nightBgColor;
		} else {
			m_bgColor = c_UIGraphics.m_COLOR_WHITE;
		}
		// Top bar with the hint counter and the back button
		float t_topBarHeight = p_height() * 0.03f;
		m_hintCounter = (new c_HintCounter()).m_HintCounter_new(t_topBarHeight);
		m_hintCounter.p_setAnchorPoint(1.0f, 0.0f);
		m_hintCounter.p_setPosition(p_width() * 0.98f, t_topBarHeight * 0.1f);
		m_hintCounter.p_value(c_Data.m_getHintCount());
		p_addChild(m_hintCounter);
		m_backButton = (new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png", "", 1, c_Image.m_DefaultFlags));
		m_backButton.p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		// Scales the arrow so its height becomes 4% of the scene height, whatever the source image
		// size.
		m_backButton.p_resizeBy2(p_height() * 0.04f / m_backButton.p_height(), true, true);
		m_backButton.p_setAnchorPoint(0.0f, 0.0f);
		m_backButton.p_setPosition(t_topBarHeight * 0.5f, t_topBarHeight * 0.25f);
		p_addChild(m_backButton);
		// Rank area on the left, word area on the right
		float t_areaHeight = p_height() * 0.4f;
		m_rankArea = (new c_RankArea()).m_RankArea_new(p_width() * 0.35f, t_areaHeight);
		m_rankArea.p_setAnchorPoint(0.0f, 0.0f);
		m_rankArea.p_setPosition(0.0f, t_topBarHeight);
		p_addChild(m_rankArea);
		m_wordArea = (new c_WordArea()).m_WordArea_new(p_width() * 0.65f, t_areaHeight);
		m_wordArea.p_setAnchorPoint(1.0f, 0.0f);
		m_wordArea.p_setPosition(p_width(), t_topBarHeight);
		p_addChild(m_wordArea);
		// Starts hidden and is shown only by p_onBlockSolved when a block is solved without a
		// rank-up.
		m_nextButton = (new c_SimpleButton()).m_SimpleButton_new(p_height() * 0.3f, p_height() * 0.07f, c_UIText.m_nxt[bb_director.g_uiLanguageId], bb_uigraphics.g_boldFont, bb_std_lang.emptyIntArray, c_UIGraphics.m_COLOR_W_RED, 0.2f);
		m_nextButton.p_setPosition(p_width() * 0.5f, p_height() * 0.75f);
		p_addChild(m_nextButton);
		m_nextButton.p_visible2(false);
		m_successLabel = (new c_Label()).m_Label_new("", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f);
		if (c_ImageManager.m_isNightMode) {
			m_successLabel.p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		} else {
			m_successLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		m_successLabel.p_setPosition(p_width() * 0.5f, p_height() * 0.65f);
		p_addChild(m_successLabel);
		m_successLabel.p_visible2(false);
		// Dialogs
		m_shade = (new c_Shade()).m_Shade_new(true);
		m_shade.p_setSize(p_width(), p_height(), true, true);
		m_shade.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
		p_addChild2(m_shade, 10);
		m_shade.p_visible2(false);
		m_rankDialog = (new c_RankDialog()).m_RankDialog_new(p_width(), p_height(), this);
		m_rankDialog.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
		p_addChild2(m_rankDialog, 11);
		m_rankDialog.p_visible2(false);
		m_purchaseDialog = (new c_PurchaseDialog()).m_PurchaseDialog_new(p_height() * 0.45f, c_TextManager.m_getHints[bb_director.g_uiLanguageId], this);
		m_purchaseDialog.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog, 15);
		// This must run after every widget above exists, because starting a block reads the
		// word-area bottom, updates the rank area and success label, and may open the reset
		// dialog.
		p_startNextBlock2(true);
		// Timer with id 1. When it completes, p_onActionComplete starts the word-area button
		// animation. p_receiveInput resets it on every touch, so it can only fire after 10000 ms
		// without a touch.
		m_timerButtonAnimation = (new c_TimerAction()).m_TimerAction_new(10000, 1, this, true);
		p_addAction(m_timerButtonAnimation);
		return this;
	}
	/**
	 * Shows the help text for the given solved-puzzle count, which indexes m_helpText. The caller
	 * passes values 0 to 2 only while t_showText is true. The label is created on first use and
	 * then reused, and only its text changes on later calls.
	 */
	public final void p_showTutorialText(boolean t_showText, int t_puzzleCount) {
		if (t_showText) {
			if (m_tutorialLabel != null) {
				m_tutorialLabel.p_setText(c_TextManager.m_helpText[t_puzzleCount][bb_director.g_uiLanguageId]);
				m_tutorialLabel.p_visible2(true);
			} else {
				m_tutorialLabel = (new c_Label()).m_Label_new(c_TextManager.m_helpText[t_puzzleCount][bb_director.g_uiLanguageId], bb_uigraphics.g_smallFont, bb_app.g_DeviceHeight() * 0.03f / bb_uigraphics.g_smallFont.p_GetFontHeight(), 2, false, false, p_width() * 0.9f, 0.0f);
				if (c_ImageManager.m_isNightMode) {
					m_tutorialLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
				} else {
					m_tutorialLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
				}
				m_tutorialLabel.p_setAnchorPoint(0.5f, 1.0f);
				// Anchored at its bottom centre, just above the bottom edge of the word area.
				m_tutorialLabel.p_setPosition(p_width() * 0.5f, m_wordArea.p_bottom() - p_height() * 0.01f);
				p_addChild(m_tutorialLabel);
			}
		} else {
			if (m_tutorialLabel != null) {
				m_tutorialLabel.p_visible2(false);
			}
		}
	}
	/**
	 * With a word, it points the grid arrows and the word-area focus at that word. With null, it
	 * picks the first unsolved word in m_wordsOnGrid that already has bought arrows, or hides both
	 * when there is none. So after a word is solved, focus moves to the next word that has hints.
	 */
	public final void p_synchronizeHints(c_WordData t_wordData) {
		if (t_wordData == null) {
			for (int t_i = 0; t_i < m_wordsOnGrid.p_Size(); t_i = t_i + 1) {
				c_WordData t_wordData2 = m_wordsOnGrid.p_Get2(t_i);
				if (t_wordData2.m_status == 0 && t_wordData2.m_purchasedCount > 0) {
					m_grid.p_showArrows2(true, t_wordData2);
					m_wordArea.p_setFocus(t_wordData2);
					return;
				}
			}
			m_grid.p_hideArrows();
			m_wordArea.p_hideFocus();
		} else {
			m_grid.p_showArrows2(true, t_wordData);
			m_wordArea.p_setFocus(t_wordData);
		}
	}
	/**
	 * Builds one block from c_Data.m_wordDataList. It takes t_wordCount words whose combined
	 * letter count equals rows times columns of a grid size between t_minGridSize and
	 * t_maxGridSize, the first such size in index order. Combinations are tried in lexicographic
	 * index order. For example, with 5 words and a count of 3, it tries [0,1,2], [0,1,3], [0,1,4],
	 * [0,2,3] and so on.
	 */
	public final int p_startNextBlock(int t_wordCount, int t_minGridSize, int t_maxGridSize, boolean t_requireUnique, int t_startMs, boolean t_showAllArrows) {
		// Returns:
		// 	0=success
		//  1=out of words
		//  2=out of block configurations
		//  3, 4=grid could not be filled (4 also when the time limit is exceeded)
		if (m_grid != null) {
			// The old grid is removed before any check, so on every non-zero return m_grid is left
			// null. p_receiveInput deals with that case.
			p_removeChild(m_grid);
		}
		m_grid = null;
		m_wordsOnGrid.p_Clear();
		if (c_Data.m_wordDataList.p_Size() >= t_wordCount) {
			int[] t_wordIndex = new int[t_wordCount];
			for (int t_idx = 0; t_idx < t_wordCount; t_idx = t_idx + 1) {
				t_wordIndex[t_idx] = t_idx;
			}
			int t_gridSize = -1;
			int t_wordConfigFailCount = 0;
			for (;;) {
				t_wordConfigFailCount = t_wordConfigFailCount + 1;
				int t_totalBlockLength = 0;
				for (int t_i = 0; t_i < bb_std_lang.length(t_wordIndex); t_i = t_i + 1) {
					t_totalBlockLength = t_totalBlockLength + c_Data.m_wordDataList.p_Get2(t_wordIndex[t_i]).m_word.length();
				}
				for (int t_i = t_minGridSize; t_i <= t_maxGridSize; t_i = t_i + 1) {
					if (t_totalBlockLength == c_Data.m_GRID_SIZES[t_i][0] * c_Data.m_GRID_SIZES[t_i][1]) {
						t_gridSize = t_i;
						break;
					}
				}
				// No grid size fits these words, so the index array moves on like an odometer. The
				// last index is raised, and when it passes its highest allowed value (list size
				// minus the places to its right), the carry moves one index left and all later
				// indices restart just after it. When the first index overflows, every combination
				// has been tried.
				if (t_gridSize < 0) {
					// Advance to the next combination of word indices
					for (int t_i = bb_std_lang.length(t_wordIndex) - 1; t_i >= 0; t_i = t_i - 1) {
						t_wordIndex[t_i] = t_wordIndex[t_i] + 1;
						if (t_wordIndex[t_i] > c_Data.m_wordDataList.p_Size() - (bb_std_lang.length(t_wordIndex) - t_i)) {
							if (t_i == 0) {
								return 2;
							}
						} else {
							for (int t_j = t_i + 1; t_j < bb_std_lang.length(t_wordIndex); t_j = t_j + 1) {
								t_wordIndex[t_j] = t_wordIndex[t_j - 1] + 1;
							}
							break;
						}
					}
				} else {
					break;
				}
				// The 2000 ms budget is measured from t_startMs, which the caller keeps the same
				// across all fallback configurations. The check applies only when uniqueness is
				// required.
				if (t_requireUnique) {
					if (bb_app.g_Millisecs() - t_startMs > 2000) {
						return 4;
					}
				}
			}
			if (t_gridSize >= 0) {
				m_grid = new c_Grid().m_Grid_new(c_Data.m_GRID_SIZES[t_gridSize][0], c_Data.m_GRID_SIZES[t_gridSize][1], p_width(), p_height() - m_wordArea.p_bottom() - p_height() * 0.02f);
				m_grid.p_setAnchorPoint(0.5f, 0.0f);
				m_grid.p_setPosition(p_width() * 0.5f, m_wordArea.p_bottom());
				for (int t_i = 0; t_i < bb_std_lang.length(t_wordIndex); t_i = t_i + 1) {
					c_WordData t_wordData = c_Data.m_wordDataList.p_Get2(t_wordIndex[t_i]);
					if (t_showAllArrows) {
						// Length minus one is the most arrows p_addHintArrow will allow, so this
						// shows every arrow for tutorial puzzles.
						t_wordData.m_purchasedCount = t_wordData.m_word.length() - 1;
					}
					m_wordsOnGrid.p_Add2(t_wordData);
				}
				// A word marked solved that is not in the new block goes back to unsolved. Fully
				// solved blocks are already removed from the list in p_onBlockSolved, so this only
				// affects words solved one by one in a block that was never finished.
				for (int t_i = 0; t_i < c_Data.m_wordDataList.p_Size(); t_i = t_i + 1) {
					c_WordData t_wordData2 = c_Data.m_wordDataList.p_Get2(t_i);
					if (t_wordData2.m_status == 1) {
						boolean t_inBlock = false;
						for (int t_j = 0; t_j < m_wordsOnGrid.p_Size(); t_j = t_j + 1) {
							if (m_wordsOnGrid.p_Get2(t_j) == t_wordData2) {
								t_inBlock = true;
								break;
							}
						}
						if (!t_inBlock) {
							t_wordData2.m_status = 0;
						}
					}
				}
				// A grid result of 1 becomes 3 and a result of 2 becomes 4. In both cases the grid
				// object exists but is not added to the scene, and the word statuses above are
				// already changed.
				int t_initResult = m_grid.p_initWith3(m_wordsOnGrid, t_requireUnique, t_startMs);
				if (t_initResult == 1) {
					return 3;
				} else {
					if (t_initResult == 2) {
						return 4;
					}
				}
				p_addChild(m_grid);
				m_wordArea.p_initWith2(m_wordsOnGrid);
				p_synchronizeHints(null);
				return 0;
			} else {
				return 2;
			}
		} else {
			return 1;
		}
	}
	/**
	 * Returns false and changes nothing visible when the ad manager has no ad to offer. Otherwise
	 * it builds a fresh dialog each time, with a bonus line added when the ad carries hint coins.
	 * m_exitAfterAd is stored before that check and decides later whether p_onButtonPressed leaves
	 * the scene.
	 */
	public final boolean p_showAdDialog(boolean t_exitAfter) {
		m_exitAfterAd = t_exitAfter;
		boolean t_success = bb_.g_adManager.p_chooseNextAd();
		if (!t_success) {
			return false;
		} else {
			String t_text = bb_.g_adManager.p_adText();
			if (bb_.g_adManager.p_adCoins() > 0) {
				t_text = t_text + ("\n" + c_UIText.m_bonus[bb_director.g_uiLanguageId] + ": " + String.valueOf(bb_.g_adManager.p_adCoins()) + " " + c_TextManager.m_getHintText(bb_.g_adManager.p_adCoins(), bb_director.g_uiLanguageId));
			} else {
				t_text = t_text + ("");
			}
			// The last ad's dialog gives way to the new one.
			if (m_adDialog != null) {
				p_removeChild(m_adDialog);
			}
			m_adDialog = (new c_AdDialog()).m_AdDialog_new(p_height() * 0.45f, p_height() * 0.45f, bb_.g_adManager.p_adTitle(), t_text, this);
			m_adDialog.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
			p_addChild2(m_adDialog, 13);
			m_adDialog.p_show(true);
			return true;
		}
	}
	public final boolean p_showHouseInterstitial() {
		// Shows a house ad once the countdown has run out; returns true if one was shown.
		boolean t_adShown = false;
		// A frequency of 0 or less turns house ads off. Otherwise the countdown drops by one per
		// call and an ad is tried once it reaches zero. With a frequency of 3, three calls only
		// count down and the fourth shows an ad. If no ad can be chosen, the countdown stays at
		// zero, so the next call tries again.
		if (bb_.g_houseAdFrequency > 0) {
			if (bb_.g_houseAdCountDown <= 0) {
				boolean t_dialogShown = p_showAdDialog(false);
				if (t_dialogShown) {
					bb_.g_houseAdCountDown = bb_.g_houseAdFrequency;
					t_adShown = true;
				}
			} else {
				bb_.g_houseAdCountDown -= 1;
			}
		}
		return t_adShown;
	}
	public final void p_onOutOfWords() {
		// Records an analytics event with the solved-puzzle count before offering the reset
		// dialog, which is created once and then reused.
		GA.sendEvent("UA-00000000-0", "out of words", "market 1", c_UIText.m_language[bb_director.g_uiLanguageId], c_Data.m_getSolvedPuzzleCount());
		if (m_resetDialog == null) {
			m_resetDialog = (new c_ResetDialog()).m_ResetDialog_new(p_height() * 0.45f, p_height() * 0.55f, c_TextManager.m_outOfWordsHeader[bb_director.g_uiLanguageId], this);
			m_resetDialog.p_setPosition(p_centerX(), p_height() * 0.45f);
			m_resetDialog.p_visible2(false);
			p_addChild2(m_resetDialog, 12);
		}
		m_resetDialog.p_show(true);
	}
	/**
	 * Tries up to three configurations in order: the per-puzzle table for early puzzles (or a
	 * random word count for later ones), then any two words, then any single word. Result 0 stops
	 * with the rank area updated, and result 1 opens the out-of-words dialog. Results 2 and 3 move
	 * on to the next configuration. Result 4 shows a loading message and arms timer id 0, which
	 * retries five seconds later through p_onActionComplete with uniqueness turned off.
	 */
	public final void p_startNextBlock2(boolean t_requireUnique) {
		int[][] t_fallbackConfig = new int[3][];
		c_Data.m_loadSeed();
		int t_puzzleCount = c_Data.m_getSolvedPuzzleCount();
		boolean t_tutorial = false;
		// The first three puzzles (counts 0, 1 and 2) are tutorial puzzles with help text.
		if (t_puzzleCount < 3) {
			t_tutorial = true;
		} else {
			t_tutorial = false;
		}
		p_showTutorialText(t_tutorial, t_puzzleCount);
		if (t_puzzleCount < bb_std_lang.length(c_Data.m_puzzleWordCount)) {
			t_fallbackConfig[0] = new int[]{c_Data.m_puzzleWordCount[t_puzzleCount], c_Data.m_puzzleMinGridSize[t_puzzleCount], c_Data.m_puzzleMaxGridSize[t_puzzleCount]};
		} else {
			// Past the table, the word count is 2 plus a random amount of up to 3, rounded, and
			// the smallest allowed grid is index 2.
			t_fallbackConfig[0] = new int[]{bb_utilities.g_round(2.0f + bb_random.g_Rnd3(3.0f)), 2, bb_std_lang.length(c_Data.m_GRID_SIZES) - 1};
		}
		t_fallbackConfig[1] = new int[]{2, 0, bb_std_lang.length(c_Data.m_GRID_SIZES) - 1};
		t_fallbackConfig[2] = new int[]{1, 0, bb_std_lang.length(c_Data.m_GRID_SIZES) - 1};
		int t_startMs = bb_app.g_Millisecs();
		for (int t_i = 0; t_i < bb_std_lang.length(t_fallbackConfig); t_i = t_i + 1) {
			// m_puzzleFreeHints is only indexed when t_tutorial is true, thanks to short-circuit
			// evaluation, so it is read for counts 0 to 2 only.
			int t_result = p_startNextBlock(t_fallbackConfig[t_i][0], t_fallbackConfig[t_i][1], t_fallbackConfig[t_i][2], t_requireUnique, t_startMs, t_tutorial && c_Data.m_puzzleFreeHints[t_puzzleCount]);
			if (t_result == 0) {
				m_successLabel.p_visible2(false);
				// Each rank spans 13 puzzles. For example, 25 solved gives rank 25/13+1 = 2 with
				// progress 25%13 = 12.
				m_rankArea.p_setRank(c_Data.m_getSolvedPuzzleCount() / 13 + 1);
				m_rankArea.p_setValue(c_Data.m_getSolvedPuzzleCount() % 13);
				// No house ad comes before the puzzle that completes a rank. With 25 solved,
				// (25+1)%13 is 0, so the ad is skipped.
				if ((c_Data.m_getSolvedPuzzleCount() + 1) % 13 != 0) {
					p_showHouseInterstitial();
				}
				return;
			} else {
				if (t_result == 1) {
					p_onOutOfWords();
					return;
				} else {
					if (t_result == 4) {
						// Show a loading message and retry after a delay
						m_successLabel.p_setText(c_UIText.m_loading[bb_director.g_uiLanguageId]);
						m_successLabel.p_resizeBy2(bb_math.g_Min2(p_height() * 0.05f / m_successLabel.p_height(), p_width() * 0.8f / m_successLabel.p_width()), true, true);
						m_successLabel.p_visible2(true);
						p_addAction((new c_TimerAction()).m_TimerAction_new(5000, 0, this, false));
						return;
					}
				}
			}
		}
		// Reached only when every configuration returned 2 or 3.
		p_onOutOfWords();
		return;
	}
	/**
	 * Replaces this scene with a new title scene; nothing from this scene is saved here.
	 */
	public final void p_exitScene() {
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
	}
	/**
	 * Needs a valid backend session and shows at most one screen per call. A verify-email reminder
	 * comes first if the user has an unverified, non-empty email and has not been reminded.
	 * Otherwise, once the config and game data are initialised, it offers the first unredeemed
	 * promo in key order that has a positive bonus. Promos with no bonus are skipped and the
	 * search goes on.
	 */
	public final void p_showPromoScreen() {
		if (bb_parse.g_parseClient.p_isValidSession()) {
			if (!bb_parse.g_parseClient.m_hasRemindedToVerifyEmail && bb_parse.g_parseClient.m_me.p_email().length() > 0 && !bb_parse.g_parseClient.m_me.p_isEmailVerified()) {
				c_BackendVerifyEmailScreen t_verifyEmailDialog = (new c_BackendVerifyEmailScreen()).m_BackendVerifyEmailScreen_new(c_ImageManager.m_isNightMode, null);
				t_verifyEmailDialog.p_show3(this, false);
				return;
			} else {
				if (!bb_parse.g_parseClient.m_config.p_isInitialized() || !bb_parse.g_parseClient.m_myGameData.p_isInitialized()) {
					return;
				} else {
					// Offer the first promo that has not been redeemed yet
					c_KeyEnumerator2 t_=bb_parse.g_parseClient.m_config.m_promos.p_Keys().p_ObjectEnumerator();
					while(t_.p_HasNext()){
						String t_promoCode=t_.p_NextObject();
						if (bb_parse.g_parseClient.m_myGameData.p_isRedeemed(t_promoCode)) {
							continue;
						} else {
							// Kept in a field because the reward is only paid later, in
							// p_onBackendUIResult, when the promo screen reports button 1.
							m_promoHints = bb_parse.g_parseClient.m_config.m_promos.p_Get(t_promoCode).p_GetItem3("bonus", 0);
							String t_benefit = String.valueOf(m_promoHints) + " " + c_TextManager.m_getHintText(m_promoHints, bb_director.g_uiLanguageId);
							if (m_promoHints > 0) {
								m_promoDialog = (new c_BackendPromoScreen()).m_BackendPromoScreen_new(c_ImageManager.m_isNightMode, t_benefit, t_promoCode, this);
								m_promoDialog.p_show3(this, false);
								return;
							}
						}
					}
					return;
				}
			}
		}
	}
	/**
	 * The order matters: the word's purchased count is raised and written back with its stored
	 * status before a hint is taken off. The store is saved, and only then is the counter
	 * refreshed from the store. p_synchronizeHints then points arrows and focus at this word.
	 */
	public final boolean p_addHintArrow(c_WordData t_wordData) {
		// Returns true if an arrow could be shown, false if the word is already solved, if the word can't have any more arrows shown, or if no hints are left.
		// Updates database, UI, and hint count.
		//
		// Check if word is already solved, return false
		if (t_wordData.m_status == 1) {
			return false;
		}
		// Check if word has max arrows shown, return false
		if (t_wordData.m_purchasedCount >= t_wordData.m_word.length() - 1) {
			return false;
		}
		// If no hints left, show purchase screen
		if (c_Data.m_getHintCount() <= 0) {
			m_purchaseDialog.p_show(true);
			return false;
		}
		// Update datastore
		t_wordData.m_purchasedCount += 1;
		// Keeps the word's stored status unchanged and updates only its purchased-arrow count.
		int t_status = c_Data.m_getWordStatus(c_Data.m_getWordProgress(t_wordData.m_catId, t_wordData.m_id));
		c_Data.m_updateWordStatus(t_wordData.m_catId, t_wordData.m_id, t_status, t_wordData.m_purchasedCount);
		// Update hints and UI
		c_Data.m_addHints(-1);
		c_Data.m_saveData();
		m_hintCounter.p_value(c_Data.m_getHintCount());
		p_synchronizeHints(t_wordData);
		// Send a GA analytics event, if hint usage is by a non-paying user
		if (!bb_.g_isPayingUser) {
			int t_hints = c_Data.m_getHintCount();
			GA.sendEvent("UA-00000000-0", "free hint used", c_UIText.m_language[bb_director.g_uiLanguageId], String.valueOf(c_Data.m_getSolvedPuzzleCount() + 1), t_hints);
			if (t_hints <= 0) {
				GA.sendEvent("UA-00000000-0", "no free hints", c_UIText.m_language[bb_director.g_uiLanguageId], "at puzzle", c_Data.m_getSolvedPuzzleCount() + 1);
			}
		}
		return true;
	}
	/**
	 * Marks a single word solved in memory only; it is written to the store when the whole block
	 * is solved. Focus then moves to another word with hints, if there is one.
	 */
	public final void p_onWordSolved(c_WordData t_wordData) {
		t_wordData.m_status = 1;
		m_wordArea.p_showWord(t_wordData);
		p_synchronizeHints(null);
	}
	/**
	 * The store gets t_purchasedCount, while the counter shown on screen is moved by t_uiCount
	 * from its current displayed value rather than re-read from the store.
	 */
	public final void p_addHints(int t_purchasedCount, int t_uiCount) {
		c_Data.m_addHints(t_purchasedCount);
		m_hintCounter.p_value(m_hintCounter.p_value2() + t_uiCount);
	}
	public final void p_addHints2(int t_purchasedCount) {
		p_addHints(t_purchasedCount, t_purchasedCount);
	}
	/**
	 * Persists every word of the block as solved and removes it from m_wordDataList, so those
	 * words can never be picked again and the pool only shrinks. Then it increments the solved
	 * count and decides on bonus hints and on a rank-up or a plain success message.
	 */
	public final void p_onBlockSolved(c_ArrayList t_blockWords) {
		for (int t_i = 0; t_i < t_blockWords.p_Size(); t_i = t_i + 1) {
			c_WordData t_wordData = t_blockWords.p_Get2(t_i);
			t_wordData.m_status = 1;
			c_Data.m_updateWordStatus(t_wordData.m_catId, t_wordData.m_id, t_wordData.m_status, t_wordData.m_purchasedCount);
			c_Data.m_wordDataList.p_Remove2(t_wordData);
		}
		int t_solvedCount = c_Data.m_getSolvedPuzzleCount() + 1;
		int t_hintsAwarded = 0;
		// Bonus hints can come only at a rank boundary (the new count a multiple of 13) for
		// non-paying users. With m_BONUS_FREQ 0, the bonus is given only when the user has no
		// hints left. With a positive frequency, it is given every m_BONUS_FREQ-th rank. For
		// example, with a frequency of 2, count 26 gives (2-1)%2 = 1 and no bonus, while 39 gives
		// (3-1)%2 = 0 and a bonus. A negative frequency never gives a bonus.
		if (c_Data.m_HINT_BONUS > 0 && t_solvedCount % 13 == 0 && !bb_.g_isPayingUser) {
			boolean t_bonusHints = false;
			if (c_Data.m_BONUS_FREQ == 0) {
				if (c_Data.m_getHintCount() == 0) {
					t_bonusHints = true;
				} else {
					t_bonusHints = false;
				}
			} else {
				if (c_Data.m_BONUS_FREQ > 0) {
					if ((t_solvedCount / 13 - 1) % c_Data.m_BONUS_FREQ == 0) {
						t_bonusHints = true;
					} else {
						t_bonusHints = false;
					}
				}
			}
			if (t_bonusHints) {
				t_hintsAwarded = c_Data.m_HINT_BONUS;
				p_addHints2(c_Data.m_HINT_BONUS);
			}
		}
		// The store is saved only after the solved count and seed are updated, so the count and
		// any bonus hints are saved together.
		c_Data.m_setSolvedPuzzleCount(t_solvedCount);
		c_Data.m_addCurrentSeed();
		c_Data.m_saveData();
		m_grid.p_showGrid(false);
		GA.sendEvent("UA-00000000-0", "solved", c_UIText.m_language[bb_director.g_uiLanguageId], String.valueOf(t_solvedCount), c_Data.m_getHintCount());
		if (t_solvedCount % 13 == 0) {
			// Read after the new count is stored, so at 26 solved the rank is 26/13+1 = 3, the
			// rank just reached.
			int t_rank = c_Data.m_getSolvedPuzzleCount() / 13 + 1;
			bb_director.g_soundManager.p_playSound(1, -1, 1.0f);
			// Fills the progress bar to 13 instead of 26%13 = 0, so the full bar shows while the
			// rank dialog is open.
			m_rankArea.p_setValue(13.0f);
			// Show the rank-up dialog
			m_rankDialog.p_show2(true, t_rank, c_Data.m_wordDataList.p_Size(), t_hintsAwarded);
			// Send rank to Parse
			if (bb_parse.g_parseClient.p_isValidSession() && bb_parse.g_parseClient.m_myGameData.p_isInitialized()) {
				// The backend rank is only ever raised. A lower local rank, for example after a
				// reset, leaves it unchanged.
				int t_parseRank = bb_parse.g_parseClient.m_myGameData.p_GetItem3("rank", 0);
				if (t_rank > t_parseRank) {
					bb_parse.g_parseClient.m_myGameData.p_AddPrim2("rank", t_rank);
					bb_parse.g_parseClient.m_myGameData.p_save();
				}
			}
		} else {
			bb_director.g_soundManager.p_playSound(4, -1, 1.0f);
			m_rankArea.p_setValue(c_Data.m_getSolvedPuzzleCount() % 13);
			m_nextButton.p_visible2(true);
			// Picks one of four congratulation texts; this assumes each language has at least four
			// entries in m_bravoText.
			String t_msg = c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(4.0f)];
			m_successLabel.p_setText(t_msg);
			m_successLabel.p_resizeBy2(bb_math.g_Min2(p_height() * 0.05f / m_successLabel.p_height(), p_width() * 0.8f / m_successLabel.p_width()), true, true);
			m_successLabel.p_visible2(true);
		}
	}
	/**
	 * Input goes to exactly one receiver, in a fixed order: the scene's own children first, then
	 * the popup, purchase, rate-us, ad, reset and rank dialogs, then the back key, the back
	 * button, the next button, the word area and finally the grid. Only the first visible dialog
	 * gets the input, so dialogs further up this chain block those below.
	 */
	@Override
	public final boolean p_receiveInput() {
		boolean t_result = true;
		if (super.p_receiveInput()) {
			//  UI has got input, do not process
		} else {
			if (bb_input.g_TouchHit(0) != 0 || bb_input.g_TouchDown(0) != 0) {
				// Any touch restarts the idle timer for the button animation, even when a dialog
				// then takes the input.
				m_timerButtonAnimation.p_reset();
			}
			if (m_msgPopup != null && m_msgPopup.p_visible()) {
				t_result = m_msgPopup.p_receiveInput();
			} else {
				if (m_purchaseDialog != null && m_purchaseDialog.p_visible()) {
					t_result = m_purchaseDialog.p_receiveInput();
				} else {
					if (m_rateUsDialog != null && m_rateUsDialog.p_visible()) {
						t_result = m_rateUsDialog.p_receiveInput();
					} else {
						if (m_adDialog != null && m_adDialog.p_visible()) {
							t_result = m_adDialog.p_receiveInput();
						} else {
							if (m_resetDialog != null && m_resetDialog.p_visible()) {
								t_result = m_resetDialog.p_receiveInput();
							} else {
								if (m_rankDialog.p_visible()) {
									t_result = m_rankDialog.p_receiveInput();
								} else {
									// Key code 27 is Escape; the joystick button and the platform
									// back press also leave the scene.
									if (bb_input.g_KeyHit(27) != 0 || (bb_input.g_JoyHit(6, 0) != 0) || bb_director.g_activity.p_isBackPressed(false)) {
										p_exitScene();
									} else {
										if (bb_input.g_TouchHit(0) != 0) {
											// If the top left back button has been pressed, return to the title scene.
											if (m_backButton.p_containsPoint2(bb_input.g_TouchX(0), bb_input.g_TouchY(0), m_backButton.p_width(), m_backButton.p_height() * 0.25f)) {
												bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
												p_exitScene();
												return t_result;
											} else {
												// see if the next-puzzle button is pressed
												if (m_nextButton.p_visible() && m_nextButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
													// start the next block
													bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
													m_nextButton.p_visible2(false);
													m_successLabel.p_visible2(false);
													p_startNextBlock2(true);
													// Runs after the new block is started, so any promo
													// or verify-email screen opens over the fresh grid.
													p_showPromoScreen();
													return t_result;
												} else {
													// see if the top button is pressed
													if (m_wordArea.p_receiveInput()) {
														//  top button was pressed, exit
														return t_result;
													}
												}
											}
										}
										// pass control to the grid for processing
										if (m_grid != null) {
											// With no grid, for example after a failed block, it
											// reports that the input was not used.
											t_result = m_grid.p_receiveInput();
										} else {
											t_result = false;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_result;
	}
	@Override
	public final void p_onActionComplete(c_Action t_action, c_Node2d t_source) {
		// Assumes every completed action here is a c_TimerAction. Id 0 is the delayed retry from
		// p_startNextBlock2 and is run without the uniqueness requirement so it cannot time out
		// again. Id 1 is the idle animation timer.
		int t_actionId = bb_std_lang.as(c_TimerAction.class, t_action).p_getId();
		if (t_actionId == 0) {
			p_startNextBlock2(false);
		} else {
			if (t_actionId == 1) {
				m_wordArea.p_startButtonAnimation();
			}
		}
	}
	/**
	 * Called when the rank dialog is closed. It starts the next block first and then may show one
	 * extra screen.
	 */
	public final void p_startNextRank() {
		p_startNextBlock2(true);
		boolean t_canShowRatingScreen = false;
		boolean t_canShowSignupScreen = false;
		// Check if rating invitation screen can be shown to the user
		if (bb_.g_ratingInvitationMode < 2 && bb_.g_marketUriBase[1].length() > 0 && bb_.g_packageId[1].length() > 0 && !c_Data.m_hasRated()) {
			t_canShowRatingScreen = true;
		} else {
			t_canShowRatingScreen = false;
		}
		// Signup is offered only without a valid session, at most once per client object and fewer
		// than three times in total.
		if (bb_parse.g_parseClient != null && !bb_parse.g_parseClient.p_isValidSession() && !bb_parse.g_parseClient.m_hasOfferedSignup && bb_parse.g_parseClient.p_signupOfferCount() < 3) {
			t_canShowSignupScreen = true;
		} else {
			t_canShowSignupScreen = false;
		}
		if (t_canShowSignupScreen) {
			// When both screens are possible and the rating offer has not yet been shown this
			// session, nothing happens here and the rating dialog below is shown instead. Signup
			// comes on a later rank-up, once the rating flag is set.
			if (!bb_.g_ratingInvitationShown && t_canShowRatingScreen) {
			} else {
				bb_parse.g_parseClient.m_hasOfferedSignup = true;
				bb_parse.g_parseClient.p_signupOfferCount2(bb_parse.g_parseClient.p_signupOfferCount() + 1);
				c_BackendInitialScreen t_signupDlg = (new c_BackendInitialScreen()).m_BackendInitialScreen_new(c_ImageManager.m_isNightMode, null);
				t_signupDlg.p_show3(this, false);
				return;
			}
		}
		if (t_canShowRatingScreen) {
			m_rateUsDialog = (new c_RateUsDialog()).m_RateUsDialog_new(p_height() * 0.45f, p_height() * 0.5f, c_UIText.m_bonus[bb_director.g_uiLanguageId], this);
			m_rateUsDialog.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
			m_rateUsDialog.p_visible2(false);
			p_addChild2(m_rateUsDialog, 14);
			m_rateUsDialog.p_show(true);
			bb_.g_ratingInvitationShown = true;
		}
	}
	/**
	 * The dialog's button index is used as the pack index and turned into a store product id. The
	 * result comes back through p_onPurchaseComplete.
	 */
	public final void p_initPurchaseRequest(int t_packIdx) {
		String t_productId = c_Data.m_getSku(t_packIdx);
		bb_.g_purchaseManager.p_sendPurchaseRequest(t_productId);
	}
	@Override
	public final void p_onButtonPressed(c_Dialog t_dialog, int t_buttonId) {
		if (t_dialog == m_rankDialog) {
			p_startNextRank();
		} else {
			if (t_dialog == m_rateUsDialog) {
				if (t_buttonId == 0) {
					// Button 0 accepts the rating offer: the user is marked as having rated and
					// gets one hint, and the store page opens only when both parts of its link are
					// non-empty.
					c_Data.m_setRated(true);
					p_addHints2(1);
					c_Data.m_saveData();
					if (bb_.g_marketUriBase[1].length() > 0 && bb_.g_packageId[1].length() > 0) {
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1] + bb_.g_packageId[1]);
					}
				}
			} else {
				if (t_dialog == m_adDialog) {
					// Button 0 counts as an ad click: any hint coins are added and saved, then the
					// store page for the advertised app opens. Button 1 snoozes the ad. Whatever
					// the button, the scene is left if the ad was opened with exit-after set.
					if (t_buttonId == 0) {
						bb_.g_adManager.p_setAdClicked();
						if (bb_.g_adManager.p_adCoins() > 0) {
							p_addHints2(bb_.g_adManager.p_adCoins());
							c_Data.m_saveData();
						}
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1] + bb_.g_adManager.p_appId());
					} else {
						if (t_buttonId == 1) {
							bb_.g_adManager.p_snoozeAd();
						}
					}
					if (m_exitAfterAd) {
						p_exitScene();
					}
				} else {
					if (t_dialog == m_purchaseDialog) {
						// Negative ids are ignored; any other id is taken as a pack index.
						if (t_buttonId >= 0) {
							p_initPurchaseRequest(t_buttonId);
						}
					} else {
						if (t_dialog == m_resetDialog) {
							// Button 0 erases all progress and reloads the store's defaults.
							// Either way the scene closes, since there are no words left to play.
							if (t_buttonId == 0) {
								GA.sendEvent("UA-00000000-0", "reset", "market 1", c_UIText.m_language[bb_director.g_uiLanguageId], c_Data.m_getSolvedPuzzleCount());
								c_Data.m_eraseData();
								c_Data.m_loadData();
							}
							p_exitScene();
						}
					}
				}
			}
		}
	}
	@Override
	public final void p_showShade(boolean t_show) {
		m_shade.p_show(t_show);
	}
	/**
	 * Only one text popup exists: a later call replaces the header and text of the open one.
	 */
	public final void p_showPopup(String t_header, String t_text) {
		if (m_msgPopup != null) {
			m_msgPopup.p_setMsg(t_header, t_text);
		} else {
			m_msgPopup = (new c_TextPopup()).m_TextPopup_new(p_height() * 0.45f, p_height() * 0.35f, t_header, t_text, this, 0.035f);
			m_msgPopup.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
			m_msgPopup.p_visible2(false);
			p_addChild2(m_msgPopup, 16);
		}
		m_msgPopup.p_show(true);
	}
	@Override
	public final void p_onPurchaseComplete(int t_result, c_Product t_product, int t_quantity, String t_message) {
		if (t_result == 0) {
			// All good!
			p_showPopup(c_UIText.m_success[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
			m_hintCounter.p_value(c_Data.m_getHintCount());
		} else {
			if (t_result == 3) {
				// User cancelled
				p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
			} else {
				if (t_result == 1) {
				} else {
					if (t_result == 2) {
						p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
					} else {
						p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
					}
				}
			}
		}
	}
	@Override
	public final void p_onRestorePurchasesComplete(int t_result, c_Product[] t_products) {
	}
	@Override
	public final void p_onBackendUIResult(c_BackendUIScreen t_dialog, int t_buttonId) {
		// Only promo screens are handled. Button 1 pays out the stored bonus once and saves it,
		// and the field is cleared so a repeated result adds nothing.
		if (bb_std_lang.as(c_BackendPromoScreen.class, t_dialog) != null) {
			if (t_buttonId == 1) {
				// Add hints to the user's counter.
				p_addHints2(m_promoHints);
				c_Data.m_saveData();
				m_promoHints = 0;
			}
		}
	}
	/**
	 * Set by the constructor to the night colour or white, so the last scene built decides the
	 * value.
	 */
	static int[] m_bgColor;
}
