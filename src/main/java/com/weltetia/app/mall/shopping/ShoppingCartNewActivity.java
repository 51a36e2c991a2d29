/*
 * Shows the cart fetched from the server and turns every tap into a ShoppingCartController request
 * that reports to one shared listener. reload and each edit, select, delete or warranty change go
 * out as requests. When a cart response is handed to onCartResponse, it queues setCart, a price
 * refresh and a view refresh on the UI thread. setCart rebuilds the product, pack and selection
 * lists from the response. bindSingleItem and bindPackItem fill rows and wire their buttons back
 * to changeQuantity, changeCount, editProduct and the select methods, and warranty choices
 * round-trip through YanBaoActivity under request code 1.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.cart.CartGroup;
import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartResponse;
import com.weltetia.app.mall.entity.cart.CartResponseInfo;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.CartYbItem;
import com.weltetia.app.mall.entity.cart.YbSelectedPack;
import com.weltetia.app.mall.entity.cart.YbSummary;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 购物车：带延保的商品、普通商品和搭配购一个列表，勾选、改数量、删除、收藏、赠品、延保，结算
 */
public class ShoppingCartNewActivity extends MyActivity {

	private static final String TAG = "ShoppingCartNewActivity";

	/**
	 * 回到购物车时重新加载（如在填写订单页登录之后）
	 */
	static boolean reloadOnResume;

