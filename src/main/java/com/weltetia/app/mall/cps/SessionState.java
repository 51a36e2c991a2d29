package com.weltetia.app.mall.cps;

/**
 * The CPS session id that UsidRequestCallback keeps from the server's reply.
 */
public class SessionState {
	public static String usid;
}
