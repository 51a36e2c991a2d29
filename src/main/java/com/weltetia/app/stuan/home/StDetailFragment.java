/*
 * Shows a product detail screen for a group-buy item and keeps its price, countdown, quantity,
 * stock and option widgets in step with the loaded product. createView inflates the layout and
 * caches every widget, so it must run before loadData, onDataLoaded or any of the refresh methods
 * touch them. loadData builds a ProductLoader, takes its product object and hands the hosting
 * activity's goods and SKU ids to onDataLoaded. That method loads the first ware id, picks a price
 * layout from the team type key and seeds the countdown. Most later view work is posted as
 * runnables through postToHandler or handler2, and the color and size buttons built in
 * showSkuOptions reload the product for the ware id they carry.
 */
package com.weltetia.app.stuan.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.Image;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.entity.SkuColor;
import com.weltetia.app.mall.entity.SkuSize;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.ImageAdapter;
import com.weltetia.app.stuan.model.ProductInfo;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.ServerTimeUtil;
import com.weltetia.app.stuan.view.LoadingDialog;
import com.weltetia.app.mall.product2.ProductLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StDetailFragment extends ActionBarFm {
   private static final String TAG = "StDetailFragment";
   private long activityId;
   private ImageButton addButton;
   AlertDialog cityDialog;
   LoadingDialog loadingOverlay;
   private STDetailActivity.OnVisibilityListener stockListener;
   private StProductDetailLayout detailLayout;
   /**
    * Reset to 0 by loadProduct only when the requested ware id differs from the current one, so
    * reloading the same ware keeps its value.
    */
   int selectionCount;
   private RelativeLayout errorLayout;
   private RelativeLayout miaoshaPriceLayout;
   private RelativeLayout remaiPriceLayout;
   private TextView numberText;
   private RelativeLayout priceLayout;
   private TextView provinceText;
   AlertDialog provinceDialog;
   private ImageButton reduceButton;
   private ScrollView scrollView;
   private TextView stockText;
   private StuanTitle titleBar;
   Context context;
   String detailPrice;
   RelativeLayout nextImageLayout;
   String nowPrice;
   private CommentListLayout commentLayout;
   RelativeLayout previousImageLayout;
   private HttpGroup httpGroup;
   private LinearLayout colorOptionsLayout;
   private LinearLayout sizeOptionsLayout;
   ImageViewPager imagePager;
   private RelativeLayout optionsLayout;
   /**
    * Shared by every color and size button: width fill with weight 1, so the buttons in one row
    * split its width equally. createView sets 3-pixel margins on it before any button is built.
    */
   private LinearLayout.LayoutParams optionParams;
   ProductLoader productLoader;
   String productType;
   /**
    * Ware ids of the current activity, set by onDataLoaded. showSkuOptions shows only SKU entries
    * whose ware id is in this list, so it must be set before that method runs.
    */
   private List<Long> wareIds;

   ImageAdapter imageAdapter;
   /**
    * Remaining countdown in milliseconds, seeded by onDataLoaded and lowered by 1000 on each
    * tickCountdown call.
    */
   long countdownMillis;
   Product product;
   long wareId;
   int quantity;
   /**
    * Upper bound for the quantity buttons. 0 means no limit in updateQuantity, and the
    * constructor's default of 1 keeps the add button disabled until onDataLoaded sets the sold
    * count.
    */
   int maxQuantity;
   List<String> imageUrls;
   int provinceId;
   int cityId;
   /**
    * Index into the product's province list used by getCityPosition and getCityNames, so it must
    * be a valid position in that list whenever either runs.
    */
   int provinceIndex;
   int lastIndex;
   TextView promotionInfoText;
   LinearLayout promotionLayout;
   TextView promotionTitleText;
   private TextView timeTitleText;
   String[] countdownParts;
   TextView introText;
   Handler handler2;
   Button nowPriceButton;
   TextView marketPriceText;
   TextView deliverInfoText;
   ImageView deliverSplitImage;
   TextView rebateText;
   TextView limitNumberText;
   Button dayButton;
   private TextView jdPriceText;
   Button hourButton;
   Button minuteButton;
   Button secondButton;
   ImageView dayImage;
   String title;

   /**
    * Sets the defaults the first createView relies on: quantity and maxQuantity both 1, an empty
    * image URL list and a fresh Product. It also creates the listeners that hold this fragment.
    */
   public StDetailFragment() {
      this.optionParams = new LinearLayout.LayoutParams(-1, -1, 1.0F);
      this.numberText = null;
      this.countdownMillis = 0L;
      this.product = new Product();
      this.wareId = 0L;
      this.quantity = 1;
      this.maxQuantity = 1;
      this.imageUrls = new ArrayList();
      this.handler2 = new Handler();
      this.stockListener = new DetailActivityCallback(this);
      // Passed unchanged to every loadProduct call on the loader.
      this.sourceEntity = new SourceEntity("unknown", (String)null);
      this.selectionCount = 0;
      this.provinceClickListener = new ChoiceSelectListener(this);
      this.cityClickListener = new CityChoiceListener(this);
   }

   /**
    * Returns its input unchanged; onDataLoaded passes both countdown branches through it.
    */
   private long normalizeMillis(long millis) {
      return millis;
   }

   /**
    * Builds and shows the dialog in one step using the cached context, which is null until
    * createView has run.
    */
   AlertDialog showSingleChoiceDialog(String[] items, int checkedItem, DialogInterface.OnClickListener clickListener) {
      return (new AlertDialog.Builder(this.context)).setSingleChoiceItems(items, checkedItem, clickListener).show();
   }

   /**
    * Resolves the province through findProvinceIndex and then asks that province for the city's
    * position. Each lookup falls back to 0, so an unknown city id 12 in a known province gives
    * index 0, the first city.
    */
   private Integer findCityIndex(int provinceId, int cityId) {
      Integer index = ((ProvinceMode1)this.product.getProvinceMode1List().get(this.findProvinceIndex(provinceId))).getCityIndex(cityId);
      return index == null ? 0 : index;
   }

   /**
    * Walks the children from last to first so that removing one does not shift the indices still
    * to be visited. Only LinearLayout children are removed, so any other child of the container
    * stays in place.
    */
   private void removeLinearChildren(ViewGroup parent) {
      for (int index = parent.getChildCount() - 1; index >= 0; --index) {
         View child = parent.getChildAt(index);
         if (child instanceof LinearLayout) {
            parent.removeView(child);
         }
      }
   }

   /**
    * Falls back to index 0 (the first province) when the product has no index for this id.
    */
   private int findProvinceIndex(int provinceId) {
      Integer index = this.product.getProvinceIndex(provinceId);
      return index == null ? 0 : index;
   }

   /**
    * Stores the new ware id before starting the load, so the highlighted option in showSkuOptions
    * and the ids used by showPage follow the latest request.
    */
   private void loadProduct(long id) {
      if (id != wareId) {
         this.selectionCount = 0;
      }
      wareId = id;
      productLoader.loadProduct(id, sourceEntity, new ProductResultCallback(this));
      // Posted to handler2, so it runs after the current message rather than inside this call.
      handler2.post(new EnsureLoadingRunnable(this));
   }

   /**
    * Unlike findCityIndex, this uses the stored provinceIndex rather than looking the province up
    * again, and it falls back to 0 for an unknown city.
    */
   private int getCityPosition(int cityId) {
      Integer position = ((ProvinceMode1)this.product.getProvinceMode1List().get(this.provinceIndex)).getCityIndex(cityId);
      return position == null ? 0 : position;
   }

   /**
    * Only updates the buttons and the text; it never stores num in quantity. With maxQuantity 5:
    * num 1 disables reduce and enables add, num 3 enables both, num 5 enables reduce and disables
    * add. With maxQuantity 0 add stays enabled for any num.
    */
   final void updateQuantity(int num) {
      Log.v(TAG, "num = " + num + " mMaxNum = " + this.maxQuantity);
      if(num <= 1) {
         this.reduceButton.setEnabled(false);
      } else {
         this.reduceButton.setEnabled(true);
      }

      if(this.maxQuantity != 0) {
         if(num >= this.maxQuantity) {
            this.addButton.setEnabled(false);
         } else {
            this.addButton.setEnabled(true);
         }
      } else {
         this.addButton.setEnabled(true);
      }

      this.numberText.setText(String.valueOf(num));
   }

   /**
    * The list is cleared first, so repeated calls do not pile up duplicate URLs. The posts run in
    * the order made: the count update, then the adapter, then the price binding.
    */
   final void showGallery() {
      this.postToHandler(new UpdateCountRunnable(this));
      this.imageAdapter = (ImageAdapter)this.imagePager.getAdapter();
      List imageUrls = this.product.getImageList();
      this.imageUrls.clear();

      // The loop body is empty; the update clause appends each image's big URL, keeping the
      // product's image order.
      for (Iterator image = imageUrls.iterator(); image.hasNext(); this.imageUrls.add(((Image) image.next()).getBig())) {
      }

      if(Log.D) {
         Log.d(TAG, "showProductForGalleryOptions() -->> new adapter");
      }

      this.postToHandler(new SetAdapterRunnable(this));
      this.postToHandler(new BindPriceRunnable(this));

   }

   final void refreshPromotion() {
      this.postToHandler(new PromotionBindRunnable(this));
   }

   final void refreshLimitNumber() {
       postToHandler(new DeliverBindRunnable(this));
   }

   final void refreshShare() {
       postToHandler(new LoadDataRunnable(this));
   }

   /**
    * Rebuilds the color grid and then the size grid. Each grid holds only the entries whose ware
    * id is in wareIds, and the entry matching the current wareId gets the active background and
    * text color. The parent options layout is hidden whenever both grids end up GONE.
    */
   final void showSkuOptions() {
      ArrayList<SkuColor> skuColorList = this.product.getSkuColorList();
      ArrayList<SkuColor> colorOfWareId;
      if(skuColorList != null) {
         colorOfWareId = new ArrayList<SkuColor>();
         Iterator<SkuColor> colorIterator = skuColorList.iterator();

         while(colorIterator.hasNext()) {
            SkuColor color = colorIterator.next();
            if(this.wareIds.contains(color.getWareId())) {
               colorOfWareId.add(color);
            }
         }
      } else {
         colorOfWareId = null;
      }

      // A null SKU list and an empty filtered list both fall to the else branch and hide the color
      // grid.
      if(colorOfWareId != null && colorOfWareId.size() >= 1) {
         this.colorOptionsLayout.setVisibility(0);
         this.optionsLayout.setVisibility(0);
         // Old rows are removed before new ones are added, so calling this again after a reload
         // does not stack grids.
         this.removeLinearChildren(this.colorOptionsLayout);
         LinearLayout colorColumn = new LinearLayout(this.context);
         colorColumn.setOrientation(1);
         this.colorOptionsLayout.addView(colorColumn, new LinearLayout.LayoutParams(-1, -2));
         LinearLayout colorRow = null;

         // option buttons are laid out three per row
         for(int index = 0; index < colorOfWareId.size(); ++index) {
            Button colorButton = new Button(this.context);
            colorButton.setText(colorOfWareId.get(index).getColorName());
            colorButton.setGravity(17);
            if(colorOfWareId.get(index).getWareId().longValue() == this.wareId) {
               colorButton.setBackgroundResource(R.drawable.stuan_btn_selected_active);
               colorButton.setTextColor(this.getResources().getColor(R.color.product_options_active));
            } else {
               colorButton.setBackgroundResource(R.drawable.stuan_btn_selected_normal);
               colorButton.setTextColor(this.getResources().getColor(R.color.product_options_passive));
            }

            // Each button captures its own ware id, so a tap reloads the product for that SKU
            // through loadProduct.
            colorButton.setOnClickListener(new WareIdClickListener(colorOfWareId.get(index).getWareId().longValue()));
            // Lays out three buttons per row. For 4 colors, index 0 gives column 1 and opens a
            // row, index 2 gives column 0 and closes it, and index 3 opens a second row that is
            // added at once because it is the last item.
            int column = (index + 1) % 3;
            if(column == 1) {
               colorRow = new LinearLayout(this.context);
               colorRow.setOrientation(0);
            }

            colorRow.addView(colorButton, this.optionParams);
            // A row is added to the column when it is full or when it holds the last button, so a
            // partial last row is not lost.
            if(column == 0 || index == colorOfWareId.size() - 1) {
               colorColumn.addView(colorRow, new LinearLayout.LayoutParams(-1, -2));
            }
         }
      } else {
         this.colorOptionsLayout.setVisibility(8);
         // Checks the size grid's current visibility, which may still be left over from an earlier
         // call at this point.
         if(this.colorOptionsLayout.getVisibility() == 8 && this.sizeOptionsLayout.getVisibility() == 8) {
            this.optionsLayout.setVisibility(8);
         }
      }

      ArrayList<SkuSize> skuSizeList = this.product.getSkuSizeList();
      ArrayList<SkuSize> sizeOfWareId;
      if(skuSizeList != null) {
         sizeOfWareId = new ArrayList<SkuSize>();
         Iterator<SkuSize> sizeIterator = skuSizeList.iterator();

         while(sizeIterator.hasNext()) {
            SkuSize size = sizeIterator.next();
            if(this.wareIds.contains(size.getWareId())) {
               sizeOfWareId.add(size);
            }
         }
      } else {
         sizeOfWareId = null;
      }

      // Same filtering and grid layout as the color section, applied to the size list.
      if(sizeOfWareId != null && sizeOfWareId.size() >= 1) {
         this.sizeOptionsLayout.setVisibility(0);
         this.optionsLayout.setVisibility(0);
         this.removeLinearChildren(this.sizeOptionsLayout);
         LinearLayout sizeColumn = new LinearLayout(this.context);
         sizeColumn.setOrientation(1);
         this.sizeOptionsLayout.addView(sizeColumn, new LinearLayout.LayoutParams(-1, -2));
         LinearLayout sizeRow = null;

         for(int index = 0; index < sizeOfWareId.size(); ++index) {
            Button sizeButton = new Button(this.context);
            sizeButton.setText(sizeOfWareId.get(index).getSizeName());
            sizeButton.setGravity(17);
            if(sizeOfWareId.get(index).getWareId().longValue() == this.wareId) {
               sizeButton.setBackgroundResource(R.drawable.stuan_btn_selected_active);
               sizeButton.setTextColor(this.getResources().getColor(R.color.product_options_active));
            } else {
               sizeButton.setBackgroundResource(R.drawable.stuan_btn_selected_normal);
               sizeButton.setTextColor(this.getResources().getColor(R.color.product_options_passive));
            }

            sizeButton.setOnClickListener(new WareIdClickListener(sizeOfWareId.get(index).getWareId().longValue()));
            int column = (index + 1) % 3;
            if(column == 1) {
               sizeRow = new LinearLayout(this.context);
               sizeRow.setOrientation(0);
            }

            sizeRow.addView(sizeButton, this.optionParams);
            if(column == 0 || index == sizeOfWareId.size() - 1) {
               sizeColumn.addView(sizeRow, new LinearLayout.LayoutParams(-1, -2));
            }
         }
      } else {
         this.sizeOptionsLayout.setVisibility(8);
         if(this.colorOptionsLayout.getVisibility() == 8 && this.sizeOptionsLayout.getVisibility() == 8) {
            this.optionsLayout.setVisibility(8);
         }
      }

      // Final check after both grids have been updated, so a stale size state seen at the color
      // step is corrected.
      if(this.colorOptionsLayout.getVisibility() == 8 && this.sizeOptionsLayout.getVisibility() == 8) {
         this.optionsLayout.setVisibility(8);
      }

   }

   final void bindProvinceSelector() {
      this.provinceText.setOnClickListener(new ProvinceDialogClickListener(this));
   }

   /**
    * A cached non-zero id wins. Otherwise the id is read from shared preferences with a default of
    * 0, and because 0 is treated as unset it will be read again on the next call.
    */
   private int loadProvinceId() {
      if(this.provinceId != 0) {
         return this.provinceId;
      } else {
         this.provinceId = CommonUtil.getJdSharedPreferences().getInt("PROVINCE_ID_MODE_1", 0);
         return this.provinceId;
      }
   }

   /**
    * Same caching rule as loadProvinceId, using the city preference key.
    */
   private int loadCityId() {
      if(this.cityId != 0) {
         return this.cityId;
      } else {
         this.cityId = CommonUtil.getJdSharedPreferences().getInt("CITY_ID_MODE_1", 0);
         return this.cityId;
      }
   }

   /**
    * Names come out in list order, so the position chosen in a single-choice dialog is the
    * province's index in the product's list.
    */
   final String[] getProvinceNames() {
      ArrayList provinces = this.product.getProvinceMode1List();
      String[] names = new String[provinces.size()];

      for(int i = 0; i < provinces.size(); ++i) {
         names[i] = ((ProvinceMode1)provinces.get(i)).getName();
      }

      return names;
   }

   /**
    * Reads the cities of the province at provinceIndex, so the list positions match
    * getCityPosition.
    */
   final String[] getCityNames() {
      ArrayList cities = ((ProvinceMode1)this.product.getProvinceMode1List().get(this.provinceIndex)).getChildren();
      String[] cityNames = new String[cities.size()];

      for(int i = 0; i < cities.size(); ++i) {
         cityNames[i] = ((CityMode1)cities.get(i)).getName();
      }

      return cityNames;
   }

   /**
    * Price text longer than 5 characters gets the smaller size, so "1299.00" (7 characters) is
    * shown at 14 and "99.00" at 16.
    */
   final void updateStockInfo() {
      if (product.getJdPrice().length()> 5) {
         nowPriceButton.setTextSize(14);
      }else{
         nowPriceButton.setTextSize(16);
      }
      this.nowPriceButton.setText(this.product.getJdPrice());
      // Stock content equal to the in-stock text reports true to the listener and shows the goods
      // mark. Any other text reports false with the no-goods mark. Null reports false and clears
      // the mark.
      if(this.product.getProvinceStockContent() != null) {
         if(this.product.getProvinceStockContent().equals("现货")) {
            if(this.stockListener != null) {
               this.stockListener.onVisibilityChanged(true);
            }

            this.stockText.setBackgroundResource(R.drawable.stuan_mark_goods);
         } else {
            if(this.stockListener != null) {
               this.stockListener.onVisibilityChanged(false);
            }

            this.stockText.setBackgroundResource(R.drawable.stuan_mark_no_goods);
         }
      } else {
         if(this.stockListener != null) {
            this.stockListener.onVisibilityChanged(false);
         }

         this.stockText.setBackgroundResource(R.drawable.none);
      }

      // Takes the province and city ids from the product, overwriting the cached ones, and shows
      // them as "province>city". Both lookups fall back to index 0 when an id is not found.
      if(this.product.getProvinceMode1List() != null) {
         this.provinceId = this.product.getProvinceIdMode1().intValue();
         this.cityId = this.product.getCityIdMode1().intValue();
         String str = ((ProvinceMode1)this.product.getProvinceMode1List().get(this.findProvinceIndex(this.provinceId))).getName();
         Integer cityIndex = this.findCityIndex(this.provinceId, this.cityId);
         String str2 = ((CityMode1)((ProvinceMode1)this.product.getProvinceMode1List().get(this.findProvinceIndex(this.provinceId))).getChildren().get(cityIndex.intValue())).getName();
         this.provinceText.setText(str + ">" + str2);
      }

   }

   /**
    * Uses the cached or stored province id, so it works before the product has supplied ids; an
    * unknown id maps to 0.
    */
   final int getSelectedProvinceIndex() {
      return this.findProvinceIndex(this.loadProvinceId());
   }

   /**
    * City position within the province at provinceIndex, for the id from loadCityId.
    */
   final int getSelectedCityIndex() {
      return this.getCityPosition(this.loadCityId());
   }

   /**
    * Shows only the province name, with the same stock rules as updateStockInfo, and then replaces
    * the province text's click listener with ProvinceDialogOpener.
    */
   final void updateProvinceText() {
      this.provinceText.setText(this.product.getProvinceName());
      if(this.product.getProvinceStockContent() != null) {
         if(this.product.getProvinceStockContent().equals("现货")) {
            if(this.stockListener != null) {
               this.stockListener.onVisibilityChanged(true);
            }

            this.stockText.setBackgroundResource(R.drawable.stuan_mark_goods);
         } else {
            if(this.stockListener != null) {
               this.stockListener.onVisibilityChanged(false);
            }

            this.stockText.setBackgroundResource(R.drawable.stuan_mark_no_goods);
         }
      } else {
         if(this.stockListener != null) {
            this.stockListener.onVisibilityChanged(false);
         }

         this.stockText.setBackgroundResource(R.drawable.none);
      }

      this.provinceText.setOnClickListener(new ProvinceDialogOpener(this));
   }

   final void refreshProduct() {
      this.postToHandler(new StockModeRunnable(this));
   }

   DialogInterface.OnClickListener provinceClickListener;
   DialogInterface.OnClickListener cityClickListener;
   private SourceEntity sourceEntity;

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The activity is cached as context; showSingleChoiceDialog, the typeface load and every
       // dynamically built button depend on it.
       this.context = this.getActivity();
       final View view = inflater.inflate(R.layout.stuan_detail_frg, (ViewGroup)null);
       this.introText = (TextView)view.findViewById(R.id.stuan_intro);
       this.imagePager = (ImageViewPager)view.findViewById(R.id.image_pager);
       this.scrollView = (ScrollView)view.findViewById(R.id.scroll_view);
       this.commentLayout = (CommentListLayout)view.findViewById(R.id.comment_view);
       this.detailLayout = (StProductDetailLayout)view.findViewById(R.id.detail_view);
       this.nowPriceButton = (Button)view.findViewById(R.id.st_nowprice);
       this.marketPriceText = (TextView)view.findViewById(R.id.st_marketprice);
       this.deliverInfoText = (TextView)view.findViewById(R.id.st_deliver_info);
       this.deliverSplitImage = (ImageView)view.findViewById(R.id.st_deliver_split);
       this.rebateText = (TextView)view.findViewById(R.id.st_curitem_rebate);
       this.limitNumberText = (TextView)view.findViewById(R.id.st_limit_number);
       this.colorOptionsLayout = (LinearLayout)view.findViewById(R.id.product_options_color);
       this.sizeOptionsLayout = (LinearLayout)view.findViewById(R.id.product_options_size);
       this.optionsLayout = (RelativeLayout)view.findViewById(R.id.product_options);
       this.priceLayout = (RelativeLayout)view.findViewById(R.id.cart_single_product_price_layout);
       this.priceLayout.setVisibility(0);
       this.numberText = (TextView)view.findViewById(R.id.cart_single_product_et_num);
       this.addButton = (ImageButton)view.findViewById(R.id.cart_single_product_num_add);
       this.reduceButton = (ImageButton)view.findViewById(R.id.cart_single_product_num_reduce);
       this.numberText.setText(String.valueOf(this.quantity));
       this.addButton.setVisibility(0);
       this.reduceButton.setVisibility(0);
       this.dayButton = (Button)view.findViewById(R.id.time_day);
       this.dayImage = (ImageView)view.findViewById(R.id.image_day);
       this.hourButton = (Button)view.findViewById(R.id.time_hour);
       this.minuteButton = (Button)view.findViewById(R.id.time_minute);
       this.secondButton = (Button)view.findViewById(R.id.time_second);
       // The light typeface is loaded from assets and shared by the four countdown fields.
       Typeface face = Typeface.createFromAsset(this.context.getAssets(), "roboto_light.ttf");
       this.dayButton.setTypeface(face);
       this.hourButton.setTypeface(face);
       this.minuteButton.setTypeface(face);
       this.secondButton.setTypeface(face);
       this.miaoshaPriceLayout = (RelativeLayout)view.findViewById(R.id.stuan_miaosha_price);
       this.remaiPriceLayout = (RelativeLayout)view.findViewById(R.id.remai_price);
       this.jdPriceText = (TextView)view.findViewById(R.id.jd_price);
       this.promotionLayout = (LinearLayout)view.findViewById(R.id.jd_promotion_layout);
       this.promotionInfoText = (TextView)view.findViewById(R.id.jd_promotion_info);
       this.promotionTitleText = (TextView)view.findViewById(R.id.jd_promotion_title);
       this.timeTitleText = (TextView)view.findViewById(R.id.time_title);
       // With the defaults, quantity 1 and maxQuantity 1, both quantity buttons start disabled
       // until onDataLoaded sets the real limit.
       this.updateQuantity(this.quantity);
       this.loadingOverlay = new LoadingDialog(this.getActivity());
       this.addButton.setOnClickListener(new QuantityIncreaseListener(this));
       this.reduceButton.setOnClickListener(new QuantityDecreaseListener(this));
       this.provinceText = (TextView)view.findViewById(R.id.product_stock_province_choosed);
       this.stockText = (TextView)view.findViewById(R.id.product_stock_result);
       this.previousImageLayout = (RelativeLayout)view.findViewById(R.id.image_previews);
       this.nextImageLayout = (RelativeLayout)view.findViewById(R.id.image_next);
       // The gallery arrows start INVISIBLE, so they keep their space in the layout.
       this.previousImageLayout.setVisibility(4);
       this.nextImageLayout.setVisibility(4);
       this.imagePager.setOnPageChangeListener(new GalleryPageChangeListener(this));
       this.previousImageLayout.setOnClickListener(new GalleryPrevListener(this));
       this.nextImageLayout.setOnClickListener(new GalleryNextListener(this));
       this.titleBar = (StuanTitle)view.findViewById(R.id.detail_title);
       this.titleBar.setOnTitleClickListener(new DetailTitleListener(this));
       this.optionParams.bottomMargin = 3;
       this.optionParams.leftMargin = 3;
       this.optionParams.rightMargin = 3;
       this.optionParams.topMargin = 3;
       this.errorLayout = (RelativeLayout)view.findViewById(R.id.stuan_loading_error);
      Button footerClickListener = (Button)view.findViewById(R.id.loading_error_but);

       DetailFooterClickListener footerClickListener1 = new DetailFooterClickListener(this);
       footerClickListener.setOnClickListener(footerClickListener1);

       return view;
   }

   @Override
   public void onReady() {
      final Button profileTitleView = new Button(this.context);
      profileTitleView.setText(R.string.pg_more_about_share);
      android.widget.RelativeLayout.LayoutParams moreLayoutParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
      moreLayoutParams.addRule(7);
      moreLayoutParams.addRule(15);
      moreLayoutParams.addRule(11, -1);
   }

   /**
    * Hides all three pages first, then shows the one asked for: 0 is the main scroll view, 1 the
    * detail tab loaded for the current ware id, and 2 the comments with their count. Any other
    * value leaves all three hidden.
    */
   public void showPage(int page) {
      this.scrollView.setVisibility(8);
      this.detailLayout.setVisibility(8);
      this.commentLayout.setVisibility(8);
      switch(page) {
      case 0:
         this.scrollView.setVisibility(0);
         return;
      case 1:
         this.detailLayout.setVisibility(0);
         this.detailLayout.loadTabData(this.wareId);
         return;
      case 2:
         this.commentLayout.setVisibility(0);
         this.commentLayout.loadCommentCount(this.wareId);
         return;
      default:
      }
   }

   @Override
   public void loadData(Bundle savedInstanceState) {
      // From here on, product refers to the object returned by the loader's getProduct.
      this.httpGroup = HttpGroupUtils.getHttpGroupaAsynPool();
      this.productLoader = new ProductLoader(this.httpGroup, 1);
      this.product = this.productLoader.getProduct();
      bindProvinceSelector();
      // The hosting activity must be an STDetailActivity; its goods and SKU ids feed onDataLoaded
      // right away.
      this.onDataLoaded(((STDetailActivity)this.getActivity()).getGoods(), ((STDetailActivity)this.getActivity()).getSkuIds());
   }

   public void onHeaderLoaded(ProductInfo ti) {

   }

   public void onDetailLoaded(TeamInfo ti) {
   }

   /**
    * An empty id list returns before any field changes. Otherwise the first id is loaded, and the
    * sold count, cast to int, becomes the quantity limit.
    */
   public void onDataLoaded(TeamInfo itemInfo, List<Long> wareIds) {
      if(wareIds.size() == 0) {
          return;
      }

      this.wareIds = wareIds;
      this.title = itemInfo.getTitle();
      long wareId = wareIds.get(0);
      loadProduct(wareId);
      this.maxQuantity = (int)itemInfo.getSoldCount();
      this.updateQuantity(this.quantity);
      this.productType = itemInfo.getTeamTypeKey();

      // The team type shows the original price as nowPrice and the price text as detailPrice. The
      // flash-sale type uses the sale price and the original price instead. Unknown keys leave
      // both price layouts as they were.
      if (this.productType.equals("team.Type")) {
         this.remaiPriceLayout.setVisibility(8);
         this.miaoshaPriceLayout.setVisibility(0);

         this.nowPrice = itemInfo.getOriginalPrice();
         this.detailPrice = itemInfo.getPriceText();
      } else if(this.productType.equals("miaosha.Type")) {
         this.remaiPriceLayout.setVisibility(8);
         this.miaoshaPriceLayout.setVisibility(0);
         this.nowPrice = itemInfo.getSalePrice();
         this.detailPrice = itemInfo.getOriginalPrice();
      } else if(this.productType.equals("hot.Type") || this.productType.equals("zh.chang.Type") || this.productType.equals("zh.xiang.Type") || this.productType.equals("zh.search.Type")) {
         this.remaiPriceLayout.setVisibility(0);
         this.miaoshaPriceLayout.setVisibility(8);
         // A "no price" marker is replaced by the string resource; any other value gets a yen sign
         // prefix.
         if(itemInfo.getOriginalPrice().equals("no price")) {
            this.jdPriceText.setText(R.string.no_price);
         } else {
                this.jdPriceText.setText("￥" + itemInfo.getOriginalPrice());
         }
      }

      long serverTime = ServerTimeUtil.getServerTime();
      long teamBuyBegin = itemInfo.getStartTime();
      long teamBuyEnd = itemInfo.getEndTime();
      // The countdown is only set for the non-hot types. If the start is still ahead it counts to
      // the start, otherwise to the end. For example, server time 1000 and start 61000 gives 60000
      // ms labelled as the begin countdown. If the end has also passed the value is zero or
      // negative, and tickCountdown ignores it.
      if(!this.productType.equals("hot.Type") && !this.productType.equals("zh.chang.Type") && !this.productType.equals("zh.xiang.Type") && !this.productType.equals("zh.search.Type")) {
         if(teamBuyBegin - serverTime > 0L) {
            this.timeTitleText.setText(R.string.jdst_countdown_begin);
            this.countdownMillis = this.normalizeMillis(teamBuyBegin - serverTime);
         } else {
            this.timeTitleText.setText(R.string.jdst_countdown_end);
            this.countdownMillis = this.normalizeMillis(teamBuyEnd - serverTime);
         }
      }

      this.activityId = itemInfo.getTotalCount();
      this.postToHandler(new RefreshPriceRunnable(this));
   }

   /**
    * The null checks let this be called before createView. true hides the scroll view and shows
    * the error layout, and false does the reverse.
    */
   public void setLoadingError(boolean b) {
      if(this.scrollView != null) {
         this.scrollView.setVisibility(b?8:0);
      }

      if(this.errorLayout != null) {
         this.errorLayout.setVisibility(b?0:8);
      }

   }

   public long getWareId2() {
      return this.wareId;
   }

   public int getQuantity() {
      return this.quantity;
   }

   /**
    * Each call first subtracts one second and then formats, so a value of 1500 shows 500 ms'
    * worth. Once the value is not positive the fields stop changing. The first part must parse as
    * an integer; a value of 0 hides the day field and its image.
    */
   public void tickCountdown() {
      if(this.countdownMillis > 0L) {
         this.countdownMillis -= 1000L;
         this.countdownParts = ServerTimeUtil.formatCountdown(this.countdownMillis);
         this.dayButton.setText(this.countdownParts[0]);
         if(Integer.valueOf(this.countdownParts[0]).intValue() == 0) {
            this.dayButton.setVisibility(View.GONE);
            this.dayImage.setVisibility(View.GONE);
         } else {
            this.dayButton.setVisibility(View.VISIBLE);
            this.dayImage.setVisibility(View.VISIBLE);
         }
         this.hourButton.setText(this.countdownParts[1]);
         this.minuteButton.setText(this.countdownParts[2]);
         this.secondButton.setText(this.countdownParts[3]);
      }
   }

   @Override
   public void onDestroy() {
      // The pager's adapter is cleared before the base class teardown.
      this.imagePager.setAdapter(null);
      super.onDestroy();
   }

   /**
    * Option button listener that remembers one SKU ware id and reloads the product for it on tap.
    */
   private class WareIdClickListener implements View.OnClickListener {
      private long wareId;

      public WareIdClickListener(long wareId) {
         this.wareId = wareId;
      }

      @Override
      public void onClick(View v) {
         StDetailFragment.this.loadProduct(wareId);
      }
   }


}
