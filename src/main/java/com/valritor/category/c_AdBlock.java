/*
 * Shows one ad as a scene node: a rounded icon placeholder with an arrow, a title, a one-line
 * description and an install button. The sized constructor builds and lays out the children, then
 * hides the block. p_init2 asks bg_.g_adManager for the next ad, fills the texts, starts an async
 * icon load and adds a scale action. A touch on the install button records a click, opens the
 * market link and loads the next ad. p_OnLoadImageComplete swaps the placeholder for the loaded
 * icon.
 */
package com.valritor.category;

class c_AdBlock extends c_Node2d implements c_IOnLoadImageComplete, c_IUserInputReceiver {
    c_RoundedRectangle m_iconPlaceholder = null;
    /**
     * X where both labels start: 1.1 placeholder widths, which leaves a gap after the icon that is
     * a tenth of its width.
     */
    float m_textLeft = 0.0f;
    /**
     * Width left after m_textLeft; both the title fit and the description label are limited to it.
     */
    float m_maxTextWidth = 0.0f;
    c_Label m_titleLabel = null;
    c_Label m_descLabel = null;
    c_SimpleButton m_installButton = null;
    c_Sprite m_icon = null;
    /**
     * Path of the latest icon request. A finished load for any other path is ignored, so an older
     * ad's icon cannot land on a newer ad.
     */
    String m_iconURL = "";

    /**
     * Picks one of two fixed color sets by the shared night-mode flag. It needs the three nodes
     * the sized constructor creates, and the bare constructor leaves them null.
     */
    public final void p_updateColors() {
        if (c_ImageManager.m_isNightMode) {
            this.m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
            this.m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
            this.m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
            return;
        }
        this.m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
        this.m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
        this.m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
    }

