/*
 * Builds cart requests, sends them to the server's "cart" function and mirrors each successful
 * reply into local storage. Every public operation wraps a CartOperation or CartSummary in a
 * CartRequest and hands it to syncCart2, which turns it into JSON and queues it on the activity's
 * async HTTP pool. CartHttpListener handles the reply. It saves the total count to shared
 * preferences, refreshes the main cart icon and starts SourceEntityUpdateRunnable to rewrite the
 * local product and pack tables. Only then does it forward the response to a
 * CartOperationListener. ActivityCartListener serves the add actions: it opens the cart screen on
 * success and shows a dialog on error.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.db.table.DB_CartTable;
import com.weltetia.app.mall.db.table.DB_PacksTable;
import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.entity.cart.CartOperation;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartRequest;
import com.weltetia.app.mall.entity.cart.CartResponse;
import com.weltetia.app.mall.entity.cart.CartResponseInfo;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.YbPackSku;
import com.weltetia.app.mall.entity.cart.YbSelectedPack;
import com.weltetia.app.mall.entity.cart.YbSummary;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.StatisticsReportUtil;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartController {

    /**
     * Callback contract for cart operations. CartHttpListener calls onStart2 when the HTTP task
     * starts, then onResponse for a handled reply or onError2 for a failure.
     */
    public interface CartOperationListener
    {
      public abstract void onStart2();

      public abstract void onResponse(CartResponse paramCartResponse);

      public abstract void onError2(String paramString);

    }

    /**
     * Adapts HttpGroup callbacks to a CartOperationListener. It also performs the local side
     * effects of a successful cart reply before the listener is told.
     */
    public static class CartHttpListener
    implements HttpGroup.CustomOnAllListener
  {
    /**
     * May be null, as in syncCartFromServer. Each notify helper checks for that, so the local
     * updates in onEnd still run when there is no caller to inform.
     */
    private CartOperationListener listener;

    public CartHttpListener(CartOperationListener listener)
    {
      this.listener = listener;
    }
    private void notifyStart() {
        if (listener != null) {
            listener.onStart2();
        }
    }

    private void notifyResponse(CartResponse cartResponse) {
        if (listener != null) {
            listener.onResponse(cartResponse);
        }
    }

    private void notifyError(String errString) {
        if (listener != null) {
            listener.onError2(errString);
        }
    }

    /**
     * Progress updates are not forwarded to the listener.
     */
    @Override
    public void onProgress(int total, int current)
    {
    }

    @Override
    public void onStart()
    {
       notifyStart();
    }

    /**
     * A null response is reported as an error with a null message. ActivityCartListener shows
     * nothing for that, because it only opens a dialog for a non-empty message.
     */
    @Override
    public void onEnd(HttpGroup.HttpResponse response)
    {
      if (response != null)
      {
    	CartResponse cartResponse = new CartResponse(response.getJSONObject());
        // A server error message takes priority. The local tables, saved count and icon are left
        // untouched, and only onError2 receives the text.
        if (!TextUtils.isEmpty(cartResponse.getErrorMessage()))
        {
          notifyError(cartResponse.getErrorMessage());
        }
        else
        {
          // The count stays 0 when the reply has no cart info, so an empty cart resets the badge.
          // For example, info with totalCount 5 saves 5.
          int cartCount = 0;
          if (cartResponse.getResponseInfo() == null)
          {
            // A null info makes the worker clear both local tables, which matches the zero count
            // saved below.
            new Thread(new ShoppingCartController.SourceEntityUpdateRunnable(null)).start();
          }
          else
          {
            cartCount = cartResponse.getResponseInfo().getTotalCount();
            new Thread(new SourceEntityUpdateRunnable(cartResponse.getResponseInfo())).start();
          }
          // The count is saved and the icon refreshed on this thread before the listener runs. The
          // table rewrite continues on the worker thread, so a listener that reads the local
          // tables right away may still see the old rows.
          ShoppingCartController.saveCartCount(cartCount);
          MainActivity.validatCartIcon();
          notifyResponse(cartResponse);
          // For a logged-in user, each successful cart sync sets the login flag again.
          if (LoginUser.isLoggedIn()) {
              LoginUser.setLoginFlag(true);
          }
        }
      }
      else {
          notifyError(null);
      }
    }

    @Override
    public void onError(HttpGroup.HttpError error)
    {
        // Transport failures reach the listener with a null message, the same as a null response.
        notifyError(null);
    }
  }
    /**
     * Rewrites the local product and pack tables from server cart info. Each item that already
     * existed locally keeps its stored SourceEntity.
     */
    public static class SourceEntityUpdateRunnable
    implements Runnable
  {
    private CartResponseInfo cartInfo;

    public SourceEntityUpdateRunnable(CartResponseInfo cartInfo)
    {
      this.cartInfo = cartInfo;
    }

    @Override
    public void run()
    {
      // The class lock serialises these workers, since every cart reply starts one. Without it,
      // two clear-then-insert passes could interleave and mix their rows.
      synchronized (SourceEntityUpdateRunnable.class) {
      // 更新购物车数据sourceEntity
      if (Log.D)
        Log.d("ShoppingController", " UpdateSourceEntityRunnable -->> run ");
      if (cartInfo == null)
      {
        if (Log.D)
          Log.d("ShoppingController", " UpdateSourceEntityRunnable -->> cartResponseInfo is null , delete all");
        DB_PacksTable.clearList();// 删除所有搭配购
        DB_CartTable.clearList();// 删除所有普通的商品
      }
      else if ((cartInfo.getSkuSummaries().size() > 0) || (cartInfo.getPackSummaries().size() > 0) || (cartInfo.getSuitSummaries().size() > 0))
      {
        if (Log.D)
          Log.d("ShoppingController", " UpdateSourceEntityRunnable -->> start update SourceEntity data");
        // Existing rows, keyed by id as a string, are read before the clear below so their sources
        // can be carried over.
        HashMap<String, Product> originalProductsMap = DB_CartTable.getProductMap();
        ArrayList<Product> newProductList = cartInfo.getProductList();
        for (Product product : newProductList) {
        	// Lookup uses String.valueOf(id), so product id 1001 finds key "1001". A hit copies
        	// the old source; a miss gets a new "shoppingCart_webSite" source with a null second
        	// argument.
        	Product products = originalProductsMap.get(String.valueOf(product.getId()));
          if (products != null) {
            product.setSourceEntity(products.getSourceEntity());
          }else {
			product.setSourceEntity(new SourceEntity("shoppingCart_webSite", null));
		}
        }
        if (Log.D)
          Log.d("ShoppingController", " UpdateSourceEntityRunnable -->> update DB_CartTable data newProductList:" + newProductList.size());
        // Clearing before the bulk insert makes the table follow the server's product list instead
        // of merging it with old rows.
        DB_CartTable.clearList();// 删除所有商品数据
        DB_CartTable.insertCarts(newProductList) ;// 插入已更新SourceEntity的商品数据

        // The same carry-over as for products, applied to packs and the packs table.
        HashMap<String, Pack> originalPacksMap = DB_PacksTable.getPackMap();
        ArrayList<Pack> newPackList = cartInfo.getPackList();
        for (Pack pack : newPackList) {
          Pack pack2 = originalPacksMap.get(String.valueOf(pack.getId()));
          if (pack2 != null) {
            pack.setSourceEntity(pack2.getSourceEntity());
          }else {
			pack.setSourceEntity(new SourceEntity("shoppingCart_webSite", null));
		}
        }
        if (Log.D)
          Log.d("ShoppingController", " UpdateSourceEntityRunnable -->> update DB_PacksTable data newPackList:" + newPackList.size());
        DB_PacksTable.clearList();
        DB_PacksTable.insertPacksList(newPackList);
      }
      }
    }
  }
    /**
     * Default listener for add-to-cart actions. It needs a non-null activity because both the
     * success and error paths use it.
     */
    static class ActivityCartListener
    implements CartOperationListener
  {
    private MyActivity activity;

    public ActivityCartListener(MyActivity myActivity)
    {
      if (myActivity == null)
      {
        // Fails at construction, instead of with a null activity later inside an HTTP callback.
        throw new RuntimeException("myActivity is null");
      }
      this.activity = myActivity;
    }

    @Override
    public void onStart2()
    {
    }

    /**
     * Each successful reply opens ShoppingCartNewActivity with three navigation extras. The pack
     * and product subclasses call this first and then start their local insert.
     */
    @Override
    public void onResponse(CartResponse cartResponse)
    {
      Intent intent = new Intent(activity, ShoppingCartNewActivity.class);
      intent.putExtra("com.360buy:singleInstanceFlag", true);
      intent.putExtra("com.360buy:navigationFlag", true);
      intent.putExtra("com.360buy:navigationId", 3);
      activity.startActivity(intent);
    }

    @Override
    public void onError2(String msg)
    {
      // Null or empty messages, as sent for transport failures and null responses, show no dialog.
      if (!TextUtils.isEmpty(msg))
      {
        // The dialog is built and initialised here, then handed to activity.post for showing
        // instead of being shown inline in this callback.
        CustomDialog cd = new DismissDialogListener(this);
        cd.setMessage(msg);
        cd.setPositiveButton(MyApplication.getInstance().getString(R.string.ok));
        cd.init(activity);

        activity.post(new ShowDialogRunnable(this, cd));
      }
    }
  }

  /**
   * 获取购物车中的总数量
   *
   * @return 总数
   */
  public static int getCartCount()
  {
    SharedPreferences shared = CommonUtil.getJdSharedPreferences();
    // Returns the default 0 until saveCartCount has stored a value under the same key.
    return shared.getInt("shoppingCartCount", 0);
  }

  /**
   * 保存购物车中商品的数量
   * @param cartCount int 数量
   */
  public static void saveCartCount(int cartCount)
  {
    SharedPreferences shared = CommonUtil.getJdSharedPreferences();
    // commit() writes synchronously. This runs from CartHttpListener.onEnd on every successful
    // reply, and the key must match the one getCartCount reads.
    shared.edit().putInt("shoppingCartCount", cartCount).commit();
  }

  /**
   * Does nothing when the activity is null, since the task is queued on that activity's HTTP pool.
   * A null cartRequest still sends a request carrying only syntype and cartuuid, which is how
   * refreshCart asks for the cart.
   */
  public static void syncCart2(MyActivity myActivity, CartRequest cartRequest, HttpGroup.HttpTaskListener listener)
  {
    if (Log.D)
    {
      Log.d("ShoppingController", "syncCart() : MyActivity -> " + myActivity);
      Log.d("ShoppingController", "syncCart() : CartRequest -> " + cartRequest);
      Log.d("ShoppingController", "syncCart() : HttpTaskListener -> " + listener);
    }
    if (myActivity != null)
    {
      CartSummary cur = null;
      ArrayList<CartOperation> cartRequestList = null;
      boolean needResponse = false;
      JSONObject params = null;

      if (cartRequest != null)
      {
        cur = cartRequest.getCartSummary();
        cartRequestList = cartRequest.getOperations();
        // The request's isNoResponse value is copied here, and below it is put into the params
        // only when true.
        needResponse = cartRequest.isNoResponse();
      }

      try
      {
        // The summary's fields form the top-level params object. Operations, if any, are added
        // beside them as an "operations" array.
        if (cur != null)
        {
          params = cur.toJSONObject();
        }

        // Ensures the fixed fields can still be added when there is no summary or toJSONObject
        // gives null.
        if (params == null) {
          params = new JSONObject();
        }
        // Two CartOperations produce an "operations" array with their two JSON objects in list
        // order. A null or empty list adds no key at all.
        if ((cartRequestList != null) && (cartRequestList.size() > 0))
        {
          JSONArray jsonArray = new JSONArray();
          for (CartOperation request : cartRequestList)
          {
            JSONObject requestJson = request.toJSONObject();
            jsonArray.put(requestJson);
          }

          params.put("operations", jsonArray);
        }

        // These two fields are sent with every cart call, whatever the operation.
        params.put("syntype", "1");
        params.put("cartuuid", StatisticsReportUtil.readCartUUID());
        if (needResponse)
        {
          params.put("noResponse", needResponse);
        }
      }
      catch (JSONException e)
      {
        if (Log.E)
        {
          Log.e("ShoppingController", "syncCart -->> " + e.getMessage());
          e.printStackTrace();
        }
      }

      HttpGroup.HttpSetting cartSetting = new HttpGroup.HttpSetting();

		// Every cart call uses the function id "cart" and sets notifyUser and effect 1 the same
		// way.
		cartSetting.setFunctionId("cart");
		cartSetting.setJsonParams(params);
		cartSetting.setNotifyUser(true);

      // A null listener is simply not set. Every caller in this class passes a CartHttpListener.
      if (listener != null)
      {
        cartSetting.setListener(listener);
      }

      // Cookies are switched off for guests. For logged-in users the setting's own default
      // applies.
      if (!LoginUser.isLoggedIn())
      {
        cartSetting.setUseCookies(false);
      }

      cartSetting.setEffect(1);

      if (Log.D)
      {
        Log.d("ShoppingController", "syncCart() : params -> " + params);
      }
      // Queued asynchronously, so this method returns before the reply. Results arrive later
      // through the listener's callbacks.
      myActivity.getHttpGroupaAsynPool().add(cartSetting);
    }
  }

  public static void syncCartFromServer(MyActivity activity)
  {
    // A background refresh with noResponse set and no listener. CartHttpListener still saves the
    // count and rewrites the local tables, but nobody is notified.
    CartRequest cartRequest = new CartRequest();
    cartRequest.setNoResponse(Boolean.valueOf(true));
    syncCart2(activity, cartRequest, new CartHttpListener(null));
  }
  
  /**
   * 加入一搭配购到购物车
   * @param activity Activity 当前Activity
   * @param pack Pack 购物数据
   */
	public static void addOnePack(MyActivity activity, Pack pack) {
		if (Log.D) {
			Log.d("ShoppingController",
					" addOnePack -->> myActivity:" + activity + ", addPack:"
							+ pack);
		}
		// A null activity, pack or pack id ends the call silently, with no callback at all.
		if ((activity == null) || (pack == null) || (pack.getId() == null)) {
			return;
		}
		// On success, this listener opens the cart screen and then inserts the pack into the local
		// packs table.
		ActivityCartListener activityCartListener = new PackCartListener(
				activity, pack);
		// One pack with quantity 1 is sent as a cart summary with no skus, not as an operation.
		CartPackSummary cartPackSummary = new CartPackSummary(String
				.valueOf(pack.getId()), Integer.valueOf(1));
		ArrayList<CartPackSummary> packList = new ArrayList<CartPackSummary>();
		packList.add(cartPackSummary);
		CartSummary cartOperationPack = new CartSummary(null, packList);
		 CartRequest cartRequest = new CartRequest(cartOperationPack);
		cartRequest.setNoResponse(Boolean.valueOf(true));
		syncCart2(activity, cartRequest, new CartHttpListener(activityCartListener));
	}

	/**
	 * 增加一个商品到购物车
	 * 
	 * @param activity
	 *            Activity 当前Activity
	 * @param product
	 *            Product 购物数据
	 */
	public static void addOneProduct(MyActivity activity, Product product) {
		if (Log.D) {
			Log.d("ShoppingController", " addOneProduct -->> myActivity:"
					+ activity + ", product:" + product);
		}
		// A null activity or product returns without any callback.
		if ((activity != null) && (product != null)) {
			final CartOperationListener cartOperationListener = new ProductCartListener(
					activity, product);

			// A product whose price string equals the no_price resource cannot be added. The error
			// goes straight to the listener, which shows the dialog, and no request is sent.
			if (TextUtils.equals(product.getJdPrice(), MyApplication
					.getInstance().getString(R.string.no_price))) {
				cartOperationListener.onError2(MyApplication.getInstance()
						.getString(R.string.product_canot_add_to_car));
			} else {
				// 判断省内外限制
				final Boolean provienceStockFlag = product.getProvinceStockFlag();
				// Only a flag that is non-null and true lets the add through. Null and false both
				// report no stock without contacting the server.
				if (provienceStockFlag != null && provienceStockFlag) {
                    // Quantity 1 of this product's id, in a summary with no packs.
                    CartSkuSummary itemSku = new CartSkuSummary(String.valueOf(product.getId()),  1);
                    ArrayList<CartSkuSummary> calculateList = new ArrayList<CartSkuSummary>();
                    calculateList.add(itemSku);
                    CartSummary cartCalculatePack = new CartSummary(calculateList, null);
                    CartRequest cartRequest = new CartRequest(cartCalculatePack);
                    cartRequest.setNoResponse(Boolean.valueOf(true));
                    syncCart2(activity, cartRequest, new CartHttpListener(cartOperationListener));
				} else {
					cartOperationListener.onError2(MyApplication
							.getInstance()
							.getString(R.string.product_no_stock));
				}
			}
		}
	}
	
    /** 加礼品
     * @param activity Activity
     * @param itemSku CartSkuSummary 加入购物车的礼品
     * @param beAddedToCartPackSummary CartPackSummary 礼品将要被加到的搭配购条目
     * @param opListener CartOperationListener 礼品增加事件回调
     */
	
    public static void addGiftToPack(MyActivity activity, CartSkuSummary itemSku, CartPackSummary beAddedToCartPackSummary, CartOperationListener opListener)
	{
	    if (Log.D)
      Log.d("ShoppingController", " addOneGiftToPack -->> myActivity:" + activity + ", addGiftCartSkuSummary:" + itemSku + ", beAddedToCartPackSummary:" + beAddedToCartPackSummary + ", listener:" + opListener);
    // The gift is attached to the pack summary before the summary goes into an operation of type
    // "2". A null pack summary skips the attach, and the operation is still sent.
    if (beAddedToCartPackSummary != null)
      beAddedToCartPackSummary.addGift(itemSku);
    CartOperation operation = new CartOperation(null, beAddedToCartPackSummary, "2");
    CartRequest request = new CartRequest(operation);
    syncCart2(activity, request, new ShoppingCartController.CartHttpListener(opListener));
  }


