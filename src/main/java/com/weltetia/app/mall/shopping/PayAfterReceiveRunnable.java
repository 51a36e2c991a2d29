/*
 * Builds the one-row payment summary for the given pay type and swaps it into the order screen's
 * payment container. It reads the customer's last selections from LastOrderInfo.paymentInfo and
 * the offered options from FillOrderActivity.paymentInfo. From these it resolves the pay name,
 * shipment, big-item delivery date, delivery time and payment way into a string map. It then
 * publishes the list, view and adapter on the activity fields that PayAfterReceiveAdapter reads
 * back. Finally it sets the list's enabled state from EasyBuyState and attaches
 * BigItemTypeClickListener unless the payment type is fixed.
 */
package com.weltetia.app.mall.shopping;

import android.content.res.Resources;
import android.text.TextUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PayAfterReceiveRunnable implements Runnable {
        final FillOrderActivity activity;
        /**
         * Pay-type key used both to fetch the last selection and to look up the offered pay types
         * and shipments.
         */
        private final int payType;

        PayAfterReceiveRunnable(FillOrderActivity activity, int payType) {
			this.activity = activity;
			this.payType = payType;
		}

		public void run() {
                // The container in the activity layout that receives the new list; it is found
                // first but not changed until all parsing has succeeded.
                RelativeLayout llyPaymentInfo = (RelativeLayout) activity.findViewById(R.id.payment_info);
                // Inflates a fresh copy of the list layout with no parent, so each run yields new
                // views rather than reusing the ones on screen.
                RelativeLayout rltPaymentType = (RelativeLayout) ImageUtil.inflate(
                                R.layout.order_with_payment_info_list, null)
                                .findViewById(R.id.payment_type_info_list);
                ListView listView = (ListView) rltPaymentType.findViewById(R.id.transport_payment_info_list);
                // Holds exactly one map; every key set below goes into that same row.
                ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
                Map<String, String> info = new HashMap<String, String>();
                String payName = "";
                Resources res = activity.appContext.getResources();

                // The customer's last selection for this pay type; its IdShipmentType, CODTime and
                // PaymentWay fields pick entries from the offered lists below.
                JSONObject pays = LastOrderInfo.paymentInfo.getPaymentSelection(payType);
                boolean isOnlineOrder = false;
                try {
                        // 4: 在线支付
                        if (LastOrderInfo.paymentInfo.payType == 4) {
                                // Pay type 4 takes its display name from the online_pay string
                                // resource rather than from the offered pay types.
                                isOnlineOrder = false;
                                payName = res.getString(R.string.online_pay);
                        } else {
                        		isOnlineOrder = true;
                                // Other types show the offered pay type's Name, falling back to
                                // the send_type_after string when getPaymentType returns null.
                                payName = FillOrderActivity.paymentInfo.getPaymentType(payType) != null
                                                ? FillOrderActivity.paymentInfo.getPaymentType(payType).getString("Name")
                                                : activity.getString(R.string.send_type_after);
                        }
                        info.put("PayName", payName);

                        // Offered shipments for this pay type; when null or lacking ShipmentTypes,
                        // the row carries only PayName.
                        JSONObject ships = FillOrderActivity.paymentInfo.getShipmentInfo(payType);
                        if (Log.V) {
							Log.v(activity.TAG, "payAfterReceive = " + ships);
						}
                        // Starts empty, so a failed match below leaves no Name; the getString that
                        // follows then throws into the catch and abandons the whole build before
                        // any view changes.
                        JSONObject ship = new JSONObject();
                        if (ships != null && !ships.isNull("ShipmentTypes")) {
                                JSONArray arys = ships.getJSONArray("ShipmentTypes");
                                // With several shipment types, the one whose Id equals the last
                                // IdShipmentType wins: for example, IdShipmentType 2 against Ids
                                // 1, 2, 3 picks the second entry. With a single type it is used as
                                // is, and an empty array throws at index 0.
                                if (arys.length() > 1) {
                                        for (int i = 0; i < arys.length(); i++) {
                                                if (pays.getInt("IdShipmentType") == arys.getJSONObject(i)
                                                                .getInt("Id")) {
                                                        ship = arys.getJSONObject(i);
                                                        break;
                                                }
                                        }
                                } else {
                                        ship = arys.getJSONObject(0);
                                }
                                
                                if (Log.V) {
									Log.v(activity.TAG, "ship = " + ship.toString());
								}
                                String peisongName = ship.getString("Name");
                                info.put("PeisongName", peisongName);
                                
                                // Hands the chosen ship, last selection and row map to the
                                // activity; mInforms, which is bound below, is not put anywhere in
                                // this method.
                                activity.applyShipmentInfo(res, ship, pays, info, peisongName);



                                /*
                                 * 处理大家电送货时间数据
                                 */
                                if (!ship.isNull("bigItemCodDate")) {
                                        
                                        // Records whether the big-item date the activity already
                                        // holds is still offered; if not, the server's Selected
                                        // entry replaces it.
                                        boolean hasSetSameBigitem = false;
                                        JSONArray arrDate = ship.getJSONArray("bigItemCodDate");

                                        // First pass: keep the current big-item choice when its
                                        // Value appears in bigItemCodDate, and show that entry's
                                        // Name; activity.bigitem must be non-null here.
                                        if (!TextUtils.isEmpty(activity.bigitem.getValue())) {
                                                for (int c = 0; c < arrDate.length(); c++) {
                                                        JSONObject bigItemCodDate = arrDate.getJSONObject(c);
                                                        if (bigItemCodDate.getString("Value")
                                                                        .equals(activity.bigitem.getValue())) {
                                                                info.put("bigCodTime",
                                                                                bigItemCodDate.getString("Name"));
                                                                hasSetSameBigitem = true;
                                                                break;
                                                        }
                                                }
                                        }
                                        
                                        // Second pass: copy the first entry flagged Selected into
                                        // the existing activity.bigitem object, which
                                        // BigItemTypeClickListener later sends to the picker. With
                                        // no Selected entry, bigCodTime is left out of the row.
                                        if (!hasSetSameBigitem) {
                                            for (int c = 0; c < arrDate.length(); c++) {
                                                    JSONObject bigItemCodDate = arrDate.getJSONObject(c);
                                                    if (bigItemCodDate.getBoolean("Selected")) {
                                                            activity.bigitem.setName(bigItemCodDate
                                                                            .getString("Name"));
                                                            activity.bigitem.setValue(bigItemCodDate
                                                                            .getString("Value"));
                                                            info.put("bigCodTime", bigItemCodDate.getString("Name"));
                                                            break;
                                                    }
                                            }
                                        }
                                }


                                // 送货时间
                                if (!ship.isNull("SupCodTime")
                                                && !ship.isNull("CanShipTime")
                                                && ship.getBoolean("CanShipTime")) {
                                        // Delivery times are shown only when SupCodTime is present
                                        // and CanShipTime is present and true.
                                        JSONArray arrays = ship.getJSONArray("SupCodTime");

                                        if (pays.isNull("CODTime") || arrays == null) {
                                                /* 如果为null就默认选取第一个送货时间 */
                                                info.put("mCodTime", arrays.getJSONObject(0)
                                                                .getString("Name"));
                                        }

                                        else {
                                                // A stored CODTime of zero or less is forced to 1
                                                // and written back into pays; for example, CODTime
                                                // -1 becomes 1 and then matches the SupCodTime entry
                                                // whose Id is 1.
                                                int id = pays.getInt("CODTime");
                                                if (id <= 0) {
                                                        pays.put("CODTime", 1);
                                                        id = 1;
                                                }
                                                // If no offered time has the stored Id, mCodTime
                                                // stays absent from the row.
                                                for (int c = 0; c < arrays.length(); c++) {
                                                        if (arrays.getJSONObject(c).getInt("Id") == id) {
                                                                info.put("mCodTime", arrays.getJSONObject(c)
                                                                                .getString("Name"));
                                                                break;
                                                        }
                                                }
                                        }
                                }

                                JSONArray arr = null;
                                // Payment ways are looked up only when isOnlineOrder is set. That
                                // happens when paymentInfo.payType is not 4.
                                if (isOnlineOrder) {
                                		if(!ship.isNull("SupPaymentWay")){
                                			arr = ship.getJSONArray("SupPaymentWay");
                                		}
                                }

                                // The payment way is named only when a supported list was found
                                // and the last selection has a PaymentWay; the entry with the
                                // matching Id supplies PaymentWayName.
                                if (arr != null && !pays.isNull("PaymentWay")) {
                                        for (int c = 0; c < arr.length(); c++) {
                                                if (arr.getJSONObject(c).getInt("Id") == pays
                                                                .getInt("PaymentWay")) {
                                                        info.put("PaymentWayName", arr.getJSONObject(c)
                                                                        .getString("Name"));
                                                        break;
                                                }
                                        }
                                }
                        }
                		if (Log.V) {
                				Log.v(activity.TAG, "transactionInfo = " + info.toString());
						}
                        // The activity fields are assigned before the adapter is built because
                        // PayAfterReceiveAdapter.getView reads paymentInfoList back through the
                        // activity.
                        activity.paymentInfoListView = listView;
                        activity.paymentInfoList = list;
                        activity.paymentInfoList.add(info);
                        // from and to are parallel arrays: the key at each index fills the view id
                        // at the same index, so PayName goes to payment_type_content and
                        // PaymentWayName to pay_type_content. Reordering one array without the
                        // other swaps the fields.
                        activity.paymentInfoAdapter = new PayAfterReceiveAdapter(this, activity, activity.paymentInfoList,
                                        R.layout.order_payment_with_pay_after_receive,
                                        new String[] { "PayName", "PeisongName", "mCodTime",
                                                        "bigCodTime", "mInforms", "PaymentWayName"},
                                        new int[] { R.id.payment_type_content,
                                                        R.id.peisong_type_content,
                                                        R.id.send_prod_time_content,
                                                        R.id.big_send_prod_time_content,
                                                        R.id.phone_comfirm_content,
                                                        R.id.pay_type_content });
                        activity.paymentInfoListView.setAdapter(activity.paymentInfoAdapter);

                        // 加入rltPaymentType到llyPaymentInfo
                        rltPaymentType.setLayoutParams(new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT));

                        // Clearing first keeps only one summary list in the container when this
                        // runnable runs again.
                        llyPaymentInfo.removeAllViews();
                        llyPaymentInfo.addView(rltPaymentType);

                        // While paying, the list is locked; otherwise it is enabled only when
                        // logged in, and in neither case the freshly inflated list keeps its
                        // layout defaults.
                        if (EasyBuyState.isPaying) {
                                activity.paymentInfoListView.setEnabled(false);
                                activity.paymentInfoListView.setClickable(false);
                        } else if (EasyBuyState.loggedIn) {
                                activity.paymentInfoListView.setEnabled(true);
                                activity.paymentInfoListView.setClickable(true);
                        }
                        // 点击送货方法
                        if (!activity.isPaymentTypeFixed) {
                                // Passing this runnable gives the listener the activity through
                                // its activity field.
                                activity.paymentInfoListView.setOnItemClickListener(new BigItemTypeClickListener(PayAfterReceiveRunnable.this));
                        }

                } catch (JSONException e) {
                        e.printStackTrace();
                }
        }
}
