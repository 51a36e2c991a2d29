/*
 * Passes both constructors straight to loopj's RequestParams, the second taking alternating keys
 * and values.
 */
package com.lansabex.loopj.android.http;

/**
 * loopj's request parameters.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	public RequestParams() {
		super();
	}

	public RequestParams(Object... keysAndValues) {
		super(keysAndValues);
	}
}
