/*
 * Builds the pay-password section of the fill-order screen from activity.securityPayInfo. Each run
 * first clears the previous fields, the EditText list and the input controllers. When isOpen, url
 * and functionId are all present, it also shows a prompt and a link whose text depends on isOpen.
 * For every securityPayBlocks entry it adds a titled, masked EditText tagged with its submitKey,
 * with its own InputMethodController and, under the same condition, a tip icon. The container is
 * then shown, and a JSONException stops the build and is only logged.
 */
package com.weltetia.app.mall.shopping;

import android.app.Activity;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.ime.InputMethodController;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态展示支付密码输入区域
 */
class SecurityPayBlocksRunnable implements Runnable {
    final FillOrderActivity activity;

    SecurityPayBlocksRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 添加之前清空原有的View，避免重复添加
            activity.payPasswordLayout.removeAllViews();
            activity.payPasswordEdits.clear();
            activity.clearInputControllers();

            Resources r = activity.context.getResources();

            JSONArray passwords = activity.securityPayInfo
                    .getJSONArray("securityPayBlocks");
            Boolean isOpen = activity.securityPayInfo.getBooleanOrNull("isOpen");
            activity.securityPayInfo.getStringOrNull("message");
            String url = activity.securityPayInfo.getStringOrNull("url");
            String action = activity.securityPayInfo.getStringOrNull("functionId");

            if (Log.D) {
                Log.d(activity.tag, " -->>  isOpen : " + isOpen);
                Log.d(activity.tag, " -->>  url : " + url);
                Log.d(activity.tag, " -->>  action : " + action);
            }

            // The prompt and link need all three values; if any is missing, the prompt layout
            // keeps whatever visibility it had.
            if (isOpen != null && !TextUtils.isEmpty(url)
                    && !TextUtils.isEmpty(action)) {
                if (Log.D) {
                    Log.d(activity.tag, " -->>  if : come in");
                }
                activity.payPasswordPromptLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder msg = new SpannableStringBuilder();//关于支付输入密码的一些提示
                // True picks the find_pay_password texts and false picks the open_pay_password
                // texts for both the prompt and the link.
                if (isOpen) {
                    msg.append(activity
                            .getString(R.string.find_pay_password));
                    activity.payPasswordPromptView
                            .setText(activity
                                    .getString(R.string.find_pay_password_prompt));
                    activity.payPasswordLinkView.setText(msg);
                } else {
                    msg.append(activity.getString(R.string.open_pay_password));

                    activity.payPasswordPromptView
                            .setText(activity
                                    .getString(R.string.open_pay_password_prompt));
                    activity.payPasswordLinkView.setText(msg);
                }
                // The link passes url and functionId to PayPasswordClickListener, which requests a
                // pay token and opens the resulting page.
                activity.payPasswordLinkView.setOnClickListener(new PayPasswordClickListener(this, url, action));
            }

            for (int i = 0; i < passwords.length(); i++) {
                // JSONObject.getString throws when title or submitKey is missing. That ends the
                // loop, leaves the rows built so far on screen and skips showing the container.
                JSONObject password = passwords.getJSONObject(i);
                String title = password.getString("title");
                String submitKey = password.getString("submitKey");
                if (Log.V) {
                    Log.v(activity.tag, "obtitle = " + title
                            + "---key = " + submitKey);
                }
                LinearLayout ll = new LinearLayout(activity.context);
                RelativeLayout relativeLayout = new RelativeLayout(activity.context);
                ll.setOrientation(LinearLayout.VERTICAL);
                TextView label = new TextView(activity.context);
                label.setPadding(
                        (int) r.getDimension(R.dimen.defray_password_padding_left),
                        0, 0, 0);
                label.setText(title);
                label.setTextColor(-0x10000);
                EditText pwd = new EditText(activity.context);
                // Each field gets its own InputMethodController bound to the whole fill-order
                // layout, and storing it in inputControllers lets the next clearInputControllers
                // call cover it.
                InputMethodController controller = new InputMethodController((Activity) activity.context, pwd, activity.findViewById(R.id.fill_order_all_layout));
                controller.initKeyboard();
                activity.inputControllers.add(controller);

                // The submitKey tag is what ties each field's text to the key of its block.
                pwd.setTag(submitKey);
                pwd.setBackgroundResource(R.drawable.android_edit_style);

                pwd.setScrollContainer(false);
                pwd.setSingleLine();
                pwd.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                pwd.postInvalidate();
                ll.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // The field is 252 dp wide, pinned to the left and vertically centred, with
                // margins taken from the padding dimensions.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DPIUtil.dip2px(252),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(
                        (int) r.getDimension(R.dimen.defray_password_padding_left),
                        (int) r.getDimension(R.dimen.defray_password_padding_top),
                        (int) r.getDimension(R.dimen.defray_password_padding_right),
                        0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                pwd.setLayoutParams(lp);
                label.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                ImageView pwdTip = new ImageView(activity.context);
                pwdTip.setAdjustViewBounds(true);
                pwdTip.setScaleType(ImageView.ScaleType.FIT_CENTER);
                pwdTip.setBackgroundResource(R.drawable.pay_password_tip);
                // The tip icon is a 32 dp square pinned to the right, so it sits beside the field
                // in the same RelativeLayout.
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                        DPIUtil.dip2px(32), DPIUtil.dip2px(32));
                lp2.setMargins(
                        0,
                        0,
                        (int) r.getDimension(R.dimen.defray_password_padding_right),
                        0);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp2.addRule(RelativeLayout.CENTER_VERTICAL);
                pwdTip.setLayoutParams(lp2);
                pwdTip
                        .setOnClickListener(new PasswordTipClickListener(this, isOpen));

                relativeLayout.addView(pwd);
                // The icon is built for every block but attached only under the same condition as
                // the prompt, so a visible icon never carries a null isOpen.
                if (isOpen != null && !TextUtils.isEmpty(url)
                        && !TextUtils.isEmpty(action)) {
                    relativeLayout.addView(pwdTip);
                }
                ll.addView(label);
                ll.addView(relativeLayout);

                // Fields are appended in array order, so payPasswordEdits index i matches
                // securityPayBlocks index i.
                activity.payPasswordEdits.add(pwd);
                activity.payPasswordLayout.addView(ll);
            }
            if (Log.D) {
                Log.d(activity.tag, " -->>  setVisibility : ");
            }
            // Reached only when every block was built without an exception.
            activity.payPasswordContainer.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            if (Log.D) {
                Log.d(activity.tag, " -->>  JSONException : ");
            }
            e.printStackTrace();
        }
    }
}
