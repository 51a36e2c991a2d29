/*
 * Tests the upgrade helper's version comparison and the two outcomes of tryUpgrade. After each
 * tryUpgrade the main looper is idled so that posted work runs and the dialog or toast exists
 * before the test reads it.
 */
package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AppVersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUpgradeHelperTest {

	@Test
	public void versionsCompareByNumberPerPart() {
		// Parts compare as numbers, so 10 ranks above 9, which a text comparison would not give.
		assertTrue(ApplicationUpgradeHelper.compareVersion("2.1.10", "2.1.9") > 0);
		// A missing trailing part counts as zero, which makes these two versions equal.
		assertTrue(ApplicationUpgradeHelper.compareVersion("2.1", "2.1.0") == 0);
		// A null version sorts below any real one.
		assertTrue(ApplicationUpgradeHelper.compareVersion(null, "1.0") < 0);
	}

	@Test
	public void newerVersionOffersTheDownloadAndAManualCheckOfTheSameVersionSaysSo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A version far above the installed one makes the helper offer an update, and its positive
		// button starts a view of the download link.
		ApplicationUpgradeHelper.tryUpgrade(activity, "99.0", "1", "http://m.shop.example/app.apk", 2048, "新功能", true);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://m.shop.example/app.apk", started.getDataString());

		// The installed version name is passed, so nothing is newer and only the up-to-date toast
		// appears.
		ApplicationUpgradeHelper.tryUpgrade(activity, AppVersionUtil.getVersionName(activity), "0", "http://m.shop.example/app.apk", -1, null, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.upgrade_latest), ShadowToast.getTextOfLatestToast());
		// null means that no activity was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
