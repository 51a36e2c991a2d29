package com.weltetia.app.mall.home.slide;

/**
 * 滑屏数据回调接口
 *
 */
public interface SlidingDataCallback {
    /**
     * 滑屏数据已就绪. 通知用户更新.
     */
    void onSlidingDataReady();
}
