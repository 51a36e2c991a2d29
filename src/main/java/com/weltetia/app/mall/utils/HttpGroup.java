/*
 * Runs HTTP work on shared thread pools and reports through listener interfaces chosen by
 * instanceof. A group counts its outstanding requests for a completion callback and counts
 * dialog-showing requests so that one loading dialog covers them all. Each request passes through
 * global config loading and then the listener's onReady. It is then served from a fresh cache file
 * or by a new HttpClient, and finally parsed as JSON unless its type is 5000. Status codes other
 * than 200, exceptions and requests marked not ready all end in onError. Successful 200 responses
 * can be saved as cache files named by the MD5 of the URL plus body.
 */
package com.weltetia.app.mall.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lansabex.loopj.android.http.PersistentCookieStore;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.threadpool.TaskPool;
import com.weltetia.app.mall.utils.threadpool.WorkerThread;
import com.weltetia.app.stmall.R;

/**
 * 网络请求组：每个请求在线程池中执行，结果在工作线程上交给监听器（需要改界面的监听器自己 post 到界面线程）。
 * 有 functionId 的请求发往 https://<host>/client.action（functionId + JSON 参数 body），否则下载 setUrl 给的地址。
 */
public abstract class HttpGroup {

	private static final String TAG = "HttpGroup";

	/**
	 * Created on first use and shared by every group in the process.
	 */
	private static PersistentCookieStore cookieStore;

	private final HttpGroupSetting groupSetting;
	private OnGroupCompleteListener onGroupCompleteListener;
	/**
	 * Requests added but not yet finished. It is guarded by the group's lock, and the completion
	 * listener fires when it drops to zero.
	 */
	private int pending;
	/** Requests of this group now showing the loading dialog. */
	private int effects;
	/**
	 * Shown when effects goes from 0 to 1 and dismissed when it returns to 0.
	 */
	private ProgressDialog loadingDialog;

	protected HttpGroup(HttpGroupSetting groupSetting) {
		this.groupSetting = groupSetting;
	}

	/** Cookies of the mall API, kept across starts. */
	static synchronized PersistentCookieStore getCookieStore() {
		if (cookieStore == null) {
			cookieStore = new PersistentCookieStore(MyApplication.getInstance());
		}
		return cookieStore;
	}

	/**
	 * 清除cookie（退出登录）
	 */
	public static void cleanCookies() {
		getCookieStore().clear();
	}

