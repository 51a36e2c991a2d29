/*
 * Posted by HomeShoppingSection.showShoppingList. It makes the section's imageView visible and
 * then rebuilds the container rows from the list.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

import java.util.ArrayList;

class ShoppingListRunnable implements Runnable {
	final HomeShoppingSection section;
	private final ArrayList list;

	ShoppingListRunnable(HomeShoppingSection section, ArrayList jdShoppingList) {
		this.section = section;
		list = jdShoppingList;
	}

	@Override
	public void run() {
		section.imageView.setVisibility(View.VISIBLE);
		section.addShoppingItems(list);
	}
}
