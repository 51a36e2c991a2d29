/*
 * Reads the text stored under the product id written in decimal, so id 42 reads key "42".
 */
package com.weltetia.app.mall.data.local;

import android.content.Context;

import com.weltetia.app.mall.MyApplication;

/**
 * 本地保存的商品附加数据：偏好设置 productExtra 中以商品 id 为键的文本，没有时为 null
 */
public class ExtraDataStore {

	public static String load(long productId) {
		return MyApplication.getInstance().getSharedPreferences("productExtra", Context.MODE_PRIVATE)
				.getString(String.valueOf(productId), null);
	}
}
