/*
 * Keeps shortcut layouts for a home grid and fetches more through the indexContent request.
 * addLayout appends local entries in order; reload posts a ShortcutsSetup for the current list and
 * then sends the request with a HotwordResponseListener. apply reattaches the existing adapter to
 * the grid and reloads while loaded is false. setActivity must be called first, since posting and
 * the fallback HTTP pool use it.
 */
package com.weltetia.app.mall.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.weltetia.app.mall.entity.HomeLayout;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsManager {
	
	public interface ShortcutCallback {
		
		void onSelected(String type);
	}
	
	private boolean loaded;
	
	private final String title;
	
	private HttpGroup httpGroup;
    
	MyActivity activity;
	
	ImageView indicator;
	
	public ShortcutsManager() {
		
		// This fixed title is the message of the exceptions setGridView throws.
		title = "Shortcuts";
		
		layouts = new ArrayList<HomeLayout>();
	}
	
	/** 重新设置数据 */
	public void reload() {
		// Local entries are shown first, before the request is sent.
		showLayouts(layouts);
		requestLayouts();
	}
	
	public void showLayouts(final List<HomeLayout> list){
		
		activity.post(new ShortcutsSetup(this, list));
	}
	
	public void apply() {
		
		// Both must be present; otherwise only the reload check runs.
		if (gridView != null && adapter != null) {
			
			gridView.setAdapter(adapter);
		}
		
		if (!loaded) {
			
			reload();
		}
	}
	
	private ArrayList<HomeLayout> layouts;
	
	/** 添加内部layout */
	public void addLayout(String layoutName, 
			int imageSrc, View.OnClickListener listener) {
		
		HomeLayout layout;
		
		layout = new HomeLayout();
		
		layout.setName(layoutName);
		// Local entries use id -1, and the icon is the resource int written as decimal text.
		layout.setId("-1");
		layout.setIcon(new StringBuilder().append(imageSrc).toString());
		layout.setOnClickListener(listener);
        
        layouts.add(layout);
	}
    
	MySimpleAdapter adapter;
	GridView gridView;
	ShortcutCallback callback;
	
	public void setGridView(View gridView) {
		
		if(gridView == null) {
			
			throw new NullPointerException(title);
		}
		
		if(!(gridView instanceof GridView)) {
			
			throw new ClassCastException(title);
		}
		
		this.gridView = (GridView) gridView;
	}
	
	public void setCallback(ShortcutCallback callback) {
		
		this.callback = callback;
	}
	
	public void setActivity(MyActivity activity) {
		
		this.activity = activity;
	}
	
	public void refreshIndicator() {
		// Hides the indicator only when it is non-null and currently shown, through a posted
		// runnable.
		if (indicator != null) {
			if (indicator.isShown()) { // 提示标记是否显示
				activity.post(new Runnable() {

					@Override
					public void run() {
						indicator.setVisibility(View.GONE);
					}
				});
			}
		}
	}
	
	public void setHttpGroup(HttpGroup httpGroup) {
		
		this.httpGroup = httpGroup; 
	}
	
	/** 获取热字内容  */
	public void requestLayouts() {
		
		HttpGroup.HttpSetting localHttpSetting = new HttpGroup.HttpSetting();
		
		localHttpSetting.setFunctionId("indexContent");
		
		localHttpSetting.setEffect(0);
		
		localHttpSetting.setListener(new HotwordResponseListener(this));
		
		// Prefers the injected group, falling back to the activity's async pool.
		if (httpGroup != null) {
			
			httpGroup.add(localHttpSetting);
		} else {
			
			activity.getHttpGroupaAsynPool().add(localHttpSetting);
		}
	}
}
