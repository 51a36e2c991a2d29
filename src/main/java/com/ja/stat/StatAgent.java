package com.ja.stat;

import android.content.Context;

import com.ja.logupload.EventLogSender;
import com.ja.sdk.db.EventLogStore;
import com.ja.sdk.log.Logger;
import com.ja.sdk.pageaccess.PageAccessMainThread;
import com.ja.sdk.worker.PageAccessWorker;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage statistics: start/tag events are stored and uploaded at once in the background; the time
 * between resume and pause of each page is a page visit, uploaded by the page-access thread.
 */
public class StatAgent {

	private static final ExecutorService uploader = Executors.newSingleThreadExecutor();

	/** Resume time of each page now shown. */
	private static final HashMap<String, Long> resumed = new HashMap<String, Long>();

	/**
	 * A page starts: the page-access thread runs from the first one on.
	 */
	public static void start(Context context) {
		PageAccessMainThread.getInstance().launch(context.getApplicationContext());
		onEvent(context, "start", null, null);
	}

	public static void start(Context context, int id) {
		onEvent(context, "start", "id", id);
	}

	public static void start(Context context, String tag) {
		onEvent(context, tag, null, null);
	}

	public static void start(Context context, String tag, String label) {
		onEvent(context, tag, "label", label);
	}

	public static void stop(Context context) {
		onEvent(context, "stop", null, null);
	}

	public static synchronized void resume(Context context) {
		resumed.put(context.getClass().getName(), System.currentTimeMillis());
	}

	public static synchronized void pause(Context context) {
		Long start = resumed.remove(context.getClass().getName());
		if (start != null) {
			try {
				JSONObject visit = new JSONObject().put("page", context.getClass().getName()).put("start", start)
						.put("end", System.currentTimeMillis());
				PageAccessWorker.getInstance().addVisit(context.getApplicationContext(), visit);
			} catch (JSONException e) {
				Logger.error(e);
			}
		}
	}

	private static void onEvent(Context context, String event, String key, Object value) {
		final Context app = context.getApplicationContext();
		try {
			JSONObject record = new JSONObject().put("event", event).put("page", context.getClass().getName())
					.put("time", System.currentTimeMillis());
			if (key != null) {
				record.put(key, value);
			}
			EventLogStore.insert(app, record);
		} catch (JSONException e) {
			Logger.error(e);
		}
		uploader.execute(new Runnable() {
			@Override
			public void run() {
				// the rows sent are deleted, unless a batch fails (DeviceInfoProvider.onUploadFailed)
				EventLogSender.setEnabled(true);
				EventLogSender.getInstance().sendEventLogBatches(app, EventLogStore.queryAll(app));
			}
		});
	}
}
