/*
 * Updates the personal page in order: extras first, then the greeting text, then the balance text.
 * An exception stops the remaining steps and is printed, and it is also logged when Log.D is set.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.mall.utils.Log;

class MineRefreshTask implements Runnable {
	final StMineFragment fragment;

	MineRefreshTask(StMineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		try {
			fragment.updateExtras();
			fragment.setHelloText(); // 设置用户昵称
			fragment.setBalanceText(); // 设置用户余额
		} catch (Exception e) {
			e.printStackTrace();
			if (Log.D) {
				Log.d("Persionel Error", "Error Message:" + e.getMessage());
			}
		}
	}
}
