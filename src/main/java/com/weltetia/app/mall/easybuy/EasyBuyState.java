/*
 * Holds the easy-buy checkout state as static fields, shared by every caller in the process. It
 * also provides helpers that read the feature switches from activity preferences and post prompt
 * dialogs. reset() replaces the per-order data with fresh empty containers: products, gifts, order
 * JSON, invoice titles, payment types, the address list and selection, and the loaded and check
 * flags. Paging limits, fees, caches and the remaining flags keep their values across a reset.
 */
package com.weltetia.app.mall.easybuy;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.weltetia.app.mall.entity.InvoiceInfo;
import com.weltetia.app.mall.entity.PaymentInfo;
import com.weltetia.app.mall.entity.UserInfo;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.MyActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EasyBuyState {

    public static int startPage = 1;
    public static int currentPage = 0;
    public static int pageSize = 20;
    public static int pageSizeLimit = 20;
    public static int maxItems = 200;
    public static int minItems = 50;
    public static int maxAmount = 1000;
    public static String currencySymbol = "¥";
    public static boolean invoiceEnabled = false;
    public static long lastUpdateTime;
    public static boolean paymentSelected = false;
    public static String freightFee = "0";
    public static String totalFee = "0";
    public static long lastSubmitTime;
    public static boolean couponUsed = false;
    public static boolean giftSelected = false;
    public static boolean addressChecked = false;
    public static boolean invoiceChecked = false;
    public static boolean paymentChecked = false;
    public static boolean needReload = false;
    public static boolean pendingOrder = false;
    public static boolean submitting = false;
    public static boolean loaded = false;
    public static boolean ready = false;
    public static boolean cancelled = false;
    public static RadioButton selectedRadio = null;
    public static JSONArray productArray = null;
    public static JSONArray giftArray = null;
    public static JSONObject orderJson = null;
    public static JSONArrayPoxy addressArray;
    public static ArrayList<String> invoiceTitles = null;
    public static ArrayList<String> paymentTypes = null;
    public static String selectedAddressId = null;
    public static int retryCount = 0;
    public static boolean isPaying = false;
    public static boolean codEnabled = false;
    public static boolean loggedIn = false;
    public static ArrayList<Map<String,String>> cartItems;
    public static UserInfo userInfo;		// 用户信息对象
	public static PaymentInfo paymentInfo;	// 支付信息对象
	public static InvoiceInfo invoiceInfo;	// 发票信息对象
    static boolean offline = false;
    public static JSONObject couponJson = null;
    /**
     * These three start as empty objects rather than null, and reset() does not touch them.
     */
    public static JSONObject pendingJson = new JSONObject();
    public static JSONObject resultJson = new JSONObject();
    public static JSONObject configJson = new JSONObject();
    /**
     * Drawables are held through SoftReference, so the garbage collector may reclaim them under
     * memory pressure. get() on a cached entry can then return null even though its key is still
     * present.
     */
    public static HashMap<String, SoftReference<Drawable>> drawableCache = new HashMap<String, SoftReference<Drawable>>();

    private static Intent pendingIntent = new Intent();
    static AlertDialog easyBuyDialog = null;

    public static void reset() {
    	// Containers are replaced with new empty ones rather than nulled. After reset, readers see
    	// empty collections instead of null.
    	productArray = new JSONArray();
    	giftArray = new JSONArray();
		orderJson = new JSONObject();

        invoiceTitles = new ArrayList<String>();
        paymentTypes = new ArrayList<String>();
        selectedAddressId = null;
        loaded = false;
        paymentChecked = false;
        addressChecked = false;
        invoiceChecked = false;

        addressArray = null;
        addressArray = new JSONArrayPoxy();
    }

    public static void showPrompt(final String message, final MyActivity activity) {
        // The message is wrapped in a PromptDialogTask and handed to activity.post. The dialog is
        // built and shown only when that task runs.
        activity.post(new PromptDialogTask(activity, message));
    }

    public static boolean isEasyBuyEnabled(MyActivity activity) {
        // Returns true only when the activity is non-null and the easyBuySwitch preference equals
        // "1". A null activity, a missing preference, or any other value such as "0" gives false.
        // The preference is read twice.
        return !(activity == null || activity.getStringFromPreference("easyBuySwitch") == null || activity.getStringFromPreference("easyBuySwitch").compareTo("1") != 0);

    }

    public static boolean isEasyBuyConfirmed(MyActivity activity) {
        final String confirm = activity.getStringFromPreference("easyBuyConfirm");
        // Returns true only for an easyBuyConfirm value equal to "1". A null or any other value
        // gives false.
        return confirm != null && confirm.compareTo("1") == 0;
    }
}
