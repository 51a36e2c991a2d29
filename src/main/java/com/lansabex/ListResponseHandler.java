/*
 * Receives the plugin-list response for HybridUtil.check(). It replaces the shared queue with one
 * (plugkey, xmlUrl) entry per valid item and then starts the update worker. Responses without a
 * "plugList" field leave the queue alone and start nothing.
 */
package com.lansabex;

import android.text.TextUtils;
import android.util.Log;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import java.util.AbstractMap.SimpleEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListResponseHandler extends JsonHttpResponseHandler
{
	final HybridUtil hybridUtil;
	ListResponseHandler(HybridUtil ins){
		hybridUtil = ins;
	}
    @Override
    public void onFinish(){
        super.onFinish();
    };
    
    @Override
    public void onHttp()
    {
        super.onHttp();
    };
    
    @Override
    public void onSuccess(JSONObject response)
    {
        super.onSuccess(response);
        // 刷新插件列表
        if (response != null && response.has("plugList")){
        	// Pending entries that the worker has not yet polled are discarded and replaced by
        	// this list.
        	hybridUtil.mPluginXmlList.clear();
        	// The finally block starts the worker even after a JSONException, so entries queued
        	// before the bad item are still processed.
        	try {
				JSONArray list = response.getJSONArray("plugList");
				if(list != null){
					for(int i = 0; i < list.length(); ++i)
	        		{
	        			JSONObject sub = list.getJSONObject(i);
	        			if(sub != null){
	        				String key = sub.optString("plugkey");
	       				    String xmlUrl = sub.optString("xmlUrl");
	       				    // Items missing either field are skipped, because the worker needs
	       				    // both the key and the XML URL.
	       				    if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(xmlUrl)){
	       				    	hybridUtil.mPluginXmlList.offer(new SimpleEntry<String, String>(key, xmlUrl));
	       				    }
	        			}
	        		}
				}				
				Log.d("HybridUtil", "server plugin list : " + hybridUtil.mPluginXmlList);
			} catch (JSONException e) {
				e.printStackTrace();
			}finally{
				//开启下载分片文件线程
				hybridUtil.checkPluginsUpdate();
			}
        }
    }

    @Override
    public void onSuccess(JSONArray response) {
        super.onSuccess(response);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        super.onFailure(error, content);
    }

}
