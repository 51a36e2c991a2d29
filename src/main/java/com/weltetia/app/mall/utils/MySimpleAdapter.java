/*
 * List adapter on top of SimpleBeanAdapter that loads image URLs through Universal Image Loader
 * and draws an ExceptionDrawable with the no-image text when the URL is empty or loading fails.
 * The longer constructor also forces every image view to a size derived from the screen width.
 * Header views collect in a list exposed through a lazily created HeaderViewListAdapter that wraps
 * this adapter.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：网络图片缺失时显示“暂无图片”，可为列表加表头
 */
public class MySimpleAdapter extends SimpleBeanAdapter {

	private final Context context;
	private boolean allowNoImage = true;
	/**
	 * The same list object is handed to HeaderViewListAdapter, and addHeaderView appends to it.
	 */
	private final ArrayList<ListView.FixedViewInfo> headers = new ArrayList<ListView.FixedViewInfo>();
	private HeaderViewListAdapter headerViewListAdapter;
	/**
	 * Stays 0 with the five-argument constructor, and showImage then leaves image view sizes
	 * untouched.
	 */
	private int imageWidth;
	private int imageHeight;

	public MySimpleAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
	}

	/**
	 * 一屏显示 countPerPage 张图片，图片按原图宽高比缩放
	 */
	public MySimpleAdapter(Context context, List data, int resource, String[] from, int[] to, int countPerPage,
			float srcImgWidthInDpi, float srcImgHeightInDpi) {
		this(context, data, resource, from, to);
		// Screen width 720 with countPerPage 3 gives 240 px; a 100x150 source then gives height
		// 240 * 150 / 100 = 360.
		imageWidth = DPIUtil.getWidth() / countPerPage;
		imageHeight = (int) (imageWidth * srcImgHeightInDpi / srcImgWidthInDpi);
	}

	/**
	 * 为false时图片缺失或加载失败不显示“暂无图片”
	 */
	public void setAllowNoImage(boolean allowNoImage) {
		this.allowNoImage = allowNoImage;
	}

	/**
	 * 包含表头的适配器，供列表使用
	 */
	public HeaderViewListAdapter getHeaderViewListAdapter() {
		if (headerViewListAdapter == null) {
			// Built once with no footers; later calls return the same wrapper.
			headerViewListAdapter = new HeaderViewListAdapter(headers, new ArrayList<ListView.FixedViewInfo>(), this);
		}
		return headerViewListAdapter;
	}

	public void addHeaderView(ListView listView, View view) {
		// FixedViewInfo is an inner class of ListView, so a ListView instance is needed to create
		// it.
		ListView.FixedViewInfo info = listView.new FixedViewInfo();
		info.view = view;
		info.isSelectable = false;
		headers.add(info);
		notifyDataSetChanged();
	}

	@Override
	protected void showImage(ImageView view, String url) {
		// Size is applied only when the longer constructor set it and the view already has layout
		// params.
		if (imageWidth > 0 && view.getLayoutParams() != null) {
			view.getLayoutParams().width = imageWidth;
			view.getLayoutParams().height = imageHeight;
		}
		// A null or empty URL skips the loader and goes straight to the no-image drawable.
		if (url == null || url.length() == 0) {
			showNoImage(view);
			return;
		}
		ImageLoader.getInstance().displayImage(url, view, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				showNoImage((ImageView) view);
			}
		});
	}

	void showNoImage(ImageView view) {
		// Nothing is drawn when setAllowNoImage(false) was called, so the view keeps whatever it
		// showed before.
		if (allowNoImage && view != null) {
			view.setImageDrawable(new ExceptionDrawable(context, context.getString(R.string.no_image)));
		}
	}
}
