/*
 * Tests MySimpleAdapter. Rows bind each name in from to a view, reading it through a bean getter
 * or a map key. A picture whose load fails after its ImageView has been garbage-collected must not
 * break the main looper when the failure is delivered.
 */
package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SimpleBeanAdapterTest {

	@Test
	public void rowsShowTheBeanGettersOrMapValuesNamedInFrom() {
		Product product = new Product();
		product.setName("手机");
		List data = new ArrayList();
		data.add(product);
		// The data mixes a Product bean and a plain map that both have "name"; the raw List lets
		// them share one adapter.
		data.add(Collections.singletonMap("name", "电脑"));
		MySimpleAdapter adapter = new MySimpleAdapter(RuntimeEnvironment.getApplication(), data, android.R.layout.simple_list_item_2,
				new String[] { "name", "missing" }, new int[] { android.R.id.text1, android.R.id.text2 });
		View row = adapter.getView(0, null, null);
		assertEquals("手机", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		// "missing" matches neither a getter nor a key, and its view shows an empty string.
		assertEquals("", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		// Passing the first row back as convertView checks that a recycled view is rebound to the
		// second item.
		row = adapter.getView(1, row, null);
		assertEquals("电脑", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
	}

	@Test
	public void aPictureThatFailsAfterItsRowViewIsGoneIsLeftAlone() throws Exception {
		StubServer.start();
		MySimpleAdapter adapter = new MySimpleAdapter(RuntimeEnvironment.getApplication(), new ArrayList(), android.R.layout.simple_list_item_1,
				new String[0], new int[0]);
		// Drains pending main-looper tasks before the picture is requested, so the isIdle loop
		// below waits only for work posted afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		WeakReference<ImageView> row = showMissingPicture(adapter);
		// the failure waits for the main thread; the row view is collected before it runs
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(50);
		}
		// Forces the ImageView to be collected: up to 50 GC rounds, 20 ms apart, until the weak
		// reference clears.
		for (int i = 0; i < 50 && row.get() != null; i++) {
			System.gc();
			Thread.sleep(20);
		}
		assertNull(row.get());
		// Runs the delayed failure now that its view is gone; the test passes only if this does
		// not throw.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Kept in its own method so no strong reference to the view stays in the test's frame, which
	 * lets the GC reclaim it.
	 */
	private static WeakReference<ImageView> showMissingPicture(MySimpleAdapter adapter) {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		adapter.showImage(view, "http://gw.mall.example/img/none/0.png");
		return new WeakReference<ImageView>(view);
	}
}
