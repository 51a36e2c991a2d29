/*
 * Keeps one process-wide map from string keys to bitmaps. Every method locks on the class, and
 * recycleAll frees each stored bitmap before emptying the map.
 */
package com.weltetia.app.mall.utils.bitmapcache;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    protected static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

    /**
     * Returns the bitmap previously stored under the key, or null; that replaced bitmap is not
     * recycled here.
     */
    public synchronized static Bitmap putBitmap(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }

    public synchronized static void recycleAll() {
        for (String key : cache.keySet()) {
            Bitmap bitmap = cache.get(key);
            if (bitmap != null && bitmap!=null) {
                bitmap.recycle();
            }
        }
        cache.clear();
    }

    public synchronized static boolean containsKey(Object key) {
        return cache.containsKey(key);
    }

    public synchronized static Bitmap getBitmap(Object key) {
        return cache.get(key);
    }
}
