package com.weltetia.app.mall.location;

import java.util.Map;

/**
 * 位置提供接口类
 */
public interface LocationProvider {
    /**
     * 请求当前位置
     * @param callback 查询结果回调接口
     */
    public void requestLocation(LocationInfoCallback callback);


    /**
     * 开始定位监听
     */
    public void start();

    /**
     * Ends the location listening begun by start().
     */
    public void stop();
    /**
     * 当前位置请求完成后回调
     */
    public interface LocationInfoCallback {
        /**
         * 位置信息查询结果回调
         * @param map 结果map，定位异常时map为空
         */
        public void onLocationFound(Map<String, Double> map);
    }
}
