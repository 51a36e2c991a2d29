/*
 * Completion callback for one image download: when the HTTP request ends, it builds a Bitmap from
 * the response with ImageUtil and stores it in BitmapCache, keyed by the URL given at
 * construction.
 */
package com.weltetia.app.mall.service;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.bitmapcache.BitmapCache;

class BitmapDownloadListener implements HttpGroup.OnEndListener
{

    final PullServiceHandler handler;
    private final String url;

    BitmapDownloadListener(final PullServiceHandler pullServiceHandler, final String url)
    {
        super();
        handler = pullServiceHandler;
        this.url = url;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpresponse)
    {
        BitmapCache.putBitmap(url, ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpresponse), 0, 0));
    }
}
