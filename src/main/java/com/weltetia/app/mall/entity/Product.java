/*
 * Product is a mutable record that collects many reply shapes into one object. Each call to update
 * copies only the keys it finds, and two spellings of a key are merged through s(). Because of
 * this, the list row, the detail, the extra info and the stock replies can be applied one after
 * another to the same instance. Order rows nest: wareInfoList is parsed into child Products with
 * the same type. Region state is not read from replies. Callers set it through the setters, and
 * getProvinceName and getProvinceIndex read it back.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A ware as the lists, the detail page, the cart and the order list read it. Keys: wareId (Id),
 * wname (Name), imageurl, jdPrice (Price), marketPrice, miaoShaPrice, startRemainTime and
 * endRemainTime (ms from now), num (Num), stockStatus, flag, and the order keys orderId,
 * orderPrice, orderStatus, orderSubtime, subOrderFlag, paymentType, wareInfoList. Code 3 is the
 * detail's productInfo with its imagePaths; 15 (extra info) and 18/19 (shop info) update it.
 * Absent keys leave a field as it was, so an update only adds what its reply holds.
 */
public class Product implements Serializable {

	private Long id;
	/**
	 * This is filled from id the first time only, so an earlier id survives later updates that
	 * carry a different wareId.
	 */
	private Long showId;
	private String name;
	private String imageUrl;
	private String jdPrice;
	private String marketPrice;
	private String userPrice;
	private String userPriceLabel;
	private String priceLabel;
	private String subtitle;
	private String priceForAfterDiscount;
	private String miaoShaPrice;
	/**
	 * startTime stays at 0 until a reply carries startRemainTime; endTime behaves the same way.
	 */
	private long startTime;
	private long endTime;
	private String message;
	private Integer num;
	private Integer totalCount;
	private Long averageScore;
	private boolean promotionJiang;
	private boolean promotionZeng;
	private String addFavoriteMsg;
	/**
	 * collected, buyable and priceReport are boxed so that an absent key can be told apart from
	 * false; their getters choose the default.
	 */
	private Boolean collected;
	private Boolean buyable;
	private String deliver;
	private String freeReadUrl;
	private Boolean priceReport;
	private String stockStatus;
	private Boolean flag;
	private Integer provinceStockMode;
	private boolean easyBuy;
	private Object extra;
	private SourceEntity sourceEntity;
	private ArrayList<Image> imageList;
	private ArrayList<SkuColor> skuColorList;
	private ArrayList<SkuSize> skuSizeList;
	private ArrayList<Province> provinceList;
	/**
	 * selectedProvinceId and selectedProvinceName come from the plain Province list.
	 * provinceIdMode1 and cityIdMode1 are ids inside provinceMode1List. The two sets are kept
	 * separately.
	 */
	private String selectedProvinceId;
	private String selectedProvinceName;
	private ArrayList<ProvinceMode1> provinceMode1List;
	private Integer provinceIdMode1;
	private Integer cityIdMode1;
	private Long townId;
	private String orderId;
	private String orderPrice;
	private String orderStatus;
	private String orderSubtime;
	private Boolean subOrderFlag;
	private String mPaymentType;
	private ArrayList<Product> productList;

	public Product() {
	}

	/**
	 * Runs update on a fresh object, so a null json gives a Product with every field at its
	 * default.
	 */
	public Product(JSONObjectProxy json, JSONArrayPoxy images, int type) {
		update(json, images, type);
	}

