/*
 * Tests the address form. Modifying an address with only its text must resolve province, district
 * and town. Picking a different town is saved with its town id, and submit re-enables after a
 * delay. A new address with no receiver name is refused before anything is sent.
 */
package com.weltetia.app.mall.shopping;

import static com.weltetia.app.mall.shopping.CartFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.mall.entity.UserAddress;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.OrderApi;

@RunWith(RobolectricTestRunner.class)
public class EditOrderAddressActivityTest {

	/** Modifying an address finds its areas from the old text; a town is picked and the book keeps it. */
	@Test
	public void modifiesAnAddressDownToItsTown() throws Exception {
		OrderFixture.signIn();
		// Only the Where text is given, with no area ids, so the form must find the areas from
		// that text.
		UserAddress old = new UserAddress(new JSONObjectProxy(new JSONObject().put("Id", 2).put("Name", "张三")
				.put("Mobile", "13800138000").put("Where", "四川成都市武侯区人民南路1号")));
		final EditOrderAddressActivity edit = Robolectric.buildActivity(EditOrderAddressActivity.class,
				new Intent().putExtra("PageType", 3).putExtra("UserAddress", old)).setup().get();
		// The town is filled only after the area lookups reply, so it is polled before the other
		// fields are checked.
		assertTrue(until(() -> "城区".equals(edit.townText.getText().toString())));
		assertEquals("四川", edit.provinceText.getText().toString());
		assertEquals("武侯区", edit.districtText.getText().toString());
		assertEquals("人民南路1号", edit.detailEdit.getText().toString());
		edit.townText.performClick();
		shadowOf(OrderFixture.menu()).clickOnItem(1);
		// Picking town item 1 rebuilds the address text from the areas plus the new town.
		assertEquals("四川成都市武侯区簇桥乡", edit.addressText.getText().toString());
		edit.submitButton.performClick();
		// Submit disables itself immediately, which blocks a second send while the first one is
		// pending.
		assertFalse(edit.submitButton.isEnabled());
		assertTrue(until(() -> edit.isFinishing()));
		JSONObject saved = OrderApi.ADDRESSES.get(OrderFixture.PIN).getJSONObject(1);
		// The modified address is index 1 of the stub's book, and it now holds IdTown 50948.
		assertEquals(50948, saved.getInt("IdTown"));
		assertFalse(saved.has("Message"));
		// After 2 s of main-looper time the button is enabled again.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(edit.submitButton.isEnabled());
	}

	/** The form needs a receiver name before it is sent. */
	@Test
	public void refusesAnAddressWithoutName() throws Exception {
		OrderFixture.signIn();
		final EditOrderAddressActivity edit = Robolectric.buildActivity(EditOrderAddressActivity.class).setup().get();
		// Waits until the areas are loaded, so the only missing field is the name.
		assertTrue(until(() -> edit.districtId > 0));
		edit.submitButton.performClick();
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
		// The user may have no address list on the stub at all, which counts as zero saved.
		assertEquals(0, OrderApi.ADDRESSES.get(OrderFixture.PIN) == null ? 0 : OrderApi.ADDRESSES.get(OrderFixture.PIN).length());
	}
}
