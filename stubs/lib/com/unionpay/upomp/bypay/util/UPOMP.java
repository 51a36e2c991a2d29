/*
 * Stand-in for the UnionPay mobile payment plugin (com.unionpay.upomp.bypay), which can't be had here.
 * Payment is not rebuilt: every attempt answers unpaid. Only a test's own call to setPaid(true) makes
 * the next result a success.
 */
package com.unionpay.upomp.bypay.util;

public class UPOMP {

    private static boolean paid;
    private static String payResult;

    /** Starts a payment attempt; its result is unpaid unless a test set it paid. */
    public static void init() {
        payResult = null;
    }

    /** For tests only: the outcome of the next attempt that SplashActivity completes. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Called by the stand-in SplashActivity when the attempt ends. */
    public static void finish() {
        payResult = "<upomp><respCode>" + (paid ? "0000" : "9999") + "</respCode></upomp>";
    }

    /** The result XML of the last attempt, or null while none has ended. */
    public static String getPayResult() {
        return payResult;
    }
}
