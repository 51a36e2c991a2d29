/*
 * Runnable that ends a category toggle: it hides the settings progress indicator and sets the
 * checkbox from the category's subscription state, with no dialog.
 */
package com.weltetia.app.mall.more;

import android.preference.CheckBoxPreference;

import com.weltetia.app.mall.entity.MessageCategory;

class RefreshCategoryTask implements Runnable {
	final CategoryToggleResultListener host;
   private final CheckBoxPreference preference;
  private final MessageCategory category;
   RefreshCategoryTask(CategoryToggleResultListener host, CheckBoxPreference preference, MessageCategory category) {
	this.host = host;
	this.preference = preference;
	this.category = category;
   }

   @Override
   public void run() {
	host.owner.setting.hideProgress();
	preference.setChecked(category.isSubscribed());
   }
}
