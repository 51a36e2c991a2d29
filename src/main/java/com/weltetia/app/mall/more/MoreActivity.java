/*
 * The "more" menu screen. initMenus binds six menu rows to their click listeners: about, exit,
 * check version, feedback, setup and app recommendations. checkUpdate builds a "version" request
 * carrying the OS version and a platform number. It queues the request on the activity's
 * asynchronous HTTP pool, with an UpgradeCheckListener that is told whether the check was
 * automatic. Analytics start on create and are paused and resumed with the screen.
 */
package com.weltetia.app.mall.more;

import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AnalyticsHelper;

/**
 * 更多.
 * 
 * 
 */
public class MoreActivity extends MyActivity {

    private RelativeLayout aboutMenu;//关于
    private RelativeLayout feedbackMenu;//意见反馈
    private RelativeLayout exitMenu;//退出应用
    private RelativeLayout versionMenu;//检查新版本
    private RelativeLayout setupMenu;
    private RelativeLayout recommendMenu;//应用推荐

    /**
     * 初始化菜单.
     */
    private void initMenus() {
        aboutMenu = (RelativeLayout) this.findViewById(R.id.menu_about);
        exitMenu = (RelativeLayout) this.findViewById(R.id.menu_exit);
        versionMenu = (RelativeLayout) this.findViewById(R.id.menu_version);
        feedbackMenu = (RelativeLayout) this.findViewById(R.id.menu_feedback);
        setupMenu = (RelativeLayout) this.findViewById(R.id.menu_setup);
        recommendMenu = (RelativeLayout) this.findViewById(R.id.menu_app_recommond);
        
        aboutMenu.setOnClickListener(new OpenAboutClickListener(this));
        exitMenu.setOnClickListener(new NoOpClickListener(this));
        versionMenu.setOnClickListener(new CheckUpdateClickListener(this));
        feedbackMenu.setOnClickListener(new OpenFeedbackClickListener(this));
        setupMenu.setOnClickListener(new NoOpMoreClickListener(this));
        recommendMenu.setOnClickListener(new OpenShantuanWebClickListener(this));
    }

    /**
     * 检查应用版本升级.
     * @param checkMode true: 自动检测 false: 用户主动请求.
     */
    final void checkUpdate(boolean checkMode) {
        if (Log.D) {
            Log.d("Temp", "GlobalInitialization checksofteWareUpdated() -->> ");
        }
        // Worked cases: an automatic check (true) with the "applicationUpgrade" setting false
        // returns at once; a check the user asks for (false) always goes ahead, whatever the
        // setting is.
        if (!AppConfig.getBoolean("applicationUpgrade") && checkMode) {
            return;
        }
        HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
        httpSetting.setListener(
                new UpgradeCheckListener(this, checkMode));
        httpSetting.setFunctionId("version");
        httpSetting.putJsonParam("osVersion", Build.VERSION.SDK);
        // The platform is sent as the fixed number 103.
        httpSetting.putJsonParam("platform", 103);
        httpSetting.setNeedGlobalInitialization(false);
        if (!checkMode) {
            // Only a user-requested check sets notify-user and effect 1 before queuing; an
            // automatic check is queued with neither set.
            httpSetting.setNotifyUser(true);
            httpSetting.setEffect(1);
            getHttpGroupaAsynPool().add(httpSetting);
        } else {// 自动检测
            getHttpGroupaAsynPool().add(httpSetting);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_more_activity);
        AnalyticsHelper.start(this);
        initMenus();
    }

    @Override
    protected void onPause() {
        AnalyticsHelper.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        AnalyticsHelper.resume(this);
        super.onResume();
    }
}
