package com.weltetia.app.mall.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleBeanAdapterTest {

	@Test
	public void rowsShowTheBeanGettersOrMapValuesNamedInFrom() {
		Product product = new Product();
		product.setName("手机");
		List data = new ArrayList();
		data.add(product);
		data.add(Collections.singletonMap("name", "电脑"));
		MySimpleAdapter adapter = new MySimpleAdapter(RuntimeEnvironment.getApplication(), data, android.R.layout.simple_list_item_2,
				new String[] { "name", "missing" }, new int[] { android.R.id.text1, android.R.id.text2 });
		View row = adapter.getView(0, null, null);
		assertEquals("手机", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		row = adapter.getView(1, row, null);
		assertEquals("电脑", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
	}
}
