/*
 * Tests the home tab inside the mall frame: the slide pager, the search box with its camera and
 * voice buttons, the server switch behind the camera button, and the home's banner, flash sale and
 * recharge links. Each test starts a fresh frame through FrameFixture. It then reaches
 * HomeActivity by its local activity id and the HomeMainActivity page through the pager adapter's
 * hmain field. Static state outlives a test, so the test that breaks the server config restores
 * the stub and resets GlobalInitialization in a finally block.
 */
package com.weltetia.app.mall.home;

import static com.weltetia.app.mall.FrameFixture.current;
import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.FrameFixture;
import com.weltetia.app.mall.utils.frame.ActivityGroupHost;
import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.product.ProductListActivity;
import com.weltetia.app.mall.search.CameraPurchaseActivity;
import com.weltetia.app.mall.utils.GlobalInitialization;
import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import stub.CoreApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ActivityGroupHost.ChildActivity.class, ActivityGroupHost.SandboxAuthority.class })
public class HomeActivityTest {

	// Set by startHome and read by pager, so startHome must run first in every test.
	private MainActivity main;

	private HomeMainActivity startHome() throws Exception {
		main = FrameFixture.startFrame();
		// hmain is read from the pager adapter by reflection and holds the home page's
		// HomeMainActivity.
		return ReflectionHelpers.getField(pager().pagerAdapter, "hmain");
	}

	private HomeActivity pager() {
		return (HomeActivity) main.getLocalActivityManager().getActivity("com.weltetia.app.mall.home.HomeActivity#0");
	}

	@Test
	public void slidePagesFollowHomeAndBackReturnsToHome() throws Exception {
		startHome();
		final HomeActivity home = pager();
		// pageCount reaches 3 only after the slide pages arrive, and the adapter count is then
		// checked against it.
		assertTrue(until(() -> home.pageCount == 3));
		ViewPager viewPager = (ViewPager) home.findViewById(R.id.vPager);
		assertEquals(3, viewPager.getAdapter().getCount());
		viewPager.setCurrentItem(1);
		assertEquals(1, home.getCurrentPage());
		// Back on a page other than the first returns the pager to page 0 instead of leaving the
		// frame.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, viewPager.getCurrentItem());
	}

	@Test
	public void enterInTheSearchBoxListsTheKeywordsWares() throws Exception {
		HomeMainActivity home = startHome();
		home.searchInput.setText("华米");
		// Only the ACTION_DOWN of Enter is dispatched, and the product list is open right after,
		// with the text in its keyWord extra.
		home.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(current(main) instanceof ProductListActivity);
		assertEquals("华米", current(main).getIntent().getStringExtra("keyWord"));
	}

	@Test
	public void theServersSwitchShowsTheCameraButtonThatOpensPhotoSearch() throws Exception {
		// Declaring a camera on the device lets the test observe the button once the server's
		// switch arrives.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		HomeMainActivity home = startHome();
		final View camera = home.searchPopup.getContentView().findViewById(R.id.search_camera_btn);
		// Both must hold before the click, since a visible button without a listener would do
		// nothing.
		assertTrue(until(() -> camera.getVisibility() == View.VISIBLE && camera.hasOnClickListeners()));
		camera.performClick();
		assertTrue(current(main) instanceof CameraPurchaseActivity);
	}

	@Test
	public void theVoiceButtonStartsSpeechRecognitionForItsResult() throws Exception {
		// One resolver registered for ACTION_RECOGNIZE_SPEECH makes the speech intent resolvable
		// under Robolectric.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "voice.recognizer";
		recognizer.activityInfo.name = "voice.recognizer.Listen";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		HomeMainActivity home = startHome();
		home.findViewById(R.id.homeActivity_voice).performClick();
		// The intent is read from home itself, the HomeMainActivity that started it, with request
		// code 1234.
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
		assertEquals(1234, started.requestCode);
	}

	/** The server config fails: the camera switch still settles, on its default "0". */
	@Test
	public void aFailedServerConfigStillSettlesTheCameraButton() throws Exception {
		StubServer stub = StubServer.start();
		// The serverConfig function now throws, so the config request fails.
		stub.function("serverConfig", r -> { throw new Exception("config down"); });
		// Resetting first makes the frame request the config again instead of reusing an earlier
		// test's result.
		freshGlobalInitialization();
		try {
			HomeMainActivity home = startHome();
			final View camera = home.searchPopup.getContentView().findViewById(R.id.search_camera_btn);
			// GONE is the settled state reached on the switch default.
			assertTrue(until(() -> camera.getVisibility() == View.GONE));
		} finally {
			// CoreApi.register(stub) puts back the handlers replaced above, and the second reset
			// lets later tests load the config afresh.
			CoreApi.register(stub);
			freshGlobalInitialization();
		}
	}

	/** Drops the config state of an earlier test (the app's statics outlive a test). */
	private static void freshGlobalInitialization() {
		// Clears the static initialized flag, the instance's loaded flag and its listener list, so
		// callbacks registered by earlier frames are not told of the next load.
		ReflectionHelpers.setStaticField(GlobalInitialization.class, "initialized", false);
		GlobalInitialization config = GlobalInitialization.getGlobalInitializationInstance();
		ReflectionHelpers.setField(config, "loaded", false);
		((java.util.List<?>) ReflectionHelpers.getField(config, "listeners")).clear();
	}

	@Test
	public void homeLoadsBannerFlashSaleAndStrollThenBannerTapOpensItsPage() throws Exception {
		final HomeMainActivity home = startHome();
		// Both controllers must report loaded before the views they fill are looked up.
		assertTrue(until(() -> home.homeViewController.isLoaded() && home.floorController.loaded));
		TextView name = (TextView) home.findViewById(R.id.product_item_name);
		assertTrue(until(() -> name.getText().length() > 0));
		// The gallery is looked up anew on each poll because it exists only after its data
		// arrives.
		assertTrue(until(() -> home.findViewById(R.id.shopping_gallery) != null));

		// onClick is given null here; the web child it opens must carry a tokenKey in its recharge
		// URL.
		new RechargeClickListener(home).onClick(null);
		assertTrue(until(() -> current(main) instanceof WebActivity));
		assertTrue(current(main).getIntent().getStringExtra("url").startsWith("http://m.mall.example/chongzhi.html?tokenKey="));
		// Finishing the web child returns to home before the banner is tapped.
		current(main).finish();

		long t = SystemClock.uptimeMillis();
		android.view.View banner = home.findViewById(R.id.home_imageswitcher);
		// A down/up pair 50 ms apart at (5,5) forms a tap on the banner, whose page URL must carry
		// activityId=a1.
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(until(() -> current(main) instanceof WebActivity));
		assertTrue(current(main).getIntent().getStringExtra("url").startsWith("http://m.mall.example/activity.html?") && current(main).getIntent().getStringExtra("url").contains("activityId=a1"));
	}
}