/** 删除礼品
     * @param activity  Activity
     * @param itemSku CartSkuSummary 删除的礼品
     * @param beDeletedToCartPackSummary CartPackSummary 礼品将要被删除的搭配购条目
     * @param opListener CartOperationListener 礼品删除事件回调
     */
  public static void deleteGiftFromPack(MyActivity activity, CartSkuSummary itemSku, CartPackSummary beDeletedToCartPackSummary, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " addOneGiftToPack -->> myActivity:" + activity + ", deleteGiftCartSkuSummary:" + itemSku + ", beDeletedToCartPackSummary:" + beDeletedToCartPackSummary + ", listener:" + opListener);
    // The given sku is attached through addGift. The pack is then sent in an operation of type
    // "4", the type deleteSkusAndPacks uses for removals.
    if (beDeletedToCartPackSummary != null)
      beDeletedToCartPackSummary.addGift(itemSku);
    CartOperation cartOperation = new CartOperation(null, beDeletedToCartPackSummary, "4");
    CartRequest cartRequest = new CartRequest(cartOperation);
    syncCart2(activity, cartRequest, new CartHttpListener(opListener));
  }


/**搭配购删除商品
     * @param activity  Activity
     * @param deleteCartSkuSummary CartSkuSummary 将要被删除的商品
     * @param opListener CartOperationListener 删除事件回调
     */
  public static void deleteOneSku(MyActivity activity, CartSkuSummary deleteCartSkuSummary, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteOneProduct -->> myActivity:" + activity + ", deleteCartSkuSummary:" + deleteCartSkuSummary + ", listener:" + opListener);
    // Wraps the single sku in a one-element list and sends no packs. A null argument becomes a
    // list holding one null.
    ArrayList<CartSkuSummary> deleteCartSkuSummarys = new ArrayList<CartSkuSummary>();
    deleteCartSkuSummarys.add(deleteCartSkuSummary);
    deleteSkusAndPacks(activity, deleteCartSkuSummarys, null, opListener);
  }

  /**
   * 删除一行商品及其延保
   * @param detail CartYbDetail 将要被删除的商品
   * @param opListener CartOperationListener 删除事件回调
   */
  public static void deleteOneYb(MyActivity activity, CartYbDetail detail, CartOperationListener opListener)
  {
    // A CartYbDetail is accepted where a CartSkuSummary is expected, so it is removed through the
    // same sku path.
    deleteOneSku(activity, detail, opListener);
  }

  /**
   * 删除一条搭配购
   * @param deleteCartPackSummary CartPackSummary 将要被删除的搭配购条目
   * @param opListener CartOperationListener 删除事件回调
   */
  public static void deleteOnePack(MyActivity activity, CartPackSummary deleteCartPackSummary, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteOneProduct -->> myActivity:" + activity + ", deleteCartPackSummary:" + deleteCartPackSummary + ", listener:" + opListener);
    // Wraps the single pack in a one-element list and sends no skus.
    ArrayList<CartPackSummary> deletePackSummarys = new ArrayList<CartPackSummary>();
    deletePackSummarys.add(deleteCartPackSummary);
    deleteSkusAndPacks(activity, null, deletePackSummarys, opListener);
  }
  /**删除购物车的商品或者搭配购
     * @param activity  Activity
     * @param deleteSkus  ArrayList CartSkuSummary 将要被删除的普通商品集合
     * @param deletePacks  ArrayList CartPackSummary 将要被删除的搭配购条目集合
     * @param opListener CartOperationListener 商品或者搭配购删除事件回调
     */
