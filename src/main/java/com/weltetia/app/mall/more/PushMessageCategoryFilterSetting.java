/*
 * Preference screen for choosing which push message categories to receive. onCreate loads the
 * preference XML, finds the category group, and shows a placeholder "loading" entry in it. It then
 * calls loadCategories, which covers the window with a mask and spinner and asks PushMessageUtils
 * for all user categories through FilterCategoryLoadListener. showCategories and showLoadFailed
 * each clear the group before filling it. The categories list and the handler are package-visible,
 * so other classes in this package can read or set them.
 */
package com.weltetia.app.mall.more;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.entity.MessageCategory;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.PushMessageUtils;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

public class PushMessageCategoryFilterSetting extends PreferenceActivity{

	private PreferenceCategory category;
	ArrayList<MessageCategory> categories;
	Handler handler = new Handler();
    private ProgressBar progressBar;
    private ViewGroup maskView;
    private ViewGroup decorView;
    /**
     * The key sets the preference's storage key, and the two summaries switch with the checked
     * state.
     */
    private CheckBoxPreference createCheckBox(String key, String title, String summaryOn, String summaryOff){
		CheckBoxPreference checkBox = new CheckBoxPreference(this);
		checkBox.setKey(key);
		checkBox.setTitle(title);
		checkBox.setSummaryOn(summaryOn);
		checkBox.setSummaryOff(summaryOff);
		return checkBox;
	}

    private void loadCategories(){
		showProgress();
		PushMessageUtils.getAllUserCategory(new FilterCategoryLoadListener(this));
	}

    private void showLoading(){
		// Clearing first keeps only the placeholder entry in the group.
		category.removeAll();
		Preference preference = new Preference(this);
		preference.setTitle(R.string.loading);
		preference.setSummary(R.string.loading_summary);
		category.addPreference(preference);
	}

    final void showLoadFailed(){
		category.removeAll();
		Preference preference = new Preference(this);
		preference.setTitle(R.string.loading_faild_title);
		preference.setSummary(R.string.loading_faild_summary);
		category.addPreference(preference);
	}

    final void showCategories(){
		category.removeAll();
		// If the user is logged out or no list has been set, the group is left empty after the
		// clear above.
		if(!LoginUser.isLoggedIn() || categories == null){
			return ;// 这里是需要登录才能修改
		}
		for(MessageCategory category2 : categories){
			// Each checkbox is keyed by the category's type id and uses the category's name in its
			// title and in both summary texts.
			CheckBoxPreference createCheckBox = createCheckBox(category2.getTypeId(), category2.getName(), "已启用接收  "+category2.getName(), "已取消接收  "+category2.getName());
			// The listener keeps both the checkbox and its category, so a toggle can be tied back
			// to the right category.
			createCheckBox.setOnPreferenceChangeListener(new CategoryToggleChangeListener(this, createCheckBox, category2));
			category.addPreference(createCheckBox);
			// The subscription state is applied after adding, so it replaces any stored value.
			createCheckBox.setChecked(category2.isSubscribed());
		}
	}

    final void showProgress(){
    	decorView = (ViewGroup) PushMessageCategoryFilterSetting.this.getWindow().peekDecorView();
        // A new mask is built on each call and stored in the field that hideProgress reads.
        maskView = createMaskView();
        hideProgress();
        progressBar = new ProgressBar(this);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        maskView.addView(progressBar, progressBarParams);
        // The mask is added to the decor view at full width and height, so it covers the whole
        // window.
        decorView.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        decorView.invalidate();
	}

    final void hideProgress(){
        // Relies on showProgress having run first, because that call sets maskView and decorView.
        maskView.removeView(progressBar);
        decorView.removeView(maskView);
	}

    private ViewGroup createMaskView(){
	    RelativeLayout maskView =  new RelativeLayout(this);
        maskView.setOnTouchListener(new NoopTouchListener(this));
        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        // Opaque black with alpha 100 out of 255 gives a dark overlay at about 39 percent opacity.
        colorDrawable.setAlpha(100);
        maskView.setBackgroundDrawable(colorDrawable);
        return maskView;
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.push_message_category_filter_preference);
		// The group is looked up by the key held in a string resource, so that key must match the
		// one in the preference XML.
		category = (PreferenceCategory)findPreference(getString(R.string.msg_auto_update_category_filter_category_key));
		// The placeholder is shown before the asynchronous load starts, so the group is never
		// blank while the load is in progress.
		showLoading();
		loadCategories();
	}
}
