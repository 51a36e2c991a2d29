/*
 * Uncaught-exception handler that logs the crash, packs thread name, time in milliseconds and the
 * full stack trace into a JSON report, starts ErrorActivity in a fresh task with that report as a
 * string extra, and then kills its own process.
 */
package com.weltetia.app.mall.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.weltetia.app.mall.ErrorActivity;

/**
 * 程序崩溃时打开出错页面（带上错误报告），并结束当前进程
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Context context;

	public MyUncaughtExceptionHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (Log.E) {
			Log.e("MyUncaughtExceptionHandler", "uncaughtException -->> " + thread.getName(), ex);
		}
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		JSONObject report = new JSONObject();
		try {
			// If a put fails, the report keeps the fields added before it and is still sent.
			report.put("thread", thread.getName()).put("time", System.currentTimeMillis()).put("exception", trace.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(context, ErrorActivity.class);
		intent.putExtra("report", report.toString());
		// NEW_TASK allows starting from a non-activity context, and CLEAR_TASK, which needs
		// NEW_TASK, drops the activities already in that task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		// Runs after startActivity so the error page request is made before the process ends.
		Process.killProcess(Process.myPid());
	}
}
