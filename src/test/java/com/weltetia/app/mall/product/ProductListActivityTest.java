/*
 * Tests the product list for keyword and category searches against the stub. It covers titles with
 * result counts, sorting, opening a detail, the empty result with retry, and the two filter
 * screens whose confirm builds the intent for a narrowed list. setUp signs in and clears the saved
 * preferences. list builds the screen and waits for its loading view to go, rows finds the list
 * view, and next waits for the following started activity.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.CommonUtil;

import com.weltetia.app.stmall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

	@Before
	public void setUp() throws Exception {
		ProductFixture.signIn();
		CommonUtil.getJdSharedPreferences().edit().clear().commit();
	}

	private static ProductListActivity list(Intent intent) throws Exception {
		final ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
		// Loading counts as over once loadingView is GONE, whether rows or the error view came
		// back.
		until(() -> activity.loadingView.getVisibility() == View.GONE);
		return activity;
	}

	private static ListView rows(Activity activity) {
		return (ListView) activity.findViewById(R.id.product_list);
	}

	private static Intent next(Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void keywordSearchListsPagesSortsAndOpensTheDetail() throws Exception {
		ProductListActivity activity = list(new Intent().putExtra("keyWord", "手机"));
		assertEquals("手机（3）", activity.titleView.getText().toString());
		activity.middleButton.performClick();
		// the unsorted rows are 3 as well: wait for the sorted reply
		until(() -> rows(activity).getAdapter() != null && rows(activity).getAdapter().getCount() == 3
				&& "星辰 S3 手机 白色".equals(((Product) rows(activity).getAdapter().getItem(0)).getName()));
		assertEquals("星辰 S3 手机 白色", ((Product) rows(activity).getAdapter().getItem(0)).getName());
		// The first sorted row is ware 1002, so its detail opens with id 1002.
		shadowOf(rows(activity)).performItemClick(0);
		Intent detail = next(activity);
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1002L, detail.getLongExtra("id", 0));
	}

	@Test
	public void emptyResultShowsTheErrorWithRetry() throws Exception {
		ProductListActivity activity = list(new Intent().putExtra("keyWord", "冰箱"));
		// This keyword yields zero results, so the error layout shows with a count of 0 in the
		// title.
		assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
		assertEquals("冰箱(0)", activity.titleView.getText().toString());
		// Retry hides the error layout at once, as the assert follows without any wait.
		activity.retryButton.performClick();
		assertEquals(View.GONE, activity.errorLayout.getVisibility());
	}

	@Test
	public void searchFilterNarrowsTheListByRegionStockAndAttribute() throws Exception {
		ProductListActivity activity = list(new Intent().putExtra("keyWord", "手机"));
		// rightButton opens SearchFilterActivity for the current search.
		activity.rightButton.performClick();
		final SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, next(activity)).setup().get();
		until(() -> filter.listView.getAdapter() != null);
		// Tapping row 1 opens a dialog, and its item 4 picks the region that confirm encodes
		// below. After it, the filter holds seven rows and its stock item is checked.
		shadowOf(filter.listView).performItemClick(1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals(7, filter.filters.size());
		assertTrue(filter.getStockFilterItem().isChecked());
		// Confirm puts the region id 22 and its name into searchOldId, sets stock to have, and
		// saves regionId 22 in the preferences.
		filter.findViewById(R.id.titleRightButton).performClick();
		Intent listIntent = next(filter);
		assertEquals("0-22-0-1-四川", listIntent.getStringExtra("searchOldId"));
		assertEquals("have", listIntent.getStringExtra("stock"));
		assertEquals("22", CommonUtil.getJdSharedPreferences().getString("regionId", ""));
		// The confirm intent opens a new list that holds one ware.
		ProductListActivity filtered = list(listIntent);
		assertEquals("手机(1)", filtered.titleView.getText().toString());
	}

	@Test
	public void searchFilterWithoutCategoriesSaysBusyAndCannotConfirm() throws Exception {
		// The stub has no categories for this keyword. One busy alert appears on load and a second
		// on confirm, and no list is started.
		final SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class,
				new Intent().putExtra("keyWord", "冰箱")).setup().get();
		final String busy = filter.getString(R.string.register_err_busy);
		assertTrue(until(() -> busyPrompts(busy) == 1));
		filter.findViewById(R.id.titleRightButton).performClick();
		assertTrue(until(() -> busyPrompts(busy) == 2));
		assertEquals(null, shadowOf(filter).getNextStartedActivity());
	}

	/**
	 * Counts every AlertDialog shown so far whose message is the busy text, so a second prompt can
	 * be told apart from the first.
	 */
	private static long busyPrompts(String busy) {
		return ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof AlertDialog && busy.equals(shadowOf((AlertDialog) d).getMessage())).count();
	}

	@Test
	public void categoryFilterOpensTheCategoryListWithTheChosenBrandAndRegion() throws Exception {
		// A category search takes the cid and name extras, and its title shows the name and the
		// count.
		ProductListActivity activity = list(new Intent().putExtra("cid", "653").putExtra("name", "手机"));
		assertEquals("手机(3)", activity.titleView.getText().toString());
		activity.rightButton.performClick();
		final ProductFilterActivity filter = Robolectric.buildActivity(ProductFilterActivity.class, next(activity)).setup().get();
		until(() -> filter.filterListView.getAdapter() != null);
		// Row 0's dialog item 2 and row 1's dialog item 1 make expandSortId start with 2 and 1,
		// while its other fields stay 0.
		shadowOf(filter.filterListView).performItemClick(0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(filter.filterListView).performItemClick(1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// haveItemShown is true once a filter choice has been made.
		assertTrue(filter.haveItemShown);
		filter.findViewById(R.id.titleRightButton).performClick();
		Intent listIntent = next(filter);
		assertEquals("2-1-0-0-0-0-0-0-0", listIntent.getStringExtra("expandSortId"));
		ProductListActivity filtered = list(listIntent);
		assertEquals("手机(1)", filtered.titleView.getText().toString());
	}
}
