/*
 * Drives STDetailActivity on deals built by DealFixture against the stub. For a team deal it
 * checks prices, stock region, the quantity limit, the SKU switch and the countdown. It also
 * covers sold-out and ended teams, buying signed out and signed in, the picture, detail and review
 * tabs of a flash sale, and a hybrid item with no ware. Most checks poll with until, because
 * replies arrive off the main thread and take effect when the looper runs.
 */
package com.weltetia.app.stuan.home;

import static com.weltetia.app.stuan.home.DealFixture.open;
import static com.weltetia.app.stuan.home.DealFixture.team;
import static com.weltetia.app.stuan.home.DealFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.shopping.FillOrderActivity;
import com.weltetia.app.mall.shopping.ShoppingCartNewActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STDetailActivityTest {

	/**
	 * Set by each test so text() and option() read views of the screen under test.
	 */
	private STDetailActivity activity;

	private STDetailActivity openTeam(long id) throws Exception {
		// The team runs from one hour ago to one hour ahead, with perNumber 5, which the quantity
		// check below meets as the per-order limit.
		activity = Robolectric.buildActivity(STDetailActivity.class, open(STDetailActivity.class, team(id, -3600000, 3600000, 5))).setup().get();
		return activity;
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The first button of the options layout with this text. */
	private View option(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Depth-first search: nested layouts are searched before later siblings, and every
			// leaf is cast to TextView.
			View found = child instanceof ViewGroup ? option((ViewGroup) child, text) : text.equals(((TextView) child).getText().toString()) ? child : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A flash-sale row of the Home tab: the running sale of 1001. */
	private static TeamInfo flashSale() throws Exception {
		TeamInfo deal = team(0, -3600000, 3600000, 1);
		// Overrides a team deal's type, status, sale price and sold count so it reads as a running
		// flash sale.
		deal.setTeamTypeKey("miaosha.Type");
		deal.setStatus("1001");
		deal.setSalePrice("1599.00");
		deal.setSoldCount(3);
		return deal;
	}

	@Test
	public void teamDealShowsWareStockOptionsAndCountdown() throws Exception {
		openTeam(501);
		// Waits until the default stock region shows, which means the ware data has loaded.
		assertTrue(until(() -> "北京>朝阳区".equals(text(R.id.product_stock_province_choosed))));
		assertEquals("双人火锅套餐", text(R.id.stuan_intro));
		assertEquals("￥198", text(R.id.st_marketprice));
		// 99 against 198 is 99 / 198 = 0.5, shown as 5.0.
		assertEquals("5.0折", text(R.id.st_curitem_rebate));
		assertEquals("99.00", text(R.id.st_nowprice));
		assertTrue(activity.findViewById(R.id.tab_buy).isEnabled());
		// the deal's end comes from the team check; the countdown runs to it
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		// Computes the expected hours and minutes from server time the same way, so the check
		// doesn't hinge on the exact tick.
		String[] left = ServerTimeUtil.formatCountdown(activity.getGoods().getEndTime() - ServerTimeUtil.getServerTime());
		assertEquals(left[1], text(R.id.time_hour));
		assertEquals(left[2], text(R.id.time_minute));
		// five per order at most
		for (int i = 0; i < 6; i++) {
			// Six clicks against a limit of five: the count stays at 5 and the add button ends up
			// disabled.
			activity.findViewById(R.id.cart_single_product_num_add).performClick();
		}
		assertEquals("5", text(R.id.cart_single_product_et_num));
		assertFalse(activity.findViewById(R.id.cart_single_product_num_add).isEnabled());
		// the team's other SKU through its colour button, at its price in force (its flash sale runs)
		StDetailFragment fragment = (StDetailFragment) activity.pagerAdapter.getFragment(0);
		// The colour options are built only after the ware data arrives, so this waits before
		// clicking.
		assertTrue(until(() -> option((ViewGroup) activity.findViewById(R.id.product_options_color), "黑色") != null));
		option((ViewGroup) activity.findViewById(R.id.product_options_color), "黑色").performClick();
		assertTrue(until(() -> "华米 M1 智能手机 黑色 32G".equals(fragment.product.getName())));
		// The other SKU has ware id 1001, and its running flash sale changes the shown price to
		// 1599.00.
		assertEquals(1001, fragment.getWareId2());
		assertTrue(until(() -> "1599.00".equals(text(R.id.st_nowprice))));
		// province, then city: the stock of the chosen city
		activity.findViewById(R.id.product_stock_province_choosed).performClick();
		// Picks item 2 in the province dialog, then item 1 in the city dialog that follows.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(until(() -> "广东>深圳市".equals(text(R.id.product_stock_province_choosed))));
	}

	@Test
	public void soldOutOrEndedTeamIsOverAndLoadsNoWares() throws Exception {
		// Both ids are expected to end the same way: the end toast, isOnSale false and no SKUs
		// loaded.
		for (long id : new long[] {503, 504}) {
			openTeam(id);
			assertTrue(until(() -> "该活动已结束".equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(activity.isOnSale);
			assertTrue(activity.getSkuIds().isEmpty());
			// Resets the toast record so the second id cannot pass on the first id's toast.
			ShadowToast.reset();
		}
	}

	@Test
	public void buyOnATeamDealChecksTheTeamAgainFirst() throws Exception {
		StubFixture.signedOut();
		openTeam(501);
		// Two SKUs mean the ware data is in before any button is pressed.
		assertTrue(until(() -> activity.getSkuIds().size() == 2));
		// the title's right button opens the cart
		activity.findViewById(R.id.detail_title).findViewById(R.id.stuan_title_right_img).performClick();
		assertEquals(ShoppingCartNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Clears the cart intent so the following peek sees only what buy starts.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.tab_buy).performClick();
		// The start comes only after the team is checked again, so this polls instead of reading
		// at once.
		assertTrue(until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
		assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	/** A signed-in buy on the team opens the order form, which charges the team's price. */
	@Test
	public void teamBuyIsChargedTheTeamsPrice() throws Exception {
		StubFixture.signIn("zhangsan", "123456");
		openTeam(501);
		assertTrue(until(() -> activity.getSkuIds().size() == 2));
		activity.findViewById(R.id.tab_buy).performClick();
		assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(FillOrderActivity.BuyType.STUAN, order.getSerializableExtra("buyType"));
		// Feeds the captured intent to a real FillOrderActivity so the charged price can be read
		// from its price rows.
		Activity fill = Robolectric.buildActivity(FillOrderActivity.class, order).setup().get();
		ViewGroup rows = (ViewGroup) fill.findViewById(R.id.fill_order_price_rows);
		assertTrue(until(() -> rows.getChildCount() > 0));
		// The first price row holds the team price of 99.00.
		assertEquals("99.00", ((TextView) rows.getChildAt(0).findViewById(R.id.price_row_value)).getText().toString());
	}

	@Test
	public void detailTabShowsPicturesPagesAndReviewsPageByScore() throws Exception {
		// Uses the flash-sale deal, whose ware has at least two pictures, so the next-image button
		// appears.
		activity = Robolectric.buildActivity(STDetailActivity.class, open(STDetailActivity.class, flashSale())).setup().get();
		StDetailFragment fragment = (StDetailFragment) activity.pagerAdapter.getFragment(0);
		assertTrue(until(() -> activity.findViewById(R.id.image_next).getVisibility() == View.VISIBLE));
		activity.findViewById(R.id.image_next).performClick();
		assertEquals(1, fragment.imagePager.getCurrentItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.image_previews).getVisibility());
		activity.findViewById(R.id.tab_detail).performClick();
		assertTrue(until(() -> activity.findViewById(R.id.detail_web1) != null));
		// The first detail page loads inline HTML data, while the fourth loads a URL carrying an
		// encoded term.
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.detail_web1)).getLastLoadedUrl().startsWith("data:text/html"));
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.detail_web4)).getLastLoadedUrl().contains("%E5%94%AE%E5%90%8E"));
		activity.findViewById(R.id.tab_review).performClick();
		// Waits for the review counts: two good and one bad.
		assertTrue(until(() -> "好评2".equals(text(R.id.product_comment_good))));
		assertEquals("差评1", text(R.id.product_comment_bad));
		ListView all = (ListView) activity.findViewById(R.id.comment_list_content_all);
		// Counts only data rows by subtracting header and footer views: three reviews in the list
		// of all reviews.
		assertTrue(until(() -> all.getAdapter() != null && all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == 3));
		// Pressing the bad count switches to the bad-review list, which loads its single review.
		activity.findViewById(R.id.product_comment_bad).performClick();
		ListView bad = (ListView) activity.findViewById(R.id.comment_list_content_bad);
		assertTrue(until(() -> bad.getAdapter() != null && bad.getAdapter().getCount() - bad.getFooterViewsCount() == 1));
		assertEquals(View.VISIBLE, bad.getVisibility());
		assertEquals("电池不耐用", ((com.weltetia.app.stuan.model.CommentItem) bad.getAdapter().getItem(0)).getContent());
	}

	/** A hybrid list item that carries no ware id: the screen opens, with nothing to buy. */
	@Test
	public void hybridItemWithoutAWareOpensWithoutBuy() throws Exception {
		// The hybrid extra is JSON with a name and a price but no ware id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), STDetailActivity.class)
				.putExtra("hybrid", "{\"wname\":\"双人火锅套餐\",\"jdPrice\":\"198.00\"}").putExtra("goods.type", "hot.Type");
		activity = Robolectric.buildActivity(STDetailActivity.class, intent).setup().get();
		assertTrue(activity.getSkuIds().isEmpty());
		// With no SKUs, the buy button stays disabled.
		assertFalse(activity.findViewById(R.id.tab_buy).isEnabled());
	}

	@Test
	public void buyAsksForLoginThenOpensTheOrderForm() throws Exception {
		StubFixture.signedOut();
		activity = Robolectric.buildActivity(STDetailActivity.class, open(STDetailActivity.class, flashSale())).setup().get();
		assertTrue(until(() -> "北京>朝阳区".equals(text(R.id.product_stock_province_choosed))));
		assertEquals("1599.00", text(R.id.st_nowprice));
		// One add click raises the quantity from 1 to 2, which the order intent carries as num.
		activity.findViewById(R.id.cart_single_product_num_add).performClick();
		activity.findViewById(R.id.tab_buy).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(101, login.requestCode);
		// Delivering RESULT_OK for request 101 resumes the buy, and the order form starts without
		// another tap.
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
		// A flash-sale deal is bought as SECONDS_KILL with the sale's SKU 1001.
		assertEquals(FillOrderActivity.BuyType.SECONDS_KILL, order.getSerializableExtra("buyType"));
		assertEquals(1001L, order.getLongExtra("skuId", 0));
		assertEquals(2, order.getIntExtra("num", 0));
	}
}
