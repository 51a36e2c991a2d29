/*
 * Reads the activity's productId and productName when run, not when built, and opens MakeNewBuyAsk
 * in the activity's frame with them under the keys id and name.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;

import com.weltetia.app.mall.personel.MakeNewBuyAsk;

 class StartMakeBuyAskRunnable implements Runnable {
	    public void run() {
	        Intent intent = new Intent(owner.activity,MakeNewBuyAsk.class);
	        Bundle bundle = new Bundle();
	        bundle.putString("id", owner.activity.productId);
	        bundle.putString("name",owner.activity.productName);
	        intent.putExtras(bundle);
	        owner.activity.startActivityInFrame(intent);
	    }

	    final MakeBuyAskClickListener  owner;
	    
	    StartMakeBuyAskRunnable(MakeBuyAskClickListener owner) {
	        this.owner = owner;
	    }
	}
