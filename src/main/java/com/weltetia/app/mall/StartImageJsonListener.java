/*
 * Handles the response listing start images. The url and time fields of the first entry are copied
 * into the main activity, and a download of that url is then queued, whose result
 * StartImageSaveListener stores. A missing or empty list instead blanks the four stored
 * start-image preferences, and a JSON error skips the download. The activity fields are shared
 * state, because the save listener reads them later through its parent.
 */
package com.weltetia.app.mall;

import android.content.SharedPreferences;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.FileService;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

/**
 * 拿到启动图的json数据列表，然后进行解析
 *
 */
class StartImageJsonListener implements HttpGroup.OnCommonListener{

	final MainActivity activity;
	
	/*package*/ StartImageJsonListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		// The directory is fetched up front and handed to the save listener, so the saved file and
		// the stored path refer to the same place.
		FileService.Directory dir = FileService.getDirectory(4);

		JSONObjectProxy jsonObject = response.getJSONObject();

		boolean error = false;
		try {
			// A missing "images" key yields null rather than an exception, so it falls into the
			// clearing branch just like an empty array.
			JSONArrayPoxy array = jsonObject.getJSONArrayOrNull("images");
			if (array != null && array.length() > 0) {

				// Only the first entry is used; with a list of three images, only the url and
				// times at index 0 are kept.
				JSONObjectProxy obj = array.getJSONObjectOrNull(0);
				activity.mStartImageUrl = obj.getString("url");
				activity.mStartTime = obj.getString("onlineTime");
				activity.mEndTime = obj.getString("referralsTime");
			}
			else {
				
				// With no image listed, the four keys are blanked so a previously saved start
				// image is no longer recorded.
				SharedPreferences.Editor editor = CommonUtil.getJdSharedPreferences().edit();
				editor.putString("imageurl", "");
				editor.putString("imagepath", "");
				editor.putString("beginTime", "");
				editor.putString("endTime", "");
				editor.commit();
				// Returning here skips the download, since there is no url to fetch.
				return;
			}
		} catch (JSONException e) {
			// The flag lets a parse failure skip the download while the method still returns
			// normally.
			error = true;
			if (Log.D) {
				Log.d("json_error", e.toString());
			}
		}
		if (!error) {

			/** 获取新版启动图 **/
			final HttpGroup.HttpGroupSetting homeSetting = new HttpGroup.HttpGroupSetting();

			homeSetting.setType(5000);
			// The request runs in an async pool, so onEnd returns before the image arrives, and
			// saving happens in the new listener.
			HttpGroup homeHttpGroup = new HttpGroup.HttpGroupaAsynPool(homeSetting);
			final HttpGroup.HttpSetting homSetting = new HttpGroup.HttpSetting();
			homSetting.setEffect(0);
			homSetting.setNotifyUser(false);
			// This is the url taken from the first entry above.
			homSetting.setUrl(activity.mStartImageUrl);

			// The save listener gets this object as its parent, so it can reach the activity's url
			// and times after the download.
			homSetting.setListener(new StartImageSaveListener(this, dir));
			homeHttpGroup.add(homSetting);
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		// Failures of the list request are only logged in debug builds, and the stored preferences
		// stay as they were.
		if (Log.D) {
			Log.d("mainactivity", "phoneregister on error");
		}
	}
}
