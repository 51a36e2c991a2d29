/*
 * Builds the one-row invoice summary in the activity's receipt_content area from the static
 * LastOrderInfo.invoiceInfo JSON and the invoice option lists in FillOrderActivity.orderData. It
 * fills four map keys (type, title, books and general) by matching stored ids against those lists,
 * and it writes default ids back into the shared invoice JSON where they are missing. The row is
 * bound through InvoiceInfoAdapter. When required data is absent, the activity's empty-invoice
 * view is shown instead. The list's enabled state follows EasyBuyState, and unless read-only a tap
 * opens the receipt editor via ReceiptEditClickListener.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

class InvoiceListUpdater implements Runnable {
	final FillOrderActivity activity;

	InvoiceListUpdater(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Every object dereferenced below must be non-null, and either the user has a name on file
		// or EasyBuyState.codEnabled is set. Otherwise showEmptyInvoice runs.
		if (LastOrderInfo.invoiceInfo != null && LastOrderInfo.invoiceInfo.getInvoiceInfo() != null && FillOrderActivity.orderData != null && FillOrderActivity.orderData.getInvoinceTypes() != null && (LastOrderInfo.userInfo.getUserName() != null || EasyBuyState.codEnabled)) {
			activity.adapter = null;
			LayoutInflater inflater = LayoutInflater.from(activity);
			RelativeLayout item = null;
			RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.receipt_content);

			View relative = ImageUtil.inflate(R.layout.invoince_with_item, null);
			item = (RelativeLayout) relative.findViewById(R.id.invoince_list);

			// The ListView is taken by position as the second child of the inflated container, so
			// the layout's child order matters.
			activity.invoiceList = (ListView) item.getChildAt(1);
			activity.dataList = new ArrayList<Map<String, String>>();

			Map<String, String> map = new HashMap<String, String>();
			if (Log.D) {
				Log.d(activity.tag, "" + LastOrderInfo.invoiceInfo.getInvoiceInfo().toString());
			}

			// *********发票类别**********
			if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceType") || !FillOrderActivity.orderData.getInvoinceTypes().toString().contains("invoiceTypesInfo")) {
				// Key presence is tested by searching the JSON text for the key name. When either
				// the stored type id or the server's type list is missing, IdInvoiceType is
				// written into the shared static JSON as 1 and the type label is fixed text.
				try {
					LastOrderInfo.invoiceInfo.getInvoiceInfo().put("IdInvoiceType", 1); // 普通发票
				} catch (JSONException e) {
					e.printStackTrace();
				}
				map.put("type", "普通发票");
			} else {
				try {
					// Otherwise the label is the Name of the first InvoiceTypes entry whose Id is
					// 1. With no such entry, type stays unset and its view is bound to an empty
					// string.
					int invoinceTypeLength = FillOrderActivity.orderData.getInvoinceTypes().getJSONObject("invoiceTypesInfo").getJSONArray("InvoiceTypes").length();
					for (int i = 0; i < invoinceTypeLength; i++) {
						if (FillOrderActivity.orderData.getInvoinceTypes().getJSONObject("invoiceTypesInfo").getJSONArray("InvoiceTypes").getJSONObject(i).getInt("Id") == 1) {
							map.put("type", FillOrderActivity.orderData.getInvoinceTypes().getJSONObject("invoiceTypesInfo").getJSONArray("InvoiceTypes").getJSONObject(i).getString("Name"));
							break;
						}
					}

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

			// **********发票抬头**************
			if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceHeaderType")) {

			} else {
				// Without IdInvoiceHeaderType no title is set. Header type 5 gives 单位, followed by
				// CompanyName in parentheses when that field is present and is neither empty nor a
				// single space. Type 4 and any other value give 个人.
				try {

					if (LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceHeaderType") == 5) {
						if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("CompanyName") || LastOrderInfo.invoiceInfo.getInvoiceInfo().getString("CompanyName") == null
								|| "".equals(LastOrderInfo.invoiceInfo.getInvoiceInfo().getString("CompanyName")) || " ".equals(LastOrderInfo.invoiceInfo.getInvoiceInfo().getString("CompanyName"))) {
							map.put("title", "单位");
						} else {
							// InvoiceTitle may be absent, and is then read as an empty string.
							if ((LastOrderInfo.invoiceInfo.getInvoiceInfo().optString("InvoiceTitle").compareTo("单位") == 0)) {
								map.put("title", "单位(" + LastOrderInfo.invoiceInfo.getInvoiceInfo().getString("CompanyName") + ")");
							} else {
								map.put("title", "单位(" + LastOrderInfo.invoiceInfo.getInvoiceInfo().getString("CompanyName") + ")");
							}

						}

					} else if (LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceHeaderType") == 4) {
						map.put("title", "个人");
					} else {
						map.put("title", "个人");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// ***********发票内容(二级标题)**********
			try {

				// Both branches resolve IdInvoiceContentTypeBook the same way. Only when none of
				// codEnabled, loggedIn or isPaying is set can hideBooks blank the books field.
				if (!EasyBuyState.codEnabled && !EasyBuyState.loggedIn && !EasyBuyState.isPaying) {

					if (activity.hideBooks) {
						map.put("books", "");
					} else {
						if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentTypeBook")) {
							try {
								// A missing book-content id is stored as -1 and shown as 不开发票, so
								// later readers of the shared JSON find a value.
								LastOrderInfo.invoiceInfo.getInvoiceInfo().put("IdInvoiceContentTypeBook", -1);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							map.put("books", "不开发票");
						} else {
							// The label is the Name of the InvoiceContents entry whose Id equals
							// the stored id, and no match leaves books unset. A JSONException ends
							// the rest of the books lookup and is only printed.
							int bookLength2 = FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").length();
							for (int i = 0; i < bookLength2; i++) {
								if (FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentTypeBook")) {
									map.put("books", FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").getJSONObject(i).getString("Name"));
									break;
								}
							}
						}
					}

				} else {

					if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentTypeBook")) {
						try {
							LastOrderInfo.invoiceInfo.getInvoiceInfo().put("IdInvoiceContentTypeBook", -1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						map.put("books", "不开发票");
					} else {
						int bookLength2 = FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").length();
						for (int i = 0; i < bookLength2; i++) {
							if (FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentTypeBook")) {
								map.put("books", FillOrderActivity.orderData.getInvoinceBooks().getJSONArray("InvoiceContents").getJSONObject(i).getString("Name"));
								break;
							}
						}
					}

				}

			} catch (JSONException e2) {
				e2.printStackTrace();
			}

			// *************具体内容(三级标题)***********
			if (!EasyBuyState.codEnabled && !EasyBuyState.loggedIn && !EasyBuyState.isPaying) {
				// In the same state as above, hideGeneral blanks the general field, here with a
				// single space.
				if (activity.hideGeneral) {
					map.put("general", " ");
				} else {
					try {
						// A missing IdInvoiceContentsType and the value -1 both mean no specific
						// content, shown as a blank.
						if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentsType") || LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentsType") == -1) {
							map.put("general", " ");
						} else {

							// This path checks orderData and its general list for null before
							// indexing into them.
							if (FillOrderActivity.orderData == null || FillOrderActivity.orderData.getInvoinceGenerals() == null || FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").get("InvoiceContents") == null) {
								map.put("general", " ");
							} else {
								int generalLength2 = FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").length();
								for (int i = 0; i < generalLength2; i++) {
									if (FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo
											.getInvoiceInfo().getInt("IdInvoiceContentsType")) {
										map.put("general", FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").getJSONObject(i).getString("Name"));
										break;
									}
								}

							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			} else {

				try {
					if (!LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentsType") || LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentsType") == -1) {
						map.put("general", " ");
					} else {
						int generalLength = FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").length();
						for (int i = 0; i < generalLength; i++) {
							if (FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentsType")) {
								map.put("general", FillOrderActivity.orderData.getInvoinceGenerals().getJSONObject("InvoiceContents").getJSONArray("InvoiceContents").getJSONObject(i).getString("Name"));
								break;
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			// The list holds exactly one map, so the ListView shows a single summary row.
			activity.dataList.add(map);
			// The from keys and to ids pair by position: type, title, books and general fill the
			// four content views in that order.
			activity.adapter = new InvoiceInfoAdapter(this, activity, activity.dataList, R.layout.invoince_with_item_info, new String[] { "type", "title", "books", "general" },
					new int[] { R.id.invoince_type_content, R.id.invoince_title_content, R.id.invoince_content_with_book_detail, R.id.invoince_content_no_book_detail });

			activity.invoiceList.setAdapter(activity.adapter);
			// Layout params go on the container, which then replaces whatever receipt_content
			// held.
			item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout.removeAllViews();
			layout.addView(item);

			// isPaying takes precedence and disables the list. loggedIn alone enables it, and with
			// neither flag the list keeps its default state.
			if (EasyBuyState.isPaying) {
				activity.invoiceList.setEnabled(false);
				activity.invoiceList.setClickable(false);
			} else if (EasyBuyState.loggedIn) {
				activity.invoiceList.setEnabled(true);
				activity.invoiceList.setClickable(true);
			}	
			
			// In read-only mode no click listener is attached, which matches the detail view that
			// InvoiceInfoAdapter hides.
			if (!activity.readOnly)
				activity.invoiceList.setOnItemClickListener(new ReceiptEditClickListener(this));
		} else {
			activity.showEmptyInvoice();
		}

	}
}
