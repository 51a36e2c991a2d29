/*
 * Home tab fragment that shows product groups in an expandable list with a floating group header,
 * a top button and an error view. createView wires the views and listener objects, then either
 * shows the error view when there is no network or posts the product request, whose reply goes to
 * productResponseHandler. Fields such as allGroups, groupLists, expandedGroup and topOffset are
 * shared with the helper listener and handler objects built with a reference to this fragment.
 * getInstance hands out one shared instance, and onDestroy clears it.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.GoodsExpandableAdapter;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanEListView;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.view.LoadingDialog;
import com.weltetia.app.stuan.view.waterfall.STListViewFooter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/***
 * 首页Fragment
 *
 */
public class StHomeFragment extends ActionBarFm {

	/**
	 * Reset to null in onDestroy, so the next getInstance call builds a new fragment instead of
	 * returning a destroyed one.
	 */
	private static StHomeFragment instance = null;
	private StuanTitle title;
	StuanEListView listView;
	Context context;
	LoadingDialog loadingView;
	private RelativeLayout errorLayout;
	private MyApplication app;
	
	ImageView groupIcon;
    TextView  groupText
    ,groupDetail ;
    LinearLayout topGroupLayout;
    
    ArrayList<TeamInfo> allGroups
    ,tempGroups;
    
    List<ArrayList<TeamInfo>> groupLists;
    GoodsExpandableAdapter adapter ;
    
	ArrayList<String> groupKeys = new ArrayList<String>();
			
    int topOffset //悬浮的组距离ListView顶部的偏移
    	,expandedGroup = -1;//被展开的组
    
    boolean autoRefresh = true;//定时器是否启用
    
	private ImageView topButton;
	
	Comparator<TeamInfo> comparator = new DealComparator(this);
	
	/**
	 * Timer handler; scheduleRefresh posts message 0 to it.
	 */
	Handler refreshHandler = new HomeHandler(this);
	
	void setTopButtonVisible(boolean visible){
		topButton.setVisibility( visible ? View.VISIBLE:View.GONE);
	}
	
	/**
	 * Looks up the list row at (0, topOffset). pointToPosition gives -1 when no row is there, and
	 * topOffset is returned unchanged. If the row belongs to a group other than expandedGroup,
	 * that row's current top is returned instead. getChildAt takes an index relative to the first
	 * visible row, hence the subtraction.
	 */
	final int getTopGroupOffset(){
		int offset = topOffset;
		int infoPosotion = listView.pointToPosition(0, topOffset);
		
		if( infoPosotion != -1 ){
			long lp = listView.getExpandableListPosition( infoPosotion );
			int group =  ExpandableListView.getPackedPositionGroup( lp );
			if(group != expandedGroup){
				View view = listView.getChildAt( infoPosotion - listView.getFirstVisiblePosition() );
				offset = view.getTop();
			}
		}
		
		return offset;
	}
	
	private JsonHttpResponseHandler productResponseHandler;
	private JsonHttpResponseHandler dataResponseHandler;
	/**
	 * Keeps at most one pending refresh: any queued message 0 is dropped before a new one is
	 * posted 60000 ms (one minute) ahead, so repeated calls restart the countdown instead of
	 * stacking up.
	 */
	final void scheduleRefresh(){
		if(refreshHandler.hasMessages(0)){
			refreshHandler.removeMessages(0);
		}
		refreshHandler.sendEmptyMessageDelayed(0, 60000L);
	}
	public static  StHomeFragment getInstance(){
		if (instance == null)
			instance = new StHomeFragment();
		return instance;
	}

	@Override
	public View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		View view = paramLayoutInflater.inflate(R.layout.stuan_list_frg, null);
		context = getActivity();
		app = (MyApplication) getActivity().getApplication();
		// Both response handlers are built here because they need the host activity, and
		// loadProducts below depends on productResponseHandler being set.
		productResponseHandler = new FlashSaleResponseHandler(this,getActivity());
		dataResponseHandler = new HomeDataResponseHandler(this,getActivity());

		listView = (StuanEListView) view.findViewById(R.id.stuan_list);
		STListViewFooter footer = new STListViewFooter(context);
		// The footer row is added, but its content is hidden.
		footer.findViewById(R.id.xlistview_footer_content).setVisibility(View.GONE);
		listView.addFooterView(footer);

		loadingView = new LoadingDialog(getActivity());

		topGroupLayout = (LinearLayout)view.findViewById(R.id.top_group_item);

		title = (StuanTitle) view.findViewById(R.id.stuan_title);

		title.setOnTitleClickListener(new HomeTitleListener(this));

		errorLayout = (RelativeLayout)view.findViewById(R.id.stuan_loading_error);

		allGroups = new ArrayList<TeamInfo>();

		tempGroups = new ArrayList<TeamInfo>();

		groupLists = new ArrayList<ArrayList<TeamInfo>>();

		listView.setDivider(null);
		listView.setChildDivider(new ColorDrawable());

		listView.setRecyclerListener(new HomeRecyclerListener(this));

		listView.setOnGroupClickListener(new HomeGroupClickListener(this));

		listView.setOnRefreshListener(new HomeEListRefreshListener(this));

		listView.setSELOnScrollListener(new HomeScrollListener(this));

		listView.setGroupIndicator(null);

		listView.setSelected(false);

		groupText =(TextView) view.findViewById(R.id.text_group);
		groupIcon =(ImageView)view.findViewById(R.id.icon_group);
		groupDetail =(TextView) view.findViewById(R.id.detail_group);

		topButton = (ImageView) view.findViewById(R.id.image_to_top);
		topButton.setClickable(true);
		topButton.setOnClickListener(new HomeScrollTopClickListener(this));

		Button but = (Button)view.findViewById(R.id.loading_error_but);
		but.setOnClickListener(new HomeRefreshClickListener(this));

		//结束必要的初始化工作
		//开始加载数据
		if(!CommonUtil.CheckNetWork()){
			showErrorView(true);
		}else{
			loadProducts();
		}

		if(Log.E) Log.e("StHomeFragment", "===onBaseCreateView OK===" );
		return view;
	}

	@Override
	public void onReady() {
		
	}

	@Override
	public void loadData(Bundle savedInstanceState) {
		
	}

    /**
     * Shows either the list or the error layout, never both.
     */
    protected void showErrorView(boolean isError){
    	listView.setVisibility(isError?View.GONE:View.VISIBLE);
    	errorLayout.setVisibility(isError?View.VISIBLE:View.GONE);
    }

	/**
	 * Posts with no parameters; productResponseHandler is only assigned in createView, so this
	 * must run after it.
	 */
	public void loadProducts() {
		ApiService.getInstance(getActivity()).postUrl(true,true, "http://gateway.example/getMiaoShaProducts", null,productResponseHandler);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		if(Log.E) Log.e("StHomeFragment", "===onDestroy===StHomeFragment" );
	}
}