	/**
	 * Appends the params to the url as its query, encoded as UTF-8.
	 */
	public static String mergerUrlAndParams(String url, Map<String, String> params) {
		StringBuilder sb = new StringBuilder(url);
		// Uses '?' when the URL has no query yet, otherwise '&'. For example, "a?x=1" with y = "b
		// c" becomes "a?x=1&y=b+c". A null value is sent as the text "null".
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				sb.append(separator).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				separator = '&';
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public void setOnGroupCompleteListener(OnGroupCompleteListener onGroupCompleteListener) {
		this.onGroupCompleteListener = onGroupCompleteListener;
	}

	public void add(String url, Map<String, String> params, HttpTaskListener listener) {
		HttpSetting setting = new HttpSetting();
		// With null params, the URL is used exactly as given.
		setting.setUrl(params == null ? url : mergerUrlAndParams(url, params));
		setting.setListener(listener);
		add(setting);
	}

	/**
	 * 把请求放进线程池：置顶的进第一个池，图片进第三个池，其余进第二个池；池内按 priority 从小到大执行
	 */
	public void add(final HttpSetting setting) {
		if (setting.type == 0) {
			// A request type of 0 means "inherit". The group default is 1000, which is JSON.
			setting.type = groupSetting.type;
		}
		if (setting.priority == 0) {
			// With no explicit priority, JSON requests (1000) come before image requests (5000) in
			// the same pool.
			setting.priority = setting.type;
		}
		// Always replaced with the group's activity, so dialogs and error toasts follow the group
		// and not the caller.
		setting.myActivity = groupSetting.myActivity;
		final boolean effect = setting.effect == 1 && setting.myActivity != null;
		if (effect) {
			showEffect(true);
		}
		synchronized (this) {
			// Counted before submitting, so a fast task cannot drive pending to zero while later
			// adds are still being made.
			pending++;
		}
		// Top-priority requests use the first pool, type 5000 uses the third and all others use
		// the second.
		TaskPool pool = setting.topPriority ? WorkerThread.getFirstPool()
				: setting.type == 5000 ? WorkerThread.getThirdPool() : WorkerThread.getSecondPool();
		pool.submit(new Runnable() {
			@Override
			public void run() {
				try {
					execute(setting);
				} finally {
					if (effect) {
						showEffect(false);
					}
					taskDone();
				}
			}
		}, setting.priority);
	}

	/**
	 * 有请求在进行时在页面上显示加载框
	 */
	private void showEffect(final boolean show) {
		final MyActivity activity = groupSetting.myActivity;
		activity.post(new Runnable() {
			@Override
			public void run() {
				// Both branches run through the activity's post, so they are serialized there. The
				// first show opens the dialog, and the last finish closes it.
				if (show && effects++ == 0) {
					loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
				} else if (!show && --effects == 0) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	private void taskDone() {
		synchronized (this) {
			// Fires every time the count returns to zero, including again after later adds. It
			// runs on the worker thread that finished last.
			if (--pending > 0 || onGroupCompleteListener == null) {
				return;
			}
		}
		onGroupCompleteListener.onComplete();
	}

	/**
	 * Also called directly, on the caller's thread, by GlobalInitialization. The steps run in this
	 * order: config, then onReady, which can add params or cancel, then onStart, the request, and
	 * finally onEnd or onError.
	 */
	static void execute(HttpSetting setting) {
		HttpTaskListener listener = setting.listener;
		if (setting.needGlobalInitialization) {
			// Blocks until the config load ends, because initNetwork is synchronized and does its
			// request in place.
			GlobalInitialization.initNetwork(false);
		}
		if (listener instanceof OnCommonListener) {
			((OnCommonListener) listener).onReady(setting);
		}
		if (!setting.ready) {
			// Code 0 with no exception is reported as "NOT_READY".
			onError(setting, new HttpError(0, null));
			return;
		}
		if (listener instanceof OnAllListener) {
			((OnAllListener) listener).onStart();
		}
		try {
			HttpResponse response = request(setting);
			// A non-200 response body is not handed to the listener, only its status code.
			if (response.code != 200) {
				onError(setting, new HttpError(response.code, null));
			} else if (listener instanceof OnEndListener) {
				((OnEndListener) listener).onEnd(response);
			}
		} catch (Exception e) {
			if (Log.D) {
				Log.d(TAG, "request " + setting.functionId + " " + setting.url + " -->> " + e);
			}
			onError(setting, new HttpError(0, e));
		}
	}

	private static void onError(HttpSetting setting, HttpError error) {
		final MyActivity activity = setting.myActivity;
		// The toast needs both notifyUser and an activity. Groups without an activity never show
		// it.
		if (setting.notifyUser && activity != null) {
			activity.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, R.string.alert_message_poor_network, Toast.LENGTH_SHORT).show();
				}
			});
		}
		if (setting.listener instanceof OnErrorListener) {
			((OnErrorListener) setting.listener).onError(error);
		}
	}

	private static HttpResponse request(HttpSetting setting) throws Exception {
		HttpUriRequest request;
		String key;
		if (setting.functionId != null) {
			// Writes into the setting's own map, so the functionId also lands in the cache key.
			setting.mapParams.put("functionId", setting.functionId);
			String body = setting.jsonParams.toString();
			key = mergerUrlAndParams("https://" + AppConfig.getValue("host") + "/client.action", setting.mapParams);
			HttpPost post = new HttpPost(key);
			ArrayList<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
			form.add(new BasicNameValuePair("body", body));
			post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			request = post;
			// The body is appended to the key, so the same function with different JSON params
			// gets its own cache file.
			key += body;
		} else {
			key = mergerUrlAndParams(setting.url, setting.mapParams);
			request = new HttpGet(key);
		}
		File cache = new File(MyApplication.getInstance().getCacheDir(), "http/"
				+ new BigInteger(1, MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))).toString(16));
		if (setting.localFileCache && setting.cacheMode == 0 && cache.exists()
				&& System.currentTimeMillis() - cache.lastModified() < setting.localFileCacheTime) {
			return new HttpResponse(200, read(new FileInputStream(cache), -1, setting), setting.type);
		}
		// A new client per request, shut down in the finally block below even when execute or read
		// throws.
		DefaultHttpClient client = new DefaultHttpClient();
		// https through httpclient's stock SSLSocketFactory, with its certificate and host checks
		client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		if (setting.useCookies) {
			client.setCookieStore(getCookieStore());
		}
		int code;
		byte[] data;
		try {
			org.apache.http.HttpResponse reply = client.execute(request);
			code = reply.getStatusLine().getStatusCode();
			// The content length is -1 when the server does not send one, and read then reports
			// progress against the bytes read so far.
			data = read(reply.getEntity().getContent(), (int) reply.getEntity().getContentLength(), setting);
		} finally {
			client.getConnectionManager().shutdown();
		}
		HttpResponse response = new HttpResponse(code, data, setting.type);
		// Written only after the HttpResponse constructor has parsed the body, so a 200 response
		// that fails to parse is never cached.
		if (code == 200 && setting.localFileCache) {
			cache.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(cache);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		}
		return response;
	}

	private static byte[] read(InputStream in, int length, HttpSetting setting) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				if (setting.listener instanceof OnAllListener) {
					((OnAllListener) setting.listener).onProgress(out.size(), length < 0 ? out.size() : length);
				}
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	/**
	 * The only concrete kind of group. It adds nothing to HttpGroup.
	 */
	public static class HttpGroupaAsynPool extends HttpGroup {
		public HttpGroupaAsynPool(HttpGroupSetting groupSetting) {
			super(groupSetting);
		}
	}

	public static class HttpGroupSetting {
		private int type = 1000;
		private MyActivity myActivity;

		/**
		 * 1000：JSON 接口；5000：图片等原始数据
		 */
		public void setType(int type) {
			this.type = type;
		}

		public void setMyActivity(MyActivity myActivity) {
			this.myActivity = myActivity;
		}
	}

	/**
	 * 监听器在请求发出前可以补充的参数
	 */
	public static class HttpSettingParams {
		/**
		 * Package-private so that request reads and changes them directly.
		 */
		JSONObject jsonParams = new JSONObject();
		URLParamMap mapParams = new URLParamMap();
		boolean ready = true;

		public void putJsonParam(String name, Object value) {
			try {
				jsonParams.put(name, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * 加在网址后面的参数
		 */
		public void putMapParams(String name, String value) {
			mapParams.put(name, value);
		}

		/**
		 * false：参数准备失败，请求不发出，监听器收到 onError
		 */
		public void setReady(boolean ready) {
			this.ready = ready;
		}
	}

	public static class HttpSetting extends HttpSettingParams {
		String functionId;
		String url;
		HttpTaskListener listener;
		int type;
		/**
		 * Defaults to showing the loading dialog, though only for groups that have an activity.
		 */
		int effect = 1;
		boolean notifyUser;
		boolean localFileCache;
		long localFileCacheTime;
		int cacheMode;
		int priority;
		boolean topPriority;
		boolean useCookies = true;
		boolean needGlobalInitialization = true;
		MyActivity myActivity;

		public void setFunctionId(String functionId) {
			this.functionId = functionId;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setListener(HttpTaskListener listener) {
			this.listener = listener;
		}

		public void setJsonParams(JSONObject jsonParams) {
			this.jsonParams = jsonParams;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * 1：请求期间显示加载框；0：不显示
		 */
		public void setEffect(int effect) {
			this.effect = effect;
		}

		/**
		 * 出错时提示用户
		 */
		public void setNotifyUser(boolean notifyUser) {
			this.notifyUser = notifyUser;
		}

		/**
		 * 把结果存成本地文件，在 setLocalFileCacheTime 给的毫秒数内直接用它
		 */
		public void setLocalFileCache(boolean localFileCache) {
			this.localFileCache = localFileCache;
		}

		public void setLocalFileCacheTime(long localFileCacheTime) {
			this.localFileCacheTime = localFileCacheTime;
		}

		/**
		 * 0：有本地缓存时先用缓存；其他值：只走网络
		 */
		public void setCacheMode(int cacheMode) {
			this.cacheMode = cacheMode;
		}

		/**
		 * 数值小的先执行，默认等于类型（1000 先于 5000）
		 */
		public void setPriority(int priority) {
			this.priority = priority;
		}

		public void setTopPriority(boolean topPriority) {
			this.topPriority = topPriority;
		}

		public void setUseCookies(boolean useCookies) {
			this.useCookies = useCookies;
		}

		/**
		 * false：不等全局配置加载完成就发出
		 */
		public void setNeedGlobalInitialization(boolean needGlobalInitialization) {
			this.needGlobalInitialization = needGlobalInitialization;
		}
	}

	public static class HttpResponse {
		private final int code;
		private final byte[] data;
		private JSONObjectProxy jsonObject;

		HttpResponse(int code, byte[] data, int type) throws JSONException, UnsupportedEncodingException {
			this.code = code;
			this.data = data;
			// Non-image 200 bodies are parsed here. A body that is not a JSON object throws, and
			// execute turns that into onError. For other codes getJSONObject returns null.
			if (code == 200 && type != 5000) {
				jsonObject = new JSONObjectProxy(new JSONObject(getString()));
			}
		}

		public int getCode() {
			return code;
		}

		public JSONObjectProxy getJSONObject() {
			return jsonObject;
		}

		public String getString() {
			try {
				return new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}

		/**
		 * 原始数据（图片）
		 */
		public byte[] getInputData() {
			return data;
		}
	}

	public static class HttpError {
		private final int responseCode;
		private final Exception exception;

		HttpError(int responseCode, Exception exception) {
			this.responseCode = responseCode;
			this.exception = exception;
		}

		public String getErrorCodeStr() {
			// Checks in order: the exception's class name, then the HTTP code, then "NOT_READY".
			// For example, a 404 gives "HTTP 404".
			return exception != null ? exception.getClass().getSimpleName()
					: responseCode != 0 ? "HTTP " + responseCode : "NOT_READY";
		}

		@Override
		public String toString() {
			return "HttpError " + getErrorCodeStr() + (exception != null ? " " + exception.getMessage() : "");
		}
	}

	/**
	 * A marker only. execute calls a listener just through the sub-interfaces it implements, so a
	 * bare one hears nothing.
	 */
	public interface HttpTaskListener {
	}

	public interface OnEndListener extends HttpTaskListener {
		void onEnd(HttpResponse response);
	}

	public interface OnErrorListener extends HttpTaskListener {
		void onError(HttpError error);
	}

	public interface OnCommonListener extends OnEndListener, OnErrorListener {
		/**
		 * Called before the request is built, on the worker thread, with the same object that is
		 * about to be sent.
		 */
		void onReady(HttpSettingParams params);
	}

	public interface OnAllListener extends OnEndListener, OnErrorListener {
		void onStart();

		void onProgress(int progress, int max);
	}

	public interface CustomOnAllListener extends OnAllListener {
	}

	public interface OnGroupCompleteListener {
		void onComplete();
	}
}
