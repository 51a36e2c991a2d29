/*
 * Shows the about screen: it sets the layout, starts analytics tracking, makes the title bar's
 * left button close the screen through AboutTitleListener, and fills a text view with the
 * installed version name and version code. Analytics pause and resume calls run on each pause and
 * resume.
 */
package com.weltetia.app.mall.more;

import android.os.Bundle;
import android.widget.TextView;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.AppVersionUtil;

/**
 * 关于页
 */
public class AboutActivity extends MyActivity {

    private final String tag = AboutActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        AnalyticsHelper.start(this);
        //init stuanTitle
        StuanTitle title = (StuanTitle) findViewById(R.id.about_title);
        title.setOnTitleClickListener(new AboutTitleListener(this));
        //version info
        TextView productVersion = (TextView)findViewById(R.id.product_version);
        // The format resource takes two arguments, the version name first and the version code
        // second, so their order here must match the placeholders in the string.
        productVersion.setText(getResources().getString(R.string.pg_more_help_lb_version, AppVersionUtil.getVersionName(this),  AppVersionUtil.getVersionCode(this)));
    }

    @Override
    protected void onPause() {
        // Analytics is paused before the superclass pause runs, and resumed before the superclass
        // resume.
        AnalyticsHelper.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        AnalyticsHelper.resume(this);
        super.onResume();
    }
}
