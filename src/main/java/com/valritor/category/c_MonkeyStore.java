/*
 * Wraps a BBMonkeyStore as a small state machine for in-app purchases. Each async request checks
 * m__state, stores its callback, sets the next state and registers this object as an async event
 * source. p_UpdateAsyncEvents polls the native store; once the store is no longer running, it
 * unregisters, reads the result and dispatches by state to the stored callback. A start method
 * returns silently unless the current state allows it.
 */
package com.valritor.category;

/**
 * State 0 closed, 1 opening, 2 open, 3 buying, 4 getting owned products. Each running operation is
 * an async event source until the native store stops running; the callback then comes on the game
 * thread.
 */
class c_MonkeyStore extends Object implements c_IAsyncEventSource{
	BBMonkeyStore m__store=null;
	int m__state=0;
	c_Stack3 m__products=(new c_Stack3()).m_Stack_new();
	c_StringMap6 m__prodsById=(new c_StringMap6()).m_StringMap_new();
	c_IOnOpenStoreComplete m__onOpen=null;
	c_IOnBuyProductComplete m__onBuy=null;
	c_IOnGetOwnedProductsComplete m__onGetOwned=null;
	c_Product m__buying=null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		m__store=new BBMonkeyStore();
		return this;
	}
	/**
	 * Call before p_OpenStoreAsync, since the open passes m__products.p_ToArray() to the native
	 * store.
	 */
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i=t_i+1){
			c_Product t_p=(new c_Product()).m_Product_new();
			t_p.identifier=t_ids[t_i];
			t_p.type=t_type;
			m__products.p_Push7(t_p);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		if(m__state!=0){
			return;
		}
		m__onOpen=t_onComplete;
		m__state=1;
		m__store.OpenStoreAsync(m__products.p_ToArray());
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	/**
	 * Ignored unless the store is open and idle (state 2) and the product is non-null and valid.
	 * m__buying keeps the product so the completion callback can hand it back.
	 */
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		if(m__state!=2 || t_product==null || !t_product.valid){
			return;
		}
		m__onBuy=t_onComplete;
		m__buying=t_product;
		m__state=3;
		m__store.BuyProductAsync(t_product);
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete){
		if(m__state!=2){
			return;
		}
		m__onGetOwned=t_onComplete;
		m__state=4;
		m__store.GetOwnedProductsAsync();
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final c_Product p_GetProduct(String t_id){
		// m__prodsById is filled only when an open succeeds, so before that this returns null for
		// any id.
		if(m__state<2){
			return null;
		}
		return m__prodsById.p_Get(t_id);
	}
	public final boolean p_IsOpen(){
		return m__state>=2;
	}
	// Opening does not count as busy: a purchase asked for meanwhile waits for the open.
	public final boolean p_IsBusy(){
		return m__state>2;
	}
	public final void p_UpdateAsyncEvents(){
		if(m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result=m__store.GetResult();
		// Result 0 is success: only valid products are indexed by identifier, and those flagged
		// interrupted are collected. On failure the state goes back to 0 so the open can be tried
		// again, and the callback gets an empty array.
		if(m__state==1){
			c_Stack3 t_interrupted=(new c_Stack3()).m_Stack_new();
			if(t_result==0){
				for(int t_i=0;t_i<m__products.p_Length2();t_i=t_i+1){
					c_Product t_p=m__products.p_Get2(t_i);
					if(!t_p.valid){
						continue;
					}
					m__prodsById.p_Set10(t_p.identifier,t_p);
					if(t_p.interrupted){
						t_interrupted.p_Push7(t_p);
					}
				}
				m__state=2;
			}else{
				m__state=0;
			}
			// The state is set before the callback, so a callback that starts another request sees
			// the store as open or closed.
			m__onOpen.p_OnOpenStoreComplete(t_result,t_interrupted.p_ToArray());
		}else if(m__state==3){
			// Whatever the result, the store goes back to open, so another purchase or
			// owned-products query can start.
			m__state=2;
			m__onBuy.p_OnBuyProductComplete(t_result,m__buying);
		}else if(m__state==4){
			c_Stack3 t_owned=(new c_Stack3()).m_Stack_new();
			if(t_result==0){
				for(int t_i2=0;t_i2<m__products.p_Length2();t_i2=t_i2+1){
					c_Product t_p2=m__products.p_Get2(t_i2);
					if(t_p2.valid && t_p2.owned){
						t_owned.p_Push7(t_p2);
					}
				}
			}
			m__state=2;
			m__onGetOwned.p_OnGetOwnedProductsComplete(t_result,t_owned.p_ToArray());
		}
	}
}