public static void deleteSkusAndPacks(MyActivity activity, ArrayList<CartSkuSummary> deleteSkus, ArrayList<CartPackSummary> deletePacks, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteProductOrPackList -->> myActivity:" + activity + ", deleteSkus:" + deleteSkus + ", deletePacks:" + deletePacks + ", listener:" + opListener);
    ArrayList<CartOperation> cartRequest = new ArrayList<CartOperation>();
    // Both lists go into one operation of type "4". The single-item wrappers above pass null for
    // the list they do not use.
    CartOperation operationRequest = new CartOperation(deleteSkus, deletePacks, "4");
    cartRequest.add(operationRequest);
    CartRequest request = new CartRequest(cartRequest);
    syncCart2(activity, request, new CartHttpListener(opListener));
  }


  /**
   * 清空购物车(本地数据操作)
   */
  public static void clearLocalCart()
  {
    // Resets only local state: both tables, the saved count and the icon. The server cart is not
    // contacted.
    DB_PacksTable.clearList();// 删除所有搭配购数据
    DB_CartTable.clearList();// 清空原来的所有的商品数据
    saveCartCount(0);
    MainActivity.validatCartIcon();
  }

  public static void refreshCart(MyActivity activity, CartOperationListener opListener)
  {
    // A null request carries no summary or operations. Its reply drives the usual count save and
    // table resync in CartHttpListener.
    syncCart2(activity, null, new CartHttpListener(opListener));
  }
  /** 全选选择商品和搭配购
  *
  * @param activity  Activity
  * @param opListener CartOperationListener 全选选择商品和搭配购事件回调
  */
  public static void selectAll(MyActivity activity, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " selectAll -->> myActivity:" + activity + ", listener:" + opListener);
    // Operation codes in this class: "2" add to a pack, "3" edit, "4" delete, "5"/"6"
    // select/unselect one item, "7"/"8" select/unselect all. The all-items codes carry no item
    // lists.
    CartOperation cartOperation = new CartOperation("7");
    CartRequest cartRequest = new CartRequest(cartOperation);
    syncCart2(activity, cartRequest, new CartHttpListener(opListener));
  }


