/*
 * Handles the product detail response. On success it collects four tab page URLs from the
 * "tabInfo" array and passes them to the layout's initView. On any failure it signals
 * ProductDetailErrorHandler, which shows a toast. The start and finish callbacks only log.
 */
package com.weltetia.app.stuan.home;

import android.os.Handler;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductDetailJsonHandler extends JsonHttpResponseHandler {
	final StProductDetailLayout layout;

	ProductDetailJsonHandler(StProductDetailLayout layout) {
		this.layout = layout;
	}
	/**
	 * This is created when the object is built, so it is bound to the Looper of the thread that
	 * constructs this handler; the failure toast runs there.
	 */
	private Handler handler = new ProductDetailErrorHandler(this);
	
	@Override
	public void onFailure(Throwable e) {
		// Each onFailure overload sends the same empty message before the superclass call, so the
		// toast appears whatever form the error body takes.
		handler.sendEmptyMessage(0);
		super.onFailure(e);
	}

	@Override
	public void onFailure(Throwable e, String response) {
		handler.sendEmptyMessage(0);
		super.onFailure(e, response);
	}

	@Override
	public void onFailure(Throwable e, JSONArray errorResponse) {
		handler.sendEmptyMessage(0);
		super.onFailure(e, errorResponse);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		handler.sendEmptyMessage(0);
		super.onFailure(e, errorResponse);
	}

	@Override
	public void onFinish() {
		Log.v("StProductDetailLayout", "onFinish");
	}
	
	@Override
	public void onStart() {
		Log.v("StProductDetailLayout", "onStart");
	}

	@Override
	public void onSuccess(JSONObject response) {
		Log.v("StProductDetailLayout",
				"onSuccess response = " + response);

		String introUrl = null;
		String speciUrl = null;
		String packUrl = null;
		String serviceUrl = null;
		try {
			// getJSONArray throws when "tabInfo" is absent; the catch below then skips initView
			// entirely.
			JSONArray array = response.getJSONArray("tabInfo");
			int len = array.length();
			for (int i = 0; i < len; i++) {
				// The cast and the getString calls throw on a non-object entry or a missing field.
				// That aborts the whole loop and leaves the view uninitialized.
				JSONObject jsonObject = (JSONObject) array.get(i);
				// Names are trimmed before comparison, so " Introduction " still matches. A
				// repeated name overwrites the URL found earlier.
				String enStr = jsonObject.getString("englishName").trim();
				Log.v("StProductDetailLayout", "englishName = "
						+ enStr);
				if ("Introduction".equals(enStr)) {
					introUrl = jsonObject.getString("mUrl");
					Log.v("StProductDetailLayout", "introUrl = "
							+ introUrl);
				} else if ("Specifications".equals(enStr)) {
					speciUrl = jsonObject.getString("mUrl");
					Log.v("StProductDetailLayout", "speciUrl = "
							+ speciUrl);
				} else if ("PackingList".equals(enStr)) {
					packUrl = jsonObject.getString("mUrl");
					Log.v("StProductDetailLayout", "packUrl = "
							+ packUrl);
				} else if ("After_salesService".equals(enStr)) {
					serviceUrl = jsonObject.getString("mUrl");
					Log.v("StProductDetailLayout", "serviceUrl = "
							+ serviceUrl);
				} else {
					Log.v("StProductDetailLayout",
							"should not be here");
				}
			}
			// All four URLs must be found. For example, a tabInfo holding only Introduction and
			// Specifications leaves packUrl null, so initView is not called and the layout stays
			// as it was.
			if (introUrl != null && speciUrl != null && packUrl != null
					&& serviceUrl != null) {
				layout.initView(introUrl, speciUrl, packUrl, serviceUrl);
			}
		} catch (java.lang.NumberFormatException ne) {
			ne.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
