// Stand-in for Google Play in-app billing (Monkey's Android BBMonkeyStore over billing v3): every call
// completes at once; products are listed with prices, nothing is owned or interrupted, and every
// purchase is answered as not paid (1, cancelled).
package com.valritor.category;

class BBMonkeyStore{
	int result=-1;

	void OpenStoreAsync(BBProduct[] products){
		for(int i=0;i<products.length;i++){
			BBProduct p=products[i];
			p.valid=true;
			p.price="$"+i+".99";
			p.owned=false;
			p.interrupted=false;
		}
		result=0;
	}

	void BuyProductAsync(BBProduct product){
		result=1;
	}

	void GetOwnedProductsAsync(){
		result=0;
	}

	boolean IsRunning(){
		return false;
	}

	int GetResult(){
		return result;
	}
}