/** 编辑搭配购或者商品
     * @param activity  Activity
     * @param deleteSkus  ArrayList CartSkuSummary 将要被编辑的商品集合
     * @param deletePacks  ArrayList CartPackSummary 将要被编辑的搭配购条目集合
     * @param opListener CartOperationListener 搭配购或者商品编辑事件回调
     */
public static void editSkusAndPacks(MyActivity activity, ArrayList<CartSkuSummary> deleteSkus, ArrayList<CartPackSummary> deletePacks, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteProductOrPackList -->> myActivity:" + activity + ", editSkus:" + deleteSkus + ", editPacks:" + deletePacks + ", listener:" + opListener);
    ArrayList<CartOperation> cartRequest = new ArrayList<CartOperation>();
    // Same shape as deleteSkusAndPacks, but uses the edit code "3".
    CartOperation operationRequest = new CartOperation(deleteSkus, deletePacks, "3");
    cartRequest.add(operationRequest);
    CartRequest request = new CartRequest(cartRequest);
    syncCart2(activity, request, new CartHttpListener(opListener));
  }

/** 单选选择商品和搭配购
  *
  * @param activity  Activity
  * @param selectSku CartSkuSummary 选中的商品
  * @param selectePack CartPackSummary 选择的搭配购条目
  * @param opListener CartOperationListener 单选择商品和搭配购事件回调
  */
