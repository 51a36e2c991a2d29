/*
 * Queues a version-check request on the shared async HTTP pool and hands its reply to
 * UpgradeListener. The request carries the SDK version and a fixed platform code, and the manual
 * flag decides whether the check may be skipped.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;
import android.os.Build;

import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;

public class UpgradeChecker {
	
	private static final String TAG = UpgradeChecker.class.getSimpleName();
	
	/**
	 * 检查是否需要走更新流程
	 * <ul>
	 * <li>manual为true时，仅在启用此功能时请求版本信息</li>
	 * <li>manual为false时，总是请求并提示用户</li>
	 * </ul>
	 */
	public static void checkUpgrade( Activity activity, boolean manual ) {
		if ( !AppConfig.isEnabled( "applicationUpgrade" ) && manual ) {
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId( "version" );
		setting.putJsonParam( "osVersion", Build.VERSION.SDK );
		int platform = 103;
		setting.putJsonParam( "platform", platform );
		// Non-manual checks also set notify-user and effect 1 on the request.
		if ( !manual ) {
			setting.setNotifyUser( true );
			setting.setEffect( 1 );
		}
		setting.setListener( new UpgradeListener( activity, manual ) );
		HttpGroupUtils.getHttpGroupaAsynPool().add( setting );
	}
	
	
}
