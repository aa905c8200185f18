package com.valritor.category;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import org.junit.Test;

/** The game played by touches, from the first start to a reset. */
public class GameplayTest extends GameTest{
	c_TitleScene title(){
		assertTrue("title scene",scene() instanceof c_TitleScene);
		return (c_TitleScene)scene();
	}

	c_WordScene play(){
		tapNode(title().m_playButton);
		frames(2);
		assertTrue("word scene",scene() instanceof c_WordScene);
		return (c_WordScene)scene();
	}

	/** Title, then Play with the solved count set as a player who solved that many puzzles. */
	c_WordScene playAt(int t_solved){
		startOnTitle();
		c_Data.m_setSolvedPuzzleCount(t_solved);
		return play();
	}

	c_Tile tile(c_WordScene t_w,int t_word,int t_letter){
		for(c_Tile[] t_row:t_w.m_grid.m_tiles){
			for(c_Tile t_t:t_row){
				if(t_t.m_wordIndex==t_word && t_t.m_letterIndex==t_letter) return t_t;
			}
		}
		throw new AssertionError("no tile "+t_word+"/"+t_letter);
	}

	/** Taps letters from..to-1 of a word, one touch per tile, as a player may. */
	void trace(c_WordScene t_w,int t_word,int t_from,int t_to){
		for(int t_l=t_from;t_l<t_to;t_l++) tapNode(tile(t_w,t_word,t_l));
		frames(10);
	}

	void solve(c_WordScene t_w,int t_word){
		trace(t_w,t_word,0,t_w.m_wordsOnGrid.p_Get2(t_word).m_word.length());
	}

	void solveBlock(c_WordScene t_w){
		for(int t_i=0;t_i<t_w.m_wordsOnGrid.p_Size();t_i++) solve(t_w,t_i);
	}

	static boolean has(c_ArrayList t_list,c_WordData t_wd){
		for(int t_i=0;t_i<t_list.p_Size();t_i++) if(t_list.p_Get2(t_i)==t_wd) return true;
		return false;
	}

	int selected(c_WordScene t_w){
		return t_w.m_grid.m_selectedTiles.p_Size();
	}

	boolean hasCyrillicFonts(){
		return bb_.g_thinFont.p_GetFaceInfo('я')!=null && bb_uigraphics.g_boldFont.p_GetFaceInfo('я')!=null;
	}

	@Test public void firstStartChoosesLanguagePlaysNextAndRestartKeepsProgress() throws Exception{
		start();
		assertTrue("first start shows the languages",scene() instanceof c_LanguageScene);
		assertFalse(c_Data.m_data.m_values.p_Contains("l"));
		tapNode(((c_LanguageScene)scene()).m_buttons[2]);
		frames(5);
		title();
		assertEquals(2,c_Data.m_data.p_GetItem3("l",-1));
		assertTrue("Russian loads the Cyrillic fonts",hasCyrillicFonts());

		c_WordScene t_w=play();
		c_WordData t_first=t_w.m_wordsOnGrid.p_Get2(0);
		assertTrue("a Russian word",t_first.m_word.charAt(0)>=0x430);
		solveBlock(t_w);
		assertEquals(1,c_Data.m_getSolvedPuzzleCount());
		assertTrue(t_w.m_nextButton.p_visible());
		assertFalse("solved words leave the queue",has(c_Data.m_wordDataList,t_first));
		tapNode(t_w.m_nextButton);
		frames(5);
		assertFalse(t_w.m_nextButton.p_visible());
		assertEquals("puzzle 2 has two words",2,t_w.m_wordsOnGrid.p_Size());
		assertFalse(has(t_w.m_wordsOnGrid,t_first));
		assertTrue(tile(t_w,0,0).p_visible());

		restart();
		title();
		assertEquals(2,bb_director.g_uiLanguageId);
		assertEquals(1,c_Data.m_getSolvedPuzzleCount());
		assertTrue(hasCyrillicFonts());
	}

	// a tap on the side already chosen changes nothing
	@Test public void modeSwitchFlipsColourCoding(){
		startOnTitle();
		c_ModeSwitch t_s=title().m_modeSwitch;
		assertTrue(c_Data.m_isColorCoded());
		tapNode(t_s);
		assertFalse(c_Data.m_isColorCoded());
		assertFalse(c_Data.m_data.p_GetItem5("cc",true));
		tapNode(t_s.m_hard);
		assertFalse(c_Data.m_isColorCoded());
		tapNode(t_s.m_easy);
		assertTrue(c_Data.m_isColorCoded());
	}

