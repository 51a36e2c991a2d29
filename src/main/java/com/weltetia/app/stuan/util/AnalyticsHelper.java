/*
 * Static pass-throughs to StatAgent. Each method forwards its Context and any id or tags unchanged
 * to the matching StatAgent call, and adds no state or checks of its own.
 */
package com.weltetia.app.stuan.util;

import android.content.Context;

import com.ja.stat.StatAgent;

public class AnalyticsHelper {
	
	
	public static void start( Context context ) {
		StatAgent.start( context );
	}
	
	public static void startWithId( Context context, int id ) {
		StatAgent.start( context, id );
	}
	
	public static void startWithTag( Context context, String tag ) {
		StatAgent.start( context, tag );
	}
	
	public static void startWithTags( Context context, String tag1, String tag2 ) {
		StatAgent.start( context, tag1, tag2 );
	}
	
	public static void resume( Context context ) {
		StatAgent.resume( context );
	}
	
	public static void pause( Context context ) {
		StatAgent.pause( context );
	}
	
	public static void stop( Context context ) {
		StatAgent.stop( context );
	}
	
	
}
