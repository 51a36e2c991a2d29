/*
 * Uploads stored page-access records to a fixed log endpoint and deletes them from PageAccessStore
 * once the server answers 200. uploadBatches sends groups of five and then the remainder through
 * sendData, which posts with an UploadCallback; after each post it reads the static dataSent flag
 * that HttpUtils maintains. For each accepted group it takes that many ids from the head of
 * PageAccessStore.getPendingIds(), removing each from the pending list and deleting its record.
 */
package com.ja.sdk.pageaccess;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import com.ja.sdk.http.HttpUtils;
import com.ja.sdk.store.PageAccessStore;
import com.ja.sdk.util.Logger;

public class PageAccessDataHandle {
	private static PageAccessDataHandle instance = new PageAccessDataHandle();
	/**
	 * Static and shared with HttpUtils, which clears it at the start of each request and sets it
	 * on a 200.
	 */
	private static boolean dataSent;

	private PageAccessDataHandle() {

	}

	public static PageAccessDataHandle getInstance() {
		return instance;
	}

	public static void setDataSent(Boolean b) {
		dataSent = b;

	}

	public static Boolean getDataSent() {
		return dataSent;
	}

	/**
	 * ja must be non-null because it is logged first. Exceptions from post, including after its
	 * retry, are logged here, so callers see the result only through getDataSent().
	 */
	public synchronized void sendData(Context context, JSONArray ja) {
		Logger.log("PageAccessDataHandle", "sendData :" + ja.toString());
		try {
			HttpUtils.post(context,
					"http://log.example/mobile/log/receiveMobileAppLog.action", ja, new UploadCallback(
							this));
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * From five records on, sends full groups of five, then the rest; e.g. 12 records give t = 2
	 * groups and t1 = 2 left over.
	 */
	public synchronized void uploadBatches(Context context, JSONArray ja) {
		if (ja != null) {
			int alen = ja.length();
			int segment = 5;
			// For fewer than five records t is 0 and t1 is the whole length; for example, 3
			// records take the else branch below as one array.
			int t1 = alen % 5;
			int t = alen / 5;
			int k = 0;
			int a = 0;
			if (alen >= 5) {

				int no = -1;

				for (int i = 0; i < t; i++) {
					JSONArray JA_new = new JSONArray();

					for (int j = 0; j < segment; j++) {
						try {
							// If getJSONObject throws, k++ is skipped, so the next slot reads the
							// same record again.
							JA_new.put(j, ja.getJSONObject(k));
							if (j < segment) {
								k++;
							}
						} catch (JSONException e) {
							Logger.log("PageAccessDataHandle", e);
						}
					}

					// post blocks until the request ends, so getDataSent() below reflects this
					// group.
					sendData(context, JA_new);

					// Deletion assumes getPendingIds() lists ids in the same order as ja; the ids
					// removed before leave it, so this group's ids are its first five.
					if (getDataSent()) {
						JSONArray JA_no = new JSONArray();
						JA_no = PageAccessStore.getPendingIds();

						if (JA_no.length() != 0) {
							for (int i_s = 0; i_s < segment; i_s++) {
								try {
									// With fewer than five pending ids, getInt throws for the
									// missing positions and no stays -1, so those slots delete
									// nothing.
									no = JA_no.getInt(i_s);
									if (i_s < segment) {
										a++;
									}
								} catch (JSONException e) {
									Logger.log("PageAccessDataHandle", e);
								}
								if (no != -1) {
									PageAccessStore.removePending(context, Integer.valueOf(no));
									PageAccessStore.deleteRecord(context, no);
									no = -1;
								}
							}

						} else {
							break;
						}
					} else {
						// A rejected group ends the run; it and all later records are not deleted
						// here.
						return;
					}
				}

				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					Logger.log("PageAccessDataHandle", e1);
				}

				JSONArray JA_tail = new JSONArray();
				int m = 0;
				// The tail covers indices k to k + t1 - 1; for 12 records that is 10 and 11.
				for (int h = k; h < k + t1; h++) {
					try {
						JA_tail.put(m, ja.getJSONObject(h));
					} catch (JSONException e) {
						Logger.log("PageAccessDataHandle", e);
					}
					m++;

				}
				// With an exact multiple of five records the tail is empty and the method returns
				// here.
				if (JA_tail.length() != 0) {
					sendData(context, JA_tail);

					if (getDataSent()) {
						JSONArray JA_no2 = new JSONArray();
						JA_no2 = PageAccessStore.getPendingIds();

						if (JA_no2.length() != 0) {
							no = -1;
							for (int i_s = 0; i_s < t1; i_s++) {
								try {
									no = JA_no2.getInt(i_s);
								} catch (JSONException e) {
									Logger.log("PageAccessDataHandle", e);
								}
								if (no != -1) {
									PageAccessStore.removePending(context, Integer.valueOf(no));
									PageAccessStore.deleteRecord(context, no);
									no = -1;
								}

							}
						} else {
							return;
						}
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				JSONArray JA_new2 = new JSONArray();
				for (int j2 = 0; j2 < t1; j2++) {

					try {
						JA_new2.put(j2, ja.getJSONObject(j2));
					} catch (JSONException e) {
						Logger.log("PageAccessDataHandle", e);
					}
				}
				// An empty input array ends up here with nothing to send.
				if (JA_new2.length() != 0) {

					sendData(context, JA_new2);

					if (getDataSent()) {
						JSONArray JA_no2 = new JSONArray();
						JA_no2 = PageAccessStore.getPendingIds();

						if (JA_no2.length() != 0) {
							int pro_id = -1;
							for (int i_s = 0; i_s < t1; i_s++) {
								try {
									pro_id = JA_no2.getInt(i_s);
								} catch (JSONException e) {
									Logger.log("PageAccessDataHandle", e);
								}
								if (pro_id != -1) {
									PageAccessStore.removePending(context, Integer.valueOf(pro_id));
									PageAccessStore.deleteRecord(context, pro_id);
									pro_id = -1;
								}
							}

						} else {
							return;
						}
					} else {
						return;
					}
				} else {
					return;
				}

			}
		} else {
			Logger.log("PageAccessDataHandle", " if( ja == null ){");
		}
	}

}