	@Test public void soundButtonTogglesSoundPref(){
		startOnTitle();
		tapNode(title().m_soundButton);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
		tapNode(title().m_soundButton);
		assertTrue(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",false));
	}

	@Test public void colourModeButtonTogglesNightPref(){
		startOnTitle();
		tapNode(title().m_colorModeButton);
		assertTrue(c_ImageManager.m_isNightMode);
		assertTrue(bb_director.g_sharedPreferences.p_GetItem5("nightMode",false));
		tapNode(title().m_colorModeButton);
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("nightMode",true));
	}

	@Test public void backOnTitleExits(){
		startOnTitle();
		back();
		assertTrue(activity.isFinishing());
	}

	// back there returns to the title once a language is set
	@Test public void languageButtonOpensLanguageScene(){
		startOnTitle();
		tapNode(title().m_languageButton);
		assertTrue(scene() instanceof c_LanguageScene);
		back();
		title();
	}

	// a wrong word (the word less its last letter) stays selected; the last letter solves it
	@Test public void tracingWordTilesSolvesIt(){
		c_WordScene t_w=playAt(1);
		c_WordData t_wd=t_w.m_wordsOnGrid.p_Get2(0);
		int t_len=t_wd.m_word.length();
		trace(t_w,0,0,t_len-1);
		assertEquals(0,t_wd.m_status);
		assertEquals(t_len-1,selected(t_w));
		// each tile sounds a note higher; two notes above C is a major third, two whole tones
		assertEquals(Math.pow(2.0,4.0/12.0),bb_director.g_soundManager.p_getRateForNote(2),0.001);
		trace(t_w,0,t_len-1,t_len);
		assertEquals(1,t_wd.m_status);
		assertEquals(0,selected(t_w));
		assertFalse(tile(t_w,0,0).p_visible());
		assertTrue(tile(t_w,1,0).p_visible());
		assertTrue(t_w.m_wordArea.m_wordBlocks.p_Get2(0).m_wordLabel.p_visible());
		assertFalse(t_w.m_nextButton.p_visible());
	}

	@Test public void crossClearsSelection(){
		c_WordScene t_w=playAt(1);
		trace(t_w,0,0,2);
		assertEquals(2,selected(t_w));
		tapNode(t_w.m_grid.m_wordLine.m_cancelButton);
		frames(2);
		assertEquals(0,selected(t_w));
		assertEquals("",t_w.m_grid.m_wordLine.m_wordLabel.p_text());
		assertFalse(t_w.m_grid.m_wordLine.m_cancelButton.p_visible());
	}

	@Test public void hintBuysArrowAndNoHintsOpensPurchase() throws Exception{
		c_WordScene t_w=playAt(1);
		c_WordBlock t_b=t_w.m_wordArea.m_wordBlocks.p_Get2(0);
		c_WordData t_wd=t_b.m_wordData;
		c_Data.m_addHints(-c_Data.m_getHintCount());
		tapNode(t_b.m_hintButton);
		assertTrue("no hints: the purchase dialog",t_w.m_purchaseDialog.p_visible());
		assertEquals(0,t_wd.m_purchasedCount);
		back();
		frames(20);
		assertFalse(t_w.m_purchaseDialog.p_visible());

		c_Data.m_addHints(2);
		tapNode(t_b.m_hintButton);
		assertEquals(1,t_wd.m_purchasedCount);
		assertEquals(1,c_Data.m_getHintCount());
		assertTrue(t_w.m_grid.m_arrowContainer.p_visible());
		assertTrue(t_b.m_isFocused);

		restart();
		assertEquals(1,c_Data.m_getHintCount());
		assertEquals(1,c_Data.m_getPurchasedHintCount(c_Data.m_getWordProgress(t_wd.m_catId,t_wd.m_id)));
		assertEquals(0,c_Data.m_getWordStatus(c_Data.m_getWordProgress(t_wd.m_catId,t_wd.m_id)));
	}

