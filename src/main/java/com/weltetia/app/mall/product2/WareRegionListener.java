/*
 * Picks the province and city for the product once the region list arrives, trying in turn the ids
 * already in the data, the locally saved ids, the located city, and finally the default region.
 * Every path, errors and null bodies included, calls doNext once and never calls markDone. When
 * the chosen city code differs from the loader's currentCityId, the loader's changed,
 * previousCityId and currentCityId fields record the switch.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

class WareRegionListener implements HttpGroup.OnAllListener{

    final ProductLoader.Runner.WareRegionStep step;

    WareRegionListener(ProductLoader.Runner.WareRegionStep step){
        this.step=step;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress, int maxProgress) {

    }

    @Override
    public void onEnd(final HttpGroup.HttpResponse httpResponse) {
        JSONObjectProxy jsonObjectProxy = httpResponse.getJSONObject();
        // A null body advances the chain like onError and leaves the region data as it was.
        if (jsonObjectProxy == null) {
            step.runner.doNext();
            return;
        }
        // The province list is replaced before any branch, since the index lookups and locateCity
        // below all read it.
        step.runner.loader.data.setProvinceMode1List(ProvinceMode1.parseList(jsonObjectProxy.getJSONArrayOrNull("wareInfoList"), 0,step.runner.loader.data));
        Integer provinceId = step.runner.loader.data.getProvinceIdMode1();
        Integer cityId = step.runner.loader.data.getCityIdMode1();

        // If the data already holds both ids, they are kept and no saved or located region is
        // applied.
        if (provinceId != null && cityId != null) {
            if (Log.D) {
                Log.d(step.runner.loader.tag, " QueryDirectWareMyHandler -->> update City 省："
                        + provinceId + ",市 ：" + cityId);
            }
            step.runner.doNext();
            return;
        }

        // Both local ids must be nonzero to try the saved region; if either is 0 the located city
        // is tried instead.
        if (step.runner.loader.getLocalProvinceId() != 0 && step.runner.loader.getLocalCityId() != 0) {
            int p_index = step.runner.loader.getProvinceIndex();
            // An index of -1, or a null city key below, falls through to the default region.
            if (p_index != -1) {
                ProvinceMode1 provinceMode1 = step.runner.loader.data.getProvinceMode1List().get(p_index);
                Integer key = provinceMode1.getCityIndex(step.runner.loader.getLocalCityId());
                if (key != null) {
                    CityMode1 cityMode1 = provinceMode1.getChildren().get(key);
                    Integer cityId1 = cityMode1.getCityId();
                    // A new city code records the switch: previousCityId keeps the old code before
                    // currentCityId takes the new one. Example: current 5 and saved code 7 give
                    // previous 5, current 7, changed true.
                    if (cityMode1.getCityCode() != step.runner.loader.currentCityId) {
                        if (Log.D) {
                            Log.d(step.runner.loader.tag,
                                    " QueryDirectWareMyHandler -->> local save 省："
                                            + provinceMode1.getName() + ",市 ："
                                            + cityMode1.getName());
                        }
                        step.runner.loader.changed = true;
                        step.runner.loader.previousCityId = step.runner.loader.currentCityId;
                        step.runner.loader.currentCityId = cityMode1.getCityCode();

                        // The selected ids use the province id and getCityId, while currentCityId
                        // holds the city code.
                        step.runner.loader.data.setSelectedProvinceId(provinceMode1.getProvinceId());
                        step.runner.loader.data.setSelectedCityId(cityId1);
                        step.runner.doNext();

                        return;
                    } else {
                        if (Log.D) {
                            Log.d(step.runner.loader.tag,
                                    " QueryDirectWareMyHandler -->> local save2(市id相同) 省："
                                            + provinceMode1.getName() + ",市 ："
                                            + cityMode1.getName());
                        }
                        // 市id一样，不执行值的改变操作
                        step.runner.loader.data.setSelectedProvinceId(provinceMode1.getProvinceId());
                        step.runner.loader.data.setSelectedCityId(cityId1);
                        step.runner.doNext();
                        return;
                    }
                }
            }
            // Reached only when the province index or city key was missing.
            step.applyDefaultRegion();
            step.runner.doNext();
        } else {

            // 没有在本地没有配置的城市时，通过LBS定位，根据城市 id 设置城市
            long lbsCityId = CityConfig.getInstance().locateCity(step.runner.loader.data.getProvinceMode1List());
            // On -1 the default region is applied instead.
            if (lbsCityId != -1) {
                if (Log.D) {
                    Log.d(step.runner.loader.tag, " QueryDirectWareMyHandler -->> lbs 省："
                            + CityConfig.provinceName
                            + "-"+  CityConfig.provinceId
                            + ",市 ："
                            + CityConfig.cityName
                            + "-" + CityConfig.cityId);
                }
                // Same switch bookkeeping as the saved branch; an unchanged id leaves changed as
                // it was.
                if (lbsCityId != step.runner.loader.currentCityId) {
                    step.runner.loader.changed = true;
                    step.runner.loader.previousCityId = step.runner.loader.currentCityId;
                    step.runner.loader.currentCityId = lbsCityId;

                    if (Log.D) {
                        Log.d(step.runner.loader.tag,
                                " QueryDirectWareMyHandler -->> lbs id与原来不相同 省："
                                        + CityConfig.provinceName
                                        + "-" + CityConfig.provinceId + ",市 ："
                                        + CityConfig.cityName
                                        + "-" +  CityConfig.cityId);
                    }
                }
                // The selected ids come from CityConfig's static fields, not from lbsCityId, and
                // are set whether or not the city changed.
                step.runner.loader.data.setSelectedProvinceId( CityConfig.provinceId);
                step.runner.loader.data.setSelectedCityId( CityConfig.cityId);
                step.runner.doNext();
            } else {
                step.applyDefaultRegion();
                step.runner.doNext();
            }
        }
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
        // An HTTP error advances the chain and leaves region data and city state unchanged.
        step.runner.doNext();
    }
}