	/**
	 * Both names refer to this activity; the controller calls receive myActivity.
	 */
	MyActivity myActivity = this, context = this;
	/**
	 * listener and cartListener are the same CartLoadCallback, and every controller request in
	 * this class reports to it.
	 */
	ShoppingCartController.CartOperationListener listener = new CartLoadCallback(this), cartListener = listener;
	NewCartItemAdapter cartAdapter;
	// 购物车中全部单品和搭配购，清空购物车时一起删除
	ArrayList<CartSkuSummary> products = new ArrayList<CartSkuSummary>();
	ArrayList<CartPackSummary> packs = new ArrayList<CartPackSummary>();
	// 正在修改数量的搭配购和单品（按搭配购id和商品id）
	Map<String, CartPackSummary> packsById = new HashMap<String, CartPackSummary>();
	/**
	 * Keyed by product id: changeQuantity records the new single-product summary here, and
	 * editProduct records the product itself before opening a plain quantity dialog.
	 */
	Map<String, CartSkuSummary> giftsById = new HashMap<String, CartSkuSummary>();
	/**
	 * pendingKeys collects pack ids whose count is being changed (changeCount and the pack count
	 * dialog); packCounts gets a product id or a warranty detail id when a warranty count dialog
	 * opens. setCart empties both on every response.
	 */
	HashSet<String> packCounts = new HashSet<String>(), pendingKeys = new HashSet<String>();
	/**
	 * Filled only by setCart, from the checked flags in each response.
	 */
	ArrayList<CartSkuSummary> selectedSkus = new ArrayList<CartSkuSummary>();
	ArrayList<CartPackSummary> selectedPacks = new ArrayList<CartPackSummary>();
	// true while not everything is checked, so the select-all box selects all on the next click
	boolean allSelected, isLoading, isRequesting;
	View bottomBar, cartContainer, emptyView, loginButton, loginTip, selectAllBox, checkoutButton;
	ListView listView;
	TextView priceView, repriceView, tipView, messageView, titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_cart_new);
		titleView = (TextView) findViewById(R.id.cart_title);
		tipView = (TextView) findViewById(R.id.cart_tip);
		emptyView = findViewById(R.id.cart_empty);
		messageView = (TextView) findViewById(R.id.cart_message);
		listView = (ListView) findViewById(R.id.cart_list);
		loginTip = findViewById(R.id.cart_login_tip);
		loginButton = findViewById(R.id.cart_login);
		cartContainer = findViewById(R.id.cart_container);
		selectAllBox = findViewById(R.id.cart_select_all);
		bottomBar = findViewById(R.id.cart_bottom);
		priceView = (TextView) findViewById(R.id.cart_price);
		repriceView = (TextView) findViewById(R.id.cart_reprice);
		checkoutButton = findViewById(R.id.cart_checkout);
		cartAdapter = new NewCartItemAdapter(this, R.layout.shopping_cart_new_item);
		listView.setAdapter(cartAdapter);
		loginButton.setOnClickListener(new LoginClickListener(this));
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
		checkoutButton.setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.cart_promotion).setOnClickListener(new PromotionClickListener(this));
		findViewById(R.id.cart_clear).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(ShoppingCartNewActivity.this).setTitle(R.string.prompt).setMessage(R.string.cart_clear_confirm)
						.setPositiveButton(R.string.ok, new ConfirmDeleteClickListener(ShoppingCartNewActivity.this))
						.setNegativeButton(R.string.cancel, new DismissDialogClickListener(ShoppingCartNewActivity.this)).show();
			}
		});
		// 底栏和空购物车提示吃掉点击，不落到下面的列表上
		bottomBar.setOnClickListener(new NoOpClickListener(this));
		emptyView.setOnClickListener(new EmptyClickListener(this));
		addResumeListener(new CartResumeListener(this));
		// Loading starts only after every view and listener is set up, because the response path
		// writes to titleView and the adapter.
		reload();
	}

	/**
	 * 从服务器取购物车
	 */
	void reload() {
		// Raised before the request goes out, so it reads true for the whole round trip.
		isLoading = true;
		ShoppingCartController.refreshCart(this, listener);
	}

	void showMessage(int resId) {
		messageView.setText(resId);
	}

	void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	void showWarning(int resId) {
		EasyBuyState.showPrompt(getString(resId), this);
	}

	static void showErrorText(ShoppingCartNewActivity act, String text) {
		Toast.makeText(act, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * cart_title_count is a format string whose argument is the count.
	 */
	static void updateCartCount(ShoppingCartNewActivity act, int count) {
		act.titleView.setText(act.getString(R.string.cart_title_count, count));
	}

	/**
	 * Null or unparseable text such as abc gives 0, so the count dialogs always get a number; act
	 * is not used.
	 */
	static float parsePrice(ShoppingCartNewActivity act, String price) {
		try {
			return Float.parseFloat(price);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Two fixed decimals: 12.5 gives 12.50 and 3 gives 3.00, with the decimal mark of the default
	 * locale.
	 */
	static String formatPrice(ShoppingCartNewActivity act, float price) {
		return new DecimalFormat("0.00").format(price);
	}

	/**
	 * 购物车返回（在网络线程上）：空购物车显示空提示，否则在界面线程上换数据、刷新价格和底栏
	 */
	static void onCartResponse(final ShoppingCartNewActivity act, final CartResponse resp) {
		// A response without info means an empty cart: only the empty-view task is queued, and the
		// old lists stay as they were.
		final CartResponseInfo info = resp.getResponseInfo();
		if (info == null) {
			act.post(new EmptyCartTask(act));
			return;
		}
		// Queued in this order: setCart first replaces the lists and adapter data, then the price
		// and view refreshers run. info is final so the inner class can use it.
		act.post(new Runnable() {
			public void run() {
				act.setCart(info);
			}
		});
		act.post(new PriceRefreshTask(act, resp));
		act.post(new CartViewRefresher(act));
	}

	private void setCart(CartResponseInfo info) {
		// Stored in a static field of FillOrderActivity on every response, so that field holds the
		// latest cart.
		FillOrderActivity.selectedCartResponse = info;
		// Every tracking collection is reset, including pending quantity edits, so nothing from an
		// older response survives.
		products.clear();
		packs.clear();
		selectedSkus.clear();
		selectedPacks.clear();
		packsById.clear();
		giftsById.clear();
		packCounts.clear();
		pendingKeys.clear();
		allSelected = false;
		// Checked products go to selectedSkus, and any unchecked one sets allSelected. E.g. with
		// two products, one checked, selectedSkus holds one and allSelected is true.
		for (CartSkuSummary sku : info.getSkuSummaries()) {
			products.add(sku);
			if (((CartYbDetail) sku).isChecked()) {
				selectedSkus.add(sku);
			} else {
				allSelected = true;
			}
		}
		// A non-suit pack (type other than "4") counts as selected if the pack or any of its
		// products is checked, and any unchecked product sets allSelected. A suit is judged only
		// by its own flag and sets allSelected when unchecked. E.g. a type "2" pack with one
		// checked and one unchecked product goes into selectedPacks, and allSelected becomes true.
		for (CartPack pack : info.getCartPacks()) {
			packs.add(pack);
			boolean checked = pack.isChecked();
			for (CartYbDetail sku : pack.getSkus()) {
				checked |= !"4".equals(pack.getType()) && sku.isChecked();
				allSelected |= !"4".equals(pack.getType()) && !sku.isChecked();
			}
			if (checked) {
				selectedPacks.add(pack);
			} else if ("4".equals(pack.getType())) {
				allSelected = true;
			}
		}
		// The adapter takes the whole response; CartCountClickListener is then invoked directly
		// with titleView, as if the title had been clicked.
		cartAdapter.setData(info);
		new CartCountClickListener(this).onClick(titleView);
	}

	/**
	 * 改单品、延保或搭配购中商品的数量。type 1 单品，2 单品的延保，4 搭配购中的商品，5 搭配购中商品的延保
	 */
	void changeQuantity(CartYbDetail product, CartYbItem gift, CartGroup group, int count, int type) {
		// Out-of-range counts stop here and send no request; checkCount warns only above 1000.
		if (!checkCount(count)) {
			return;
		}
		ArrayList<CartSkuSummary> skus = null;
		CartPackSummary pack = null;
		// Type 1 sends one product summary with the new count and also records it in giftsById
		// under the product id.
		if (type == 1) {
			skus = new ArrayList<CartSkuSummary>();
			skus.add(new CartSkuSummary(product.getId(), count));
			giftsById.put(product.getId(), skus.get(0));
		} else if (type == 2) {
			pack = new CartPackSummary(gift.getId(), 1, "8");
			pack.addItem(new CartSkuSummary(gift.getDetail().getId(), count));
		} else if (type == 4) {
			// Type 4 sends the group as a pack with its current count and mode, carrying the
			// changed product.
			pack = new CartPackSummary(group.getId(), group.getCount(), group.getMode());
			pack.addItem(new CartSkuSummary(product.getId(), count));
		} else if (type == 5) {
			// Type 5 uses the four-argument constructor with type "7" and carries the warranty
			// detail of a product in the group.
			pack = new CartPackSummary(group.getId(), group.getMode(), group.getCount(), "7");
			pack.addItem(new CartSkuSummary(gift.getDetail().getId(), count));
		}
		edit(skus, pack);
	}

	/**
	 * 改搭配购的数量（mode 3）或搭配购中一个商品的数量（mode 4）
	 */
	void changeCount(CartYbDetail sku, CartYbItem gift, CartPack pack, int count, int mode) {
		if (!checkCount(count)) {
			return;
		}
		// Mode 3 sends the new count as the pack count; otherwise the pack keeps getNum(). E.g.
		// for a pack with num 2, mode 3 with 5 sends (id, 5, type) and no product, while mode 4
		// with 3 sends (id, 2, type) plus the product at 3.
		CartPackSummary summary = new CartPackSummary(pack.getId(), mode == 3 ? count : pack.getNum(), pack.getType());
		if (mode == 4) {
			summary.addSku(new CartSkuSummary(sku.getId(), count));
		}
		// Marks the pack id as having a change in flight; setCart clears the mark when the next
		// cart arrives.
		pendingKeys.add(pack.getId());
		edit(null, summary);
	}

	private boolean checkCount(int count) {
		// The range is 1 to 1000 inclusive: 1001 shows the ceiling warning and returns false,
		// while 0 or below returns false silently.
		if (count > 1000) {
			showWarning(R.string.cart_product_max_ceiling);
		}
		return count >= 1 && count <= 1000;
	}

	private void edit(ArrayList<CartSkuSummary> skus, CartPackSummary pack) {
		// The controller takes lists, so a single pack is wrapped in a one-element list; a null
		// skus or pack passes through as null.
		ArrayList<CartPackSummary> packList = null;
		if (pack != null) {
			packList = new ArrayList<CartPackSummary>();
			packList.add(pack);
		}
		// isRequesting marks the edit as in flight before the request starts.
		isRequesting = true;
		ShoppingCartController.editSkusAndPacks(this, skus, packList, listener);
	}

	/**
	 * 打开数量对话框：单品改数量，搭配购中的商品（singleMode）按搭配购改
	 */
	static void editProduct(ShoppingCartNewActivity act, CartYbDetail product, boolean singleMode) {
		// bindItem tags each row with its item, so the row and its count field are found by tag;
		// the dialog callbacks receive this field.
		EditText count = (EditText) act.listView.findViewWithTag(product).findViewById(R.id.cart_item_count);
		EditProductCountDialog.CountDialogListener callback = null;
		if (singleMode) {
			// In single mode every pack that contains the product is checked and the last match
			// wins; if no pack contains it, the dialog gets a null callback.
			for (CartPack pack : act.cartAdapter.getData().getCartPacks()) {
				if (pack.getSkus().contains(product)) {
					callback = new CartQuantityWatcher(act, pack, product, count);
				}
			}
		} else {
			act.giftsById.put(product.getId(), product);
			callback = new PlainQuantityCallback(act, product, count);
		}
		// The dialog starts from the cart count and the parsed unit price, which is 0 when the
		// price text is not a number.
		new EditProductCountDialog(act, product.getNum(), parsePrice(act, product.getPrice()), callback).show();
	}

	/**
	 * 取消或未改数量时，把该搭配购中这个商品的数量恢复为购物车中的数量
	 */
	static void refreshProductCount(ShoppingCartNewActivity act, String groupId, String productId) {
		// Scans every product of every pack; only the one matching both ids is reset, and only if
		// its row is currently found in the list.
		for (CartPack pack : act.cartAdapter.getData().getCartPacks()) {
			for (CartYbDetail sku : pack.getSkus()) {
				if (pack.getId().equals(groupId) && sku.getId().equals(productId)) {
					View row = act.listView.findViewWithTag(sku);
					if (row != null) {
						((TextView) row.findViewById(R.id.cart_item_count)).setText(String.valueOf(sku.getNum()));
					}
				}
			}
		}
	}

	static void removeProduct(ShoppingCartNewActivity act, CartYbDetail product) {
		// Deletes one product through the controller, and the result goes to the shared listener.
		ShoppingCartController.deleteOneYb(act.myActivity, product, act.listener);
	}

	static void addFavorite(ShoppingCartNewActivity act, long id) {
		act.post(new FavoriteRunnable(act, id));
	}

	static void setSkuSelected(ShoppingCartNewActivity act, CartYbDetail sku, boolean selected) {
		// Single products are sent with a null pack argument; setItemSelected does the reverse.
		if (selected) {
			ShoppingCartController.selectItem(act.myActivity, sku, null, act.listener);
		} else {
			ShoppingCartController.unSelectItem(act.myActivity, sku, null, act.listener);
		}
	}

	/**
	 * 勾选整条搭配购（sku 为 null）或其中的一个商品
	 */
	static void setItemSelected(ShoppingCartNewActivity act, CartYbDetail sku, CartPack pack, boolean selected) {
		// The pack's current id, count and type are sent unchanged. With a product added, only
		// that product's check changes; without one, the whole pack changes. The sku argument to
		// the controller is null either way.
		CartPackSummary summary = new CartPackSummary(pack.getId(), pack.getNum(), pack.getType());
		if (sku != null) {
			summary.addSku(sku);
		}
		if (selected) {
			ShoppingCartController.selectItem(act.myActivity, null, summary, act.listener);
		} else {
			ShoppingCartController.unSelectItem(act.myActivity, null, summary, act.listener);
		}
	}

	/**
	 * 长按商品的菜单：删除、修改数量、收藏
	 */
	static void showProductMenu(ShoppingCartNewActivity act, CartYbDetail product, CartGroup group, boolean singleMode) {
		// CartDialogClickListener gets the index of the tapped entry in this array's order:
		// delete, change count, add to favorites.
		new AlertDialog.Builder(act).setTitle(R.string.cart_op)
				.setItems(new String[] { act.getString(R.string.easy_buy_delete), act.getString(R.string.modify_number),
						act.getString(R.string.check_add_collect) }, new CartDialogClickListener(act, singleMode, group, product))
				.show();
	}

	/**
	 * 一行商品：勾选、名称、价格、数量（加减、点击输入）、删除、长按菜单、延保及其数量
	 */
	static void bindSingleItem(final ShoppingCartNewActivity act, final CartYbDetail item, View view, int position) {
		if (Log.D) {
			Log.d(TAG, " bindSingleItem -->> " + position + " " + item.getId());
		}
		// Rows are recycled, so every listener below is set again for the current item.
		bindItem(view, item);
		view.findViewById(R.id.cart_item_check).setOnClickListener(new ProductCheckListener(act, item));
		view.findViewById(R.id.cart_item_plus).setOnClickListener(new ProductIncreaseListener(act, item));
		view.findViewById(R.id.cart_item_minus).setOnClickListener(new ProductDecreaseListener(act, item));
		view.findViewById(R.id.cart_item_count).setOnClickListener(new ProductEditClickListener(act, item));
		view.findViewById(R.id.cart_item_delete).setOnClickListener(new ProductRemoveListener(act, item));
		view.setOnLongClickListener(new ProductLongClickListener(act, item));
		View yanBao = view.findViewById(R.id.cart_item_yanbao);
		// The warranty button shows only when the product has warranty groups. It passes the
		// groups and current choices to YanBaoActivity under request code 1, which
		// onActivityResult checks.
		yanBao.setVisibility(item.getYbGroups().isEmpty() ? View.GONE : View.VISIBLE);
		yanBao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(act, YanBaoActivity.class);
				intent.putExtra("yan_bao_groups", item.getYbGroups());
				intent.putExtra("yan_bao_select", item.getYbItems());
				act.startActivityForResult(intent, 1);
			}
		});
		ViewGroup ybs = (ViewGroup) view.findViewById(R.id.cart_item_ybs);
		// Cleared first because a recycled row still holds the previous item's warranty rows.
		ybs.removeAllViews();
		for (final CartYbItem gift : item.getYbItems()) {
			final View row = ImageUtil.inflate(R.layout.cart_yb_item, null);
			final EditText count = bindYb(row, gift);
			row.findViewById(R.id.cart_yb_plus).setOnClickListener(new GiftIncreaseListener(act, gift));
			row.findViewById(R.id.cart_yb_minus).setOnClickListener(new GiftDecreaseListener(act, gift));
			row.findViewById(R.id.cart_yb_delete).setOnClickListener(new GiftAddClickListener(act, gift, item));
			count.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Records the product id in packCounts before the warranty count dialog opens;
					// the dialog starts from the warranty's own count and price.
					act.packCounts.add(item.getId());
					new EditProductCountDialog(act, gift.getDetail().getNum(), parsePrice(act, gift.getDetail().getPrice()),
							new ProductQuantityCallback(act, item, count, gift)).show();
				}
			});
			ybs.addView(row);
		}
	}

	private static void bindItem(View view, CartYbDetail item) {
		// The tag ties the row to its item, and editProduct and refreshProductCount look rows up
		// by it.
		view.setTag(item);
		((CheckBox) view.findViewById(R.id.cart_item_check)).setChecked(item.isChecked());
		((TextView) view.findViewById(R.id.cart_item_name)).setText(item.getName());
		((TextView) view.findViewById(R.id.cart_item_price)).setText(EasyBuyState.currencySymbol + item.getPrice());
		((TextView) view.findViewById(R.id.cart_item_count)).setText(String.valueOf(item.getNum()));
	}

	private static EditText bindYb(View row, CartYbItem gift) {
		((TextView) row.findViewById(R.id.cart_yb_name)).setText(gift.getDetail().getName());
		// Returns the count field so that callers can wire a dialog that writes back into it.
		EditText count = (EditText) row.findViewById(R.id.cart_yb_count);
		count.setText(String.valueOf(gift.getDetail().getNum()));
		return count;
	}

	/**
	 * 一条搭配购：套装（类型 "4"）整体勾选和改数量；其他类型按其中的商品勾选、改数量、删除；赠品可选可删
	 */
	static void bindPackItem(final ShoppingCartNewActivity act, final CartPack pack, View view) {
		// Type "4" is a suit: the pack checkbox and pack count controls show only for suits, and
		// each product's checkbox, count controls and delete button are hidden for them.
		boolean suit = "4".equals(pack.getType());
		((TextView) view.findViewById(R.id.cart_pack_name)).setText(pack.getName());
		((TextView) view.findViewById(R.id.cart_pack_price)).setText(EasyBuyState.currencySymbol + pack.getPrice());
		CheckBox check = (CheckBox) view.findViewById(R.id.cart_pack_check);
		check.setChecked(pack.isChecked());
		check.setOnClickListener(new CheckBoxClickListener(act, pack));
		view.findViewById(R.id.cart_pack_count_layout).setVisibility(suit ? View.VISIBLE : View.GONE);
		check.setVisibility(suit ? View.VISIBLE : View.GONE);
		final EditText count = (EditText) view.findViewById(R.id.cart_pack_count);
		count.setText(String.valueOf(pack.getNum()));
		count.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Marks the pack id, as changeCount does, before the count dialog opens.
				act.pendingKeys.add(pack.getId());
				new EditProductCountDialog(act, pack.getNum(), parsePrice(act, pack.getPrice()),
						new QuantityInputListener(act, pack, count)).show();
			}
		});
		view.findViewById(R.id.cart_pack_plus).setOnClickListener(new IncreaseClickListener(act, pack));
		view.findViewById(R.id.cart_pack_minus).setOnClickListener(new DecreaseClickListener(act, pack));
		view.setOnLongClickListener(new PackLongClickListener(act, pack));
		ViewGroup skus = (ViewGroup) view.findViewById(R.id.cart_pack_skus);
		// Cleared before rebinding, so a reused view shows only this pack's products.
		skus.removeAllViews();
		for (final CartYbDetail sku : pack.getSkus()) {
			// Each product row is newly inflated, so its warranty container starts empty and needs
			// no clearing.
			View row = ImageUtil.inflate(R.layout.cart_item, null);
			bindItem(row, sku);
			row.findViewById(R.id.cart_item_check).setOnClickListener(new ItemCheckBoxListener(act, pack, sku));
			row.findViewById(R.id.cart_item_plus).setOnClickListener(new SkuIncreaseListener(act, sku, pack));
			row.findViewById(R.id.cart_item_minus).setOnClickListener(new SkuDecreaseListener(act, sku, pack));
			row.findViewById(R.id.cart_item_delete).setOnClickListener(new ItemSelectClickListener(act, pack, sku));
			row.findViewById(R.id.cart_item_name).setOnClickListener(new ItemToggleClickListener(act, sku));
			row.findViewById(R.id.cart_item_count).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Tapping the count of a product inside a pack opens the product menu in
					// single mode instead of a count dialog.
					showProductMenu(act, sku, pack, true);
				}
			});
			row.setOnLongClickListener(new SkuLongClickListener(act, sku, pack));
			for (int id : new int[] { R.id.cart_item_check, R.id.cart_item_count_layout, R.id.cart_item_delete }) {
				row.findViewById(id).setVisibility(suit ? View.GONE : View.VISIBLE);
			}
			// Products inside a pack get no warranty button; only their existing warranty rows are
			// listed below.
			row.findViewById(R.id.cart_item_yanbao).setVisibility(View.GONE);
			ViewGroup ybs = (ViewGroup) row.findViewById(R.id.cart_item_ybs);
			for (final CartYbItem gift : sku.getYbItems()) {
				View ybRow = ImageUtil.inflate(R.layout.cart_yb_item, null);
				final EditText ybCount = bindYb(ybRow, gift);
				ybRow.findViewById(R.id.cart_yb_plus).setOnClickListener(new PackIncreaseListener(act, sku, gift, pack));
				ybRow.findViewById(R.id.cart_yb_minus).setOnClickListener(new PackDecreaseListener(act, sku, gift, pack));
				ybRow.findViewById(R.id.cart_yb_delete).setOnClickListener(new SuitAddClickListener(act, gift));
				ybCount.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Here packCounts gets the warranty detail id, not the product id as in
						// bindSingleItem.
						act.packCounts.add(gift.getDetail().getId());
						new EditProductCountDialog(act, gift.getDetail().getNum(), parsePrice(act, gift.getDetail().getPrice()),
								new PackQuantityCallback(act, pack.getType(), pack, sku, ybCount, gift)).show();
					}
				});
				ybs.addView(ybRow);
			}
			skus.addView(row);
		}
		ViewGroup gifts = (ViewGroup) view.findViewById(R.id.cart_pack_gifts);
		gifts.removeAllViews();
		// Gifts show only a name: the count area is hidden, and the delete button is bound to
		// FavoriteClickListener with the gift and its pack.
		for (CartItemInfo gift : pack.getGifts()) {
			View row = ImageUtil.inflate(R.layout.cart_yb_item, null);
			((TextView) row.findViewById(R.id.cart_yb_name)).setText(gift.getName());
			row.findViewById(R.id.cart_yb_count_layout).setVisibility(View.GONE);
			row.findViewById(R.id.cart_yb_delete).setOnClickListener(new FavoriteClickListener(act, gift, pack));
			gifts.addView(row);
		}
		View select = view.findViewById(R.id.cart_pack_gift_select);
		// Shown only when the pack has selectable gifts. currentPack is set on the adapter before
		// the dialog opens, and the adapter's ShoppingCartItemListener receives the result.
		select.setVisibility(pack.getCanSelectGifts().isEmpty() ? View.GONE : View.VISIBLE);
		select.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				act.cartAdapter.currentPack = pack;
				new GiftSelectDialog(act, pack.getCanSelectGifts()).show(new ShoppingCartItemListener(act.cartAdapter));
			}
		});
	}

	/**
	 * 延保选择页返回：按本次和上次的选择加、删延保
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request code 1 from the warranty button, result code 1 and non-null data.
		// It hands the controller both the new selection ("yan_bao") and the earlier one
		// ("yan_bao_select").
		if (requestCode == 1 && resultCode == 1 && data != null) {
			ShoppingCartController.addOrDeleteYb(this, (ArrayList<YbSummary>) data.getSerializableExtra("yan_bao"),
					(ArrayList<YbSelectedPack>) data.getSerializableExtra("yan_bao_select"), listener);
		}
	}
}
