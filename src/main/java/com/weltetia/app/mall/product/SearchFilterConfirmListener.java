/*
 * Click handler for the confirm button of the search filter screen. With no filters it shows a
 * prompt dialog instead of searching. Otherwise it walks every SearchFilter in the activity's list
 * and copies each one's selected value or index into the activity's fields and maps, by category.
 * It then builds a combined id string and starts ProductListActivity with all of them in one
 * bundle. Region choices are also saved to shared preferences, in the same way RegionPickListener
 * saves them.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

class SearchFilterConfirmListener implements View.OnClickListener {
    public void onClick(View v) {
        // Only the title's right button is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
        case R.id.titleRightButton: {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> clickListener ");
            }
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> clickListener list: " + owner.filters);
            }
            // A null or empty list leads to the busy prompt, and the method returns without
            // changing any activity field.
            if (owner.filters == null || owner.filters.size() <= 0) {
                // The dialog is fully built here, then handed to owner.post wrapped in a
                // ShowDialogRunnable, whose run calls show.
                CustomDialog dialog = new BusyPromptDialog(this);
                dialog.setTitle(owner.getString(R.string.prompt));
                dialog.setMessage(owner.getString(R.string.register_err_busy));
                dialog.setPositiveButton(owner.getString(R.string.ok));
                dialog.init(owner);
                owner.post(new ShowDialogRunnable(this, dialog));
                return;
            }
            else {
                // Entries that are not SearchFilter instances are skipped, so only SearchFilter
                // entries change the activity's fields.
                for (Object temp : owner.filters) {
                    if (temp instanceof SearchFilter) {
                        SearchFilter searchFilter = (SearchFilter) temp;
                        // A filter with at least one value takes its choice from getFilterType, an
                        // index into its labels, values and fields arrays. A filter with an empty
                        // values array resets its category's fields to defaults in the else branch
                        // below.
                        if (searchFilter.getValues().length > 0) {
                            if (searchFilter.getCategory() == 1) {
                                // A null selection falls back to the string "0", which then
                                // appears as the first part of the combined id.
                                owner.categoryId = searchFilter
                                        .getSelectedItem() != null ? searchFilter
                                        .getSelectedItem()
                                        : "0";
                                // Index 0 gives an empty category name. For example, index 2 gives
                                // labels[2].
                                owner.categoryName = searchFilter
                                        .getFilterType() != 0 ? searchFilter
                                        .getLabels()[searchFilter
                                        .getFilterType()]
                                        : "";
                                if (Log.D) {
                                    Log.d("SearchFilterActivity", "searchFilter.getFieldList()"
                                            + searchFilter.getFields());
                                }
                                // When fields are present they are indexed the same way as labels,
                                // so index 2 takes fields[2]. Without fields the category field is
                                // empty.
                                if (searchFilter.getFields() != null) {
                                    owner.categoryField = searchFilter.getFields()[searchFilter
                                            .getFilterType()];
                                }
                                else {
                                    owner.categoryField = "";
                                }

                                if (Log.D) {
                                    Log.d("SearchFilterActivity", "selected: field" + owner.categoryField);
                                }
                            }
                            else if (searchFilter.getCategory() == 2) {
                                // As for category, a null region selection becomes "0".
                                owner.regionId = searchFilter
                                        .getSelectedItem() != null ? searchFilter
                                        .getSelectedItem()
                                        : "0";
                                // regionName is taken from the label at the chosen index even when
                                // that index is 0, and it ends the combined id built after the
                                // loop.
                                owner.regionName = searchFilter
                                        .getLabels()[searchFilter
                                        .getFilterType()];
                                final int order = searchFilter.getFilterType();
                                // Index 0 clears the saved region, name and index and turns the
                                // remember flag off. Any other index stores value, label, index
                                // and the province id and name, so SearchFilterAdapter can restore
                                // it on the next visit.
                                if (order == 0) {
                                    CommonUtil
                                            .setRegionSharedPreferences("");
                                    CommonUtil
                                            .setRegionNamePreferences("");
                                    CommonUtil
                                            .setSelectedOrderSharedPreferences(0);
                                    CommonUtil
                                            .setRememberStateSharedPreferences(false);
                                }
                                else {
                                    CommonUtil
                                            .setRegionSharedPreferences(searchFilter
                                                    .getValues()[order]);
                                    CommonUtil
                                            .setRegionNamePreferences(searchFilter
                                                    .getLabels()[order]);
                                    CommonUtil
                                            .setSelectedOrderSharedPreferences(order);
                                    CommonUtil
                                            .setRememberStateSharedPreferences(true);
                                    CommonUtil
                                            .setProvinceIDToSharedPreferences(searchFilter
                                                    .getValues()[order]);
                                    CommonUtil
                                            .setProvinceNameToSharedPreferences(searchFilter
                                                    .getLabels()[order]);
                                }
                                if (Log.D) {
                                    Log
                                            .d(
                                                    "SearchFilterActivity",
                                                    " -->> selectValueList Region order:"
                                                            + order);
                                }
                            } else if (searchFilter.getCategory() == 3) {
								// For brand only the selected value is kept, with "0" when there
								// is none.
								owner.brandId = searchFilter.getSelectedItem() != null ? searchFilter
										.getSelectedItem() : "0";
                            } else if (searchFilter.getCategory() == 5) {
                                // Price sends the chosen label as the range and the index as
                                // priceId. For example, index 3 sends labels[3] and 3, while index
                                // 0 sends "0" and 0.
                                if (searchFilter.getFilterType() != 0) {
                                    owner.priceRange = searchFilter
                                            .getLabels()[searchFilter
                                            .getFilterType()];
                                    owner.priceId = searchFilter.getFilterType();
                                } else {
                                    owner.priceRange = "0";
                                    owner.priceId = 0;
                                }

                            } else if (searchFilter.getCategory() == 6) {
                                // Category 6 entries are keyed by filter name. A chosen index
                                // stores its label in one map and the index in the other. Index 0
                                // removes any earlier entry for that name, so a cleared filter
                                // from a past confirm is not sent again.
                                if (searchFilter.getFilterType() != 0) {
                                    final int order = searchFilter.getFilterType();
                                    final String expressionKeyString = searchFilter
                                            .getLabels()[order];

                                    if (Log.D) {
                                        Log.d("SearchFilterActivity",
                                                "searchFilter.getFilterName()"
                                                        + searchFilter
                                                        .getFilterName());
                                        Log
                                                .d("SearchFilterActivity",
                                                        "expressionKeyString"
                                                                + expressionKeyString);
                                    }

                                    owner.expressionKeyMap.put(searchFilter
                                            .getFilterName(),
                                            expressionKeyString);
                                    owner.expressionKeyIdMap.put(searchFilter
                                            .getFilterName(), order);
                                } else {
                                    if (owner.expressionKeyMap.get(searchFilter
                                            .getFilterName()) != null) {
                                        owner.expressionKeyMap.remove(searchFilter
                                                .getFilterName());
                                    }
                                    if (owner.expressionKeyIdMap.get(searchFilter
                                            .getFilterName()) != null) {
                                        owner.expressionKeyIdMap.remove(searchFilter
                                                .getFilterName());
                                    }
                                }
                            } else if (searchFilter.getCategory() == 7) {
                                // Category 7 works like category 6, but it is keyed by the filter
                                // name id and stores the value at the index, not the label.
                                if (searchFilter.getFilterType() != 0) {
                                    final int order = searchFilter.getFilterType();
                                    final String expandNameValueIdString = searchFilter
                                            .getValues()[order];

                                    if (Log.D) {
                                        Log
                                                .d(
                                                        "SearchFilterActivity",
                                                        "EXPAND_NAME.getFilterNameId()"
                                                                + searchFilter
                                                                .getFilterNameId());
                                        Log
                                                .d(
                                                        "SearchFilterActivity",
                                                        "EXPAND_NAME expandNameSelectedString"
                                                                + order);
                                        Log
                                                .d(
                                                        "SearchFilterActivity",
                                                        "EXPAND_NAME expandNameValueIdString"
                                                                + expandNameValueIdString);
                                    }

                                    owner.expandNameMap.put(searchFilter
                                            .getFilterNameId(),
                                            expandNameValueIdString);
                                    owner.expandNameIdMap.put(searchFilter
                                            .getFilterNameId(), order);
                                } else {
                                    if (owner.expandNameMap.get(searchFilter
                                            .getFilterNameId()) != null) {
                                        owner.expandNameMap.remove(searchFilter
                                                .getFilterNameId());
                                    }
                                    if (owner.expandNameIdMap.get(searchFilter
                                            .getFilterNameId()) != null) {
                                        owner.expandNameIdMap.remove(searchFilter
                                                .getFilterNameId());
                                    }
                                }
                            }
                        } else {
                            // An empty values array resets its category. Category 1 clears id,
                            // name and field, 2 and 3 go back to "0", and any other category sets
                            // stockFlag to "0".
                            if (searchFilter.getCategory() == 1) {
                                owner.categoryId = "0";
                                owner.categoryName = "";
                                owner.categoryField = "";
                            } else if (searchFilter.getCategory() == 2) {
                                owner.regionId = "0";
                            } else if (searchFilter.getCategory() == 3) {
                                owner.brandId = "0";
                            } else {
                                owner.stockFlag = "0";
                            }
                        }
                    }
                }

                // Set after the loop, so the stock row's checkbox decides the flag that is sent.
                owner.stockFlag = owner.getStockFilterItem().isChecked() ? "1" : "0";

                // category-region-brand-stock-regionName
                owner.searchOldId = "";
                // Example: category 12, region 5, brand 0, stock checked and region name North
                // give "12-5-0-1-North". Fields the loop did not touch keep whatever the activity
                // held before, since nothing here resets them.
                owner.searchOldId += owner.categoryId + "-";
                owner.searchOldId += owner.regionId + "-";
                owner.searchOldId += owner.brandId + "-";
                owner.searchOldId += owner.stockFlag + "-";
                owner.searchOldId += owner.regionName;

                if (Log.D) {
                    Log.d("SearchFilterActivity", " setOnClickListener -->> region:" + owner.regionId);
                }

                if (Log.D) {
                    Log.d("SearchFilterActivity", " -->> searchOldId 3:" + owner.searchOldId);
                }

                // The bundle keys are plain strings, so any code reading this intent has to use
                // exactly the same names.
                Intent intent = new Intent(owner,
                        ProductListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", owner.keyWord);
                bundle.putString("searchOldId", owner.searchOldId);
                bundle.putString("filterName", owner.categoryName);
                bundle.putString("field", owner.categoryField);
                // 将价格传递过去
                bundle.putString("price", owner.priceRange);
                bundle.putInt("priceId", owner.priceId);
                bundle.putSerializable("expressionKeyMap", owner.expressionKeyMap);
                bundle.putSerializable("expandNameMap", owner.expandNameMap);
                bundle.putSerializable("expressionKeyIdMap", owner.expressionKeyIdMap);
                bundle.putSerializable("expandNameIdMap", owner.expandNameIdMap);

                // The stock key is added only when the box is checked. An unchecked box leaves the
                // key absent rather than setting another value.
                if (owner.getStockFilterItem().isChecked()) {

                    bundle.putString("stock", "have");
                }

                if (Log.D) {
                    Log.d("SearchFilterActivity", "final field:" + owner.categoryField);
                }

                if (Log.D) {
                    Log.d("SearchFilterActivity", " -->> params:" + owner.keyWord + "," + owner.categoryId
                            + "," + owner.categoryName + "," + owner.regionId + ","
                            + owner.brandId + "," + owner.regionName);
                }

                // The source entry tags this launch with "searchFilter" and the current keyword.
                bundle.putSerializable("source", new SourceEntity(
                        "searchFilter", owner.keyWord));
                intent.putExtras(bundle);
                // noShowAgain is called on the activity before the product list is started in its
                // frame.
                owner.noShowAgain();
                owner.startActivityInFrame(intent);

            }
            break;
        }
        }
    }

    /**
     * Activity whose filters list this listener reads, and whose fields and maps it overwrites on
     * each confirm.
     */
    final SearchFilterActivity owner;

    SearchFilterConfirmListener(SearchFilterActivity owner) {
        super();
        this.owner = owner;
    }
}
