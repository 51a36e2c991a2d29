/*
 * Holds a province, city and county as id and name strings, and sends an lbs request for the area
 * at a latitude and longitude. Ids get defaults when they are read, and names get defaults when
 * they are written. queryByLocation builds one request per call and hands it to a request pool
 * that the instance creates on first use and keeps. LocationQueryCallback calls setListener before
 * queryByLocation, so the stored ProductInfoCallback is in place first.
 */
package com.weltetia.app.mall.location;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/**
 * 商品省市区信息管理类。
 * 用于获取和管理省、市、县等信息。
 */
public class ProductInfoUtil {

    private String provinceId;
    private String cityId;
    private String countyId;

    /**
     * 省名称
     */
    private String provinceName;
    /**
     * 县/市名称
     */
    private String cityName;
    /**
     * 乡/区名称
     */
    private String countyName;

    private static final String beijingName = MyApplication.getInstance().getResources().getText(R.string.product_province_beijing).toString();

    public ProductInfoUtil(String provinceId,
                           String cityId, String countyId, String provinceName,
                           String cityName, String countyName) {

        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
    }

    public ProductInfoUtil() {

    }

    public String getProvinceId() {
        // An empty or null province id reads as "1"; city and county ids fall back to "-1"
        // instead.
        return TextUtils.isEmpty(provinceId) ? "1" : provinceId;
    }

    private HttpGroup httpGroup;

    /**
     * 按经纬度查询省市区信息。
     *
     * @param context 上下文
     * @param lat 纬度
     * @param lng 经度
     */
    public void queryByLocation(Context context, double lat, double lng) {
        if(Log.D){
            Log.d("Temp", " -->> queryProductInfo lbs");
        }
        HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
        httpSetting.setFunctionId("lbs");
        // Coordinates are sent in their Java string form, so a latitude of 39.5 goes out as
        // "39.5".
        httpSetting.putJsonParam("lat", lat+"");
        httpSetting.putJsonParam("lng", lng+"");
        httpSetting.setEffect(0);
        // Responses go to a ProductQueryCallbackLbs that is given this instance.
        httpSetting.setListener(new ProductQueryCallbackLbs(this));
        // The pool is built only on the first query; later calls on the same instance queue onto
        // it.
        if (httpGroup == null) {
            HttpGroup.HttpGroupSetting groupSetting = new HttpGroup.HttpGroupSetting();
            groupSetting.setType(1000);
            httpGroup = new HttpGroup.HttpGroupaAsynPool(groupSetting);
            httpGroup.add(httpSetting);
        } else {
            httpGroup.add(httpSetting);
        }
    }

    ProductInfoCallback listener;

    /**
     * 商品省市区信息回调接口定义
     */
    public interface ProductInfoCallback {
        /**
         * 商品省市区信息查询完成的回调定义。
         */
        public void onFinish(ProductInfoUtil result, String msg);
    }

    public void setListener(ProductInfoCallback listener) {
        this.listener = listener;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return TextUtils.isEmpty(cityId) ? "-1" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return TextUtils.isEmpty(countyId) ? "-1" : countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        // An empty or null name is replaced by the product_province_beijing string resource.
        if (TextUtils.isEmpty(provinceName)) {
            this.provinceName = MyApplication.getInstance().getApplicationContext().getString(R.string.product_province_beijing);
        } else {
            this.provinceName = provinceName;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        // City and county names store an empty string in place of null or empty, so their getters
        // return non-null after a setter call; the constructor stores its arguments without these
        // checks.
        if (TextUtils.isEmpty(cityName)) {
            this.cityName = "";
        } else {
            this.cityName = cityName;
        }
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        if (TextUtils.isEmpty(countyName)) {
            this.countyName = "";
        } else {
            this.countyName = countyName;
        }
    }
}