public static void selectItem(MyActivity activity, CartSkuSummary selectSku, CartPackSummary selectePack, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteProductOrPackList -->> myActivity:" + activity + ", selectSku:" + selectSku + ", selectePack:" + selectePack + ", listener:" + opListener);
    ArrayList<CartOperation> cartRequest = new ArrayList<CartOperation>();
    // The sku and pack are passed together to a single operation with the select code "5".
    CartOperation operationRequest = new CartOperation(selectSku, selectePack, "5");
    cartRequest.add(operationRequest);
    CartRequest request = new CartRequest(cartRequest);
    syncCart2(activity, request, new CartHttpListener(opListener));
  }
/** 单反选选择商品和搭配购
     *
     * @param activity  Activity
     * @param unSelectSku CartSkuSummary 反选的商品
     * @param unSelectePack CartPackSummary 反选的搭配购条目
     * @param opListener CartOperationListener 单反选择商品和搭配购事件回调
     */
  public static void unSelectItem(MyActivity activity, CartSkuSummary unSelectSku, CartPackSummary unSelectePack, CartOperationListener opListener)
  {
    if (Log.D)
      Log.d("ShoppingController", " deleteProductOrPackList -->> myActivity:" + activity + ", unSelectSku:" + unSelectSku + ", unSelectePack:" + unSelectePack + ", listener:" + opListener);
    ArrayList<CartOperation> cartRequest = new ArrayList<CartOperation>();
    // The sku and pack are passed together to a single operation with the unselect code "6".
    CartOperation operationRequest = new CartOperation(unSelectSku, unSelectePack, "6");
    cartRequest.add(operationRequest);
    CartRequest request = new CartRequest(cartRequest);
    syncCart2(activity, request, new CartHttpListener(opListener));
  }

