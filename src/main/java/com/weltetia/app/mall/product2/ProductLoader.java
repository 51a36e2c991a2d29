/*
 * Loads one product into a single shared Product object through two step chains. LoadTask runs
 * detail, stock, province and shop or extra-info requests in order. Runner runs region, then price
 * and stock, then easy-buy and shop info in parallel. Each request carries the product id plus the
 * province ids known so far, so earlier steps shape later requests. Results reach callers only
 * through deliver, which posts to the main looper, and through the status listener.
 */
package com.weltetia.app.mall.product2;

import android.os.Handler;
import android.os.Looper;

import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.common.product.loader.ProductStatusListener;

/**
 * 商品加载：详情、库存、省份、店铺及额外信息（LoadTask），以及按省市取价格库存、一键购、店铺信息（Runner）。
 * 两条链写同一个商品对象；回调码见 LoadTask.report 与 Runner.markDone，整条链结束时回调码 0。回调都在界面线程。
 */
public class ProductLoader {

	/** 收藏等结果回调 */
	public interface Listener extends com.weltetia.base.product.callback.ProductCallback {
	}

	/** 收藏结果回调 */
	public interface ProductCallback {
		void onFavoriteResult(Product product, int status, boolean isAlready);
	}

	/**
	 * Step codes used in LoadTask step arrays.
	 */
	private static final int DETAIL = 0, STOCK = 1, PROVINCE = 2, INFO = 3, REGION = 4;

	final String tag = "ProductDetailController";
	private final HttpGroup httpGroup;
	/** 1：省市两级地区（团购详情） */
	private final int mode;
	private ProductStatusListener statusListener;
	/**
	 * Bound to the main looper, so every deliver and status callback runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	long id;
	long productId;
	Product product = new Product();
	/** Runner 的商品，与 product 是同一个对象 */
	Product data = product;
	boolean changed;
	long currentCityId;
	long previousCityId;

	public ProductLoader(HttpGroup httpGroup) {
		this(httpGroup, 0);
	}

	public ProductLoader(HttpGroup httpGroup, int mode) {
		this.httpGroup = httpGroup;
		this.mode = mode;
	}

	public Product getProduct() {
		return product;
	}

	public void setStatusListener(ProductStatusListener statusListener) {
		this.statusListener = statusListener;
	}

	/**
	 * 加载商品：详情后普通模式取库存、省份、店铺及额外信息，模式 1 走 Runner 取省市、价格库存、一键购和店铺信息
	 */
	public void loadProduct(long id, SourceEntity source, com.weltetia.base.product.callback.ProductCallback callback) {
		this.id = this.productId = id;
		product.setId(id);
		product.setSourceEntity(source);
		// Mode 1 runs detail and then hands over to a Runner; other modes run the four LoadTask
		// steps in order.
		new LoadTask(callback, mode == 1 ? new int[] { DETAIL, REGION } : new int[] { DETAIL, STOCK, PROVINCE, INFO }).doNext();
	}

	/** 按所选省份重新取库存，完成时回调码 0 */
	public void reloadByProvince(com.weltetia.base.product.callback.ProductCallback callback) {
		// A one-step chain; once stock is done and doNext runs again, it reports code 0.
		new LoadTask(callback, new int[] { STOCK }).doNext();
	}

	/** 省份列表已有时直接回调，否则先加载 */
	public void loadProvinceList(com.weltetia.base.product.callback.ProductCallback callback) {
		if (product.getProvinceList() != null) {
			// Code 0 is delivered right away with no request.
			deliver(callback, 0, true);
		} else {
			new LoadTask(callback, new int[] { PROVINCE }).doNext();
		}
	}

	/** 按所选省市重新取地区、价格库存、一键购和店铺信息，完成时回调码 0 */
	public void reloadByMode1Region(com.weltetia.base.product.callback.ProductCallback callback) {
		new Runner(callback).doNext();
	}

