/*
 * Exercises the product detail screen against stub wares 1001, 1002, 1003 and 2002. It covers
 * price and stock display, the packs link, adding to the cart, and the region pickers that store a
 * choice and reload stock. It also covers collecting after login, easy buy through the order form
 * to the completed order, and the fallback for a saved region missing from the list. Refusals in
 * the main frame for a ware without price or stock are checked too. setUp starts each test signed
 * in with cleared preferences, open builds the screen and waits until its stock is shown, and next
 * waits for the following started activity.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.FrameFixture;
import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.shopping.CompleteOrderActivity;
import com.weltetia.app.mall.shopping.FillOrderActivity;
import com.weltetia.app.mall.shopping.PacksListActivity;
import com.weltetia.app.mall.shopping.ShoppingCartNewActivity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.GlobalInitialization;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.OrderApi;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

	/**
	 * Kept so that a test going through login can pause and resume the same screen; each call to
	 * open replaces it.
	 */
	private ActivityController<ProductDetailActivity> controller;

	@Before
	public void setUp() throws Exception {
		ProductFixture.signIn();
		// Clearing the preferences drops any saved province and city, so each test starts from the
		// default region unless it saves one itself.
		CommonUtil.getJdSharedPreferences().edit().clear().commit();
	}

	/** Opens the detail and waits for its stock. */
	private ProductDetailActivity open(long id) throws Exception {
		controller = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", id)
				.putExtra("title", "t").putExtra("source", new SourceEntity("test", null))).setup();
		final ProductDetailActivity activity = controller.get();
		// The wait ends only when the stock content is loaded, the gallery has its adapter, and
		// the stock text already shows that content. Callers can then read stock and images
		// without waiting again.
		until(() -> activity.product.getProvinceStockContent() != null && activity.imageGallery.getAdapter() != null
				&& activity.product.getProvinceStockContent().equals(activity.stockText.getText().toString()));
		return activity;
	}

	/**
	 * Waits until the screen has started another activity and returns that intent; the array
	 * carries it out of the lambda.
	 */
	private static Intent next(android.app.Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void detailShowsTheWareAndAddsItToTheCart() throws Exception {
		ProductDetailActivity activity = open(1001);
		assertEquals("华米 M1 智能手机 黑色 32G", activity.nameText.getText().toString());
		// its flash sale runs: the price in force
		assertEquals("¥1599.00", activity.jdPriceView.getText().toString());
		assertEquals("¥2299.00", activity.marketPriceView.getText().toString());
		assertEquals(3, activity.imageGallery.getAdapter().getCount());
		assertEquals("现货", activity.stockText.getText().toString());
		// The compare text is awaited on its own because it can still be empty when open returns.
		assertTrue(until(() -> "市场价：2299.00元".equals(activity.compareContentView.getText().toString())));
		assertEquals(View.VISIBLE, activity.priceReportButton.getVisibility());
		// Opening the packs list also records the ware id in EasyBuyState.lastSubmitTime, which
		// reads 1001 here.
		activity.findViewById(R.id.product_packs).performClick();
		assertEquals(PacksListActivity.class.getName(), next(activity).getComponent().getClassName());
		assertEquals(1001, EasyBuyState.lastSubmitTime);
		// For a ware with price and stock, the primary button leads to the cart screen.
		activity.primaryButton.performClick();
		assertEquals(ShoppingCartNewActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void provinceAndCityChoiceSavesTheRegionAndReloadsItsStock() throws Exception {
		final ProductDetailActivity activity = open(1001);
		// The default region text appears once the region load has finished.
		until(() -> activity.regionText.getText().toString().equals("北京 朝阳区"));
		activity.regionText.performClick();
		// The first dialog picks a province (item 3) and the second picks one of its cities (item
		// 0). The choice is saved as ids 22 and 1930 under the MODE_1 keys, and the stock reloaded
		// for it reads as out of stock.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(until(() -> activity.stockText.getText().toString().equals("无货")));
		assertEquals("四川 成都市", activity.regionText.getText().toString());
		assertEquals(22, CommonUtil.getJdSharedPreferences().getInt("PROVINCE_ID_MODE_1", 0));
		assertEquals(1930, CommonUtil.getJdSharedPreferences().getInt("CITY_ID_MODE_1", 0));
	}

	@Test
	public void provinceListChoiceReloadsTheStockOfAPlainWare() throws Exception {
		// Ware 1002 is out of stock in the default region. Its region picker is a single province
		// list, and the choice is read back through getSelectedOrderSharedPreferences.
		final ProductDetailActivity activity = open(1002);
		assertEquals("无货", activity.stockText.getText().toString());
		activity.regionText.performClick();
		// Because a ProgressDialog is also an AlertDialog, the wait skips it until the province
		// list is shown.
		assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(until(() -> activity.stockText.getText().toString().equals("现货")));
		assertEquals("北京", activity.regionText.getText().toString());
		assertEquals(1, CommonUtil.getSelectedOrderSharedPreferences());
	}

	@Test
	public void collectWaitsForLoginThenSaysWhetherItWasCollected() throws Exception {
		// Starts signed out so that the first tap on collect sends the user to login.
		ProductFixture.signOut();
		final ProductDetailActivity activity = open(1003);
		activity.collectButton.performClick();
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
		ProductFixture.signIn();
		// Resuming after sign-in carries out the pending collect, which shows the success toast
		// and selects the button.
		controller.pause().resume();
		assertTrue(until(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		assertTrue(activity.collectButton.isSelected());
		// Marking the product as not collected makes the next tap ask to collect again, and the
		// stub answers that the ware is already collected.
		activity.product.update(new com.weltetia.app.mall.utils.JSONObjectProxy(new org.json.JSONObject("{\"collected\":false}")), null, 0);
		activity.collectButton.performClick();
		assertTrue(until(() -> "您已收藏过该商品".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
	}

	/** With a saved setting (as the settings list saves it), easy buy places the order on it at the price in force. */
	@Test
	public void easyBuyOpensTheOrderFormWhenTheUserTurnedItOn() throws Exception {
		// Stores one easy-buy setting for zhangsan in the stub's OrderApi, holding an address,
		// payment and invoice. The order form later reads its receiver name from this setting.
		OrderApi.EASY_BUY.put("zhangsan", new JSONArray().put(new JSONObject("{\"Id\":101,\"IsDefault\":1,\"Name\":\"家里\",\"address\":"
				+ "{\"Id\":1,\"Name\":\"张三\",\"Mobile\":\"13800138000\",\"IdProvince\":1,\"IdCity\":72,\"IdArea\":2799,\"IdTown\":0,\"Where\":\"建国路88号\"},"
				+ "\"IdPaymentType\":1,\"payment\":{\"IdShipmentType\":1,\"CODTime\":1,\"PaymentWay\":1,\"IsCodInform\":false},\"invoice\":{\"IdInvoiceType\":1,"
				+ "\"IdInvoiceHeaderType\":4,\"InvoiceTitle\":\"个人\",\"IdInvoiceContentsType\":-1,\"IdInvoiceContentTypeBook\":-1},\"IsUseBalance\":false}")));
		// The network is set up before the detail opens, and the easy-buy action button is enabled
		// after that.
		GlobalInitialization.initNetwork(true);
		ProductDetailActivity activity = open(1003);
		assertTrue(activity.actionButton.isEnabled());
		activity.actionButton.performClick();
		Intent intent = next(activity);
		assertEquals(FillOrderActivity.class.getName(), intent.getComponent().getClassName());
		// The order form intent is marked as easy buy and carries ware 1003 as skuId.
		assertTrue(intent.getBooleanExtra("isEasyBuy", false));
		assertEquals(1003, intent.getLongExtra("skuId", 0));
		FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class, intent).setup().get();
		// Waits until the form has loaded the stored setting, shown by the receiver name from its
		// address.
		assertTrue(until(() -> "张三".equals(((TextView) fill.findViewById(R.id.order_receiver_name_content)).getText().toString())));
		fill.findViewById(R.id.fill_order_submit).performClick();
		Intent done = next(fill);
		// Submitting starts CompleteOrderActivity with the easy-buy flag and the order total as
		// extras.
		assertEquals(CompleteOrderActivity.class.getName(), done.getComponent().getClassName());
		assertTrue(done.getBooleanExtra("is_Easy_Buy", false));
		// team 501 sells 1003 now
		assertEquals("99.00", done.getStringExtra("order_money"));
	}

	@Test
	public void savedRegionIsUsedAndOneMissingFromTheListFallsBackToTheFirst() throws Exception {
		// Province 22 and city 1930 are in the region list, so the screen shows them and loads
		// their stock, which is none.
		CommonUtil.getJdSharedPreferences().edit().putInt("PROVINCE_ID_MODE_1", 22).putInt("CITY_ID_MODE_1", 1930).commit();
		final ProductDetailActivity saved = open(1001);
		assertTrue(until(() -> saved.regionText.getText().toString().equals("四川 成都市")));
		assertEquals("无货", saved.stockText.getText().toString());
		// Province 99 is not in the list, so the screen falls back to the default region, where
		// 1001 is in stock.
		CommonUtil.getJdSharedPreferences().edit().putInt("PROVINCE_ID_MODE_1", 99).commit();
		final ProductDetailActivity unknown = open(1001);
		assertTrue(until(() -> unknown.regionText.getText().toString().equals("北京 朝阳区")));
		assertEquals("现货", unknown.stockText.getText().toString());
	}

	@Test
	public void wareWithoutPriceOrStockIsRefusedInTheFrame() throws Exception {
		MainActivity main = FrameFixture.startFrame();
		// The refusals pair with the wares by index: 2002 has no price and cannot be added to the
		// cart, and 1002 has no stock.
		String[] refusals = { main.getString(R.string.product_canot_add_to_car), main.getString(R.string.product_no_stock) };
		long[] wares = { 2002, 1002 };
		for (int i = 0; i < wares.length; i++) {
			// Each ware opens as a new sub-screen of the same frame, so current returns the newest
			// one.
			main.startSubActivity(new Intent(main, ProductDetailActivity.class).putExtra("id", wares[i])
					.putExtra("source", new SourceEntity("test", null)));
			final ProductDetailActivity activity = (ProductDetailActivity) FrameFixture.current(main);
			// Only the stock content is awaited before the primary button is tapped.
			until(() -> activity.product.getProvinceStockContent() != null);
			activity.primaryButton.performClick();
			// The lambda needs a final copy of refusals[i] because i changes on every loop.
			final String refusal = refusals[i];
			assertTrue(until(() -> refusal.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		}
	}

	@Test
	public void marketPriceIsShownAgainOnceTheWareArrives() throws Exception {
		// For ware 1001, the market price view ends up visible and shows the list price.
		ProductDetailActivity activity = open(1001);
		assertEquals("¥2299.00", activity.marketPriceView.getText().toString());
		assertEquals(View.VISIBLE, activity.marketPriceView.getVisibility());
	}
}
