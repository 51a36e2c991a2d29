/*
 * Shows one full-size image for a product or an order comment, along with a gallery of that item's
 * images and two zoom buttons. onCreate runs the steps in a fixed order. It creates the request
 * pool, reads the intent extras into fields and binds the views. It then fills the gallery from
 * imageList, wires the zoom buttons and finally loads the picture for url. The gallery, zoom and
 * image helper classes each take this activity as an argument.
 */
package com.weltetia.app.mall.product;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.entity.Image;
import com.weltetia.app.mall.entity.OrderComment;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.TouchImageView;
import com.weltetia.app.stmall.R;

import java.util.List;
import java.util.Map;

public class ImageActivity extends MyActivity {

	RelativeLayout imageContainer;

	private ImageButton zoomInButton;
	private ImageButton zoomOutButton;
	private View zoomDivider;

	private List<Image> imageList;
	private Product product;

	 private int selectedPosition = -1;

	private boolean dirty = false;

	private HttpGroup httpGroup;
	String url;
	boolean shown;
	TouchImageView zoomImageView;
	Gallery imageGallery;
	Integer position;
	/**
	 * Digest of the image last found in the cache. showImage2 evicts it from the loader before
	 * downloading a different picture.
	 */
	com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageDigest bitmapDigest;
	ViewGroup.LayoutParams matchParentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	private OrderComment orderComment;
	
	
	/** 该方法用于接收前一页面传递过来的相关数据 */
	private void loadIntentData() {
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("url");
		// Bundle.getInt returns 0 when the key is absent, so position is 0 rather than null when
		// no extra is given.
		position = bundle.getInt("position");
		product = (Product) bundle.getSerializable("product");
		orderComment = (OrderComment) bundle.getSerializable("orderComment");
		// A product takes precedence over an order comment. If neither extra is present, imageList
		// stays null.
		if(product != null)
		 imageList = product.getImageList();
		else if(orderComment != null)
			imageList = orderComment.getImageList();
	}
	
	/** 该方法用于初始化页面中的view组件 */
	private void initViews() {
		imageContainer = (RelativeLayout) findViewById(R.id.image_container);
		zoomInButton = (ImageButton) findViewById(R.id.image_zoom_in);
		zoomOutButton = (ImageButton) findViewById(R.id.image_zoom_out);
		zoomDivider = (View) findViewById(R.id.zoom_devide_line);
		/*设置按钮分割线的颜色值*/
		int s=143;
		zoomDivider.setBackgroundColor(Color.rgb(s, s, s));
		imageGallery = (Gallery) findViewById(R.id.image_gallery);
	}
	
	/** 该方法主要用于初始化gallery */
	private void initGallery() {
		// Each gallery item binds the image's "small" value to R.id.item. The adapter is attached
		// through ImageGalleryUpdater, queued with post, rather than set here directly.
		MySimpleAdapter galleryAdapter = new MySimpleAdapter(this, imageList, R.layout.image_gallery_item,
				new String[] { "small" }, new int[] { R.id.item });
		galleryAdapter.setAllowNoImage(false);
		post(new ImageGalleryUpdater(this, galleryAdapter));
		imageGallery.setOnItemClickListener(new ImageGalleryItemClickListener(this));
	}

	/**
	 * One listener instance serves both zoom buttons.
	 */
	private View.OnClickListener zoomClickListener = new ImageZoomClickListener(this);

	private void initZoomButtons() {
		String sdkVersion = Build.VERSION.SDK;
		zoomInButton.setVisibility(View.VISIBLE);
		zoomInButton.setOnClickListener(zoomClickListener);
		zoomOutButton.setVisibility(View.VISIBLE);
		zoomOutButton.setOnClickListener(zoomClickListener);
		// Created here so that it exists before showImage2 runs in onCreate.
		zoomImageView = new TouchImageView(this);
	}

	final void showImage2() {
		// This local digest shadows the field and acts as the cache key. It asks for a 666 by 666
		// bitmap with caching turned on.
		final com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageDigest bitmapDigest = new com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageDigest(url);
		bitmapDigest.setWidth(666);
		bitmapDigest.setHeight(666);
		bitmapDigest.setCacheEnabled(true);

		final com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageState imageState = com.weltetia.app.mall.utils.bitmapcache.ImageLoader.getImageState(bitmapDigest);
		final Bitmap bitmap = imageState.getBitmap();
		if (Log.D)
			Log.d(ImageActivity.class.getName(), "showImage() bitmapDigest=" + bitmapDigest + " imageState=" + imageState + " bitmap=" + bitmap + " bitmapRecycled="
					+ (bitmap != null ? bitmap.isRecycled() : "null") + " -->> ");
		if (bitmap != null) {
			// On a cache hit the digest is remembered, so that a later miss can evict this bitmap
			// before the next download.
			this.bitmapDigest = bitmapDigest;
			
			ImageBitmapShower galleryUpdater = new ImageBitmapShower(this, bitmap);
			post(galleryUpdater);
		} else {
			if(Log.D){
				Log.d("Temp", "xxxa mBitmapDigest1 -->> " + this.bitmapDigest);
			}
			/* 缓存中没有图片时，先释放上一张图片，再重新下载 */
			if (this.bitmapDigest != null) {
				if(Log.D)
					Log.d("Temp", "xxxa mBitmapDigest3 -->> " + this.bitmapDigest);
				com.weltetia.app.mall.utils.bitmapcache.ImageLoader.getInstance().remove(this.bitmapDigest);
			}
			// The download goes to the pool created in onCreate with no parameter map.
			// ImageLoadListener receives the new digest and the image state.
			httpGroup.add(url, (Map) null, 
					new ImageLoadListener(this,bitmapDigest,imageState));
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_activity);
		// Created first because showImage2 adds its download to this pool.
		httpGroup = this.getHttpGroupaAsynPool(1000 * 5);
		// The order below is required: initGallery reads imageList set by loadIntentData, and the
		// init methods use views bound in initViews.
		loadIntentData();
		initViews();
		initGallery();
		initZoomButtons();
		showImage2();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