	public void addFavorite(long id, final com.weltetia.base.product.callback.ProductCallback callback) {
		HttpGroup.HttpSetting setting = setting("addFavorite", id);
		setting.setListener(new HttpGroup.OnEndListener() {
			@Override
			public void onEnd(HttpGroup.HttpResponse response) {
				// The favorite reply is merged into the product, and its collected flag becomes
				// the success value.
				product.update(response.getJSONObject(), null, 0);
				deliver(callback, 0, product.isCollected());
			}
		});
		httpGroup.add(setting);
	}

	/** 购物车用的收藏，与 addFavorite 相同，结果回调 onFavoriteResult */
	public void load(long id, final ProductCallback callback) {
		// Adapts the general result callback to onFavoriteResult, passing code and flag through
		// unchanged.
		addFavorite(id, new Listener() {
			@Override
			public void onResult(Product product, int code, boolean flag) {
				callback.onFavoriteResult(product, code, flag);
			}
		});
	}

	/** 本地保存的省 id，0 为未保存 */
	int getLocalProvinceId() {
		return CommonUtil.getJdSharedPreferences().getInt("PROVINCE_ID_MODE_1", 0);
	}

	int getLocalCityId() {
		return CommonUtil.getJdSharedPreferences().getInt("CITY_ID_MODE_1", 0);
	}

	/** 本地保存的省在地区列表中的位置，-1 为没有 */
	int getProvinceIndex() {
		Integer index = data.getProvinceIndex(getLocalProvinceId());
		// Returns -1 when the product has no index for the saved province id, including the
		// unsaved value 0.
		return index == null ? -1 : index;
	}

