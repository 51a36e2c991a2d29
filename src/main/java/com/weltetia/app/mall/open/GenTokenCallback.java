/*
 * Handles the genToken response and turns it into the final payment url. It puts the returned
 * tokenKey and, when a location is known, a JSON lbs block into the caller's params. It merges
 * these into the returned url and may rewrite the host and port from the mHost config before
 * passing the url to the listener. It also stores orderId and price in InterfaceActivity's static
 * order fields, which PayResultHandler reads later. onReady adds the action before the request
 * goes out.
 */
package com.weltetia.app.mall.open;

import android.text.TextUtils;

import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.URLParamMap;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpHost;
import org.apache.http.client.utils.URIUtils;
import org.json.JSONException;
import org.json.JSONObject;

class GenTokenCallback implements HttpGroup.OnCommonListener {
	private final String action;
	private final URLParamMap urlParams;
	private final CommonUtil.BrowserUrlListener listener;

	GenTokenCallback(String action, URLParamMap urlParams, CommonUtil.BrowserUrlListener listener) {
		this.action = action;
		this.urlParams = urlParams;
		this.listener = listener;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		String tokenKey = json.getStringOrNull("tokenKey");
		// A missing tokenKey or url ends in onError.
		if (tokenKey == null) {
			onError(null);
			return;
		}
		String url = json.getStringOrNull("url");
		if (url == null) {
			onError(null);
			return;
		}
		if (Log.D) {
			Log.d("InterfaceActivity", "fun:genToken onEnd() -->> token received");
			Log.d("InterfaceActivity", "fun:genToken onEnd() -->> url = " + url);
		}
		// urlParams is the map given to the constructor, so the tokenKey and lbs entries are put
		// into that same map.
		urlParams.put("tokenKey", tokenKey);
		// Stored before the url is built, so the completion screen can show them after payment.
		InterfaceActivity.orderNo = urlParams.get("orderId");
		InterfaceActivity.orderMoney = urlParams.get("price");
		// lbs is added only when at least one coordinate is non-zero, and inside it each field
		// appears only when non-zero or non-null. For example, latitude 0 with longitude 116.4
		// gives an lbs with lng but no lat.
		if (CityConfig.latitude != 0 || CityConfig.longitude != 0) {
			// 加上lbs坐标
			JSONObject lbsJson = new JSONObject();
			try {

				// 纬度
				if (CityConfig.latitude != 0) {
					lbsJson.put("lat", CityConfig.latitude + "");
				}
				// 经度
				if (CityConfig.longitude != 0) {
					lbsJson.put("lng", CityConfig.longitude + "");
				}
				// 省id
				if (CityConfig.provinceId != 0) {
					lbsJson.put("provinceId", CityConfig.provinceId + "");
				}
				// 城市id
				if (CityConfig.cityId != 0) {
					lbsJson.put("cityId", CityConfig.cityId + "");
				}
				// 地区id
				if (CityConfig.countyId != 0) {
					lbsJson.put("districtId", CityConfig.countyId + "");
				}
				// 省名字
				if (CityConfig.provinceName != null) {
					lbsJson.put("provinceName", CityConfig.provinceName + "");
				}
				// 城市名字
				if (CityConfig.cityName != null) {
					lbsJson.put("cityName", CityConfig.cityName + "");
				}
				// 地区名字
				if (CityConfig.countyName != null) {
					lbsJson.put("districtName", CityConfig.countyName + "");
				}
			} catch (JSONException e) {
				// A JSONException skips the fields not yet put, but lbs is still added with those
				// already in place.
				e.printStackTrace();
			}
			urlParams.put("lbs", lbsJson.toString());
		}
		String mergerUrl = HttpGroup.mergerUrlAndParams(url, urlParams);
		// 修改hosts
		String mHost = AppConfig.get("mHost");
		// mHost is either a host or host:port. The port defaults to 80 and stays 80 if the part
		// after the colon is not a number: "example.test:8080" gives port 8080, "example.test:abc"
		// gives port 80.
		if (!TextUtils.isEmpty(mHost)) {
			int port = 80;
			String[] mHosts = mHost.split(":");
			if (mHosts.length > 1) {
				mHost = mHosts[0];
				try {
					port = Integer.parseInt(mHosts[1]);
				} catch (NumberFormatException e) {
				}
			}
			try {
				// The url is pointed at the given host and port with the http scheme, keeping its
				// path and query; a malformed url is passed on unchanged.
				URI uri = URIUtils.rewriteURI(new URI(mergerUrl), new HttpHost(mHost, port));
				mergerUrl = uri.toString();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		if (Log.D) {
			Log.d("Temp", "queryBrowserUrl() mergerUrl -->> " + mergerUrl);
		}
		listener.onComplete(mergerUrl);
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// A listener that also listens for errors learns that no url comes.
		if (listener instanceof HttpGroup.OnErrorListener) {
			((HttpGroup.OnErrorListener) listener).onError(error);
		}
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
		// Runs before sending; the action is the only param this callback adds.
		params.putJsonParam("action", action);
	}
}
