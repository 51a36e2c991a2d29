/*
 * Drives the mall frame MainActivity under Robolectric with the ActivityGroupHost shadows, which
 * the frame's child activities run under. One test walks a whole session: a child opened over home
 * and finished, the cart badge, the slide guide and the exit dialog on Back, then the category tab
 * through to a product list. The other waits for the start image to be fetched and stored. Within
 * the first test the steps share the frame's state, so their order matters.
 */
package com.weltetia.app.mall;

import static com.weltetia.app.mall.FrameFixture.current;
import static com.weltetia.app.mall.FrameFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.home.HomeActivity;
import com.weltetia.app.mall.product.ProductListActivity;
import com.weltetia.app.mall.product.SearchFilterActivity;
import com.weltetia.app.mall.utils.frame.ActivityGroupHost;
import com.weltetia.app.stmall.R;
import com.weltetia.app.mall.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ActivityGroupHost.ChildActivity.class, ActivityGroupHost.SandboxAuthority.class })
public class MainActivityTest {

	@Test
	public void frameOpensChildrenOverHomeAndBackReturnsThenAsksToExit() throws Exception {
		final MainActivity main = FrameFixture.startFrame();
		assertSame(main, MyApplication.getInstance().getMainActivity());
		// The bottom bar's first child holds the tab buttons; six are expected.
		assertEquals(6, ((ViewGroup) ((ViewGroup) main.bottomBar).getChildAt(0)).getChildCount());
		// Local activity ids take the form class name#index: home is #0 and the next child opened
		// becomes #1.
		HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("com.weltetia.app.mall.home.HomeActivity#0");

		home.startActivityInFrame(new Intent(home, WebActivity.class).putExtra("url", "http://m.mall.example/a.html"));
		assertTrue(current(main) instanceof WebActivity);
		current(main).finish();
		assertFalse(main.isFinishing());
		// Finishing the child removes it from the local activity manager while the frame stays
		// open.
		assertTrue(main.getLocalActivityManager().getActivity("com.weltetia.app.mall.WebActivity#1") == null);

		// The badge text is read from the shoppingCartCount preference, and commit writes it
		// synchronously, so the badge shows "3" at once.
		CommonUtil.getJdSharedPreferences().edit().putInt("shoppingCartCount", 3).commit();
		assertEquals("3", main.getBadgeText());

		// with more than one page the slide guide covers the frame; the first Back takes it away
		final ViewGroup root = (ViewGroup) main.findViewById(R.id.main_root);
		// The guide is added to main_root after the frame is up, so the root goes from one child
		// to two.
		assertTrue(until(() -> root.getChildCount() == 2));
		// the home shows through the guide
		android.graphics.Bitmap guide = ((android.graphics.drawable.BitmapDrawable) ((ImageView) root.getChildAt(1)).getDrawable()).getBitmap();
		// An alpha below 255 at pixel (0,0) shows that the guide image is translucent.
		assertTrue(android.graphics.Color.alpha(guide.getPixel(0, 0)) < 255);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The first Back removes the guide; the second, with nothing left to close, shows the exit
		// AlertDialog.
		assertEquals(1, root.getChildCount());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// the category tab offers the catalogue's categories and lists the chosen one
		((ViewGroup) ((ViewGroup) main.bottomBar).getChildAt(0)).getChildAt(1).performClick();
		assertTrue(until(() -> current(main) instanceof SearchFilterActivity));
		final ListView list = (ListView) current(main).findViewById(R.id.search_filter_list);
		assertTrue(until(() -> list.getAdapter() != null));
		// Item 0 opens a dialog of categories; choosing entry 1 and then the title's right button
		// runs the search, whose title holds the category and its result count, 3.
		shadowOf(list).performItemClick(0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		current(main).findViewById(R.id.titleRightButton).performClick();
		assertTrue(until(() -> current(main) instanceof ProductListActivity));
		final TextView title = (TextView) current(main).findViewById(R.id.titleText);
		assertTrue(until(() -> title.getText().toString().equals("手机(3)")));
	}

	@Test
	public void startImageIsFetchedAndKeptWithItsTimes() throws Exception {
		// startFrame idles the looper only once; until keeps idling while the frame's timer makes
		// its request.
		MainActivity main = FrameFixture.startFrame();
		// the frame's timer asks for it 3 s after the start (the wait for the home may take as long)
		assertTrue(until(() -> CommonUtil.getJdSharedPreferences().getString("imageurl", "").endsWith("start.png")));
		assertEquals(1, main.getStartImageState());
	}
}
