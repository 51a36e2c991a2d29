/*
 * Loads the gift cards into the editor only when giftCardInfo exists and has a "GiftCards" array.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class GiftCardCheckRunnable implements Runnable {
	final EditYouHuiLipinActivity activity;
	GiftCardCheckRunnable(EditYouHuiLipinActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			// With no gift-card data yet, the run does nothing.
			if(EditYouHuiLipinActivity.giftCardInfo != null){
				// throws if "GiftCards" is missing, which skips loading
				EditYouHuiLipinActivity.giftCardInfo.getJSONArray("GiftCards");
				this.activity.loadGiftCards();
			}
		} catch (JSONException e) {
			if(Log.D) {
				Log.d(activity.TAG, e.getMessage());
			}
		}
		
	}

}
