/*
 * Shows the cart returned by the "cart" request and queues the user's changes to send with the
 * next one. Deletes and quantity changes are not sent at once: addOperation appends them to
 * pendingOperations, and request drains that queue into the next call, whether from reloadCart
 * (full redraw) or refreshCart (prices). Response listeners feed showGifts, showProducts,
 * showSuits and the empty-cart and price helpers, which post their view work. In edit mode
 * quantityInputs gathers every product and pack quantity field; hasInputError must pass before
 * commitQuantities turns changed values into operations.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.cart.CartOperation;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.DBHelperUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.StatisticsReportUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版购物车：按服务器返回的 cartInfo 原样显示商品、赠品和优惠套装，可编辑数量、删除、收藏，结算
 */
public class ShoppingCarActivity extends MyActivity {

	private static final String TAG = "ShoppingCarActivity";

	/**
	 * 回到购物车时重新加载
	 */
	static boolean needRefresh;

	JSONObjectProxy cartInfo;
	JSONArrayPoxy skus, skuArray, suits, suitArray, easyGoSkus, suitSkuArray;
	String yunFeeMessage;
	ArrayList<Product> products = new ArrayList<Product>(), productList = new ArrayList<Product>(),
			giftList = new ArrayList<Product>();
	ArrayList<JSONObjectProxy> suitItemList = new ArrayList<JSONObjectProxy>();
	DBHelperUtil dbHelper;
	CartItemAdapter cartAdapter;
	ListView cartListView;
	Button editButton, checkoutButton;
	TextView totalPriceText, priceText, yunFeeText, yunFeeMessageText, discountedPriceText, rePriceText;
	boolean isEditing, isDeleting, deleteClicked, cartEmpty, propsLoaded;
	// 商品的属性名（颜色、尺码），按商品编号
	JSONObjectProxy productProps;
	int screenWidth, screenHeight;
	// 套装数量输入框，编辑时显示
	ArrayList<View> editViews = new ArrayList<View>(), packEditViews, packDetailViews;
	// 下次刷新时随请求发出的修改和删除
	private final ArrayList<CartOperation> pendingOperations = new ArrayList<CartOperation>();
	/**
	 * The text form of the last suit array drawn, compared by checkSuitListChanged.
	 */
	private String shownSuits;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_car);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The list view is created in code; showProducts places it into the list_liear layout.
		cartListView = new ListView(this);
		editButton = (Button) findViewById(R.id.cart_edit);
		checkoutButton = (Button) findViewById(R.id.cart_checkout);
		totalPriceText = (TextView) findViewById(R.id.cart_total_price);
		priceText = (TextView) findViewById(R.id.cart_price);
		yunFeeText = (TextView) findViewById(R.id.cart_yun_fee);
		yunFeeMessageText = (TextView) findViewById(R.id.cart_yun_fee_message);
		discountedPriceText = (TextView) findViewById(R.id.cart_discounted_price);
		rePriceText = (TextView) findViewById(R.id.cart_reprice);
		editButton.setOnClickListener(new EditToggleClickListener(this));
		findViewById(R.id.cart_refresh).setOnClickListener(new CartRefreshClickListener(this));
		checkoutButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				post(new CheckoutRunnable(ShoppingCarActivity.this));
			}
		});
		addResumeListener(new ShoppingCarResumeListener(this));
		reloadCart();
	}

	/**
	 * 取购物车并整个重画
	 */
	void reloadCart() {
		request(new CartHttpListener(this));
	}

	/**
	 * 提交待发的修改和删除，按返回刷新价格
	 */
	void refreshCart() {
		request(new CartUpdateListener(this));
	}

	private void request(HttpGroup.HttpTaskListener listener) {
		JSONObject params = new JSONObject();
		try {
			JSONArray operations = new JSONArray();
			// The queue is copied and cleared under one lock, also held by addOperation, so each
			// queued operation goes out with exactly one request and operations added meanwhile
			// wait for the next one.
			synchronized (pendingOperations) {
				for (CartOperation operation : pendingOperations) {
					operations.put(operation.toJSONObject());
				}
				pendingOperations.clear();
			}
			params.put("operations", operations);
			params.put("cartuuid", StatisticsReportUtil.readCartUUID());
		} catch (JSONException e) {
			if (Log.E) {
				Log.e(TAG, "request -->> " + e.getMessage());
			}
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("cart");
		setting.setJsonParams(params);
		setting.setNotifyUser(true);
		setting.setListener(listener);
		// A user who is not logged in sends the request without cookies.
		if (!LoginUser.isLoggedIn()) {
			setting.setUseCookies(false);
		}
		getHttpGroupaAsynPool().add(setting);
	}

	private void addOperation(CartSkuSummary sku, CartPackSummary pack, String op) {
		synchronized (pendingOperations) {
			pendingOperations.add(new CartOperation(sku, pack, op));
		}
	}

	void deleteProduct(int position, Long id) {
		// Deletes are queued as operation "4" with count 0; quantity changes use "3" with the new
		// count.
		addOperation(new CartSkuSummary(String.valueOf(id), 0), null, "4");
	}

	void deleteSuit(int position, Long id) {
		addOperation(null, new CartPackSummary(String.valueOf(id), 0), "4");
	}

	void prepareProductDelete() {
		isDeleting = true;
	}

	void prepareSuitDelete() {
		isDeleting = true;
		post(new PacksClearRunnable(this));
	}

	/**
	 * 数量输入有空、非数字或小于1的，提示并返回true
	 */
	boolean hasInputError() {
		for (EditText edit : quantityInputs()) {
			String text = edit.getText().toString().trim();
			// The pattern rejects empty text, signs and inner spaces; parseInt then rules out zero
			// and values too big for an int, such as "0" or "99999999999", the latter caught as
			// invalid.
			boolean valid = text.matches("\\d+");
			try {
				valid = valid && Integer.parseInt(text) >= 1;
			} catch (NumberFormatException e) {
				valid = false;
			}
			// Only the first bad field is reported and focused; the scan stops there.
			if (!valid) {
				Toast.makeText(this, R.string.cart_input_number_error, Toast.LENGTH_SHORT).show();
				edit.requestFocus();
				return true;
			}
		}
		return false;
	}

	/**
	 * 把改过的商品和套装数量加入待发的修改
	 */
	void commitQuantities() {
		for (EditText edit : quantityInputs()) {
			Object[] tag = (Object[]) edit.getTag();
			// Assumes hasInputError has just returned false, since a non-numeric value would throw
			// here.
			int count = Integer.parseInt(edit.getText().toString().trim());
			// tag[1] is the boxed original count, so equals compares values and an unchanged field
			// queues nothing. For example, a pack tagged with 2 and edited to 5 queues operation
			// "3" with count 5.
			if (tag != null && !tag[1].equals(count)) {
				if ("sku".equals(tag[2])) {
					addOperation(new CartSkuSummary((String) tag[0], count), null, "3");
				} else {
					addOperation(null, new CartPackSummary((String) tag[0], count), "3");
				}
			}
		}
	}

	/**
	 * 列表各行和各套装的数量输入框；列表按行数撑开，所有行都在
	 */
	private ArrayList<EditText> quantityInputs() {
		ArrayList<EditText> list = new ArrayList<EditText>();
		for (int i = 0; i < cartListView.getChildCount(); i++) {
			View row = cartListView.getChildAt(i);
			EditText edit = (EditText) row.findViewById(R.id.shopping_cart_prod_count);
			// Child i is the row at the first visible position plus i, which maps each row view
			// back to its product.
			Product product = (Product) cartListView.getItemAtPosition(cartListView.getFirstVisiblePosition() + i);
			// Gift rows are left out, so their quantities are never checked or sent.
			if (!isProductInGiftList(product.getId())) {
				// The tag is rebuilt on each call with the product's current quantity, giving
				// commitQuantities the value to compare against.
				edit.setTag(new Object[] { String.valueOf(product.getId()), product.getQuantity(), "sku" });
				list.add(edit);
			}
		}
		for (View view : editViews) {
			list.add((EditText) view);
		}
		return list;
	}

	void hideQuantityEditors() {
		// Hides the keyboard and clears focus only if some view has focus; otherwise nothing
		// happens.
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
			focus.clearFocus();
		}
	}

	void enterEditMode() {
		setEditorsVisible(true);
	}

	void exitEditMode() {
		setEditorsVisible(false);
	}

	private void setEditorsVisible(boolean editing) {
		for (View edit : editViews) {
			// Editing shows each pack input and its delete button and hides the plain count;
			// leaving edit mode reverses all three.
			edit.setVisibility(editing ? View.VISIBLE : View.GONE);
			((View) edit.getParent()).findViewById(R.id.pack_edit_count).setVisibility(editing ? View.GONE : View.VISIBLE);
			((View) edit.getParent()).findViewById(R.id.pack_edit_delete).setVisibility(editing ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 列表：商品在前，赠品在后；数量超过1000的进入编辑状态
	 */
	void showProducts() {
		final ArrayList<Product> list = Product.toList(skus, 0);
		int maxCount = 0;
		for (Product product : list) {
			// A null quantity counts as 0 in the maximum.
			maxCount = Math.max(maxCount, product.getQuantity() == null ? 0 : product.getQuantity());
		}
		final int count = maxCount;
		post(new Runnable() {
			public void run() {
				productList = list;
				// products is a new list of the parsed products followed by giftList as it stands
				// when this block runs; later changes to giftList do not reach it.
				products = new ArrayList<Product>(list);
				products.addAll(giftList);
				LinearLayout listLayout = (LinearLayout) findViewById(R.id.list_liear);
				// The list view is removed and added again, so repeated loads never stack it twice
				// in the layout.
				listLayout.removeAllViews();
				listLayout.addView(cartListView);
				findViewById(R.id.list_liear2).setVisibility(View.VISIBLE);
				editButton.setVisibility(View.VISIBLE);
				cartEmpty = false;
				// The maximum count and the combined list go to the refresher first, then the
				// totals are redrawn.
				new CartListRefresher(ShoppingCarActivity.this, count, products).run();
				new CartTotalUpdater(ShoppingCarActivity.this).run();
			}
		});
	}

	void showGifts() {
		// Gifts are parsed now, but giftList is only replaced inside the posted block, on the same
		// queue as the showProducts update.
		final ArrayList<Product> gifts = Product.toList(cartInfo.getJSONArrayOrNull("Gifts"), 0);
		post(new Runnable() {
			public void run() {
				giftList.clear();
				giftList.addAll(gifts);
			}
		});
	}

	void showSuits(JSONArrayPoxy suitArray) {
		// Saved before the redraw so that a later response with the same suits can be detected by
		// checkSuitListChanged.
		shownSuits = suitArray.toString();
		suitItemList.clear();
		for (int i = 0; i < suitArray.length(); i++) {
			suitItemList.add(suitArray.getJSONObjectOrNull(i));
		}
		post(new PackRefreshTask(this, suitArray));
		// Props is keyed by product Id as text; ifCountainProp reads it, so this must have run
		// before that is called.
		productProps = cartInfo.getJSONObjectOrNull("Props");
		propsLoaded = true;
	}

	void showEmptyCart() {
		post(new EmptyCartRunnable(this));
		post(new PacksClearRunnable(this));
	}

	void refreshPriceViews() {
		post(new CartPriceRefresher(this));
	}

	boolean checkSuitListChanged(JSONArrayPoxy suitArray) {
		// Compares text forms; before the first showSuits shownSuits is null, so any array counts
		// as changed.
		return !suitArray.toString().equals(shownSuits);
	}

	boolean isProductInGiftList(Long id) {
		for (Product gift : giftList) {
			// Linear scan over giftList, comparing the boxed Ids by value.
			if (gift.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	boolean ifCountainProp(Long id) {
		return productProps.has(String.valueOf(id));
	}

	void addToFavorites(Product product) {
		post(new CartFavoriteRunnable(this, product));
	}

	/**
	 * 套装标题：名称和价格，编辑时可删除
	 */
	static void bindPackTitle(ShoppingCarActivity act, View view, JSONObjectProxy pack, int position) {
		((TextView) view.findViewById(R.id.pack_title_name)).setText(pack.getStringOrNull("Name"));
		((TextView) view.findViewById(R.id.pack_title_price)).setText(EasyBuyState.currencySymbol + pack.getStringOrNull("Price"));
	}

	/**
	 * As with the title, the price shown is the currency symbol followed by the price text as
	 * sent.
	 */
	static void bindPackDetail(ShoppingCarActivity act, JSONObjectProxy sku, int position, View view) {
		((TextView) view.findViewById(R.id.pack_detail_name)).setText(sku.getStringOrNull("Name"));
		((TextView) view.findViewById(R.id.pack_detail_price)).setText(EasyBuyState.currencySymbol + sku.getStringOrNull("Price"));
	}

	/**
	 * 套装数量：平时显示数量，编辑时显示输入框和删除按钮
	 */
	void bindPackEdit(View view, int count, JSONObjectProxy pack, int position) {
		((TextView) view.findViewById(R.id.pack_edit_count)).setText(String.valueOf(count));
		EditText edit = (EditText) view.findViewById(R.id.pack_edit_input);
		edit.setText(String.valueOf(count));
		// Same tag layout as product rows: Id, original count and "suit", which commitQuantities
		// uses to queue a pack change instead of a product one.
		edit.setTag(new Object[] { pack.getStringOrNull("Id"), count, "suit" });
		edit.addTextChangedListener(new QuantityTextWatcher(this, edit));
		view.findViewById(R.id.pack_edit_delete).setOnClickListener(new SuitDeleteClickListener(this, position, pack));
		// Binding the first pack view starts a new pass, so editViews is emptied then and refilled
		// with one input per pack; without this, each redraw of three packs would add three more
		// inputs.
		if (packEditViews.get(0) == view) {
			editViews.clear();
		}
		editViews.add(edit);
		// The newly bound input follows the current mode, and every input already collected is set
		// again.
		setEditorsVisible(isEditing);
	}
}
