/*
 * Thread that calls the error activity's sendReport with a crash report, so sending runs off the
 * thread that started it.
 */
package com.weltetia.app.mall;

import org.json.JSONObject;

/*package*/ class ErrorReportThread extends Thread {

	final ErrorActivity activity;
	private final JSONObject report;
	
	/*package*/ ErrorReportThread(ErrorActivity activity, JSONObject report) {
		
		this.activity = activity;
		this.report = report;
	}
	
	@Override
	public void run() {
		
		// The flag is cleared before sending, so it is already false even if sendReport throws.
		activity.needReport = false;
		activity.sendReport("crash", report);
	}
}