	/** 在界面线程回调 */
	private void deliver(final com.weltetia.base.product.callback.ProductCallback callback, final int code,
			final boolean success) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(product, code, success);
			}
		});
	}

	private HttpGroup.HttpSetting setting(String functionId, long wareId) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.putJsonParam("wareId", String.valueOf(wareId));
		return setting;
	}

	private void request(String functionId, HttpGroup.HttpTaskListener listener) {
		HttpGroup.HttpSetting setting = setting(functionId, id);
		// Falls back to the stored "provinceId" preference, or "" when none is saved.
		setting.putJsonParam("provinceId", product.getProvinceID() != null ? product.getProvinceID()
				: CommonUtil.getJdSharedPreferences().getString("provinceId", ""));
		// The mode 1 pair is sent only when both ids are known.
		if (product.getProvinceIdMode1() != null && product.getCityIdMode1() != null) {
			setting.putJsonParam("provinceIdMode1", product.getProvinceIdMode1());
			setting.putJsonParam("cityIdMode1", product.getCityIdMode1());
		}
		setting.setListener(listener);
		if (Log.D) {
			Log.d(tag, "request -->> " + functionId + " " + id);
		}
		httpGroup.add(setting);
	}

	/**
	 * 依次执行的加载步骤；店铺与额外信息两步同时发出，之后链结束
	 */
	class LoadTask {
		final ProductLoader loader = ProductLoader.this;
		private final com.weltetia.base.product.callback.ProductCallback callback;
		private final int[] steps;
		private int next;

		LoadTask(com.weltetia.base.product.callback.ProductCallback callback, int[] steps) {
			this.callback = callback;
			this.steps = steps;
		}

		void doNext() {
			// Once all steps are used up, the next call ends the chain with code 0.
			if (next >= steps.length) {
				report(0, true);
				return;
			}
			// next advances before the request is sent; for {DETAIL, STOCK}, calls run detail,
			// then stock, then report 0.
			switch (steps[next++]) {
			case DETAIL:
				request("productDetail", new ProductDetailListener(new ProductDetailStep(this)));
				break;
			case STOCK:
				request("stockStatus", new StockStatusListener(new StockStatusStep(this)));
				break;
			case PROVINCE:
				request("provinces", new ProvinceListener(new ProvinceStep(this)));
				break;
			case INFO:
				// Both requests go out together; this task sends nothing further unless doNext is
				// called again.
				request("shopInfo", new DetailShopInfoListener(new ShopInfoStep(this)));
				request("extraInfo", new ExtraInfoListener(new ExtraInfoStep(this)));
				break;
			case REGION:
				// The Runner gets the same callback, and its markDone later delivers code 0 for
				// the chain.
				new Runner(callback).doNext();
				break;
			}
		}

		/** 1 基本信息，2 店铺信息，3 额外信息，0 链结束 */
		void report(int code, boolean success) {
			// With a null callback the chain runs silently.
			if (callback != null) {
				deliver(callback, code, success);
			}
		}

		class ProductDetailStep {
			final LoadTask task;

			ProductDetailStep(LoadTask task) {
				this.task = task;
			}
		}

		class StockStatusStep {
			final LoadTask task;

			StockStatusStep(LoadTask task) {
				this.task = task;
			}
		}

		class ProvinceStep {
			final LoadTask task;

			ProvinceStep(LoadTask task) {
				this.task = task;
			}
		}

		class ShopInfoStep {
			final LoadTask task;

			ShopInfoStep(LoadTask task) {
				this.task = task;
			}
		}

		class ExtraInfoStep {
			final LoadTask task;

			ExtraInfoStep(LoadTask task) {
				this.task = task;
			}
		}
	}

	/**
	 * 地区 → 价格库存 → 一键购与店铺信息（同时发出）；两者都回来后回调码 0
	 */
	class Runner {
		final ProductLoader loader = ProductLoader.this;
		private final com.weltetia.base.product.callback.ProductCallback callback;
		private int step;
		/**
		 * Counts the two final parallel requests, easy-buy and shop info.
		 */
		private int pending = 2;

		Runner(com.weltetia.base.product.callback.ProductCallback callback) {
			this.callback = callback;
		}

		void doNext() {
			// step advances on every call; calls after the third send nothing.
			switch (step++) {
			case 0:
				request("wareRegion", new WareRegionListener(new WareRegionStep(this)));
				break;
			case 1:
				request("priceStock", new PriceStockListener(new PriceStockStep(this)));
				break;
			case 2:
				request("easyBuy", new EasyBuyListener(new EasyBuyStep(this)));
				request("shopInfo", new ShopInfoListener(new ShopInfoStep(this)));
				break;
			}
		}

		/** 1 价格库存，4 一键购，9 店铺信息 */
		synchronized void markDone(final int code, final boolean success) {
			if (statusListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The status listener receives every code, including 1.
						statusListener.onStatusChanged(data, code, success);
					}
				});
			}
			// Code 1 does not count; when both 4 and 9 have arrived, in any order, code 0 is
			// delivered once.
			if (code != 1 && --pending == 0 && callback != null) {
				deliver(callback, 0, true);
			}
		}

		class PriceStockStep {
			final Runner runner;

			PriceStockStep(Runner runner) {
				this.runner = runner;
			}
		}

		class WareRegionStep {
			final Runner runner;

			WareRegionStep(Runner runner) {
				this.runner = runner;
			}

			/** 取地区列表中第一个省的第一个城市 */
			void applyDefaultRegion() {
				if (data.getProvinceMode1List() != null && !data.getProvinceMode1List().isEmpty()) {
					ProvinceMode1 province = data.getProvinceMode1List().get(0);
					data.setSelectedProvinceId(province.getProvinceId());
					// A province with no cities keeps the province choice but leaves the city
					// selection and city ids unchanged.
					if (!province.getChildren().isEmpty()) {
						CityMode1 city = province.getChildren().get(0);
						data.setSelectedCityId(city.getCityId());
						// The old current city is saved first so both the previous and the new
						// city are known.
						previousCityId = currentCityId;
						// The stored value is the city code, while the selection uses the city id.
						currentCityId = city.getCityCode();
					}
				}
			}
		}

		class EasyBuyStep {
			final Runner runner;

			EasyBuyStep(Runner runner) {
				this.runner = runner;
			}
		}

		class ShopInfoStep {
			final Runner runner;

			ShopInfoStep(Runner runner) {
				this.runner = runner;
			}
		}
	}
}
