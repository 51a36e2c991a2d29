/*
 * Shows a paged, pull-to-refresh list of special-price items, with rank badges and a back-to-top
 * button. createView wires the views, creates the SoonJsonHandler that receives every response,
 * and requests page 1. loadPage builds the request from a page number and records a load mode.
 * onRefresh goes back to page 1, while onLoadMore moves pageIndex forward before asking for the
 * next page. SoonAdapter draws the rows from its own item list. It badges the first three ranks,
 * using delayed messages to measure rows, and it toggles the to-top button by row position, which
 * onScroll also does.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.view.LoadingDialog;
import com.weltetia.app.stuan.view.waterfall.STListView;
import com.weltetia.app.stuan.view.waterfall.STScaleImageView;
import com.weltetia.app.stuan.view.waterfall.lib.STAbsListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StSoonFragment extends ActionBarFm implements STListView.XListViewListener, STAbsListView.OnScrollListener {

	private StuanTitle titleBar;
	Context context;
	LoadingDialog loadingView;

	private ImageView toTopButton;
	/**
	 * Holds the mode of the last loadPage call. createView and onLoadMore pass 2, and onRefresh
	 * passes 1.
	 */
	int loadMode = 1;
	STListView listView = null;
	SoonAdapter adapter = null;
	/**
	 * Holds the last page number requested. It starts at 0, so the first pre-increment asks for
	 * page 1.
	 */
	public int pageIndex = 0;
	ArrayList<TeamInfo> items;
	boolean refreshing = false;
	boolean requesting = false;
	private static StSoonFragment instance = null;
	private RelativeLayout errorLayout;
	private RelativeLayout contentLayout;

	private JsonHttpResponseHandler responseHandler;

	private void setToTopVisible(boolean visible) {
		toTopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stuan_xpull_to_refresh_layout, null);
		context = getActivity();
		responseHandler = new SoonJsonHandler(this, getActivity());
		loadingView = new LoadingDialog((Activity)context);
		errorLayout = (RelativeLayout) view.findViewById(R.id.stuan_loading_error);
		items = new ArrayList<TeamInfo>();
		contentLayout = (RelativeLayout) view.findViewById(R.id.layout);
		titleBar = (StuanTitle) view.findViewById(R.id.soon_title);
		titleBar.setOnTitleClickListener(new SoonTitleListener(this));
		toTopButton = (ImageView) view.findViewById(R.id.image_to_top);
		toTopButton.setClickable(true);
		toTopButton.setOnClickListener(new SoonToTopClickListener(this));
		Button error_button_reload = (Button) view.findViewById(R.id.loading_error_but);
		error_button_reload.setOnClickListener(new SoonRefreshClickListener(this));
		listView = (STListView) view.findViewById(R.id.list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRecyclerListener(new SoonItemViewCallback(this));
		listView.setOnItemClickListener(new SoonItemClickListener(this));

		// The adapter gets the application context rather than the activity.
		adapter = new SoonAdapter(MyApplication.getInstance(), listView);
		// Without a network the error layout is shown, but the request below is still sent.
		if (!CommonUtil.CheckNetWork()) {
			showErrorView(true);
		}
		listView.setAdapter(adapter);
		loadPage(++pageIndex + "", 2);
		return view;
	}

	@Override
	public void onReady() {

	}

	@Override
	public void loadData(Bundle bundle) {

	}

	/**
	 * Keeps the rows on screen in items, and keeps in cachedItems a copy of the last batch added
	 * while pageIndex was 1. Badge state lives in firstItemHeight and tagRank, which rows 0 to 3
	 * set through delayed messages.
	 */
	public class SoonAdapter extends BaseAdapter {
		Message message;
		private Pattern compiledPattern;
		private String patternSource = "n4";
		int firstItemHeight = 0;
		/**
		 * A tagRank of -1 matches no position, so the rank-3 badge stays off until row 1 has been
		 * measured.
		 */
		int tagRank = -1;

		/**
		 * getView posts its delayed row messages to this handler.
		 */
		Handler handler = new SoonMessageHandler(this);

		private Context context;
		private List<TeamInfo> items;
		private List<TeamInfo> cachedItems;
		private STListView listView;

		SoonAdapter(Context context, STListView listView2) {
			this.context = context;
			items = new LinkedList<TeamInfo>();
			cachedItems = new LinkedList<TeamInfo>();
			listView = listView2;
		}

		/**
		 * Replaces the first "n4" in the image URL with "n1".
		 */
		public String replaceTagPrefix(String url) {
			// The pattern is compiled again on every call, and "n4" is matched anywhere in the
			// URL. For example, ".../n4/a.jpg" becomes ".../n1/a.jpg".
			compiledPattern = Pattern.compile(patternSource);
			String afterUrl = compiledPattern.matcher(url).replaceFirst("n1");
			return afterUrl;
		}

		public List<TeamInfo> getItems() {
			return items;
		}

		/**
		 * Marks the third-ranked item, which sits at position 2 or 3 depending on
		 * the measured heights of the first two items.
		 */
		protected void applyTagToItem(Message msg) {
			View convertView = (View) msg.obj;
			// arg1 carries the row position. This logic depends on row 0 being handled before row
			// 1, and row 1 before rows 2 and 3.
			if (msg.arg1 == 0) {
				firstItemHeight = convertView.getMeasuredHeight();
			}
			if (msg.arg1 == 1) {
				// For example, if row 0 measures 300 and row 1 measures 320, rank 3 goes on
				// position 2. If row 1 measures 250, it goes on position 3.
				if (firstItemHeight <= convertView.getMeasuredHeight()) {
					tagRank = 2;
				} else {
					tagRank = 3;
				}
			}
			if (msg.arg1 == tagRank) {
				ImageView tag = (ImageView) convertView.findViewById(R.id.image_tag);
				tag.setImageResource(R.drawable.stuan_tag_no3);
				tag.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Both add methods append rather than replace, and neither notifies the list. When
		 * pageIndex is 1, the cache is replaced by the batch just added.
		 */
		public void addItems(List<TeamInfo> items) {
			this.items.addAll(items);
			if (pageIndex == 1) {
				this.cachedItems.clear();
				this.cachedItems.addAll(items);
			}
		}

		/**
		 * Only items is cleared, so cachedItems keeps the page-1 copy.
		 */
		public void clearItems() {
			if (items != null && !items.isEmpty()) {
				items.clear();
			}
		}

		public void appendItems(List<TeamInfo> apds) {
			for (TeamInfo info : apds) {
				items.add(info);
			}
			if (pageIndex == 1) {
				this.cachedItems.clear();
				this.cachedItems.addAll(apds);
			}
		}

		@Override
		public int getCount() {
			return items.size();

		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TeamInfo teamInfo = items.get(position);
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stuan_xinfos_list_item, null);
				holder = new ViewHolder();
				holder.picture = (STScaleImageView) convertView.findViewById(R.id.news_pic);
				holder.title = (TextView) convertView.findViewById(R.id.news_title);
				holder.tagImage = (ImageView) convertView.findViewById(R.id.image_tag);
				holder.price = (TextView) convertView.findViewById(R.id.st_price);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			convertView.setFocusable(false);
			holder = (ViewHolder) convertView.getTag();
			// Every picture is given a fixed size of 164 by 164.
			holder.picture.setImageWidth(164);
			holder.picture.setImageHeight(164);

			holder.title.setText(teamInfo.getTitle());

			// When the price equals the no_price string, it is drawn at size 15, otherwise at size
			// 18.
			if (teamInfo.getOriginalPrice().equals(getString(R.string.no_price))) {
				holder.price.setTextSize(15);
			} else {
				holder.price.setTextSize(18);
			}
			holder.price.setText("￥ " + teamInfo.getOriginalPrice());
			// Rows 0 and 1 get their badges at once. Every other row is hidden here so that a
			// recycled view does not keep an old badge, and rank 3 is added later by
			// applyTagToItem.
			if (position == 0) {
				holder.tagImage.setImageResource(R.drawable.stuan_tag_no1);
				holder.tagImage.setVisibility(View.VISIBLE);
			} else if (position == 1) {
				holder.tagImage.setImageResource(R.drawable.stuan_tag_no2);
				holder.tagImage.setVisibility(View.VISIBLE);
			} else {
				holder.tagImage.setVisibility(View.GONE);
			}

			// Rows 0 to 3 are sent to the handler after 20 ms, so that the row has normally been
			// laid out by the time its measured height is read.
			if (position <= 3) {
				message = new Message();
				message.obj = convertView;
				message.arg1 = position;
				handler.sendMessageDelayed(message, 20);
			}

			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(replaceTagPrefix(teamInfo.getExternalUrl()), holder.picture, null, null);

			// The button is shown when a row past position 8 is built and hidden when an earlier
			// one is. onScroll sets it as well, so whichever call comes last decides.
			if (position > 8 && toTopButton.getVisibility() == View.GONE) {
				setToTopVisible(true);
			} else if (position <= 8 && toTopButton.getVisibility() == View.VISIBLE) {
				setToTopVisible(false);
			}
			return convertView;
		}

		class ViewHolder {
			STScaleImageView picture;
			TextView title;
			TextView price;
			ImageView tagImage;
		}
	}

	@Override
	public void onScrollStateChanged(STAbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(STAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The button shows once the first visible row is the tenth or later.
		setToTopVisible(firstVisibleItem > 8);
	}

	/**
	 * Both values go as strings, so a load-more call from page 1 sends
	 * {"pagesize":"16","page":"2"}. A page of "1" also resets pageIndex. responseHandler is
	 * created in createView, so this must not be called before createView.
	 */
	public void loadPage(String page, int mode) {
		Log.d("StSoonFragment", "postAddItemToList page = " + page);
		loadMode = mode;
		RequestParams params = new RequestParams();
		params.put("functionId", "sectionlist_specialPrice");
		JSONObject bodyJson = new JSONObject();
		try {
			if (page.equals("1")) {
				pageIndex = 1;
			}
			bodyJson.put("pagesize", "16");
			bodyJson.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("body", bodyJson.toString());
		requesting = false;
		ApiService.getInstance(getActivity()).postClientAction(true, true, params, responseHandler);
	}

	/**
	 * Exactly one of the content layout and the error layout is visible after this call.
	 */
	protected void showErrorView(boolean show) {
		if (show) {
			contentLayout.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
		}
		errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onRefresh() {
		Log.d("StSoonFragment", "onRefresh");
		refreshing = true;
		// Unlike onLoadMore, this asks for page 1 again, with mode 1 here and 2 there; page 1
		// replaces the list, as after SoonRefreshClickListener.
		pageIndex = 1;
		loadPage(pageIndex + "", 1);
	}

	@Override
	public void onLoadMore() {
		refreshing = true;
		// pageIndex moves forward before the response arrives.
		loadPage(++pageIndex + "", 2);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Clears the static reference held by the class.
		instance = null;
		
		if (Log.E){
			Log.e("StSoonFragment", "===onDestroy===StSoonFragment");
		}
	}

}
