/*
 * Stand-in for the UnionPay plugin's Utils: it only keeps the calling package name.
 */
package com.unionpay.upomp.bypay.util;

public class Utils {

    static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }
}
