/*
 * Builds and runs a word-search board: it places the letters of each word on a hidden grid of
 * stubs, copies them onto visible tiles, and lets the player drag across neighbouring tiles to
 * spell words. p_initWith3 drives placement by repeatedly calling p_placeLetter, a randomized
 * backtracking search that records tried cells per letter in m_history and the stack of placed
 * positions in m_previousPosHistory. p_copyStubsToGrid must follow a successful placement to make
 * the tiles match the stubs. p_receiveInput builds m_selectedTiles from touches, updates the word
 * line and connector sprites, and calls p_processSelectedTiles on release. Hint arrows for a word
 * are revealed one at a time by a timer whose ticks arrive in p_onActionComplete.
 */
package com.valritor.category;

class c_Grid extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	
	int m_rowCount = 0;
	int m_colCount = 0;
	c_WordLine m_wordLine = null;
	c_Sprite m_wordLineBg = null;
	
	float m_tileSize = 0;
	c_Node2d m_tileContainer = null;				
	/**
	 * Visible tiles, created lazily in p_copyStubsToGrid and reused by later calls; indexed
	 * [row][col].
	 */
	c_Tile m_tiles[][] = new c_Tile[][]{};
	/**
	 * Placement model that p_placeLetter fills; each stub holds a word and letter index or is
	 * free, and is later copied onto m_tiles.
	 */
	c_TileStub m_stubs[][] = new c_TileStub[][]{};
	
	c_ArrayList10 m_connectors = null;
	c_ArrayList11 m_arrows = null;
	c_Node2d m_arrowContainer = null;
	
	/**
	 * Tiles in the order the player selected them; this order forms the word text and the
	 * connector chain.
	 */
	c_ArrayList12 m_selectedTiles = new c_ArrayList12().m_ArrayList_new();
	
	c_ArrayList m_wordDataList = null;
	String m_words[] = bb_std_lang.emptyStringArray;		//word order reference for wordData list
	int m_solvedCount = 0;
	
	/**
	 * For each word and letter, the set of tile indices (colCount*row+col) already tried for that
	 * letter in the current attempt.
	 */
	c_IntMap4 m_history[][] = new c_IntMap4[][]{};
	int m_retryCount = 0;
	int m_currentWord = 0;
	int m_currentLetter = 0;
	/**
	 * Stack of the positions placed so far; backtracking pops it to restore m_previousPos.
	 */
	c_ArrayList13 m_previousPosHistory = new c_ArrayList13().m_ArrayList_new();
	/**
	 * 0 while placement is in progress, 1 once the last letter of the last word is placed, -1 when
	 * the current attempt has failed.
	 */
	int m_placementStatus = 0;
	c_PointInt m_previousPos = null;
	
	c_TimerAction m_arrowAnimationTimer = null;
	
	/**
	 * The tile size depends on the word line height, so the word line is built first, then the
	 * tile container, and then the grid's own size is set from both.
	 */
	public final c_Grid m_Grid_new(int t_rowCount,int t_colCount,float t_maxWidth,float t_maxHeight){
		super.m_Node2d_new();
		m_rowCount = t_rowCount;
		m_colCount = t_colCount;
		m_wordLine=(new c_WordLine().m_WordLine_new(p_width(),bb_app.g_DeviceHeight()*0.065f));
		m_wordLine.p_setAnchorPoint(0.5f,0.0f);
		p_addChild(m_wordLine);

		// Vertical space kept above the tiles for the word line, a quarter taller than the line
		// itself.
		float t_lineHeight=m_wordLine.p_height()*1.25f;
		
		m_wordLineBg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(c_ImageManager.m_isNightMode){
			m_wordLineBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}else{
			m_wordLineBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}
		
		m_wordLineBg.p_setSize(bb_app.g_DeviceWidth(),m_wordLine.p_height()*1.1f,true,true);
		p_addChild2(m_wordLineBg,-1);
		
		// Tiles are square, so the tighter of the width and height limits wins, capped at a tenth
		// of the device height; e.g. maxWidth 600 over 5 columns gives 120, (800-100)/6 rows gives
		// about 116.7, and a device height of 1000 caps it at 100.
		m_tileSize=bb_math.g_Min2(t_maxWidth/t_colCount,(t_maxHeight-t_lineHeight)/t_rowCount);
		m_tileSize=bb_math.g_Min2(m_tileSize,bb_app.g_DeviceHeight()*0.1f);
	
		m_tileContainer=(new c_Node2d()).m_Node2d_new();
		m_tileContainer.p_setSize(t_colCount*m_tileSize,t_rowCount*m_tileSize,true,true);
		// Anchored at bottom centre and positioned at (width/2, height) below, so the tiles fill
		// the grid bottom while the word line sits at the top.
		m_tileContainer.p_setAnchorPoint(0.5f,1.0f);
		p_addChild(m_tileContainer);

		p_setSize(m_tileContainer.p_width(),m_tileContainer.p_height()+t_lineHeight,false,false);
		m_wordLine.p_setPosition(p_width()*0.5f,0.0f);
		m_wordLineBg.p_setPosition(m_wordLine.p_x(),m_wordLine.p_centerY());
		m_tileContainer.p_setPosition(p_width()*0.5f,p_height());
		m_tiles=(c_ArrayUtil2.m_createArray(t_rowCount,t_colCount));
		m_stubs=(c_ArrayUtil3.m_createArray(t_rowCount,t_colCount));
		m_connectors=(new c_ArrayList10().m_ArrayList_new());
		
		m_arrows=(new c_ArrayList11().m_ArrayList_new());
		
		// A dot is a quarter of 95% of a tile; a tile size of 100 gives dots of 23.75.
		float t_dotSize=m_tileSize*0.95f*0.25f;
		for(int t_row=0;t_row<t_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<t_colCount;t_col=t_col+1){
				//...background dot for each cell
				c_Sprite t_dot=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
				t_dot.p_setPosition(p_getTileCoordinate(t_col),p_getTileCoordinate(t_row));
				t_dot.p_setSize(t_dotSize,t_dotSize,true,true);
				if(c_ImageManager.m_isNightMode){
					t_dot.p_setColor2(c_UIGraphics.m_COLOR_GREY_80);
				}else{
					t_dot.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
				}
				m_tileContainer.p_addChild(t_dot);
				// Every cell gets a stub, so the placement code can read m_stubs without null
				// checks.
				m_stubs[t_row][t_col]=new c_TileStub().m_TileStub_new(-1,-1);
			}
		}
		//...set arrow container
		m_arrowContainer=(new c_Node2d()).m_Node2d_new();
		// Same size, anchor and position as the tile container, so arrow positions computed with
		// p_getTileCoordinate line up with tile centres.
		m_arrowContainer.p_setSize(m_tileContainer.p_width(),m_tileContainer.p_height(),true,true);
		m_arrowContainer.p_setAnchorPoint(0.5f,1.0f);
		m_arrowContainer.p_setPosition(m_tileContainer.p_x(),m_tileContainer.p_y());
		p_addChild(m_arrowContainer);
		
		return this;
	}
	public final c_Grid m_Grid_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final float p_getTileCoordinate(int t_colOrRow){
		// Centre of a cell along one axis; with a tile size of 100, column 2 is at 250.
		return (float)(t_colOrRow+0.5)*m_tileSize;
	}
	
	/**
	 * Undoes placement after the position (lastWordIndex, lastLetterIndex): tried-sets strictly
	 * after it are cleared, and stubs at or after it are freed. The stub at that position is freed
	 * but its tried-set is kept, so it can be moved without revisiting a cell it has already used.
	 */
	public final void p_truncateHistory(int t_lastWordIndex,int t_lastLetterIndex){
		
		for(int t_w=0;t_w<bb_std_lang.length(m_history);t_w=t_w+1){
			for(int t_l=0;t_l<bb_std_lang.length(m_history[t_w]);t_l=t_l+1){
				// E.g. with (1,2), word 1 letters 3 onward and every later word lose their tried
				// cells.
				if(t_w>t_lastWordIndex || t_w==t_lastWordIndex && t_l>t_lastLetterIndex){
					m_history[t_w][t_l].p_Clear();
				}
			}
		}
		
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				c_TileStub t_stub=m_stubs[t_row][t_col];
				// With (-1,-1) this frees every stub, including the ones still holding the initial
				// (-1,-1) values, because -1 >= -1.
				if(t_stub!=null && (t_stub.m_wordIndex>t_lastWordIndex || t_stub.m_wordIndex==t_lastWordIndex && t_stub.m_letterIndex>=t_lastLetterIndex)){
					t_stub.p_setFree();
				}
			}
		}
	}

	/**
	 * Resets the search to the first letter of the first word with an empty board and no tried
	 * cells.
	 */
	public final void p_initPlacementSequence(){
		m_currentWord=0;
		m_currentLetter=0;
		m_previousPosHistory.p_Clear();
		p_truncateHistory(-1,-1);
		m_placementStatus=0;
	}
	/**
	 * Groups free cells into sections and reports whether the largest section holds at least as
	 * many cells as the current word has letters. Cells are scanned row by row, and each one joins
	 * the first section that already has a cell among its eight neighbours, or else starts a new
	 * one. Sections are never merged afterwards.
	 */
	public final boolean p_thisWordCanBePlaced(){
		int t_tilesNeeded=m_words[m_currentWord].length();
		c_ArrayList14 t_sections=(new c_ArrayList14().m_ArrayList_new());
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				c_TileStub t_tile=m_stubs[t_row][t_col];
				if(t_tile.m_isFree){
					c_ArrayList13 t_attachToSection=null;
					for(int t_sectionIndex=0;t_sectionIndex<t_sections.p_Size();t_sectionIndex=t_sectionIndex+1){
						c_ArrayList13 t_section=t_sections.p_Get2(t_sectionIndex);
						boolean t_canAttach=false;
						for(int t_i=0;t_i<t_section.p_Size();t_i=t_i+1){
							c_PointInt t_pos=t_section.p_Get2(t_i);
							// Chebyshev distance below 2 means the cell is the same cell or one of
							// its eight neighbours.
							if(bb_math.g_Abs(t_row-t_pos.m_y)<2 && bb_math.g_Abs(t_col-t_pos.m_x)<2){
								t_canAttach=true;
							}else{
								t_canAttach=false;
							}
							if(t_canAttach){
								break;
							}
						}
						if(t_canAttach){
							t_attachToSection=t_section;
							break;
						}
					}
					if(t_attachToSection==null){
						t_attachToSection=(new c_ArrayList13().m_ArrayList_new());
						t_sections.p_Add15(t_attachToSection);
					}
					t_attachToSection.p_Add14((new c_PointInt().m_PointInt_new2(t_col,t_row)));
				}
			}
		}
		int t_largestSize=0;
		for(int t_largestIndex=0;t_largestIndex<t_sections.p_Size();t_largestIndex=t_largestIndex+1){
			c_ArrayList13 t_candidateSection=t_sections.p_Get2(t_largestIndex);
			if(t_candidateSection.p_Size()>t_largestSize){
				t_largestSize=t_candidateSection.p_Size();
			}
		}
		// E.g. a 4-letter word with sections of 3 and 2 free cells gives false, and the attempt is
		// abandoned.
		return (t_largestSize>=t_tilesNeeded);
	}
	public final boolean p_hasTried(int t_wordIndex,int t_letterIndex,int t_tileIndex){
		return m_history[t_wordIndex][t_letterIndex].p_Contains3(t_tileIndex);
	}
	public final void p_markTried(int t_wordIndex,int t_letterIndex,int t_tileIndex){
		m_history[t_wordIndex][t_letterIndex].p_Set11(t_tileIndex,true);
	}
	/**
	 * Returns false without changes when the cell is already taken.
	 */
	public final boolean p_placeTileStub(int t_row,int t_col,int t_wordIndex,int t_letterIndex){
		boolean t_placed=false;
		if(m_stubs[t_row][t_col].m_isFree){
			m_stubs[t_row][t_col].p_setLetter(t_wordIndex,t_letterIndex);
			t_placed=true;
		}
		return t_placed;
	}
	/**
	 * Places one letter per call and then moves the search one step forward, or one step back on
	 * failure. A word's first letter may go on any free cell, scanned from a random start; each
	 * later letter must go on one of the eight neighbours of the previous letter's cell. Cells
	 * already in the letter's tried-set are skipped, so repeated backtracking eventually runs out
	 * of options.
	 */
	public final boolean p_placeLetter(){
		boolean t_isPlaced=false;
		if(m_currentLetter==0){
			// Checked only at a word's first letter; failing ends the whole attempt with -1 rather
			// than backtracking.
			if(!p_thisWordCanBePlaced()){
				m_placementStatus=-1;
				return false;
			}
			int t_startRow=(int)(bb_random.g_Rnd3(m_rowCount));
			int t_startCol=(int)(bb_random.g_Rnd3(m_colCount));
			int t_col=t_startCol;
			int t_row=t_startRow;
			do{
				// Row-major index, so with 5 columns the cell at row 2, column 3 is 13.
				int t_tileIndex=m_colCount*t_row+t_col;
				if(!p_hasTried(m_currentWord,m_currentLetter,t_tileIndex)){
					p_markTried(m_currentWord,m_currentLetter,t_tileIndex);
					t_isPlaced=p_placeTileStub(t_row,t_col,m_currentWord,m_currentLetter);
				}
				if(t_isPlaced){
					m_previousPos=(new c_PointInt().m_PointInt_new2(t_col,t_row));
				}else{
					t_col=t_col+1;
					// The scan wraps column then row, and stops when it returns to the random
					// start cell, so it visits every cell once.
					if(t_col>=m_colCount){
						t_col=0;
						t_row=bb_utilities.g_wrapNumber(t_row+1,0,m_rowCount-1);
					}
				}
			}while(!(t_isPlaced || (t_col==t_startCol && t_row==t_startRow)));
		}else{
			// The start is offset from previous x+1 by a random amount drawn from Rnd3(3.0), and
			// the scan below wraps columns from x+1 back to x-1 and rows within y-1..y+1.
			int t_neighbourStartCol=m_previousPos.m_x+1-(int)(bb_random.g_Rnd3(3.0f));
			int t_neighbourStartRow=m_previousPos.m_y+1-(int)(bb_random.g_Rnd3(3.0f));
			int t_neighbourCol=t_neighbourStartCol;
			int t_neighbourRow=t_neighbourStartRow;
			do{
				// Cells outside the board and the previous cell itself are skipped, but each one
				// still counts as a step towards returning to the start.
				if(t_neighbourCol>=0 && t_neighbourRow>=0 && t_neighbourCol<m_colCount && t_neighbourRow<m_rowCount && (t_neighbourCol!=m_previousPos.m_x || t_neighbourRow!=m_previousPos.m_y)){
					int t_neighbourTileIndex=m_colCount*t_neighbourRow+t_neighbourCol;
					if(!p_hasTried(m_currentWord,m_currentLetter,t_neighbourTileIndex)){
						//...test around the start-point
						p_markTried(m_currentWord,m_currentLetter,t_neighbourTileIndex);
						t_isPlaced=p_placeTileStub(t_neighbourRow,t_neighbourCol,m_currentWord,m_currentLetter);
					}
				}
				if(t_isPlaced){
					m_previousPos=(new c_PointInt().m_PointInt_new2(t_neighbourCol,t_neighbourRow));
				}else{
					t_neighbourCol=t_neighbourCol+1;
					if(t_neighbourCol>m_previousPos.m_x+1){
						t_neighbourCol=m_previousPos.m_x-1;
						t_neighbourRow=bb_utilities.g_wrapNumber(t_neighbourRow+1,m_previousPos.m_y-1,m_previousPos.m_y+1);
					}
				}
			}while(!(t_isPlaced || t_neighbourCol==t_neighbourStartCol && t_neighbourRow==t_neighbourStartRow));
		}
		if(t_isPlaced){
			// Reaching the last letter of the last word finishes placement; the final position is
			// not pushed onto the history.
			if(m_currentWord==bb_std_lang.length(m_words)-1 && m_currentLetter==m_words[m_currentWord].length()-1){
				m_placementStatus=1;
			}else{
				m_currentLetter=m_currentLetter+1;
				if(m_currentLetter>=m_words[m_currentWord].length()){
					m_currentLetter=0;
					m_currentWord=m_currentWord+1;
				}
				m_previousPosHistory.p_Add14(m_previousPos);
			}
		}else{
			// Nothing is left to back out of, so the attempt fails and p_initWith3 starts a fresh
			// one.
			if(m_currentWord==0 && m_currentLetter==0){
				m_placementStatus=-1;
			}else{
				// Steps back one letter, crossing into the previous word's last letter when
				// needed.
				m_currentLetter=m_currentLetter-1;
				if(m_currentLetter<0){
					m_currentWord=m_currentWord-1;
					m_currentLetter=m_words[m_currentWord].length()-1;
				}
				// Dropping the top position makes m_previousPos the cell of the letter before the
				// one being redone, which is the anchor its neighbour scan needs.
				m_previousPosHistory.p_RemoveLast();
				m_previousPos=m_previousPosHistory.p_GetLast();
				// Frees the stub being redone and everything after it, and clears later
				// tried-sets, while keeping this letter's tried cells.
				p_truncateHistory(m_currentWord,m_currentLetter);
			}
		}
		return t_isPlaced;
	}

	/**
	 * Tiles are created on first use and reused by later calls. A tile holding a solved word
	 * (status not 0) is filled but hidden, and a tile without a letter gets empty letters and is
	 * hidden.
	 */
	public final void p_copyStubsToGrid(){
		for(int t_r=0;t_r<m_rowCount;t_r=t_r+1){
			for(int t_c=0;t_c<m_colCount;t_c=t_c+1){
				c_Tile t_tile=m_tiles[t_r][t_c];
				if(t_tile==null){
					t_tile=(new c_Tile().m_Tile_new(m_tileSize));
					m_tiles[t_r][t_c]=t_tile;
					t_tile.p_setPosition(p_getTileCoordinate(t_c),p_getTileCoordinate(t_r));
					m_tileContainer.p_addChild(t_tile);
				}
				if(m_stubs[t_r][t_c]!=null && !m_stubs[t_r][t_c].m_isFree){
					int t_letterIndex=m_stubs[t_r][t_c].m_letterIndex;
					int t_wordIndex=m_stubs[t_r][t_c].m_wordIndex;
					// The last argument flags a word's first letter.
					t_tile.p_setLetters(bb_std_lang.slice(m_words[t_wordIndex],t_letterIndex,t_letterIndex+1),t_wordIndex,t_letterIndex,t_letterIndex==0);
					t_tile.p_visible2(m_wordDataList.p_Get2(t_wordIndex).m_status==0);
				}else{
					t_tile.p_setLetters("",-1,-1,false);
					t_tile.p_visible2(false);
				}
			}
		}
	}

	public final void p_showGrid(boolean t_on){
		m_tileContainer.p_visible2(t_on);
	}

	/**
	 * Loads a word list and places all its words, allowing up to 10000 fresh attempts. It returns
	 * 0 on success, 1 if every attempt failed, and 2 if withTimeout is set and more than 2000 ms
	 * have passed since startMs. On a timeout it returns before the stubs are copied or the grid
	 * is shown or hidden.
	 */
	public final int p_initWith3(c_ArrayList t_wordDataList,boolean t_withTimeout,int t_startMs){
		m_selectedTiles.p_Clear();
		m_wordDataList=t_wordDataList;
		m_words=bb_std_lang.stringArray(t_wordDataList.p_Size());
		m_solvedCount=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_words);t_i=t_i+1){
			c_WordData t_wordData=t_wordDataList.p_Get2(t_i);
			m_words[t_i]=t_wordData.m_word;
			if(t_wordData.m_status==1){
				m_solvedCount=m_solvedCount+1;
			}
		}
		
		//...init history
		m_history=new c_IntMap4[bb_std_lang.length(m_words)][];
		for(int t_historyWord=0;t_historyWord<bb_std_lang.length(m_words);t_historyWord=t_historyWord+1){
			// One tried-set per letter, so its size matches the word's length.
			m_history[t_historyWord]=new c_IntMap4[m_words[t_historyWord].length()];
			for(int t_historyLetter=0;t_historyLetter<m_words[t_historyWord].length();t_historyLetter=t_historyLetter+1){
				m_history[t_historyWord][t_historyLetter]=(new c_IntMap4().m_IntMap_new());
			}
		}
		m_retryCount=0;
		boolean t_isPlaced=false;
		// Each attempt runs p_placeLetter until the status becomes 1 or -1; t_isPlaced is only
		// true after the last call if that call placed the final letter.
		while(m_retryCount<10000 && !t_isPlaced){
			m_retryCount+=1;
			p_initPlacementSequence();
			do{
				t_isPlaced=p_placeLetter();
				if(t_withTimeout){
					if(bb_app.g_Millisecs()-t_startMs>2000){
						return 2;
					}
				}
			}while(!(m_placementStatus!=0));
		}
		if(m_placementStatus!=1){
			bb_std_lang.print("CRITICAL ERROR: falied placing words after 10000 attempts");
		}
		// Runs even after failure, so the tiles reflect whatever stubs the last attempt left, but
		// the grid is shown only on success.
		p_copyStubsToGrid();
		p_showGrid(m_placementStatus==1);
		if(m_placementStatus!=1){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Finds a tile by identity; returns null if it is not on the grid.
	 */
	public final c_PointInt p_getTilePos(c_Tile t_tile){
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				if(m_tiles[t_row][t_col]==t_tile){
					return(new c_PointInt().m_PointInt_new2(t_col,t_row));
				}
			}
		}
		return null;
	}
	
	/**
	 * Finds the tile holding the given letter of the given word, or null.
	 */
	public final c_PointInt p_getTilePos2(int t_wordIndex,int t_letterIndex){
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				if(m_tiles[t_row][t_col]!=null && m_tiles[t_row][t_col].m_wordIndex==t_wordIndex && m_tiles[t_row][t_col].m_letterIndex==t_letterIndex){
					return(new c_PointInt().m_PointInt_new2(t_col,t_row));
				}
			}
		}
		return null;
	}
	
	/**
	 * Shows arrows linking the first letterCount letters of a word, one arrow between each pair of
	 * consecutive letters, reusing pooled arrows. Fewer than two letters, or on=false, hides the
	 * container and stops the animation timer. All arrows start hidden, and the timer then reveals
	 * them one by one.
	 */
	public final void p_showArrows(boolean t_on,int t_wordIndex,int t_letterCount){
		m_arrowContainer.p_visible2(t_on && t_letterCount>1);
		if(m_arrowContainer.p_visible()){
			m_arrowWordIndex=t_wordIndex;
			int t_arrowIndex=0;
			c_PointInt t_prevTilePos=p_getTilePos2(t_wordIndex,0);
			for(int t_i=1;t_i<t_letterCount;t_i=t_i+1){
				c_PointInt t_tilePos=p_getTilePos2(t_wordIndex,t_i);
				c_Arrow t_arrow=null;
				if(t_arrowIndex>=m_arrows.p_Size()){
					t_arrow=(new c_Arrow().m_Arrow_new());
					m_arrowContainer.p_addChild(t_arrow);
					m_arrows.p_Add12(t_arrow);
				}else{
					t_arrow=m_arrows.p_Get2(t_arrowIndex);
					t_arrow.p_visible2(true);
				}
				
				// The arrow sits at the midpoint between the two tile centres.
				float t_arrowX=(p_getTileCoordinate(t_prevTilePos.m_x)+p_getTileCoordinate(t_tilePos.m_x))*0.5f;
				float t_arrowY=(p_getTileCoordinate(t_prevTilePos.m_y)+p_getTileCoordinate(t_tilePos.m_y))*0.5f;				
				
				t_arrow.p_setPosition(t_arrowX,t_arrowY);
				int t_dRow=t_tilePos.m_y-t_prevTilePos.m_y;
				int t_dCol=t_tilePos.m_x-t_prevTilePos.m_x;
				// Diagonal steps span a longer distance, so their arrows are longer: 0.8 of a tile
				// instead of 0.6.
				if(bb_math.g_Abs(t_dRow)+bb_math.g_Abs(t_dCol)>1){
					t_arrow.p_setStdSize(m_tileSize*0.8f,m_tileSize*0.3f);
				}else{
					t_arrow.p_setStdSize(m_tileSize*0.6f,m_tileSize*0.3f);
				}
				// Rows grow downward, so dRow is negated; a step straight up (dRow -1, dCol 0)
				// gives atan2(1,0), or 90 degrees.
				t_arrow.p_setAngle((float)(Math.atan2((float)-t_dRow,(float)t_dCol)*bb_std_lang.R2D));
				t_arrowIndex=t_arrowIndex+1;
				t_prevTilePos=t_tilePos;
			}
			for(int t_k=0;t_k<m_arrows.p_Size();t_k=t_k+1){
				m_arrows.p_Get2(t_k).p_show(false);
			}
			if(m_arrowAnimationTimer==null){
				// The grid itself is the timer's callback, so ticks arrive in p_onActionComplete.
				m_arrowAnimationTimer=new c_TimerAction().m_TimerAction_new(m_stdDelay,0,this,true);
			}else{
				m_arrowAnimationTimer.p_reset();
			}
			// With 4 letters, 3 arrows are set, so indices 0 to 2 are animated.
			m_lastArrowIndex=t_arrowIndex-1;
			m_currentArrowIndex=0;
			p_addAction(m_arrowAnimationTimer);
			// The arrow sound plays during the first three reveal cycles.
			m_arrowSoundCountdown=3;
		}else{
			if(m_arrowAnimationTimer!=null){
				p_removeAction(m_arrowAnimationTimer);
			}
		}
	}
	public final void p_hideArrows(){
		p_showArrows(false,-1,-1);
		
	}
	public final void p_showArrows2(boolean t_on,c_WordData t_wordData){
		if(t_on){
			int t_wordIndex=-1;
			for(int t_i=0;t_i<m_wordDataList.p_Size();t_i=t_i+1){
				if(m_wordDataList.p_Get2(t_i)==t_wordData){
					t_wordIndex=t_i;
					break;
				}
			}
			if(t_wordIndex>=0){
				// Arrows cover the purchased letters plus one; e.g. 2 purchased letters give 3
				// letters and 2 arrows. A word not found by identity in the list hides the arrows.
				p_showArrows(t_on,t_wordIndex,t_wordData.m_purchasedCount+1);
			}else{
				p_hideArrows();
			}
		}else{
			p_hideArrows();
		}
	}
	
	/**
	 * Concatenates the selected tiles' letters in selection order.
	 */
	public final void p_updateWordLabel(){
		String t_word="";
		for(int t_i=0;t_i<m_selectedTiles.p_Size();t_i=t_i+1){
			t_word=t_word+m_selectedTiles.p_Get2(t_i).m_letters;
		}
		m_wordLine.p_setText(t_word);
	}
	/**
	 * Draws one connector between each pair of consecutive selected tiles, creating sprites only
	 * when the pool is too small and hiding the leftovers. The colour argument is used only in
	 * colour-coded mode and when it is not empty; otherwise orange is used.
	 */
	public final void p_updateConnectors(int t_withColor[]){
		int t_connectorIndex=0;
		if(m_selectedTiles.p_Size()>1){
			c_PointInt t_prevTilePos=p_getTilePos(m_selectedTiles.p_Get2(0));
			for(int t_i=1;t_i<m_selectedTiles.p_Size();t_i=t_i+1){
				c_PointInt t_tilePos=p_getTilePos(m_selectedTiles.p_Get2(t_i));
				c_Sprite t_connector=null;
				if(t_connectorIndex>=m_connectors.p_Size()){
					t_connector=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
					t_connector.p_setSize(m_tileSize*1.25f,m_tileSize*0.075f,true,true);
					m_tileContainer.p_addChild2(t_connector,-1);
					m_connectors.p_Add11(t_connector);
				}else{
					t_connector=m_connectors.p_Get2(t_connectorIndex);
					t_connector.p_visible2(true);
				}
				//...colour and stuff
				if(c_Data.m_isColorCoded() && bb_std_lang.length(t_withColor)>0){
					t_connector.p_setColor2(t_withColor);
				}else{
					t_connector.p_setColor2(c_UIGraphics.m_COLOR_W_ORANGE);
				}
				float t_connectorX=(p_getTileCoordinate(t_prevTilePos.m_x)+p_getTileCoordinate(t_tilePos.m_x))*0.5f;
				float t_connectorY=(p_getTileCoordinate(t_prevTilePos.m_y)+p_getTileCoordinate(t_tilePos.m_y))*0.5f;
				t_connector.p_setPosition(t_connectorX,t_connectorY);
				// Same angle rule as the arrows: the y difference is reversed because rows grow
				// downward.
				t_connector.p_setAngle((float)(Math.atan2((float)(t_prevTilePos.m_y-t_tilePos.m_y),(float)(t_tilePos.m_x-t_prevTilePos.m_x))*bb_std_lang.R2D));
				t_connectorIndex=t_connectorIndex+1;
				t_prevTilePos=t_tilePos;
			}
		}
		//...cleanup
		for(int t_extraIndex=t_connectorIndex;t_extraIndex<m_connectors.p_Size();t_extraIndex=t_extraIndex+1){
			m_connectors.p_Get2(t_extraIndex).p_visible2(false);
		}
	}
	public final void p_clearSelectedTiles(){
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				if(m_tiles[t_row][t_col]!=null){
					m_tiles[t_row][t_col].p_markSelected(false,bb_std_lang.emptyIntArray);
				}
			}
		}
		m_selectedTiles.p_Clear();
		p_updateWordLabel();
		p_updateConnectors(bb_std_lang.emptyIntArray);
	}
	
	/**
	 * Set when a touch lands on the last selected tile, so that lifting the finger there removes
	 * it.
	 */
	c_Tile m_firstTouchedTile=null;
	/**
	 * Last tile handled during the current drag, so that holding over one tile acts on it only
	 * once.
	 */
	c_Tile m_lastTouchedTile=null;

	public final c_Tile p_getTileAt(float t_xPos,float t_yPos){
		for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
			for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
				if(m_tiles[t_row][t_col]!=null && m_tiles[t_row][t_col].p_isBgContains(t_xPos,t_yPos)){
					return m_tiles[t_row][t_col];
				}
			}
		}
		return null;
	}
	
	/**
	 * In colour-coded mode the whole chain takes the first selected tile's colour, or the fallback
	 * when nothing is selected yet; otherwise it returns an empty array, which means default
	 * colouring.
	 */
	public final int[] p_getHighlightColor(int t_fallbackColor[]){
		if(c_Data.m_isColorCoded()){			
			if(m_selectedTiles.p_Size()!=0){
				t_fallbackColor=m_selectedTiles.p_Get2(0).m_neutralColor;
			}
		}else{
			t_fallbackColor=bb_std_lang.emptyIntArray;
		}
		return t_fallbackColor;
	}
	
	public final void p_removeSelectedTileAt(int t_index){
		c_Tile t_tile=m_selectedTiles.p_RemoveAt(t_index);
		t_tile.p_markSelected(false,bb_std_lang.emptyIntArray);
		//the fact that some tile was deselected indicates input and invalidates last word processing
		m_isLastWordChecked=false;
		p_updateWordLabel();
		p_updateConnectors(p_getHighlightColor(bb_std_lang.emptyIntArray));
	}
	
	/**
	 * True when nothing is selected yet, or when the tile is one of the eight neighbours of the
	 * last selected tile.
	 */
	public final boolean p_isNextToLastSelected(c_Tile t_tile){
		boolean t_isNext=false;
		if(t_tile!=null){
			if(m_selectedTiles.p_Size()==0){
				t_isNext=true;
			}else{
				c_PointInt t_tilePos=p_getTilePos(t_tile);
				if(t_tilePos!=null){
					c_PointInt t_lastPos=p_getTilePos(m_selectedTiles.p_GetLast());
					if(t_lastPos!=null){
						if(bb_math.g_Abs(t_tilePos.m_x-t_lastPos.m_x)<=1 && bb_math.g_Abs(t_tilePos.m_y-t_lastPos.m_y)<=1){
							t_isNext=true;
						}
					}
				}
			}
		}
		return t_isNext;
	}
	public final boolean p_addToSelectedTiles(c_Tile t_tile){
		boolean t_added=false;
		// In colour-coded mode a chain may only start on a word's first letter (letterIndex 0);
		// later tiles are always accepted.
		if(!c_Data.m_isColorCoded() || m_selectedTiles.p_Size()!=0 || t_tile.m_letterIndex==0){
			// The tile's own neutral colour is the fallback, so the first tile of a chain sets the
			// colour that every later tile inherits.
			int t_highlightColor[]=p_getHighlightColor(t_tile.m_neutralColor);
			t_tile.p_markSelected(true,t_highlightColor);
			m_selectedTiles.p_Add13(t_tile);
			//the fact that some tile was selected indicates input and invalidates last word processing
			m_isLastWordChecked=false;
			p_updateWordLabel();
			p_updateConnectors(t_highlightColor);
			t_added=true;
		}
		return t_added;
	}
	
	public final void p_removeFromSelectedTiles(c_Tile t_tile){
		m_selectedTiles.p_Remove8(t_tile);
		t_tile.p_markSelected(false,bb_std_lang.emptyIntArray);
		//the fact that some tile was deselected indicates input and invalidates last word processing
		m_isLastWordChecked=false;
		p_updateWordLabel();
		p_updateConnectors(p_getHighlightColor(bb_std_lang.emptyIntArray));
	}
	
	/**
	 * Matches the spelled text against the unsolved words and solves the first match. The tiles
	 * hidden afterwards are those of the matched word index, whichever tiles were actually
	 * selected to spell it. Text that matches nothing leaves the selection as it is.
	 */
	public final void p_processSelectedTiles(){
		
		String t_word=m_wordLine.m_wordLabel.p_text();
		int t_wordIndex=-1;
		
		c_WordData t_wordData=null;
		for(int t_i=0;t_i<m_wordDataList.p_Size();t_i=t_i+1){
			t_wordData=m_wordDataList.p_Get2(t_i);
			if(t_wordData.m_status==0 && t_wordData.m_word.compareTo(t_word)==0){
				t_wordData.m_status=1;
				t_wordIndex=t_i;
				break;
			}
		}
		//...mark that last word has been processed
		m_isLastWordChecked=true;
		if(t_wordIndex>=0){
			// When the tile sound doubles as the solved sound, it is pitched by word length
			// instead of played at normal rate.
			if(bb_.g_SOUND_FOR_TILE==bb_.g_SOUND_FOR_WORD_SOLVED){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_TILE,-1,bb_director.g_soundManager.p_getRateForNote(t_word.length()));
			}else{
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_WORD_SOLVED,-1,1.0f);
			}
			m_solvedCount=m_solvedCount+1;
			bb_std_lang.as(c_WordScene.class,p_scene()).p_onWordSolved(t_wordData);
			for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
				for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
					if(m_tiles[t_row][t_col]!=null){
						m_tiles[t_row][t_col].p_markSelected(false,bb_std_lang.emptyIntArray);
						if(m_tiles[t_row][t_col].m_wordIndex==t_wordIndex){
							m_tiles[t_row][t_col].p_visible2(false);
						}
					}
				}
			}
			m_selectedTiles.p_Clear();
			p_updateWordLabel();
			p_updateConnectors(bb_std_lang.emptyIntArray);
			//if solved word needs arrow, hide arrow
			if(m_arrowWordIndex==t_wordIndex){
				p_hideArrows();
			}
			// Every word is solved once the count reaches the list size, counting words already
			// solved when the list was loaded.
			if(m_solvedCount==bb_std_lang.length(m_words)){
				bb_std_lang.as(c_WordScene.class,p_scene()).p_onBlockSolved(m_wordDataList);
			}
		}
	}

	/**
	 * True while the current gesture began inside the tile container; tiles receive input only
	 * then.
	 */
	boolean m_hadHit=false;
	

	/**
	 * Returns true when it consumed the input. A word line hit cancels the selection. While a
	 * touch held since a hit inside the tiles moves over them, tiles are added or removed. On
	 * release, a lone tap on the last selected tile removes it, and any unchecked selection is
	 * submitted.
	 */
	public final boolean p_receiveInput(){
		if(m_tileContainer.p_visible()){
			if(m_wordLine.p_receiveInput()){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_CANCEL,-1,1.0f);
				p_clearSelectedTiles();
				return true;
			}else{
				
				if(bb_input.g_TouchHit(0)!=0){
					if(m_tileContainer.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						m_hadHit=true;
					}
				}
				if(m_hadHit){
					for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
						for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
							c_Tile t_tile=m_tiles[t_row][t_col];
							if(t_tile!=null){
								t_tile.p_receiveInput();
							}
						}
					}
				}
				
				// No new hit and no touch held means the finger was lifted, so the gesture state
				// is reset here.
				if(bb_input.g_TouchHit(0)==0 && bb_input.g_TouchDown(0)==0){
					
					m_hadHit=false;
					m_lastTouchedTile=null;
					
					// The finger went down on the last selected tile and never moved off it, so
					// the tap removes that tile.
					if(m_firstTouchedTile!=null && m_firstTouchedTile.m_isSelected){
						p_removeFromSelectedTiles(m_firstTouchedTile);
						m_firstTouchedTile=null;
					}
					
					if(m_selectedTiles.p_Size()>0 && !m_isLastWordChecked){
						p_processSelectedTiles();
						return true;
					}
				}else{
					if(m_hadHit && m_tileContainer.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						
						c_Tile t_touchedTile=p_getTileAt(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
						// Moving to another tile cancels the pending tap-to-remove.
						if(m_firstTouchedTile!=null && t_touchedTile!=m_firstTouchedTile){
							m_firstTouchedTile=null;
						}
						if(t_touchedTile!=null && t_touchedTile.p_visible() && t_touchedTile!=m_lastTouchedTile){
							m_lastTouchedTile=t_touchedTile;
							if(m_selectedTiles.p_Contains8(t_touchedTile)){
								// A fresh touch on the last selected tile only marks it for
								// removal on release. Dragging back onto the second-to-last tile
								// removes the last one instead, so the chain can be retraced.
								if(bb_input.g_TouchHit(0)!=0){
									if(t_touchedTile==m_selectedTiles.p_GetLast()){
										m_firstTouchedTile=t_touchedTile;
									}
								}else{
									if(m_selectedTiles.p_Size()>1 && t_touchedTile==m_selectedTiles.p_Get2(m_selectedTiles.p_Size()-2)){
										p_removeSelectedTileAt(m_selectedTiles.p_Size()-1);
									}
								}
							}else{
								if(p_isNextToLastSelected(t_touchedTile)){
									if(p_addToSelectedTiles(t_touchedTile)){
										// The tile sound rises with chain length: the first tile
										// uses note 0, the second note 1, and so on.
										bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_TILE,-1,bb_director.g_soundManager.p_getRateForNote(m_selectedTiles.p_Size()-1));
									}
								}
							}
						}
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Index of the word whose arrows are showing, compared when a word is solved.
	 */
	int m_arrowWordIndex=0;
	/**
	 * Milliseconds between arrow reveals.
	 */
	int m_stdDelay=250;
	int m_lastArrowIndex=0;
	int m_currentArrowIndex=0;
	/**
	 * Reveal cycles left that still play the arrow sound.
	 */
	int m_arrowSoundCountdown=0;
	/**
	 * Each tick reveals the next arrow; after the last one the wait grows to m_extendedDelay. The
	 * following tick hides all arrows, restarts from the first, and uses up one sound cycle.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		if(t_action==m_arrowAnimationTimer){
			if(m_currentArrowIndex>m_lastArrowIndex){
				for(int t_i=0;t_i<m_arrows.p_Size();t_i=t_i+1){
					m_arrows.p_Get2(t_i).p_show(false);
				}
				m_currentArrowIndex=0;
				m_arrowSoundCountdown-=1;
			}else{
				if(m_arrowSoundCountdown>0){
					bb_director.g_soundManager.p_playSound(5,-1,1.0f);
				}
				m_arrows.p_Get2(m_currentArrowIndex).p_show(true);
				m_currentArrowIndex=m_currentArrowIndex+1;
				if(m_currentArrowIndex>m_lastArrowIndex){
					m_arrowAnimationTimer.p_delay(m_extendedDelay);
				}else{
					m_arrowAnimationTimer.p_delay(m_stdDelay);
				}
			}
		}
	}
	
	/**
	 * True once the current selection has been processed; any selection change resets it so that
	 * the next release submits again.
	 */
	boolean m_isLastWordChecked=false;
	/**
	 * Pause in milliseconds after the last arrow of a cycle is revealed, before all arrows are
	 * hidden.
	 */
	int m_extendedDelay=1000;
}