    public final c_AdBlock m_AdBlock_new(float t_width, float t_height) {
        super.m_Node2d_new();
        p_setSize(t_width, t_height, true, true);
        // Square placeholder with sides 0.55 of the block height, so a height of 200 gives a 110
        // by 110 square.
        this.m_iconPlaceholder = new c_RoundedRectangle().m_RoundedRectangle_new(t_height * 0.55f, t_height * 0.55f, t_height * 0.12f, c_UIGraphics.m_COLOR_GREY_224, false);
        this.m_iconPlaceholder.p_setAnchorPoint(0.0f, 0.0f);
        p_addChild(this.m_iconPlaceholder);
        c_Sprite t_arrow = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png", "", 1, c_Image.m_DefaultFlags));
        // Resizes the arrow so its height becomes 45% of the placeholder's height.
        t_arrow.p_resizeBy2((this.m_iconPlaceholder.p_height() * 0.45f) / t_arrow.p_height(), true, true);
        t_arrow.m_mirrorY = true;
        t_arrow.p_setPosition(this.m_iconPlaceholder.p_width() * 0.55f, this.m_iconPlaceholder.p_height() * 0.5f);
        this.m_iconPlaceholder.p_addChild(t_arrow);
        this.m_textLeft = this.m_iconPlaceholder.p_width() * 1.1f;
        this.m_maxTextWidth = t_width - this.m_textLeft;
        this.m_titleLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f);
        // Takes the smaller of two factors, so the title is at most 16% of the block height and no
        // wider than m_maxTextWidth. If the height limit allows 1.3 and the width limit allows
        // 0.9, the factor used is 0.9.
        this.m_titleLabel.p_resizeBy2(bb_math.g_Min2((0.16f * t_height) / this.m_titleLabel.p_height(), this.m_maxTextWidth / this.m_titleLabel.p_width()), true, true);
        this.m_titleLabel.p_setAnchorPoint(0.0f, 0.0f);
        this.m_titleLabel.p_setPosition(this.m_textLeft, 0.02f * t_height);
        p_addChild(this.m_titleLabel);
        // The description's font scale makes its height 80% of the title's height; m_maxTextWidth
        // is passed as its width limit.
        this.m_descLabel = new c_Label().m_Label_new("", bb_uigraphics.g_smallFont, (this.m_titleLabel.p_height() * 0.8f) / bb_uigraphics.g_smallFont.p_GetFontHeight(), 1, false, false, this.m_maxTextWidth, 0.0f);
        // Each pass multiplies the font scale by 0.95 until the description fits between the
        // title's bottom and 1.1 times the placeholder's bottom. A label 20% too tall fits after
        // four passes, since 0.95^4 is about 0.81.
        while (this.m_descLabel.p_height() > this.m_iconPlaceholder.p_bottom() * 1.1f - this.m_titleLabel.p_bottom()) {
            this.m_descLabel.p_setFontScale2(this.m_descLabel.p_getFontScaleX() * 0.95f);
        }
        this.m_descLabel.p_setAnchorPoint(0.0f, 0.0f);
        this.m_descLabel.p_setPosition(this.m_textLeft, this.m_titleLabel.p_bottom());
        p_addChild(this.m_descLabel);
        // The button spans 55% of the width and 30% of the height and shows the install text for
        // the current UI language. Anchoring it at bottom center at (width/2, height) pins it to
        // the block's bottom edge.
        this.m_installButton = new c_SimpleButton().m_SimpleButton_new(0.55f * t_width, 0.3f * t_height, c_UIText.m_install[bb_director.g_uiLanguageId], bb_uigraphics.g_boldFont, bb_std_lang.emptyIntArray, c_UIGraphics.m_COLOR_W_RED, 0.2f);
        this.m_installButton.p_setAnchorPoint(0.5f, 1.0f);
        this.m_installButton.p_setPosition(0.5f * t_width, t_height);
        p_addChild(this.m_installButton);
        p_updateColors();
        // The block starts hidden. Only p_init2 with an available ad shows it, and a hidden block
        // ignores touches.
        p_visible2(false);
        return this;
    }

    /**
     * Creates no children, so p_updateColors, p_init2 and p_receiveInput cannot be used on a block
     * built this way.
     */
    public final c_AdBlock m_AdBlock_new2() {
        super.m_Node2d_new();
        return this;
    }

    /**
     * Returns whether an ad is now shown. Both branches take the previous icon sprite out of the
     * tree.
     */
    public final boolean p_init2() {
        if (bb_.g_adManager.p_chooseNextAd()) {
            this.m_iconPlaceholder.p_visible2(true);
            this.m_titleLabel.p_setText(bb_.g_adManager.p_adTitle());
            // Re-fits the title to its new text with the same height and width limits used at
            // construction.
            this.m_titleLabel.p_resizeBy2(bb_math.g_Min2((p_height() * 0.16f) / this.m_titleLabel.p_height(), this.m_maxTextWidth / this.m_titleLabel.p_width()), true, true);
            // Only the first line of the ad text is shown, trimmed of surrounding whitespace.
            String t_adText = bb_std_lang.split(bb_.g_adManager.p_adText(), "\n")[0].trim();
            this.m_descLabel.p_setText(t_adText);
            // Resets the font scale before shrinking, so a short text that follows a long one is
            // not left at the smaller size.
            this.m_descLabel.p_setFontScale2((this.m_titleLabel.p_height() * 0.8f) / bb_uigraphics.g_smallFont.p_GetFontHeight());
            while (this.m_descLabel.p_height() > this.m_iconPlaceholder.p_bottom() * 1.1f - this.m_titleLabel.p_bottom()) {
                this.m_descLabel.p_setFontScale2(this.m_descLabel.p_getFontScaleX() * 0.95f);
            }
            // The old icon leaves the tree while the placeholder, made visible above, stays until
            // a new icon arrives.
            if (this.m_icon != null) {
                p_removeChild(this.m_icon);
            }
            String t_iconURL = bb_.g_adManager.p_iconUrl();
            // With no icon URL, no load starts and the placeholder stays in view.
            if (t_iconURL.length() > 0) {
                this.m_iconURL = t_iconURL;
                bb_asyncloaders.g_LoadImageAsync(t_iconURL, 1, c_Image.m_DefaultFlags, this);
            }
            p_visible2(true);
            // Resizes by 0.1 right before adding a ScaleAction given 10.0. Since 0.1 × 10.0 is 1,
            // the pair goes from a tenth back to the constructed size.
            p_resizeBy2(0.1f, true, true);
            p_addAction(new c_ScaleAction().m_ScaleAction_new(this, 10.0f, 500, null, 23));
            return true;
        }
        p_visible2(false);
        if (this.m_icon != null) {
            p_removeChild(this.m_icon);
        }
        return false;
    }

    /**
     * Consumes a touch only when the block is visible, touch 0's hit count is nonzero and the
     * touch lies on the install button. It reports true in that case even when the ad has no app
     * id and nothing else happens.
     */
    @Override
    public final boolean p_receiveInput() {
        boolean t_handled = true;
        if (!p_visible() || bb_input.g_TouchHit(0) == 0 || !this.m_installButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
            t_handled = false;
        } else if (bb_.g_adManager.p_appId().length() > 0) {
            bb_.g_adManager.p_setAdClicked();
            bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1] + bb_.g_adManager.p_appId());
            // Moves on to the next ad right after the click; the block is hidden when
            // p_chooseNextAd returns false.
            p_init2();
        }
        return t_handled;
    }

    /**
     * Acts only on a non-null image whose path exactly matches m_iconURL. It replaces any current
     * icon with a sprite sized to the placeholder and centered on it, then hides the placeholder.
     */
    @Override
    public final void p_OnLoadImageComplete(c_Image t_image, String t_path, c_IAsyncEventSource t_source) {
        if (t_path.compareTo(this.m_iconURL) == 0 && t_image != null) {
            if (this.m_icon != null) {
                p_removeChild(this.m_icon);
            }
            this.m_icon = new c_Sprite().m_Sprite_new(t_image);
            this.m_icon.p_setSize(this.m_iconPlaceholder.p_width(), this.m_iconPlaceholder.p_height(), true, true);
            this.m_icon.p_setPosition(this.m_iconPlaceholder.p_centerX(), this.m_iconPlaceholder.p_centerY());
            p_addChild(this.m_icon);
            this.m_iconPlaceholder.p_visible2(false);
        }
    }
}
