/*
 * Handles the fill-order submit button and chooses one of three submit paths from the shared
 * EasyBuyState flags. With codEnabled, or with loggedIn, it checks the easy-buy name field and
 * sends an easy-buy submit. Otherwise it checks every password field, stores each value's MD5 hash
 * in the static orderParams under the field's tag, locks the submit button for three seconds and
 * runs the normal submit sequence. A failed check returns early with a toast or a shake animation,
 * and nothing is sent.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.DefaultEasyTempOrderInfo;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.Md5Encrypt;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AnalyticsHelper;

import org.json.JSONException;

/**
 * 提交点击事件
 *
 */
class SubmitClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	SubmitClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (EasyBuyState.codEnabled) {
			// An empty name and a name rejected by CommonUtil.checkUsername each show their own
			// toast and stop the submit.
			if (activity.easyBuyNameInput.getText().toString().length() < 1) {
				Toast.makeText(activity, activity.getResources().getString(R.string.input_easy_buy_name), Toast.LENGTH_SHORT).show();
				return;
			}
			if (!CommonUtil.checkUsername(activity.easyBuyNameInput.getText().toString())) {
				Toast.makeText(activity, activity.getResources().getString(R.string.easy_buy_name_check), Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				// Here IsUseBalance follows the static useBalance flag, while the loggedIn path
				// below always sends false.
				if (FillOrderActivity.useBalance) {
					FillOrderActivity.orderParams.put("IsUseBalance", true);
				} else {
					FillOrderActivity.orderParams.put("IsUseBalance", false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			activity.requestEasyBuySubmitOrder(activity.easyBuyNameInput.getText().toString());
		} else {
			if (!EasyBuyState.loggedIn) {
				// prepareSubmit runs before the checks, so it still runs when a blank password
				// aborts the click.
				activity.prepareSubmit();
				for (int i = 0; i < activity.passwordInputs.size(); i++) {
					EditText et = activity.passwordInputs.get(i);
					String content = et.getText().toString().trim();
					// Content is trimmed, so a field holding only spaces counts as blank. The
					// first blank field shakes, takes focus and stops the submit.
					if (content.length() <= 0) {
						// 重输密码
						Animation setInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.shake_x);
						et.startAnimation(setInAnim);
						et.requestFocus();
						return;
					}
				}
				for (int i = 0; i < activity.passwordInputs.size(); i++) {
					EditText et = activity.passwordInputs.get(i);
					// Each field's view tag supplies the orderParams key that its hashed value is
					// stored under.
					String key = et.getTag().toString();
					String value = et.getText().toString().trim();
					if (key != null && value != null && key.length() > 0 && value.length() > 0) {
						if (Log.V) {
							Log.v(activity.logTag, "key = " + key);
						}
						try {
							FillOrderActivity.orderParams.put(key, Md5Encrypt.md5(value));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				// The button stays unclickable until ButtonEnableThread re-enables it three
				// seconds later, which blocks repeated taps meanwhile.
				activity.submitButton.setClickable(false);
				new ButtonEnableThread(this).start();
				activity.submitClicked = true;
				// beforeSubmit, prepareOrderParams and submitOrder run in this order, after the
				// password hashes are already in orderParams.
				activity.beforeSubmit();
				activity.prepareOrderParams();
				activity.submitOrder();
				AnalyticsHelper.startWithTag(activity,"Fill_Order_Submit");
			} else {
				if (activity.easyBuyNameInput.getText().toString().length() < 1) {
					Toast.makeText(activity, activity.getResources().getString(R.string.input_easy_buy_name), Toast.LENGTH_SHORT).show();
					return;
				}
				if (!CommonUtil.checkUsername(activity.easyBuyNameInput.getText().toString())) {
					Toast.makeText(activity, activity.getResources().getString(R.string.easy_buy_name_check), Toast.LENGTH_SHORT).show();
					return;
				}

				try {
					FillOrderActivity.orderParams.put("IsUseBalance", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This path sends the stored default order info with the entered name and no
				// balance use.
				activity.requestDefaultEasyBuySubmitOrder(activity.easyBuyNameInput.getText().toString(), DefaultEasyTempOrderInfo.defaultOrderInfo);
			}
		}
	}

}
