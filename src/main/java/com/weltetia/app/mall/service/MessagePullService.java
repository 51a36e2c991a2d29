/*
 * Background service that fetches products and their images, and frees cached images on request.
 * onCreate sends a message to PullServiceHandler. The Action_Get_Widget_Info command runs
 * PullRequestRunnable and RecommendRequestRunnable directly on the calling thread, and
 * Action_Clear_Cache_Image recycles every cached bitmap. The handler, binder and request runnables
 * are all given this service, so they share productList, productFlag and its asynchronous
 * HttpGroup.
 */
package com.weltetia.app.mall.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.bitmapcache.BitmapCache;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 后台拉取“疯狂抢购”和推荐商品及其图片；Action_Clear_Cache_Image 清除图片缓存
 */
public class MessagePullService extends Service {

	Handler handler = new PullServiceHandler(this);
	/** 0 未加载，1 疯狂抢购，2 推荐，3 两者都有，4 重新加载 */
	int productFlag = 0;
	ArrayList<Product> productList = new ArrayList<Product>();
	HttpGroup httpGroup = new HttpGroup.HttpGroupaAsynPool(new HttpGroup.HttpGroupSetting());
	int startCount = 0;

	/**
	 * 服务创建后即拉取一次商品
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		handler.sendEmptyMessage(4353);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PullServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent leaves action null, so neither branch runs.
		String action = intent == null ? null : intent.getAction();
		if (Log.D) {
			Log.d("Temp", "MessagePullService onStartCommand() -->> " + action);
		}
		if ("Action_Clear_Cache_Image".equals(action)) {
			BitmapCache.recycleAll();
		} else if ("Action_Get_Widget_Info".equals(action)) {
			// Once anything has loaded, a new request for widget info marks the data for reloading
			// with flag 4; before that, the flag stays 0.
			if (productFlag != 0) {
				productFlag = 4;
			}
			new PullRequestRunnable(this).run();
			new RecommendRequestRunnable(this).run();
		}
		// START_NOT_STICKY keeps the system from recreating the service on its own after it is
		// killed.
		return START_NOT_STICKY;
	}

	/**
	 * 商城接口的地址：functionId 和 JSON 参数 body 都在查询串里
	 */
	String buildUrl(String functionId, JSONObject body) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("functionId", functionId);
		params.put("body", body.toString());
		return HttpGroup.mergerUrlAndParams("https://" + AppConfig.getValue("host") + "/client.action", params);
	}
}
