/*
 * Takes the result of a server version check and, on the UI thread, either tells the user the app
 * is current or shows a download dialog. compareVersion orders dotted version strings segment by
 * segment against the installed version name, and the download button opens the given URL through
 * ACTION_VIEW.
 */
package com.weltetia.app.mall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AppVersionUtil;

/**
 * 版本检查结果的处理：有新版本时提示下载，upgrade 为 "2" 时强制更新
 */
public class ApplicationUpgradeHelper {

	/**
	 * @param auto true：自动检查，已是最新版本时不提示
	 */
	public static void tryUpgrade(final Activity activity, final String version, final String upgrade, final String url,
			final int size, final String changes, final boolean auto) {
		// Without a URL there is never an update; otherwise the version is compared with the
		// installed version name.
		final boolean newer = url != null && compareVersion(version, AppVersionUtil.getVersionName(activity)) > 0;
		if (Log.D) {
			Log.d("ApplicationUpgradeHelper", "tryUpgrade() version=" + version + " upgrade=" + upgrade + " newer=" + newer);
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!newer) {
					// An automatic check stays silent when the app is already current; only a
					// manual check shows the toast.
					if (!auto) {
						Toast.makeText(activity, R.string.upgrade_latest, Toast.LENGTH_SHORT).show();
					}
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.upgrade_title, version));
				// The message is the change notes plus the size in whole KB, e.g. a size of
				// 2500000 adds 2441KB; a size of 0 or below adds nothing.
				builder.setMessage((changes == null ? "" : changes) + (size > 0 ? "\n" + (size / 1024) + "KB" : ""));
				builder.setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				});
				// A forced update ("2") cannot be cancelled and has no later button.
				if ("2".equals(upgrade)) {
					builder.setCancelable(false);
				} else {
					builder.setNegativeButton(R.string.upgrade_later, null);
				}
				builder.show();
			}
		});
	}

	/**
	 * 按点分的数字逐段比较，如 "2.1.10" 大于 "2.1.9"；null 视为最小
	 */
	static int compareVersion(String a, String b) {
		if (a == null || b == null) {
			// Null is smallest: both null gives 0, only a null gives -1, and only b null gives 1.
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		// Missing segments count as 0, so "2.1" equals "2.1.0". For "2.1.10" against "2.1.9", the
		// first difference is at index 2, where 10 > 9, giving 1.
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int x = i < pa.length ? parse(pa[i]) : 0;
			int y = i < pb.length ? parse(pb[i]) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static int parse(String s) {
		try {
			// Non-digits are dropped first, so "3b" reads as 3; a segment with no digits, or with
			// too many for an int, reads as 0.
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
