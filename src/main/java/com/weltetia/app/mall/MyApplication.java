/*
 * Application singleton that holds process-wide state and the exit paths. onCreate stores the
 * instance that getInstance returns. It then sets up crash handling, density, native helpers, a
 * main-thread Handler, test host overrides and the image loader, and the static helpers assume it
 * has run. Location, login id and the app id are kept through getProperty and setProperty. exit,
 * exitAll and killStage kill the process, while exitControl, exitDialog and exitToast decide how
 * the user gets there.
 */
package com.weltetia.app.mall;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.PersistentCookieStore;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.login.LoginNativeHelper;
import com.weltetia.app.mall.utils.BitmapkitUtils;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.JniUtils;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MyUncaughtExceptionHandler;
import com.weltetia.app.mall.utils.TimerUntil;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.PreferencesHelper;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.util.StringUtils;

import java.io.File;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MyApplication extends Application {

	private final static String BAIDU_MAP_KEY = "YOUR_BAIDU_MAP_KEY";

	public int networkInitializationState = 0;

	/**
	 * Loads its native library when the class is initialized, which is before onCreate; onCreate
	 * sets isLoadLibFailed on it if native setup throws.
	 */
	private static BitmapkitUtils mBitmapkitUtils = new BitmapkitUtils();
	static {
		mBitmapkitUtils.loadNativeLibrary();
	}

	/**
	 * Created in onCreate on the main thread, so runnables posted to it run on the main looper.
	 */
	private Handler handler;

	private static MyApplication instance;

	private MainActivity mainActivity;

	private Thread uiThread;

	/**
	 * When offline, the request is not sent and handler.onFailure is called at once with the
	 * localized poor-network message.
	 */
	public void getCityList(Context context,JsonHttpResponseHandler handler,String params,boolean isHandlerError) {

		if (isNetworkConnected()) {
			Log.d("MyApplication", "getCityList params =" + params);
			ApiService.getInstance(this).getCityList(isHandlerError, true, params ,handler);
		} else {
			String msg = context.getResources().getString(R.string.alert_message_poor_network);
			handler.onFailure(new Exception(msg), msg);
		}
	}


	/**
	 * Null when no main activity is registered or when its current activity is not a MyActivity.
	 */
	public MyActivity getCurrentMyActivity() {
		if (Log.D) {
			Log.d("Temp", "xxx mainActivity -->> " + mainActivity);
		}
		if (mainActivity != null) {
			Activity activity = mainActivity.getCurrentActivity();
			if (Log.D) {
				Log.d("Temp", "xxx activity -->> " + activity);
			}
			if (activity instanceof MyActivity) {
				return (MyActivity) activity;
			}
		}
		return null;
	}

	public Handler getHandler() {
		return handler;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	/**
	 * Never null: if the package is not found, an empty PackageInfo with default fields (null
	 * versionName, versionCode 0) is returned.
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
			info = null;
		}
		return info == null ? new PackageInfo() : info;
	}

	public String getProperty(String key) {
		return PreferencesHelper.getInstance(this).getString(key);
	}

	/**
	 * Unlike getCityList, this does nothing when offline and the handler gets no callback.
	 */
	public void getTodaySTList(JsonHttpResponseHandler handler, RequestParams params, boolean isHandleError){
		if (isNetworkConnected()) {
			Log.d("MyApplication", "getCityList params =" + params);
			ApiService.getInstance(MyApplication.this).getCurrentTeamList(isHandleError, true, params,handler);
		}
	}
	public Thread getUiThread() {
		return uiThread;
	}

	/**
	 * Sets the global ImageLoader defaults and must run before any image load; onCreate calls it
	 * last.
	 */
	public void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ad_loading)
			.showImageForEmptyUri(R.drawable.ad_loading_fail)
			.showImageOnFail(R.drawable.ad_loading_fail)
			.cacheInMemory()
			.cacheOnDisc()
			.resetViewBeforeLoading()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.build();
		// One eighth of the heap limit, so a 64 MB limit gives an 8 MB LRU cache.
		int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		File cacheDir = StorageUtils.getCacheDirectory(context);
		// Two threads per core, e.g. 8 on four cores, at priority 3 (NORM_PRIORITY 5 minus 2).
		int threadSize = Runtime.getRuntime()
				.availableProcessors() * 2;
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCache(new LruMemoryCache(memoryCacheSize))
				.discCache(new UnlimitedDiscCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.threadPoolSize(threadSize)
				.defaultDisplayImageOptions(options)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public static final long CACHE_TIME = 1L;

	private boolean login = false;
	/**
	 * Coordinates are strings of degrees times 1,000,000, as setLat and setLng write them; these
	 * defaults are 30.3 and 120.07 degrees.
	 */
	public String lat = "30300000";
	public String lng = "120070000";

	/**
	 * Login state comes from the cookie store, with loginUid read from "user.id". A saved latitude
	 * replaces the default, and the saved longitude is only checked when a latitude exists.
	 */
	public void initLoginInfo() {
		if(PersistentCookieStore.isLogin(this)){
			login = true;
			loginUid = getProperty("user.id");
		}


		if (getProperty("last_lat") != null) {
			// 历史访问存在的地理位置
			lat = getProperty("last_lat");
			String lastLng = getProperty("last_lng");
			if (lastLng != null) {
				lng = lastLng;
			}
		}
	}

	private String cacheUid = "cache_uid_key";
	private String loginUid = null;

	/**
	 * Order matters. instance is set first so getInstance works for the rest, and the crash
	 * handler is installed before the density and native setup. The Handler and uiThread are
	 * captured here because onCreate runs on the main thread.
	 */
	@Override
	public void onCreate() {

		if (Log.D) {
			Log.d("Temp", "MyApplication onCreate() -->> Process.myPid() " + Process.myPid());
		}

		super.onCreate();
		instance = this;
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
		try {
			DPIUtil.setDensity(getResources().getDisplayMetrics().density);
		} catch (Throwable e) {
			if (Log.E) {
				e.printStackTrace();
			}
		}

		// A failure in native setup is recorded in isLoadLibFailed, and startup continues.
		try {
			JniUtils.getSHN();
			LoginNativeHelper.init();
		} catch (Throwable e) {
			// 标记加载so失败
			MyApplication.getBitmapkitUtils().isLoadLibFailed = true;
			e.printStackTrace();
		}

		handler = new Handler();
		uiThread = Thread.currentThread();
		activityManager = (ActivityManager) instance.getSystemService(ACTIVITY_SERVICE);
		initCBT();
		initImageLoader(this);
	}

	public void removeProperty(String... key) {
		PreferencesHelper.getInstance(this).removeKeys(key);
	}

	/**
	 * Truncates degrees times 1,000,000 to int and saves it under "last_lat", e.g. 30.25 gives
	 * "30250000". Values of 1 or less, 0 included, leave the old value.
	 */
	public void setLat(final double lat) {
		if (lat > 1) {
			this.lat = ((int) (lat * 1000000)) + "";
			setProperty("last_lat", this.lat);
		}
	}

	/**
	 * Same rule as setLat: 120.5 is saved as "120500000" under "last_lng".
	 */
	public void setLng(final double lng) {
		if (lng > 1) {
			this.lng = ((int) (lng * 1000000)) + "";
			setProperty("last_lng", this.lng);
		}
	}

	public void setMainActivity(final MainActivity context) {
		mainActivity = context;
	}

	public void setProperty(final String key, final String value) {
		PreferencesHelper.getInstance(this).putString2(key, value);
	}

	private static ActivityManager activityManager;

	/**
	 * Saves usage time, then kills the process through killStage; if either step throws, the
	 * process is killed directly, so exit still ends the app.
	 */
	public static void exit() {
		if (Log.D) {
			Log.d("Temp", "MyApplication exit() -->> ");
		}
		com.c.a.a.b.a_2.c();
		try {
			submitTime();
			killStage();
		} catch (Throwable e) {
			if (Log.E) {
				e.printStackTrace();
			}
			Process.killProcess(Process.myPid());
		}
	}

	/**
	 * Skips saving usage time; killBackground only logs, so this ends in killStage.
	 */
	public static void exitAll() {
		if (Log.D) {
			Log.d("Temp", "MyApplication exitAll() -->> ");
		}
		com.c.a.a.b.a_2.c();
		killBackground();
		killStage();
	}

	/**
	 * "3" shows the confirm dialog and "2" the press-again toast. Any other value, null included,
	 * goes to the home screen without ending the process, and that path needs a registered main
	 * activity to start the intent from.
	 */
	public static void exitControl(String exitType, Activity activity) {
		Log.d("MyApplication", "exitControl exitType =" + exitType);
		if (TextUtils.equals(exitType, "3")) {
			exitDialog(activity);
		} else if (TextUtils.equals(exitType, "2")) {
			exitToast();
		} else {
			MyApplication myApplication = MyApplication.getInstance();
			MainActivity mainActivity = myApplication.getMainActivity();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			mainActivity.startActivity(intent);
		}
	}

	/**
	 * With isCoolMart set, only an ExitDialogListener is constructed here. Otherwise the exit and
	 * cancel buttons share one ExitDialogClickListener, and if show() throws the app exits at
	 * once.
	 */
	public static void exitDialog(Activity activity) {
		if (Log.D) {
			Log.d("Temp", "exitDialog() -->> ");
		}
		if (AppConfig.getBoolean("isCoolMart", false)) {
			new ExitDialogListener();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			AlertDialog dialog = builder.create();
			dialog.setMessage(activity.getText(R.string.pg_home_exit_confrim_string));
			dialog.setTitle(R.string.menu_exit);
			ExitDialogClickListener exitDialogListener = new ExitDialogClickListener();
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.exit), exitDialogListener);
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), exitDialogListener);
			try {
				dialog.show();
			} catch (Throwable e) {
				if (Log.E) {
					e.printStackTrace();
				}
				// 捕获异常直接退出
				exit();
			}
		}
	}

	static boolean canExitInToastTime = false;

	/**
	 * The first call shows the toast, sets canExitInToastTime and schedules ExitToastResetTask for
	 * 2000 ms later; a call while the flag is set exits. The one-shot Timer is cancelled in
	 * finally so its thread ends even if the task throws.
	 */
	public static void exitToast() {
		if (canExitInToastTime) {
			exit();
		} else {
			Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.exit_toast_message), Toast.LENGTH_SHORT).show();
			canExitInToastTime = true;
			final Timer timer = new Timer();
			final TimerTask resetTask = new ExitToastResetTask();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						resetTask.run();
					} finally {
						timer.cancel();
					}
				}
			}, 2000);
		}
	}

	public static void killBackground() {
		if (Log.D) {
			Log.d("Temp", "MyApplication killBackground() -->> ");
		}
	}

	/**
	 * Clears the main activity and network state, then kills this process by its own pid.
	 */
	public static void killStage() {
		if (Log.D) {
			Log.d("Temp", "MyApplication killStage() -->> ");
		}
		MyApplication.getInstance().setMainActivity(null);
		MyApplication.getInstance().networkInitializationState = 0;
		Process.killProcess(Process.myPid());
	}
	/**
	 * Synchronized so callers run one at a time. It acts only when no main activity is registered:
	 * it resets state and asks the ActivityManager captured in onCreate to restart the package,
	 * logging any failure.
	 */
	public static synchronized void killStageNoUI() {
		if (Log.D) {
			Log.d("Temp", "MyApplication killStageNoUI() -->> ");
		}
		MyApplication myApplication = MyApplication.getInstance();
		MainActivity mainActivity = myApplication.getMainActivity();
		if (mainActivity == null) {
			if (Log.D) {
				Log.d("Temp", " killSelfMethod -->> kell!");
			}
			MyApplication.getInstance().setMainActivity(null);
			MyApplication.getInstance().networkInitializationState = 0;
			try {
				activityManager.restartPackage(instance.getPackageName());
			} catch (Throwable e) {
				if (Log.E) {
					Log.e("Temp", " -->> " + e.getMessage());
				}
			}
		}

	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * A random UUID is made once and saved under "APP_UNIQUEID"; later calls return it, and a
	 * missing or empty value is replaced with a new one.
	 */
	public String getAppId() {
		String uniqueID = getProperty("APP_UNIQUEID");
		if (StringUtils.isEmpty(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			setProperty("APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	public boolean isNetworkConnected() {
		return CommonUtil.CheckNetWork();
	}

	/**
	 * Only in CBTMode: each of host, mHost, paiHost and msgHost that is non-empty in the shared
	 * preferences is set on AppConfig's Properties. testMode is always written there as "true" or
	 * "false".
	 */
	private void initCBT() {
		if (AppConfig.getBoolean("CBTMode", false)) {
			if (Log.D) {
				Log.d("MyApplication", "initCBT()-->do");
			}
			Properties properties = AppConfig.getProperties();
			SharedPreferences sp = CommonUtil.getJdSharedPreferences();
			String test_host = sp.getString("host", "");
			if (!TextUtils.isEmpty(test_host)) {
				if (Log.D) {
					Log.d("MyApplication", "initCBT()-->set Host" + test_host);
				}
				properties.setProperty("host", test_host);
			}
			String m_test_host = sp.getString("mHost", "");
			if (!TextUtils.isEmpty(m_test_host)) {
				properties.setProperty("mHost", m_test_host);
			}

			String pai_test_host = sp.getString("paiHost", "");
			if (!TextUtils.isEmpty(pai_test_host)) {
				properties.setProperty("paiHost", pai_test_host);
			}

			String msg_test_host = sp.getString("msgHost", "");
			if (!TextUtils.isEmpty(msg_test_host)) {
				properties.setProperty("msgHost", msg_test_host);
			}

			Boolean testMode = sp.getBoolean("testMode", false);
			if (testMode) {
				properties.setProperty("testMode", "true");
			} else {
				properties.setProperty("testMode", "false");
			}
		}
	}

	public static BitmapkitUtils getBitmapkitUtils() {
		return mBitmapkitUtils;
	}

	 /**
	  * Reads ANDROID_ID through the singleton, so onCreate must have run.
	  */
	 public static String getAId() {
		 return Settings.System.getString(instance.getContentResolver(), Settings.System.ANDROID_ID);
	 }

	/**
	 * Stamps TimerUntil.endTime and saves TimerUntil.getUserTime() as "appUseTime". commit()
	 * writes synchronously, which matters because exit kills the process right after.
	 */
	public static void submitTime() {
		if (Log.D) {
			Log.d("Temp", "MyApplication setEndTime() -->> ");
		}
		TimerUntil.endTime = System.currentTimeMillis();
		if (Log.D) {
			System.out.println("TimerUntil.endTime=" + TimerUntil.endTime);
		}
		SharedPreferences jdPreference = CommonUtil.getJdSharedPreferences();
		SharedPreferences.Editor jdPreferenceEditor = jdPreference.edit();
		jdPreferenceEditor.putLong("appUseTime", TimerUntil.getUserTime()).commit();
	}

	public static final long DOUBLE_HTTP_INTERVAL = 1000000000;

	/**
	 * 默认的每页行数
	 */
	public final static String PAGE_SIZE = "15";

	public static boolean isShowActivity = false;

	public static final int NETTYPE_WIFI = 0x01;
	public static final int NETTYPE_CMWAP = 0x02;
	public static final int NETTYPE_CMNET = 0x03;

}
