/*
 * Confirm button handler for the logout dialog. It logs the user out through the fragment,
 * replaces the cached user data with empty objects, switches the main activity's tab, reloads the
 * personal page and deletes the stored avatar file, then dismisses the dialog.
 */
package com.weltetia.app.stuan.home;

import android.content.DialogInterface;
import android.content.res.Resources;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.File;

import org.json.JSONObject;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final MineLogoutClickListener dialogOwner;

	LogoutConfirmListener(MineLogoutClickListener dialogOwner) {
		this.dialogOwner = dialogOwner;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		// 注销用户
		dialogOwner.fragment.logout(dialogOwner.fragment.getActivity());
		// 设置为未登录状态
		dialogOwner.fragment.userInfo = new JSONObject();
		// Both userInfo and userInfoProxy are reset before loadUserData runs, so the reload sees
		// an empty user.
		dialogOwner.fragment.userInfoProxy = new JSONObjectProxy();

		// 刷新主界面
		MainTabsFragmentActivity mainTabsFragmentActivity = (MainTabsFragmentActivity) dialogOwner.fragment.getActivity();
		// The cast requires the fragment to be hosted by MainTabsFragmentActivity; any other host
		// throws ClassCastException here.
		mainTabsFragmentActivity.setCurrentTab(8964);

		// 刷新个人中心
		dialogOwner.fragment.loadUserData();

		// Failures while locating or deleting the photo are only printed, so the dialog is still
		// dismissed.
		try {
			File userImgFile = dialogOwner.fragment.photoManager.getPhotoFile();
			if (userImgFile != null && userImgFile.exists()) {
				userImgFile.delete();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialogInterface.dismiss();
	}
}