	// the 13th puzzle ranks up; its Next offers rating; Rate pays a hint and opens the market
	@Test public void thirteenthPuzzleRanksUpThenRateUs(){
		c_WordScene t_w=playAt(12);
		solveBlock(t_w);
		assertEquals(13,c_Data.m_getSolvedPuzzleCount());
		c_RankDialog t_r=t_w.m_rankDialog;
		assertTrue(t_r.p_visible());
		assertFalse(t_w.m_nextButton.p_visible());
		frames(40);
		assertTrue("labels after the badge pop",t_r.m_labelContainer.p_visible());
		assertEquals("2",t_r.m_badge.m_lbl.p_text());
		assertTrue("star particles",t_r.m_starEmitters[1].m_emittedParticleCount>0);
		// the share of players is shown rounded: a fraction that rounds up carries, leading zeros stay
		assertEquals("3.0",bb_utilities.g_roundToString(2.96f,1));
		assertEquals("2.05",bb_utilities.g_roundToString(2.05f,2));

		tapNode(t_r.m_nextButton);
		frames(20);
		assertFalse(t_r.p_visible());
		c_RateUsDialog t_rate=t_w.m_rateUsDialog;
		assertTrue("rate-us offered",t_rate!=null && t_rate.p_visible());
		int t_hints=c_Data.m_getHintCount();
		tapNode(t_rate.m_buttons[0]);
		assertTrue(c_Data.m_hasRated());
		assertEquals(t_hints+1,c_Data.m_getHintCount());
		Intent t_i=shadowOf(activity).getNextStartedActivity();
		assertNotNull("the market page opens",t_i);
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		assertEquals("market://details?id=com.valritor.category",t_i.getDataString());
	}

	// an empty queue is where solving every word leads (p_onBlockSolved removes each solved
	// word from c_Data.m_wordDataList); emptying it stands for playing the whole set.
	@Test public void outOfWordsResetErasesProgress(){
		startOnTitle();
		c_Data.m_setSolvedPuzzleCount(5);
		c_Data.m_saveData();
		c_Data.m_wordDataList.p_Clear();
		c_WordScene t_w=play();
		assertTrue(t_w.m_resetDialog.p_visible());
		frames(20);
		tapNode(t_w.m_resetDialog.m_buttons[0]);
		frames(2);
		title();
		assertEquals(0,c_Data.m_getSolvedPuzzleCount());
		assertTrue("words queued again",c_Data.m_wordDataList.p_Size()>0);
	}

	@Test public void backAndBackArrowLeaveThePuzzle(){
		startOnTitle();
		play();
		back();
		title();
		c_WordScene t_w=play();
		tapNode(t_w.m_backButton);
		frames(2);
		title();
	}

	// in easy mode a selection starts only on a first letter (any letter in hard
	// mode); dragging back onto the second-to-last tile removes the last one.
	@Test public void selectionRules(){
		c_WordScene t_w=playAt(0);
		trace(t_w,0,1,2);
		assertEquals("easy mode: not a first letter",0,selected(t_w));
		c_Data.m_setColorCoded(false);
		trace(t_w,0,1,2);
		assertEquals("hard mode: any letter",1,selected(t_w));
		tapNode(t_w.m_grid.m_wordLine.m_cancelButton);
		frames(2);

		float[] t_a=centre(tile(t_w,0,0)),t_b=centre(tile(t_w,0,1)),t_c=centre(tile(t_w,0,2));
		touch(MotionEvent.ACTION_DOWN,t_a[0],t_a[1]);
		frames(1);
		touch(MotionEvent.ACTION_MOVE,t_b[0],t_b[1]);
		frames(1);
		touch(MotionEvent.ACTION_MOVE,t_c[0],t_c[1]);
		frames(1);
		assertEquals(3,selected(t_w));
		touch(MotionEvent.ACTION_MOVE,t_b[0],t_b[1]);
		frames(1);
		touch(MotionEvent.ACTION_UP,t_b[0],t_b[1]);
		frames(2);
		assertEquals(2,selected(t_w));
		assertSame(tile(t_w,0,1),t_w.m_grid.m_selectedTiles.p_GetLast());
	}

	// "?" on a solved word spends nothing and, even with no hints, opens no purchase
	@Test public void hintRefusedOnSolvedWord(){
		c_WordScene t_w=playAt(1);
		solve(t_w,0);
		c_Data.m_addHints(-c_Data.m_getHintCount());
		c_WordBlock t_b=t_w.m_wordArea.m_wordBlocks.p_Get2(0);
		tapNode(t_b.m_hintButton);
		assertFalse(t_w.m_purchaseDialog.p_visible());
		assertEquals(0,t_b.m_wordData.m_purchasedCount);
		assertEquals(0,c_Data.m_getHintCount());
		tapNode(t_w.m_wordArea.m_wordBlocks.p_Get2(1).m_hintButton);
		assertTrue("an unsolved word's \"?\" does open it",t_w.m_purchaseDialog.p_visible());
	}
}
