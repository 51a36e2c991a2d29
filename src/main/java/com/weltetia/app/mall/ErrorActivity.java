/*
 * Shows the crash screen for the JSON report passed in the "report" extra and runs restart or
 * close from its buttons or from the dialog raised by the back key, all through handleAction. With
 * reporting checked, a progress dialog that ignores back stays up while a background thread sends.
 * sendReport stores and uploads on that thread, then returns to the UI thread to dismiss the
 * dialog and run doAction. doAction restarts the app at its launch activity for action 0 and
 * finishes in every case.
 */
package com.weltetia.app.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.ja.logupload.ExceptionLogSender;
import com.ja.sdk.db.ExceptionLogStore;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序出错页面：由 MyUncaughtExceptionHandler 打开，用户可选择发送错误报告，然后重新启动或关闭
 */
public class ErrorActivity extends Activity {

	/**
	 * Read from the checkbox once in onCreate; handleAction sends only while both this and
	 * needReport are true.
	 */
	boolean checked;

	boolean needReport = true;

	private JSONObject report;

	/** 0：重新启动；-1：关闭 */
	private int action;

	private ProgressDialog sendingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_error_activity);
		try {
			// A missing extra or bad JSON leaves an empty report, which can still be sent.
			report = new JSONObject(getIntent().getStringExtra("report"));
		} catch (Exception e) {
			report = new JSONObject();
		}
		CheckBox reportBox = (CheckBox) findViewById(R.id.error_report_check);
		checked = reportBox.isChecked();
		reportBox.setOnCheckedChangeListener(new ErrorActivityCheckedListener(this));
		findViewById(R.id.error_retry).setOnClickListener(new ErrorRetryClickListener(this));
		findViewById(R.id.error_close).setOnClickListener(new ErrorCloseClickListener(this));
	}

	/**
	 * 返回键：询问重新启动还是关闭，再按返回键取消
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.pg_home_exit_confrim_string)
					.setPositiveButton(R.string.error_retry, new ErrorRetryDialogListener(this))
					.setNegativeButton(R.string.exit, new ErrorCloseDialogListener(this))
					.setOnKeyListener(new ErrorBackDismissListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 勾选了发送错误报告时先在后台发送（期间不能取消），再执行
	 */
	final void handleAction(int action) {
		this.action = action;
		if (checked && needReport) {
			// Assigned before the thread starts, so the dismiss posted by sendReport finds it set.
			sendingDialog = ProgressDialog.show(this, null, getString(R.string.error_report_sending));
			sendingDialog.setOnKeyListener(new ErrorKeyBlockListener(this));
			new ErrorReportThread(this, report).start();
		} else {
			doAction();
		}
	}

	/**
	 * 报告存入异常日志，与之前没发出去的一起上传（后台线程）
	 */
	final void sendReport(String type, JSONObject report) {
		try {
			report.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stored first, so queryAll returns this report together with any reports left in
		// exception_log from earlier runs.
		ExceptionLogStore.insert(this, report);
		// Turned back on before sending, since a failure recorded earlier through FailureTracker
		// leaves it off and rows would not be deleted.
		ExceptionLogSender.setEnabled(true);
		ExceptionLogSender.getInstance().sendFiveExceptionData(this, ExceptionLogStore.queryAll(this));
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sendingDialog.dismiss();
				doAction();
			}
		});
	}

	private void doAction() {
		if (Log.D) {
			Log.d("ErrorActivity", "doAction() -->> " + action);
		}
		if (action == 0) {
			Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			// CLEAR_TASK together with NEW_TASK ends the old task's activities, so the launch
			// activity starts fresh.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		// Reached for both actions, so this screen always closes.
		finish();
	}
}
