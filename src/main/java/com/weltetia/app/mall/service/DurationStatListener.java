/*
 * Receives the outcome of an HTTP request for MessagePullService and, only when Log.D is set,
 * prints a success or failure line to standard output; start and progress events are ignored.
 */
package com.weltetia.app.mall.service;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class DurationStatListener implements HttpGroup.OnAllListener {

	final MessagePullService service;

	DurationStatListener(final MessagePullService service) {
		this.service = service;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		if(Log.D){
			System.out.println("客户端时长统计提交成功!");
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if(Log.D){
			System.out.println("客户端时长统计提交失败!");
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int total, int progress) {
	}
}
