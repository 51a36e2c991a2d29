/*
 * Runs the fill-order screen. It requests "fillOrder", spreads the reply over LastOrderInfo and
 * static fields, and redraws each block through posted runnables. orderParams holds every choice
 * made so far. request copies it and adds where the items come from (a single sku, the checked
 * cart lines, or easy-buy flags), so each call sends the full current state. Child screens return
 * through onActivityResult, which writes the choice into LastOrderInfo, copies it into orderParams
 * with prepareOrderParams, and refreshes. submitOrder submits only after the submit button is
 * clicked or the order is confirmed; otherwise it fetches the price again. The static current lets
 * CaptchaDialog reach the open screen.
 */
package com.weltetia.app.mall.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.BigHouseholdappliancesInfo;
import com.weltetia.app.mall.entity.DefaultEasyTempOrderInfo;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.entity.OrderCommodity;
import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartResponseInfo;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.ime.InputMethodController;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.register.RegisterRequest;
import com.weltetia.app.mall.register.TextInputHelper;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.StatisticsReportUtil;
import com.weltetia.app.mall.utils.ui.CountdownDrawable;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写订单：收货人、支付配送、发票、优惠券和礼品卡、余额、支付密码、金额明细，提交订单。
 * 也用于轻松购：新建（EasyBuyState.codEnabled）、修改（loggedIn）轻松购设置，按轻松购设置下单（isPaying）。
 * 未登录用户用手机短信验证后下单。
 */
public class FillOrderActivity extends MyActivity {

	/**
	 * 下单来源：购物车、团购及几种限时抢购
	 */
	public static enum BuyType {
		/**
		 * Sent by name as buyType with single-sku orders. Any value other than NORMAL sets
		 * isStuan, which also fixes the payment type.
		 */
		NORMAL, STUAN, SECONDS_KILL, ZSZC, ZSZX, ZRJP
	}

	// 正在填写的订单页，验证码框用它显示
	static FillOrderActivity current;
	// 本次下单的参数：收货地址、支付、发票、优惠、余额、支付密码等，取价和提交都发它
	static JSONObject orderParams = new JSONObject(), requestParams = orderParams, submitParams = orderParams, orderInfo = orderParams;
	static boolean useBalance;
	// 填写订单返回：支付配送、发票、商品等选项
	static OrderData orderData, paymentInfo;
	static JSONObject accountInfo, balanceInfo, pickSiteInfo;
	/**
	 * Set only when an intent carries the extra. Otherwise it keeps the value from an earlier
	 * screen.
	 */
	static Serializable selectedCartResponse;

