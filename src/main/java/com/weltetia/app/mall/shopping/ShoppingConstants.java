/*
 * Holds the key name "packs" in a public static field for shared use.
 */
package com.weltetia.app.mall.shopping;

public class ShoppingConstants
{
    public static String packsKey = "packs";
}