	/**
	 * A null array gives an empty list, and null entries are skipped.
	 */
	public static ArrayList<Product> toList(JSONArrayPoxy array, int type) {
		ArrayList<Product> list = new ArrayList<Product>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				// Passes null images, so list rows never get an imageList; only a detail update
				// that supplies images does.
				list.add(new Product(json, null, type));
			}
		}
		return list;
	}

	/**
	 * Returns the value under key, or else the value under other. For example, with {"Name":"TV"},
	 * s(json, "wname", "Name") gives "TV". If other is null, it returns the first lookup as is,
	 * even when that is null.
	 */
	private static String s(JSONObjectProxy json, String key, String other) {
		String value = json.getStringOrNull(key);
		return value != null || other == null ? value : json.getStringOrNull(other);
	}

	/**
	 * Parses a whole decimal number: "12" gives 12, while "12.5" or "abc" throw
	 * NumberFormatException and give null, as does a null value.
	 */
	private static Long l(String value) {
		try {
			return value == null ? null : Long.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public void update(JSONObjectProxy json, JSONArrayPoxy images, int type) {
		// A null reply changes nothing, and that includes the images argument.
		if (json == null) {
			return;
		}
		// The message string is built only when Log.D is on.
		if (Log.D) {
			Log.d("Product", "update() type -->> " + type);
		}
		// wareId is preferred over Id. A missing or non-numeric id leaves the current id in place.
		Long wareId = l(s(json, "wareId", "Id"));
		if (wareId != null) {
			id = wareId;
		}
		Long sid = l(json.getStringOrNull("showId"));
		// A numeric showId always wins. Otherwise showId is copied from id only while it is still
		// null. Example: the first update has wareId 100 and no showId, so showId becomes 100. A
		// second update has wareId 200 and no showId; sid is null and showId is not null, so
		// showId stays 100.
		if (sid != null || showId == null) {
			showId = sid != null ? sid : id;
		}
		String v;
		if ((v = s(json, "wname", "Name")) != null) name = v;
		if ((v = s(json, "imageurl", "imgUrl")) != null) imageUrl = v;
		if ((v = s(json, "jdPrice", "Price")) != null) jdPrice = v;
		if ((v = json.getStringOrNull("marketPrice")) != null) marketPrice = v;
		if ((v = json.getStringOrNull("userPrice")) != null) userPrice = v;
		if ((v = json.getStringOrNull("userPriceLabel")) != null) userPriceLabel = v;
		if ((v = json.getStringOrNull("priceLabel")) != null) priceLabel = v;
		if ((v = json.getStringOrNull("adword")) != null) subtitle = v;
		if ((v = s(json, "priceForAfterDiscount", "RePrice")) != null) priceForAfterDiscount = v;
		if ((v = json.getStringOrNull("miaoShaPrice")) != null) miaoShaPrice = v;
		// These use has() rather than a null check, so a present value of 0 still overwrites an
		// earlier time.
		if (json.has("startRemainTime")) startTime = json.optLong("startRemainTime");
		if (json.has("endRemainTime")) endTime = json.optLong("endRemainTime");
		Integer n = json.getIntOrNull("num");
		// Lowercase num is tried first; Num is read only when num is absent.
		if (n != null || (n = json.getIntOrNull("Num")) != null) num = n;
		if ((n = json.getIntOrNull("totalCount")) != null) totalCount = n;
		// Unlike the other fields, a present but non-numeric score such as "4.5" sets averageScore
		// to null, because l() returns null and the assignment still happens.
		if ((v = json.getStringOrNull("averageScore")) != null) averageScore = l(v);
		Boolean b;
		// b is unboxed into the primitive field; the null check above ensures it holds a value.
		if ((b = json.getBooleanOrNull("promotionJiang")) != null) promotionJiang = b;
		if ((b = json.getBooleanOrNull("promotionZeng")) != null) promotionZeng = b;
		if ((v = json.getStringOrNull("addFavoriteMsg")) != null) addFavoriteMsg = v;
		if ((b = json.getBooleanOrNull("collected")) != null) collected = b;
		if ((b = json.getBooleanOrNull("buyable")) != null) buyable = b;
		if ((v = json.getStringOrNull("deliver")) != null) deliver = v;
		if ((v = json.getStringOrNull("freeReadUrl")) != null) freeReadUrl = v;
		if ((b = json.getBooleanOrNull("priceReport")) != null) priceReport = b;
		if ((v = json.getStringOrNull("stockStatus")) != null) stockStatus = v;
		if ((b = json.getBooleanOrNull("flag")) != null) flag = b;
		if ((n = json.getIntOrNull("provinceStockMode")) != null) provinceStockMode = n;
		if ((v = json.getStringOrNull("orderId")) != null) orderId = v;
		if ((v = json.getStringOrNull("orderPrice")) != null) orderPrice = v;
		if ((v = json.getStringOrNull("orderStatus")) != null) orderStatus = v;
		if ((v = json.getStringOrNull("orderSubtime")) != null) orderSubtime = v;
		if ((b = json.getBooleanOrNull("subOrderFlag")) != null) subOrderFlag = b;
		if ((v = json.getStringOrNull("paymentType")) != null) mPaymentType = v;
		JSONArrayPoxy wares = json.getJSONArrayOrNull("wareInfoList");
		if (wares != null) {
			// The whole order list is replaced each time wareInfoList is present. Each row goes
			// through update again with the same type.
			productList = toList(wares, type);
		}
		JSONArrayPoxy colors = json.getJSONArrayOrNull("colors");
		// The colors list, and the sizes list below, are replaced only when the reply carries the
		// array, so a reply without it keeps the earlier list.
		if (colors != null) {
			skuColorList = SkuColor.toList(colors);
		}
		JSONArrayPoxy sizes = json.getJSONArrayOrNull("sizes");
		if (sizes != null) {
			skuSizeList = SkuSize.toList(sizes);
		}
		// The images come from the caller, not from the json, which is why list rows built by
		// toList have none.
		if (images != null) {
			imageList = Image.toList(images);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getShowId() {
		// This falls back to id for an object that never had either set.
		return showId != null ? showId : id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getJdPrice() {
		return jdPrice;
	}

	public void setJdPrice(String jdPrice) {
		this.jdPrice = jdPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getUserPrice() {
		return userPrice;
	}

	public String getUserPriceLabel() {
		return userPriceLabel;
	}

	public String getPriceLabel() {
		return priceLabel;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Falls back to the JD price when the reply gives no discounted price.
	 */
	public String getPriceForAfterDiscount() {
		return priceForAfterDiscount != null ? priceForAfterDiscount : jdPrice;
	}

	public String getMiaoShaPrice() {
		return miaoShaPrice;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getNum() {
		return num;
	}

	/** The count in the cart: the same num as the order rows show. */
	public Integer getQuantity() {
		return num;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public Long getAverageScore() {
		return averageScore;
	}

	public boolean getIsPromotionJiang() {
		return promotionJiang;
	}

	public boolean getIsPromotionZeng() {
		return promotionZeng;
	}

	public String getAddFavoriteMsg() {
		return addFavoriteMsg;
	}

	public boolean isCollected() {
		// An absent flag reads as false.
		return collected != null && collected;
	}

	/** Absent means buyable; only an explicit false stops buying. */
	public boolean isBuyable() {
		return buyable == null || buyable;
	}

	public String getDeliver() {
		return deliver;
	}

	public String getFreeReadUrl() {
		return freeReadUrl;
	}

	public boolean getPriceReport() {
		return priceReport != null && priceReport;
	}

	public void setStockStatus(String stockStatus) {
		this.stockStatus = stockStatus;
	}

	/** The stock text of the chosen region, e.g. "现货". */
	public String getProvinceStockContent() {
		return stockStatus;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	/** Whether the chosen region has stock, as the stock reply's flag says. */
	public Boolean getProvinceStockFlag() {
		return flag;
	}

	public Integer getProvinceStockMode() {
		// An absent mode reads as 0.
		return provinceStockMode != null ? provinceStockMode : 0;
	}

	public void setEasyBuy(boolean easyBuy) {
		this.easyBuy = easyBuy;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	public SourceEntity getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(SourceEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public void setSource(SourceEntity sourceEntity) {
		// This does the same as setSourceEntity.
		this.sourceEntity = sourceEntity;
	}

	public ArrayList<Image> getImageList() {
		return imageList;
	}

	public ArrayList<SkuColor> getSkuColorList() {
		return skuColorList;
	}

	public ArrayList<SkuSize> getSkuSizeList() {
		return skuSizeList;
	}

	public ArrayList<Province> getProvinceList() {
		return provinceList;
	}

	public void setProvince(ArrayList<Province> provinceList) {
		this.provinceList = provinceList;
	}

	public String getProvinceID() {
		return selectedProvinceId;
	}

	public void setSelectedProvinceId(String id) {
		selectedProvinceId = id;
	}

	public void setSelectedProvinceName(String name) {
		selectedProvinceName = name;
	}

	/**
	 * The name chosen in the plain province list, else the mode-1 province of provinceIdMode1.
	 */
	public String getProvinceName() {
		// A plain province name, once set, takes precedence. With neither a name nor a mode-1 id,
		// the result is null.
		if (selectedProvinceName != null || provinceIdMode1 == null) {
			return selectedProvinceName;
		}
		// Unboxing provinceIdMode1 is fine here, because the check above returned when it was
		// null.
		Integer index = getProvinceIndex(provinceIdMode1);
		// A non-null index implies the list is non-null, so get cannot be reached with a null
		// list.
		return index == null ? null : provinceMode1List.get(index).getName();
	}

	public ArrayList<ProvinceMode1> getProvinceMode1List() {
		return provinceMode1List;
	}

	public void setProvinceMode1List(ArrayList<ProvinceMode1> list) {
		provinceMode1List = list;
	}

	/** Null when the province is not in the mode-1 list. */
	public Integer getProvinceIndex(int provinceId) {
		// This is a linear scan that returns the first match; a null list gives null.
		for (int i = 0; provinceMode1List != null && i < provinceMode1List.size(); i++) {
			if (provinceMode1List.get(i).getProvinceId() == provinceId) {
				return i;
			}
		}
		return null;
	}

	public Integer getProvinceIdMode1() {
		return provinceIdMode1;
	}

	public void setProvinceIdMode1(Integer id) {
		provinceIdMode1 = id;
	}

	public void setSelectedProvinceId(int id) {
		// This int overload writes the mode-1 province id, while the String overload writes
		// selectedProvinceId. The argument's type picks which field changes.
		provinceIdMode1 = id;
	}

	public Integer getCityIdMode1() {
		return cityIdMode1;
	}

	public void setCityIdMode1(Integer id) {
		cityIdMode1 = id;
	}

	public void setSelectedCityId(int id) {
		// This does the same as setCityIdMode1.
		cityIdMode1 = id;
	}

	public void setTownId(Long townId) {
		this.townId = townId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderSubtime() {
		return orderSubtime;
	}

	public Boolean getSubOrderFlag() {
		return subOrderFlag;
	}

	public String getmPaymentType() {
		return mPaymentType;
	}

	/** The wares of an order; empty, never null. */
	public ArrayList<Product> getProductList() {
		// When there are no wares, each call returns a new empty list, so anything added to it is
		// not kept.
		return productList != null ? productList : new ArrayList<Product>();
	}
}