	final String TAG = "FillOrderActivity", tag = TAG, logTag = TAG;
	Context context = this, appContext;
	Handler handler = new Handler();
	String pin;
	BigHouseholdappliancesInfo bigitem = new BigHouseholdappliancesInfo();
	/**
	 * submitOrder reads submitClicked and orderConfirmed to decide between submitting and only
	 * refetching; finishSubmit clears both.
	 */
	boolean isNoRegisterOrder, noRegisterOrder, readOnly, isEasyBuy, isStuan, isRegistered, isPaymentTypeFixed, verified,
			orderConfirmed, submitClicked, useBalanceClicked, hideTip, tipClosed, hideBooks, hideGeneral, showSecurityViews;
	int countdown;
	String orderId, orderPrice, orderWay, noticeMessage;
	BaseAdapter adapter, emptyAdapter, paymentInfoAdapter;
	List<Map<String, String>> dataList, emptyData, paymentInfoList;
	ListView paymentInfoListView, paymentList, invoiceList, receiverList;
	Bundle positionBundle;
	JSONObjectProxy securityInfo, securityPayInfo, payAvailability;
	ArrayList<EditText> payPasswordEdits = new ArrayList<EditText>(), passwordInputs = payPasswordEdits;
	ArrayList<InputMethodController> inputControllers = new ArrayList<InputMethodController>();
	CodeVerifier codeVerifier;
	String[] balanceOptions;
	TextView balanceView, balanceTipView, sendCodeText, messageView, finalPriceView, tipTextView, securityTitleView,
			payPasswordLinkView, payPasswordPromptView;
	View balanceLayout, finalPriceLayout, tipLayout, securityLayout, payPasswordContainer, payPasswordPromptLayout;
	ViewGroup priceRowsLayout, payPasswordLayout;
	Button submitButton, targetButton, sendCodeButton;
	EditText phoneInput, codeInput, mobileNumberEdit, easyBuyNameInput;
	private BuyType buyType;
	/**
	 * Per-tag attempt counts for setUpConnAndGetData. onEnd removes a tag's count when its reply
	 * arrives.
	 */
	private final HashMap<String, Integer> retries = new HashMap<String, Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_order);
		// Set first, so a CaptchaDialog built later binds to this screen.
		current = this;
		appContext = getApplicationContext();
		// Each screen starts with empty order parameters.
		orderParams = requestParams = submitParams = orderInfo = new JSONObject();
		Intent intent = getIntent();
		buyType = (BuyType) intent.getSerializableExtra("buyType");
		// A null buyType (a cart order) counts as not Stuan.
		isStuan = buyType != null && buyType != BuyType.NORMAL;
		isPaymentTypeFixed = isStuan;
		isEasyBuy = intent.getBooleanExtra("isEasyBuy", false);
		if (isEasyBuy) {
			EasyBuyState.isPaying = true;
		}
		if (intent.hasExtra("selectedCartResponseInfo")) {
			selectedCartResponse = intent.getSerializableExtra("selectedCartResponseInfo");
		}
		isRegistered = LoginUser.isLoggedIn();
		isNoRegisterOrder = !isRegistered;
		pin = LoginUser.getPin();
		// In easy-buy pay mode the screen is read-only, and showCoupons disables the coupon lists.
		readOnly = EasyBuyState.isPaying;
		// hideTip is true while an easy-buy setting is being created or modified. It shows the
		// setting-name field and uses the direct submit listener even for guests.
		hideTip = EasyBuyState.codEnabled || EasyBuyState.loggedIn;
		balanceOptions = new String[] { getString(R.string.use_balance), getString(R.string.not_use_balance) };
		((StuanTitle) findViewById(R.id.fill_order_title)).setOnTitleClickListener(new TitleBarListener(this));
		tipLayout = findViewById(R.id.fill_order_tip_layout);
		tipTextView = (TextView) findViewById(R.id.fill_order_tip);
		findViewById(R.id.fill_order_tip_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tipClosed = true;
				tipLayout.setVisibility(View.GONE);
			}
		});
		balanceLayout = findViewById(R.id.fill_order_balance_layout);
		balanceView = (TextView) findViewById(R.id.fill_order_balance);
		balanceTipView = (TextView) findViewById(R.id.fill_order_balance_tip);
		balanceLayout.setOnClickListener(new UseBalanceClickListener(this));
		findViewById(R.id.fill_order_commodity).setOnClickListener(new OrderCommodityClickListener(this));
		priceRowsLayout = (ViewGroup) findViewById(R.id.fill_order_price_rows);
		finalPriceLayout = findViewById(R.id.fill_order_final_price_layout);
		finalPriceView = (TextView) findViewById(R.id.fill_order_final_price);
		securityTitleView = (TextView) findViewById(R.id.fill_order_security_title);
		securityLayout = findViewById(R.id.fill_order_security_layout);
		payPasswordContainer = findViewById(R.id.pay_password_container);
		payPasswordLayout = (ViewGroup) findViewById(R.id.pay_password_layout);
		payPasswordPromptLayout = findViewById(R.id.pay_password_prompt_layout);
		payPasswordPromptView = (TextView) findViewById(R.id.pay_password_prompt);
		payPasswordLinkView = (TextView) findViewById(R.id.pay_password_link);
		easyBuyNameInput = (EditText) findViewById(R.id.fill_order_easy_buy_name);
		easyBuyNameInput.setVisibility(hideTip ? View.VISIBLE : View.GONE);
		if (EasyBuyState.loggedIn && DefaultEasyTempOrderInfo.addressName != null) {
			easyBuyNameInput.setText(DefaultEasyTempOrderInfo.addressName);
		}
		phoneInput = mobileNumberEdit = (EditText) findViewById(R.id.fill_order_phone);
		codeInput = (EditText) findViewById(R.id.fill_order_code);
		sendCodeButton = (Button) findViewById(R.id.fill_order_send_code);
		sendCodeText = (TextView) findViewById(R.id.fill_order_send_code_text);
		messageView = (TextView) findViewById(R.id.fill_order_message);
		CountdownDrawable countdownDrawable = new CountdownDrawable(this);
		countdownDrawable.setText(getString(R.string.fill_order_send_code));
		sendCodeButton.setBackgroundDrawable(countdownDrawable);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this, countdownDrawable));
		// Only guests see the phone and code block.
		findViewById(R.id.fill_order_verify_layout).setVisibility(isRegistered ? View.GONE : View.VISIBLE);
		submitButton = targetButton = (Button) findViewById(R.id.fill_order_submit);
		// Logged-in users and the easy-buy setting modes submit directly; guests go through
		// verification first.
		submitButton.setOnClickListener(isRegistered || hideTip ? new SubmitClickListener(this) : new VerifyOrSubmitClickListener(this));
		findViewById(R.id.fill_order_submit2).setOnClickListener(new OrderSubmitClickListener(this));
		finalPriceView.setOnClickListener(new ForwardClickListener(this));
		setUpConnAndGetData("fillOrder");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 下单页关闭后不再按轻松购设置下单
		EasyBuyState.isPaying = false;
		// Cleared only if a newer screen has not already replaced current.
		if (current == this) {
			current = null;
		}
	}

	/**
	 * The sku and quantity travel as extras, and request adds them to every call.
	 */
	public static void start(Activity activity, BuyType buyType, Long skuId, int quantity) {
		Intent intent = new Intent(activity, FillOrderActivity.class);
		intent.putExtra("buyType", buyType);
		intent.putExtra("skuId", skuId);
		intent.putExtra("num", quantity);
		activity.startActivity(intent);
	}

	/**
	 * 发出 tag 对应的请求；没有网络返回 14，同一请求已重试两次返回 23，否则返回 0
	 */
	int setUpConnAndGetData(String tag) {
		if (!CommonUtil.CheckNetWork()) {
			return 14;
		}
		Integer count = retries.get(tag);
		// Per tag, the first call stores 0, the second 1 and the third 2, and each sends a
		// request. The fourth finds 2, clears the count and returns 23 without sending, so the
		// next call starts again at 0.
		if (count != null && count >= 2) {
			retries.remove(tag);
			return 23;
		}
		retries.put(tag, count == null ? 0 : count + 1);
		request(tag, new OrderHttpListener(this, tag));
		return 0;
	}

	/**
	 * 发出请求：参数是本次下单的参数加上下单来源（购物车所选、单个商品、轻松购）
	 */
	private void request(String functionId, HttpGroup.HttpTaskListener listener) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		JSONObject params = new JSONObject();
		try {
			// Copied through toString so the additions below do not reach orderParams. If the copy
			// or a put fails, whatever was built so far is sent.
			params = new JSONObject(orderParams.toString());
			Intent intent = getIntent();
			// A single-sku purchase takes precedence over a cart snapshot; num defaults to 1.
			if (intent.hasExtra("skuId")) {
				params.put("skuId", intent.getLongExtra("skuId", 0)).put("num", intent.getIntExtra("num", 1));
				params.put("buyType", buyType == null ? BuyType.NORMAL.name() : buyType.name());
			} else if (selectedCartResponse != null) {
				params.put("cart", cartLines((CartResponseInfo) selectedCartResponse));
			}
			params.put("easyBuy", EasyBuyState.isPaying);
			// templateId is sent only in modify-setting mode when a template id is known.
			if (EasyBuyState.loggedIn && DefaultEasyTempOrderInfo.addressId != null) {
				params.put("templateId", DefaultEasyTempOrderInfo.addressId);
			}
			params.put("template", EasyBuyState.codEnabled || EasyBuyState.loggedIn);
			// cartuuid is read again for every request.
			params.put("cartuuid", StatisticsReportUtil.readCartUUID());
		} catch (JSONException e) {
			if (Log.D) {
				Log.d(TAG, e.getMessage());
			}
		}
		setting.setJsonParams(params);
		setting.setNotifyUser(true);
		setting.setListener(listener);
		getHttpGroupaAsynPool().add(setting);
	}

	/**
	 * 购物车中勾选的商品编号（套装按套装编号）
	 */
	private static JSONArray cartLines(CartResponseInfo info) {
		JSONArray lines = new JSONArray();
		ArrayList<CartSkuSummary> skus = info.getSkuSummaries();
		for (CartSkuSummary sku : skus) {
			// Each top-level summary is cast to CartYbDetail, so only that type can appear here.
			if (((CartYbDetail) sku).isChecked()) {
				lines.put(sku.getProductId());
			}
		}
		for (CartPack pack : info.getCartPacks()) {
			// A checked pack adds its own id, and its checked skus are added as well unless the
			// pack type is "4". Example: a checked type "4" pack with two checked skus adds only
			// the pack id.
			if (pack.isChecked()) {
				lines.put(pack.getId());
			}
			for (CartYbDetail sku : pack.getSkus()) {
				if (sku.isChecked() && !"4".equals(pack.getType())) {
					lines.put(sku.getId());
				}
			}
		}
		return lines;
	}

	/**
	 * 按请求类别处理返回，目前只有填写订单的返回
	 */
	void onEnd(HttpGroup.HttpResponse response, String tag) {
		// The tag's retry count is cleared on every reply, error or not.
		retries.remove(tag);
		JSONObjectProxy json = response.getJSONObject();
		JSONObjectProxy order = json.getJSONObjectOrNull("orderInfo");
		// A reply without orderInfo shows its message and redraws nothing.
		if (order == null) {
			showMessage2(json.getStringOrNull("message"));
			return;
		}
		orderData = paymentInfo = new OrderData(order);
		LastOrderInfo.userInfo.setUserAddr(order.getJSONObjectOrNull("address"));
		Integer payType = order.getIntOrNull("payType");
		// A missing payType becomes 0, which setPaymentType shows as the empty payment block.
		LastOrderInfo.paymentInfo.payType = payType == null ? 0 : payType;
		JSONObjectProxy selections = order.getJSONObjectOrNull("payments");
		// Selections for types 1 to 5 are read under keys "1" to "5".
		for (int type = 1; type <= 5 && selections != null; type++) {
			LastOrderInfo.paymentInfo.setPaymentSelection(type, selections.getJSONObjectOrNull(String.valueOf(type)));
		}
		// The type 3 selection is the pick site.
		pickSiteInfo = LastOrderInfo.paymentInfo.getPaymentSelection(3);
		LastOrderInfo.invoiceInfo.setInvoiceInfo(order.getJSONObjectOrNull("invoice"));
		accountInfo = balanceInfo = order.getJSONObjectOrNull("account");
		payAvailability = order.getJSONObjectOrNull("payAvailability");
		// A missing invoice section hides that invoice kind.
		hideBooks = order.getJSONObjectOrNull("invoiceBooks") == null;
		hideGeneral = order.getJSONObjectOrNull("invoiceGenerals") == null;
		noticeMessage = order.getStringOrNull("notice");
		// Template data is saved only in easy-buy pay mode or modify-setting mode.
		if (EasyBuyState.isPaying || EasyBuyState.loggedIn) {
			DefaultEasyTempOrderInfo.easyOrderInfo = order.getJSONObjectOrNull("template");
			DefaultEasyTempOrderInfo.easyOrderResult = order;
		}
		refreshOrder();
		post(new OrderPriceRowsRunnable(this, order.getJSONArrayOrNull("priceRows")));
		post(new ShowTipRunnable(this, order.getStringOrNull("tip")));
		if (noticeMessage != null) {
			post(new ShowNoticeRunnable(this));
		}
		// Pay-security information is requested after every reply that has orderInfo.
		request("paySecurity", new SecurityPayListener(this));
	}

	/**
	 * 按当前数据重画收货人、支付配送、发票、余额、优惠几块
	 */
	void refreshOrder() {
		post(new UserStateRunnable(this));
		post(new InvoiceListUpdater(this));
		post(new FillOrderBalanceRunnable(this));
		post(new Runnable() {
			public void run() {
				showCoupons(R.id.fill_order_coupon_list, LastOrderInfo.youHuiQuan.couponInfo, "Coupons",
						new CouponItemClickListener(FillOrderActivity.this));
				showCoupons(R.id.fill_order_gift_card_list, LastOrderInfo.youHuiQuan.couponInfo, "GiftCards",
						new FillOrderGiftCardClickListener(FillOrderActivity.this));
			}
		});
	}

	/**
	 * 已选的优惠券或礼品卡，一行一个；没选时显示一行空白（可点）
	 */
	private void showCoupons(int listId, JSONObject selected, String key, android.widget.AdapterView.OnItemClickListener listener) {
		ArrayList<Map<String, String>> items = new ArrayList<Map<String, String>>();
		// A missing selection or key gives the single placeholder row.
		JSONArray array = selected == null ? null : selected.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("name", array.optJSONObject(i).optString("Name"));
			items.add(item);
		}
		if (items.isEmpty()) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("name", " ");
			items.add(item);
		}
		ListView list = (ListView) findViewById(listId);
		list.setAdapter(new YouHuiInfoAdapter(this, items));
		// Disabled in easy-buy pay mode and while an easy-buy setting is being created or
		// modified.
		list.setEnabled(!readOnly && !EasyBuyState.codEnabled && !EasyBuyState.loggedIn);
		list.setOnItemClickListener(listener);
	}

	/**
	 * 重新取订单（价格、运费、优惠）
	 */
	void refresh() {
		setUpConnAndGetData("fillOrder");
	}

	void showUserInfo() {
		new ReceiverInfoRunnable(this).run();
	}

	void showEmptyUserInfo() {
		new ReceiverListRunnable(this).run();
		new EmptyPaymentRunnable(this).run();
	}

	void updateUserState() {
		noRegisterOrder = true;
	}

	void updateEmptyUserState() {
		noRegisterOrder = false;
	}

	void showEmptyInvoice() {
		post(new InvoiceListRunnable(this));
	}

	/**
	 * 按支付方式显示支付配送一块：1、4 货到付款或在线支付，2 邮局汇款，3 自提
	 */
	void setPaymentType(int payType) {
		if (payType == 1 || payType == 4) {
			// Types 1 and 4 share one runnable, which receives the type.
			new PayAfterReceiveRunnable(this, payType).run();
		} else if (payType == 2) {
			new PostPaymentRunnable(this).run();
		} else if (payType == 3) {
			new PickSitePaymentRunnable(this).run();
		} else {
			new EmptyPaymentRunnable(this).run();
		}
	}

	/**
	 * 支付配送行：没有内容的项整行隐藏
	 */
	void _setDataForViews(View view, Map<String, String> data) {
		String[] keys = { "mCodTime", "bigCodTime", "mInforms", "PaymentWayName", "postreceiver", "postid" };
		int[] ids = { R.id.send_prod_time_content, R.id.big_send_prod_time_content, R.id.phone_comfirm_content,
				R.id.pay_type_content, R.id.receiver_money_company_content, R.id.customer_id_content };
		// keys and ids are paired by index. A view that this row layout lacks is skipped.
		for (int i = 0; i < keys.length; i++) {
			View content = view.findViewById(ids[i]);
			if (content != null) {
				content.setVisibility(data.get(keys[i]) == null ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * 配送方式支持电话确认时，显示是否电话确认
	 */
	void applyShipmentInfo(Resources res, JSONObject ship, JSONObject pays, Map<String, String> info, String name) {
		// Added only when the shipment allows phone confirmation and a selection exists.
		// IsCodInform then picks yes or no.
		if (ship.optBoolean("CanCodInform") && pays != null) {
			info.put("mInforms", res.getString(pays.optBoolean("IsCodInform") ? R.string.yes : R.string.no));
		}
	}

	void addPriceRow(ViewGroup layout, String label, String operator, String value) {
		View row = ImageUtil.inflate(R.layout.fill_order_price_row, null);
		((TextView) row.findViewById(R.id.price_row_label)).setText(label);
		((TextView) row.findViewById(R.id.price_row_operator)).setText(operator);
		((TextView) row.findViewById(R.id.price_row_value)).setText(value);
		layout.addView(row);
	}

	/**
	 * 收货人：登录用户从地址簿选，未登录用户直接填写
	 */
	void editReceiverInfo() {
		// Request code 1 leads to the address refresh in onActivityResult.
		Intent intent = new Intent(this, isRegistered ? EditOrderAddressListActivity.class : EditOrderAddressActivity.class);
		intent.putExtra("PageType", 1);
		startActivityForResult(intent, 1);
	}

	/**
	 * 收货地址缺少乡镇，重新编辑
	 */
	void handleIdTown() {
		// Resets the submit state first, so the button is usable again once the address is fixed.
		finishSubmit();
		editReceiverInfo();
	}

	void showMessage2(String message) {
		post(new FillOrderToastRunnable(this, message));
	}

	void showUseBalanceMessage(String title) {
		new AlertDialog.Builder(this).setTitle(title).setItems(balanceOptions, new BalanceDialogClickListener(this)).show();
	}

	void showPayPasswordTip(Boolean isOpen) {
		new AlertDialog.Builder(this).setTitle(R.string.prompt)
				.setMessage(Boolean.TRUE.equals(isOpen) ? R.string.find_pay_password_prompt : R.string.open_pay_password_prompt)
				.setPositiveButton(R.string.ok, null).show();
	}

	/**
	 * 使用余额、礼品卡等时服务器要求支付密码，每个密码一个输入框
	 */
	void showSecurityPayBlock() {
		// Keeps the security information that is current when the block is shown.
		securityPayInfo = securityInfo;
		showSecurityViews = true;
		post(new SecurityPayBlocksRunnable(this));
		post(new SecurityViewsToggleRunnable(this));
	}

	void hideSecurityPayBlock() {
		showSecurityViews = false;
		post(new SecurityViewsClearRunnable(this));
		post(new SecurityViewsToggleRunnable(this));
	}

	void onSecurityError() {
		hideSecurityPayBlock();
	}

	void clearInputControllers() {
		for (InputMethodController controller : inputControllers) {
			controller.dismissPopup();
		}
		inputControllers.clear();
	}

	void onSubmitClick() {
		// Goes through whichever listener onCreate attached, so guest verification still applies.
		submitButton.performClick();
	}

	void prepareSubmit() {
		for (InputMethodController controller : inputControllers) {
			controller.dismissPopup();
		}
	}

	void beforeSubmit() {
		submitButton.setText(R.string.fill_order_submitting);
	}

	/**
	 * 把收货人、支付配送、发票、优惠写入下单参数
	 */
	void prepareOrderParams() {
		try {
			JSONObject address = LastOrderInfo.userInfo.getUserAddr();
			// Each key is overwritten with the current LastOrderInfo value, and payment is the
			// selection for the current payType. bigItemCodDate is added only once a big-item date
			// is picked, and it stays until onCreate resets orderParams.
			orderParams.put("address", address);
			orderParams.put("IdPaymentType", LastOrderInfo.paymentInfo.payType);
			orderParams.put("payment", LastOrderInfo.paymentInfo.getPaymentSelection(LastOrderInfo.paymentInfo.payType));
			orderParams.put("invoice", LastOrderInfo.invoiceInfo.getInvoiceInfo());
			orderParams.put("coupons", LastOrderInfo.youHuiQuan.couponInfo);
			if (bigitem.getValue() != null) {
				orderParams.put("bigItemCodDate", bigitem.getValue());
			}
		} catch (JSONException e) {
			if (Log.D) {
				Log.d(TAG, e.getMessage());
			}
		}
	}

	void prepareOrder() {
		prepareOrderParams();
	}

	void refreshPrice() {
		prepareOrderParams();
	}

	/**
	 * 点了提交（或短信验证通过）时下单；否则按新参数重新取价
	 */
	void submitOrder() {
		// With neither flag set, the price is refetched with the current parameters and nothing is
		// submitted.
		if (!submitClicked && !orderConfirmed) {
			refresh();
			return;
		}
		// Easy-buy pay mode submits through its own function id.
		if (EasyBuyState.isPaying) {
			request("easyBuySubmitOrder", new EasyBuySubmitListener(this));
		} else {
			request("submitOrder", new SubmitOrderListener(this));
		}
	}

	void finishSubmit() {
		// With both flags cleared, the next submitOrder only refreshes.
		submitClicked = false;
		orderConfirmed = false;
		post(new Runnable() {
			public void run() {
				submitButton.setText(R.string.fill_order_submit);
				submitButton.setClickable(true);
			}
		});
	}

	/**
	 * 下单成功：购物车里已下单的商品没有了
	 */
	void onOrderSubmitted() {
		// Marks both cart screens for reload and syncs the cart from the server.
		ShoppingCartNewActivity.reloadOnResume = true;
		ShoppingCarActivity.needRefresh = true;
		ShoppingCartController.syncCartFromServer(this);
	}

	void withJS(HttpGroup.HttpResponse response, String tag) {
		post(new SubmitOrderRunnable(this, response.getJSONObject()));
	}

	/**
	 * 验证码通过后带着验证码重新提交
	 */
	void redirect(String url, String code) {
		try {
			// The captcha key and code stay in orderParams and go out with later requests from
			// this screen too.
			orderParams.put("captchaKey", url).put("captchaCode", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		submitOrder();
	}

	void redirectEasyBuy(String url, String code) {
		redirect(url, code);
	}

	/**
	 * 新建轻松购设置：名称加上当前的收货人、支付、发票
	 */
	void requestEasyBuySubmitOrder(String name) {
		// The current choices are written into orderParams first, so the setting saves what the
		// screen shows.
		prepareOrderParams();
		try {
			orderParams.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("easyBuyAddOrderTemp", new AddOrderTempListener(this));
	}

	/**
	 * 修改轻松购设置
	 */
	void requestDefaultEasyBuySubmitOrder(String name, JSONObject defaultOrderInfo) {
		prepareOrderParams();
		try {
			// Id is the template being modified, and default carries the caller's default order
			// information.
			orderParams.put("name", name).put("Id", DefaultEasyTempOrderInfo.addressId).put("default", defaultOrderInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("easyBuyModifyTemp", new ModifyOrderTempListener(this));
	}

	/**
	 * 轻松购设置保存的返回：提示结果，成功则回到轻松购列表
	 */
	static void handleTempOrderResponse(final FillOrderActivity act, HttpGroup.HttpResponse response, String tag) {
		JSONObjectProxy json = response.getJSONObject();
		String message = json.getStringOrNull("message");
		act.showMessage2(message == null ? "" : message);
		// A missing or false success only shows the message.
		if (Boolean.TRUE.equals(json.getBooleanOrNull("success"))) {
			act.post(new ExitRunnable(act));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Code 3 comes from the payment screen. Type 3 stores the pick site; other types store
			// shipment, time and phone confirmation, and type 1 also stores the payment way.
			// Missing extras default to 0 or false.
			if (requestCode == 3 && resultCode == 3 && data != null) {
				int type = data.getIntExtra("IdPaymentType", 0);
				JSONObject selection = new JSONObject();
				if (type == 3) {
					selection.put("IdPickSite", data.getIntExtra("IdPickSite", 0));
				} else {
					selection.put("IdShipmentType", data.getIntExtra("IdShipmentType", 0)).put("CODTime", data.getIntExtra("CODTime", 0))
							.put("IsCodInform", data.getBooleanExtra("IsCodInform", false));
					if (type == 1) {
						selection.put("PaymentWay", data.getIntExtra("PaymentWay", 0));
					}
				}
				if (data.getSerializableExtra("selectBigitem") != null) {
					bigitem = (BigHouseholdappliancesInfo) data.getSerializableExtra("selectBigitem");
				}
				LastOrderInfo.paymentInfo.payType = type;
				LastOrderInfo.paymentInfo.setPaymentSelection(type, selection);
			} else if (!(requestCode == 1 && resultCode == 1 || requestCode == 4 && resultCode == 4 || requestCode == 5 && resultCode == 5)) {
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prepareOrderParams();
		// Only the address screen also posts RefreshOrderRunnable.
		if (requestCode == 1) {
			post(new RefreshOrderRunnable(this));
		}
		// Every accepted result ends by posting this refresh.
		post(new FillOrderRefreshRunnable(this));
	}

	/**
	 * 订单的选项：支付方式、各支付方式的配送、邮局汇款信息、自提点、发票类型和内容、商品
	 */
	static class OrderData {
		/**
		 * The orderInfo object of the fill-order reply it was built from.
		 */
		private final JSONObjectProxy json;

		OrderData(JSONObjectProxy json) {
			this.json = json;
		}

		JSONObject getPaymentType(int type) {
			JSONArrayPoxy types = json.getJSONArrayOrNull("paymentTypes");
			for (int i = 0; types != null && i < types.length(); i++) {
				// A type with no matching Id gives null.
				if (types.getJSONObjectOrNull(i).optInt("Id") == type) {
					return types.getJSONObjectOrNull(i);
				}
			}
			return null;
		}

		JSONObject getShipmentInfo(int type) {
			JSONObjectProxy shipments = json.getJSONObjectOrNull("shipments");
			return shipments == null ? null : shipments.getJSONObjectOrNull(String.valueOf(type));
		}

		JSONObject getShipments() {
			// Shipment for the current pay type, which is keyed by the type number as a string.
			return getShipmentInfo(LastOrderInfo.paymentInfo.payType);
		}

		JSONArray getPostArray() {
			return json.getJSONArrayOrNull("postInfo");
		}

		JSONArray getPaymentDetailInfos() {
			return json.getJSONArrayOrNull("pickSites");
		}

		JSONObject getPaymentSelection(int type) {
			return LastOrderInfo.paymentInfo.getPaymentSelection(type);
		}

		JSONObject getInvoinceTypes() {
			return json.getJSONObjectOrNull("invoiceTypes");
		}

		JSONObject getInvoinceBooks() {
			return json.getJSONObjectOrNull("invoiceBooks");
		}

		JSONObject getInvoinceGenerals() {
			return json.getJSONObjectOrNull("invoiceGenerals");
		}

		ArrayList<OrderCommodity> getWares() {
			ArrayList<OrderCommodity> list = new ArrayList<OrderCommodity>();
			JSONArrayPoxy wares = json.getJSONArrayOrNull("wares");
			for (int i = 0; wares != null && i < wares.length(); i++) {
				list.add(new OrderCommodity(wares.getJSONObjectOrNull(i)));
			}
			return list;
		}
	}

	/**
	 * 提交订单时服务器要求的验证码：按 key 取验证码图片，输入后由子类带着验证码重新提交
	 */
	static abstract class CaptchaDialog implements DialogInterface.OnClickListener {
		/**
		 * Binds to the screen that is current when the dialog is built, so a FillOrderActivity
		 * must be open then.
		 */
		final FillOrderActivity activity = current;
		private final String url;
		private final AlertDialog.Builder builder;
		AlertDialog alertDialog;
		View captchaView;
		ImageView captchaImage;
		EditText captchaInput;
		Drawable captchaDrawable, errorDrawable;
		Button cancelButton;
		String captchaKey;

		CaptchaDialog(String url, String message) {
			this.url = url;
			builder = new AlertDialog.Builder(activity).setTitle(message).setPositiveButton(R.string.ok, this)
					.setNegativeButton(R.string.cancel, this);
			errorDrawable = activity.getResources().getDrawable(android.R.drawable.ic_delete);
			captchaDrawable = activity.getResources().getDrawable(android.R.drawable.ic_popup_sync);
			// View inflation, the drawable and showing the dialog are posted in this order. The
			// captcha image is then fetched from url on the pool for type 5000.
			activity.post(new CaptchaInflateRunnable(this));
			activity.post(new SetCaptchaDrawableRunnable(this));
			activity.post(new ShowCaptchaDialogRunnable(this));
			HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
			setting.setUrl(url);
			setting.setType(5000);
			setting.setListener(new CaptchaRequestListener(this));
			activity.getHttpGroupaAsynPool(5000).add(setting);
		}

		/**
		 * 验证码 key 的随机后缀：n 位数字
		 */
		String createKeySuffix(int n) {
			StringBuilder sb = new StringBuilder();
			Random random = new Random();
			// Each digit is drawn independently from 0 to 9; for example, n of 4 can give "0372".
			for (int i = 0; i < n; i++) {
				sb.append(random.nextInt(10));
			}
			return sb.toString();
		}

		void setView(View view) {
			builder.setView(view);
		}

		void show() {
			// Must run after setView so the dialog includes the captcha view. getButton works only
			// after this.
			alertDialog = builder.create();
			alertDialog.show();
		}

		Button getButton(int which) {
			return alertDialog.getButton(which);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				String code = captchaInput.getText().toString().trim();
				// An empty code only shows a toast, and nothing is submitted.
				if (code.length() == 0) {
					activity.post(new CaptchaEmptyToastRunnable(this));
				} else {
					// captchaKey, not the image url, is passed as the first argument.
					onConfirm(captchaKey, code);
				}
			} else {
				// Cancel, or any non-positive button, resets the submit state.
				activity.finishSubmit();
			}
		}

		/**
		 * 输入了验证码：url 为验证码的 key，第二个参数为输入的验证码
		 */
		protected abstract void onConfirm(String url, String iconUrl);
	}

	/**
	 * 向未登录用户的手机发送短信密码
	 */
	class SmsCodeSender extends RegisterRequest {
		private final String phone;

		SmsCodeSender(RegisterRequest.RegisterListener listener, FillOrderActivity activity, String phone) {
			super(listener, activity);
			this.phone = phone;
		}

		@Override
		public String getMobileNum() {
			return phone;
		}
	}

	/**
	 * 用手机号和短信密码验证（登录）未登录用户
	 */
	class CodeVerifier extends TextInputHelper {
		/**
		 * Both are empty until setPhone and setCode are called, and the getters return them as
		 * stored.
		 */
		private String phone = "";
		private String code = "";

		CodeVerifier(TextInputHelper.InputListener listener, FillOrderActivity activity) {
			super(listener, activity);
		}

		void setPhone(String phone) {
			this.phone = phone;
		}

		void setCode(String code) {
			this.code = code;
		}

		@Override
		public String getMobileNum() {
			return phone;
		}

		@Override
		public String getInputText() {
			return code;
		}
	}
}
