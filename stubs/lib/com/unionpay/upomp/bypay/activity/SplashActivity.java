/*
 * Stand-in for the UnionPay plugin's payment screen: it takes the pay XML (extra "xml"), ends the
 * attempt through UPOMP (unpaid unless a test set it paid) and closes.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.unionpay.upomp.bypay.util.UPOMP.finish();
        finish();
    }
}