/**
 * 全反选选择商品和搭配购
 *
 * @param activity Activity
 * @param listener CartOperationListener 全反选择商品和搭配购事件回调
 */
  public static void unSelectAll(MyActivity activity, CartOperationListener listener)
  {
    if (Log.D)
      Log.d("ShoppingController", " unSelectAll -->> myActivity:" + activity + ", listener:" + listener);
    // Carries no items, like selectAll, but with code "8".
    CartOperation cartOperation = new CartOperation("8");
    CartRequest cartRequest = new CartRequest(cartOperation);
    syncCart2(activity, cartRequest, new CartHttpListener(listener));
  }
/**
 * Compares the current Yb selection against last time's by sku id. It sends at most two pack
 * operations in one request: type "2" for newly chosen skus and type "4" for dropped ones.
 * Example: current {A,B}, last {B,C} adds A and deletes C.
 */
public static void addOrDeleteYb(MyActivity activity, ArrayList<YbSummary> currentSelectYBList, ArrayList<YbSelectedPack> lastTimeSelectedYBList, CartOperationListener listener)
  {
    if (Log.D)
      Log.d("ShoppingController", " addOrDeleteYb -->> myActivity:" + activity + ", currentSelectYBList:" + currentSelectYBList + ", lastTimeSelectedYBList:" + lastTimeSelectedYBList + ", listener:" + listener);
    ArrayList<YbSummary> likeYBSummaryList = new ArrayList<YbSummary>();// 喜欢列表
    boolean currentFlag;

    // A current item is new when no previous entry with a non-null sku has the same sku id.
    if (currentSelectYBList != null)
    {
      for (YbSummary likeYBSummary : currentSelectYBList)
      {
        currentFlag = true;
        if (lastTimeSelectedYBList != null)
        {
          for (YbSelectedPack lastSelectedYBBeanPackData : lastTimeSelectedYBList)
          {
            if ((lastSelectedYBBeanPackData.getSku() != null) && (TextUtils.equals(lastSelectedYBBeanPackData.getSku().getSkuId(), likeYBSummary.getSkuId())))
            {

              currentFlag = false;
              break;
            }
          }
        }

        if (currentFlag)
        {
          likeYBSummaryList.add(likeYBSummary);
        }
      }
    }
    ArrayList<YbSelectedPack>  ybDeleteList = new ArrayList<YbSelectedPack>();
    boolean ybExistFlag;
    // A previous entry is dropped when no current item has its sku id. An entry whose sku is null
    // never matches, so it always lands in the delete list.
    if (lastTimeSelectedYBList != null)
    {
      for (YbSelectedPack selectedData : lastTimeSelectedYBList)
      {
        ybExistFlag = true;
        if (currentSelectYBList != null)
        {
          for (YbSummary currentSelectedData : currentSelectYBList)
          {
            if ((selectedData.getSku() != null) && (TextUtils.equals(selectedData.getSku().getSkuId(), currentSelectedData.getSkuId())))
            {
              ybExistFlag = false;
              break;
            }
          }
        }

        if (ybExistFlag)
        {
          ybDeleteList.add(selectedData);
        }
      }
    }
    ArrayList<CartOperation> operationYBList = new ArrayList<CartOperation>();
    CartRequest operationYBRequest = new CartRequest(operationYBList);

    if (likeYBSummaryList.size() > 0)
    {
      CartOperation operationYBHttp;
      // The pack id and type come from the first new item only, and every added sku goes under
      // that one pack summary. With a non-empty pack type the summary uses code "7", otherwise
      // "8".
      YbSummary itemOneYB = (YbSummary)likeYBSummaryList.get(0);
      CartPackSummary packInfo;
      if (!TextUtils.isEmpty(itemOneYB.getPackType()))
      {
        packInfo = new CartPackSummary(itemOneYB.getPackId(), itemOneYB.getPackType(), Integer.valueOf(1), "7");
      }
      else
      {
        packInfo = new CartPackSummary(itemOneYB.getPackId(), 1,  "8");
      }
      for (YbSummary likeYBSummary : likeYBSummaryList)
      {
        // Each newly chosen sku is added with quantity 1.
        packInfo.addSku(new CartSkuSummary(likeYBSummary.getSkuId(), 1));
      }
      operationYBHttp = new CartOperation(null, packInfo, "2");
      operationYBList.add(operationYBHttp);
    }

    if (ybDeleteList.size() > 0)
    {
      // The pack for removals is likewise taken from the first dropped entry, with the same
      // "7"/"8" choice by pack type.
      YbSelectedPack itemOneLYB = (YbSelectedPack)ybDeleteList.get(0);
      CartPackSummary packInfo;
      if (!TextUtils.isEmpty(itemOneLYB.getPackType()))
      {
        packInfo = new CartPackSummary(itemOneLYB.getPackId(), itemOneLYB.getPackType(), Integer.valueOf(1), "7");
      }
      else
      {
        packInfo = new CartPackSummary(itemOneLYB.getPackId(), Integer.valueOf(1), "8");
      }
      for (YbSelectedPack item : ybDeleteList)
      {
        YbPackSku itemPackData = item.getSku();
        if (itemPackData != null)
        {
          // Removed skus keep their previous quantity from getNum. Entries with a null sku add
          // nothing here.
          packInfo.addSku(new CartSkuSummary(itemPackData.getSkuId(), itemPackData.getNum()));
        }

      }

      CartOperation operationYBLChttp = new CartOperation(null, packInfo, "4");
      operationYBList.add(operationYBLChttp);
    }

    // When both the add and delete lists are empty, no request is sent and the listener gets no
    // callback.
    if (operationYBList.size() > 0)
    {
      syncCart2(activity, operationYBRequest, new CartHttpListener(listener));
    }
}
}
