package com.valritor.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** In-app purchases over the billing stand-in, which answers "not paid"; payingStore() swaps in one that answers "paid". */
public class StoreTest extends GameTest{
	c_WordScene play(){
		startOnTitle();
		// Past the first puzzle, whose words show all their arrows for free.
		c_Data.m_setSolvedPuzzleCount(1);
		c_Data.m_saveData();
		tapNode(((c_TitleScene)scene()).m_playButton);
		frames(10);
		return (c_WordScene)scene();
	}

	/** A visible word row that can still take a hint. */
	c_WordBlock hintBlock(c_WordScene t_w){
		for(int t_i=0;t_i<t_w.m_wordArea.m_wordBlocks.p_Size();t_i++){
			c_WordBlock t_b=t_w.m_wordArea.m_wordBlocks.p_Get2(t_i);
			if(t_b.p_visible() && t_b.p_hasMoreHints()) return t_b;
		}
		return null;
	}

	/** Spends the start hints through "?" taps, then taps "?" once more: the purchase dialog opens. */
	c_WordScene openPurchaseDialog(){
		c_WordScene t_w=play();
		for(int t_i=0;t_i<10 && c_Data.m_getHintCount()>0;t_i++){
			tapNode(hintBlock(t_w).m_hintButton);
			frames(5);
		}
		assertEquals(0,c_Data.m_getHintCount());
		assertFalse(t_w.m_purchaseDialog.p_visible());
		tapNode(hintBlock(t_w).m_hintButton);
		frames(20);
		assertTrue(t_w.m_purchaseDialog.p_visible());
		return t_w;
	}

	void assertPopup(c_TextPopup t_p,String t_header,String t_text){
		assertNotNull(t_p);
		assertTrue(t_p.p_visible());
		assertEquals(t_header,t_p.m_headerLabel.p_text());
		assertEquals(t_text,t_p.m_helpLabel.p_text());
	}

	boolean hadIAP(){
		return bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
	}

	@Test public void storeOpensAtStartWithPrices(){
		start();
		frames(3);
		c_PurchaseManager t_pm=bb_.g_purchaseManager;
		assertTrue(t_pm.m__store.p_IsOpen());
		assertFalse(t_pm.m__store.p_IsBusy());
		for(String t_sku:c_Data.m_getAllSkus()){
			c_Product t_p=t_pm.p_getProduct(t_sku);
			assertNotNull(t_sku,t_p);
			assertTrue(t_sku,t_p.p_Price().length()>0);
		}
	}

	/** The test's own billing store: every purchase is paid. */
	void payingStore(){
		bb_.g_purchaseManager.m__store.m__store=new BBMonkeyStore(){
			void BuyProductAsync(BBProduct t_product){ result=0; }
		};
	}

	// dialog content; a purchase answered "not paid" changes nothing and shows no popup (result 1)
	@Test public void noHintsTapOpensDialogAndUnpaidPurchaseChangesNothing(){
		c_WordScene t_w=openPurchaseDialog();
		c_MenuButtonWithCoins[] t_b=t_w.m_purchaseDialog.m_buttons;
		assertEquals(c_Data.m_getAllSkus().length,t_b.length);
		for(int t_i=0;t_i<t_b.length;t_i++){
			String t_price=bb_.g_purchaseManager.p_getProduct(c_Data.m_getSku(t_i)).p_Price();
			assertTrue(t_b[t_i].m_bigLabel.p_text().startsWith(c_Data.m_skuHints[t_i]+" "));
			assertEquals(c_UIText.m_pbPricePrefix[0]+" "+t_price,t_b[t_i].m_smallLabel.p_text());
		}
		tapNode(t_b[0]);
		frames(20);
		assertFalse(t_w.m_purchaseDialog.p_visible());
		assertFalse(bb_.g_purchaseManager.m__store.p_IsBusy());
		assertNull(t_w.m_msgPopup);
		assertEquals(0,c_Data.m_getHintCount());
		assertEquals(0,t_w.m_hintCounter.p_value2());
		assertFalse(hadIAP());
		assertFalse(bb_.g_isPayingUser);
	}

	// a paid purchase credits the pack's hints, marks the payer, shows "success" and is kept
	@Test public void paidPurchaseCreditsHintsAndIsKept() throws Exception{
		c_WordScene t_w=openPurchaseDialog();
		payingStore();
		tapNode(t_w.m_purchaseDialog.m_buttons[1]);
		frames(5);
		int t_hints=c_Data.m_skuHints[1];
		assertEquals(t_hints,c_Data.m_getHintCount());
		assertEquals(t_hints,t_w.m_hintCounter.p_value2());
		assertTrue(hadIAP());
		assertTrue(bb_.g_isPayingUser);
		assertPopup(t_w.m_msgPopup,c_UIText.m_success[0],c_UIText.m_iapMsg[0][0]);
		restart();
		assertEquals(t_hints,c_Data.m_getHintCount());
		assertTrue(bb_.g_isPayingUser);
	}

	// a request while the store is buying answers 2 ("cancelled"); an unknown product -1 ("error")
	@Test public void busyStoreAndUnknownProductShowTheirPopups(){
		c_WordScene t_w=play();
		int t_hints=c_Data.m_getHintCount();
		t_w.p_initPurchaseRequest(0);
		t_w.p_initPurchaseRequest(1);
		assertPopup(t_w.m_msgPopup,c_UIText.m_cancelled[0],c_UIText.m_iapMsg[0][2]);
		frames(3);
		bb_.g_purchaseManager.p_sendPurchaseRequest("no_such_pack");
		assertPopup(t_w.m_msgPopup,c_UIText.m_error[0],c_UIText.m_iapMsg[0][4]);
		frames(3);
		assertEquals(t_hints,c_Data.m_getHintCount());
		assertFalse(hadIAP());
	}

	// on the title a "not paid" answer shows "error", a paid one "success"; back closes the popup, not the app
	@Test public void titleShowsPurchaseResultPopup(){
		startOnTitle();
		c_TitleScene t_t=(c_TitleScene)scene();
		int t_hints=c_Data.m_getHintCount();
		bb_.g_purchaseManager.p_sendPurchaseRequest(c_Data.m_getSku(0));
		frames(3);
		assertPopup(t_t.m_msgPopup,c_UIText.m_error[0],c_UIText.m_iapMsg[0][4]);
		assertEquals(t_hints,c_Data.m_getHintCount());
		payingStore();
		bb_.g_purchaseManager.p_sendPurchaseRequest(c_Data.m_getSku(0));
		frames(3);
		assertPopup(t_t.m_msgPopup,c_UIText.m_success[0],c_UIText.m_iapMsg[0][0]);
		assertEquals(t_hints+c_Data.m_skuHints[0],c_Data.m_getHintCount());
		frames(20);
		back();
		frames(20);
		assertFalse(t_t.m_msgPopup.p_visible());
		assertEquals(t_t,scene());
		assertFalse(activity.isFinishing());
	}

	// OK closes the word scene's popup and input goes back to the scene
	@Test public void messagePopupClosesWithOk(){
		c_WordScene t_w=play();
		bb_.g_purchaseManager.p_sendPurchaseRequest("no_such_pack");
		frames(20);
		tapNode(t_w.m_msgPopup.m_okButton);
		frames(20);
		assertFalse(t_w.m_msgPopup.p_visible());
		assertFalse(t_w.m_shade.p_visible());
		tapNode(t_w.m_backButton);
		frames(20);
		assertTrue(scene() instanceof c_TitleScene);
	}
}
