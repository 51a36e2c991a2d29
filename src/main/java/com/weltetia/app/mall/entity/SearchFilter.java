/*
 * Builds one search filter as two parallel arrays, values and labels, where index 0 is always a
 * hint entry with value "0" and the later entries come from the input. The JSON-object constructor
 * reads a single key and splits its text into numbered options under category 6. The array
 * constructor switches on a type code: 1 lists categories with ware counts and fields, 2 lists
 * provinces, 3 has two fixed distribution options, 5 lists price ranges, and 7 takes its name from
 * the array's first element. Any other type code leaves every field unset.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter {

    private final String tag = "SearchFilter";

    /**
     * Set only through setFilterType; neither constructor assigns it, so it stays 0 until a caller
     * sets it.
     */
    private int filterType;

    private String filterName;

    /**
     * Set only by type 7, to the key of the array's first element; the getter turns null into "".
     */
    private String filterNameId;

    /**
     * Parallel to values: labels[i] is the text shown for values[i].
     */
    private String[] labels;

    private String[] values;
    
    private String selectedItem;

    /**
     * Stays 0 when a constructor returns early or the type code is not handled, which marks the
     * filter as unfilled.
     */
    private int category;
    
    /**
     * Filled only by type 1; index 0 holds "" to line up with the hint entry.
     */
    private String[] fields;
    
    /**
     * Filled only by type 1; index 0 is left null because the hint entry has no ware count.
     */
    private Integer[] wareNumbers;

    /**
     * 筛选条件
     */
    public SearchFilter(JSONObjectProxy json) {

        super();

        // Only the first key is read, and any further keys in the object are ignored.
        String text = json.keys().next();
        if (Log.D) {
            Log.d(tag, "SearchFilter-->" + text);
        }

        this.setFilterName(text);

        String value = json.getStringOrNull(text);
        String[] items = null;
        // A null or empty value leaves values, labels and category unset, so both getters return
        // empty arrays.
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(";")) {
                // String.split drops trailing empty strings, so "a;b;" gives two items, and ";"
                // alone gives none.
                items = value.split(";");
            } else {
                items = new String[] {
                    value
                };
            }
            this.setCategory(6);
            // The length check matters for input such as ";", which splits into zero items; the
            // filter then keeps category 6 but has no options.
            if (null != items && items.length > 0) {
                values = new String[items.length + 1];
                labels = new String[items.length + 1];
                // Values are positions rather than the option text: "Red;Blue" gives values
                // ["0","1","2"] and labels [hint,"Red","Blue"].
                values[0] = "0";
                labels[0] = MyApplication.getInstance().getApplicationContext()
                        .getString(R.string.product_filter_hint);
                for (int idx = 1; idx <= items.length; idx++) {
                    values[idx] = String.valueOf(idx);
                    labels[idx] = items[idx - 1];
                }
            }
        }

    }

    public SearchFilter(JSONArrayPoxy jsonArrayPoxy, int type) {
        super();

        switch (type) {
        case 1:
            this.setFilterName(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.search_filter_all_category));

            this.setCategory(1);

            // For a null or empty array, the name and category are still set but the arrays stay
            // null, so the getters return empty arrays.
            if (null == jsonArrayPoxy || jsonArrayPoxy.length() <= 0) {
                break;
            }

            List<Catelogy> catelogys = new ArrayList<Catelogy>();

            catelogys = Catelogy.a(jsonArrayPoxy, 1);

            if (catelogys != null) {
                // Every array gets one extra slot, because index 0 is the hint and list item i-1
                // goes to index i.
                values = new String[catelogys.size() + 1];
                labels = new String[catelogys.size() + 1];
                wareNumbers = new Integer[catelogys.size() + 1];
                fields = new String[catelogys.size() + 1];

                values[0] = "0";
                labels[0] =
                        MyApplication.getInstance().getApplicationContext()
                                .getString(R.string.product_filter_hint);
                
                fields[0] = "";
                
                Catelogy catelogy;
                for (int i = 1; i <= catelogys.size(); i++) {
                    catelogy = catelogys.get(i - 1);
                    // The value is the category id, so callers get ids back rather than positions.
                    values[i] = catelogy.getcId();
                    labels[i] = catelogy.getName();
                    wareNumbers[i] = catelogy.getWareNumber();
                    fields[i] = catelogy.getField();
                }
            }

            break;
        case 2:
            this.setFilterName(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.search_filter_region));

            this.setCategory(2);

            if (null == jsonArrayPoxy || jsonArrayPoxy.length() <= 0) {
                break;
            }

            List<Province> provinces = new ArrayList<Province>();
            int fatherId = 0;
            // The list is read with a father id of 0.
            provinces = Province.a(jsonArrayPoxy, fatherId);

            if (provinces != null) {
                values = new String[provinces.size() + 1];
                labels = new String[provinces.size() + 1];

                values[0] = "0";
                labels[0] =
                        MyApplication.getInstance().getApplicationContext()
                                .getString(R.string.product_filter_hint);

                Province province;
                for (int i = 1; i <= provinces.size(); i++) {
                    province = provinces.get(i - 1);
                    // Province IDs become the values and province names become the labels.
                    values[i] = province.getProvinceID();
                    labels[i] = province.getProvinceName();
                }
            }

            break;

        case 3:

            this.setFilterName(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.search_filter_distribution));

            this.setCategory(3);

            // The options are fixed and the array argument is never read, so a null array works
            // here.
            values = new String[3];
            labels = new String[3];

            values[0] = "0";
            values[1] = "1";
            values[2] = "2";

            labels[0] =
                    MyApplication.getInstance().getApplicationContext()
                            .getString(R.string.product_filter_hint);
            labels[1] =
                    MyApplication.getInstance().getApplicationContext()
                            .getString(R.string.search_filter_jd_distribute);
            labels[2] =
                    MyApplication.getInstance().getApplicationContext()
                            .getString(R.string.search_filter_other_distribute);

            break;

        case 5:

            this.setFilterName(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.search_filter_price));

            this.setCategory(5);

            if (Log.D) {
                Log.d(tag, "PRICE1" + jsonArrayPoxy);
            }

            if (null == jsonArrayPoxy || jsonArrayPoxy.length() <= 0) {
                break;
            }

            List<PriceFilter> filters = new ArrayList<PriceFilter>();
            filters = PriceFilter.a(jsonArrayPoxy);

            if (null != filters) {
                values = new String[filters.size() + 1];
                labels = new String[filters.size() + 1];

                values[0] = "0";
                labels[0] =
                        MyApplication.getInstance().getApplicationContext()
                                .getString(R.string.product_filter_hint);

                PriceFilter filter;

                for (int idx = 1; idx <= filters.size(); idx++) {
                    filter = filters.get(idx - 1);
                    // Only the position is stored, and the price bounds appear only in the label:
                    // a filter with min 100 and max 200 gets value "1" and label "100-200".
                    values[idx] = String.valueOf(idx);
                    labels[idx] = String.valueOf(filter.getMinPrice()) + "-" + filter.getMaxPrice();
                }
            }

            break;
        case 7:
            // The first element gives the filter's name rather than an option; its key becomes the
            // name id and its string value becomes the name.
            JSONObjectProxy item = (null == jsonArrayPoxy) ? null : jsonArrayPoxy.getJSONObjectOrNull(0);
            if (item != null) {

                // Only the first key of the first element is used, and if that element is null
                // nothing is set and category stays 0.
                String key = item.keys().next();
                if (Log.D)
                    Log.d(tag, "SearchFilter--> EXPAND_NAME key" + key);

                this.setFilterNameId(key);
               
                JSONObjectProxy jsonObject = jsonArrayPoxy.getJSONObjectOrNull(0);
                if (jsonObject != null) {
                    String keyValue = jsonObject.getStringOrNull(key);
                    if (Log.D)
                        Log.d(tag, "SearchFilter--> EXPAND_NAME keyValue" + keyValue);

                    this.setFilterName(keyValue);
                }

                this.setCategory(7);

                // The arrays have exactly the array's length, since slot 0, taken by the name
                // element, is reused for the hint.
                values = new String[jsonArrayPoxy.length()];
                labels = new String[jsonArrayPoxy.length()];

                values[0] = "0";

                labels[0] =
                        MyApplication.getInstance().getApplicationContext()
                                .getString(R.string.product_filter_hint);

                if (null != jsonArrayPoxy && jsonArrayPoxy.length() > 1) {
                    // For each later element, its first key becomes the value and that key's
                    // string becomes the label; e.g. [{"k":"Color"},{"1":"Red"}] gives values
                    // ["0","1"] and labels [hint,"Red"]. A null element leaves its slot null.
                    for (int idx = 1; idx < jsonArrayPoxy.length(); idx++) {
                        item = jsonArrayPoxy.getJSONObjectOrNull(idx);
                        if (null != item) {
                            values[idx] = item.keys().next();
                            labels[idx] = item.getStringOrNull(values[idx]);
                        }
                    }
                }

            }

            break;
        // Type codes that are not handled, including 4 and 6, leave every field at its default.
        default:
            break;
        }

    }
    
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String[] getValues() {
        // Returns an empty array instead of null, so callers can loop without a check; when set,
        // it is the internal array itself, so changes to it alter this filter.
        return (values == null) ? new String[0] : values;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public String[] getLabels() {
        return (labels == null) ? new String[0] : labels;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterNameId(String filterNameId) {
        this.filterNameId = filterNameId;
    }

    public int getCategory() {
        return category;
    }

    /**
     * May return null: only type 1 with a non-null list fills this array.
     */
    public Integer[] getWareNumbers() {
        return wareNumbers;
    }

    /**
     * May return null for the same reason as getWareNumbers.
     */
    public String[] getFields() {
        return fields;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterNameId() {
        return (filterNameId == null)?"":filterNameId;
    }

    public String getSelectedItem() {
        return selectedItem;
    }
}
