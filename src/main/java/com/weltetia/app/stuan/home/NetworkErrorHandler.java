/*
 * Shows a short network-error toast for every message dispatched to it, whatever its what code,
 * then lets normal dispatch go on; the toast uses the owner layout's context.
 */
package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/** 网络请求异常的回调消息 */
class NetworkErrorHandler extends Handler {
	final CommentScoreResponseHandler handlerOwner;

	NetworkErrorHandler(CommentScoreResponseHandler responseHandler) {
		handlerOwner = responseHandler;
	}

	@Override
	public void dispatchMessage(Message msg) {
		Toast.makeText(handlerOwner.layout.context, "网络连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
		super.dispatchMessage(msg);
	}

}
