/*
 * Handles a tap on the collect control. A logged-in user triggers CollectRequestRunnable at once.
 * Otherwise a toast asks the user to log in, the same request is queued as a resume listener, and
 * the login screen is opened in the frame.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.stmall.R;

class CollectClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  CollectClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    // Built before the login check so the same runnable can either run now or be held until login
    // completes.
    Runnable collectRequestRunnable = new CollectRequestRunnable(this);
    if (!LoginUser.isLoggedIn()) {
      Toast.makeText(productActivity, R.string.product_collect_must_login, Toast.LENGTH_SHORT)
          .show();
      // run the collect request once login has finished
      productActivity.addResumeListener(new CollectLoginResumeListener(productActivity, collectRequestRunnable));
      Intent localObject = new Intent(productActivity, LoginActivity.class);
      localObject.putExtra("com.360buy:singleInstanceFlag", true);
      productActivity.startActivityInFrame(localObject);
      return;
    }
    // Logged in, so the favorite request goes out directly from this click.
    collectRequestRunnable.run();
  }
}
