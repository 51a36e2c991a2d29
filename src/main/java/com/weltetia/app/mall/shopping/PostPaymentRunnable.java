/*
 * Builds the one-row summary for the post-office remittance pay type (key 2) and swaps it into the
 * order screen's payment container. The pay name and the check for offered shipments come from
 * FillOrderActivity.paymentInfo for key 2, while the shipment list itself is read from
 * getShipments(). The last selection for key 2 from LastOrderInfo picks the shipment, big-item
 * date and delivery time, and the remittance slip fields postid and postreceiver come from
 * getPostArray(). The list, view and adapter are published on the activity for PostPaymentAdapter,
 * and PostPaymentClickListener is attached unless the payment type is fixed.
 */
package com.weltetia.app.mall.shopping;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.BigHouseholdappliancesInfo;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PostPaymentRunnable implements Runnable {
        final FillOrderActivity activity;

        PostPaymentRunnable(FillOrderActivity activity) {
			this.activity = activity;
		}

		public void run() {
                RelativeLayout llyPaymentInfo = (RelativeLayout) activity.findViewById(R.id.payment_info);
                // Inflates a fresh, parentless copy of the list layout, so each run builds new
                // views.
                RelativeLayout rltPaymentType = (RelativeLayout) ImageUtil.inflate(
                                R.layout.order_with_payment_info_list, null)
                                .findViewById(R.id.payment_type_info_list);
                ListView listView = (ListView) rltPaymentType.findViewById(R.id.transport_payment_info_list);
                // Holds exactly one map, the single summary row.
                ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
                Map<String, String> info = new HashMap<String, String>();
                String payName = "";
                Resources res = activity.appContext.getResources();

                // Fetched only once shipments are offered; the branch without shipments never
                // reads it.
                JSONObject pays = null;
                try {
                        // 2: 邮局汇款
                        payName = FillOrderActivity.paymentInfo.getPaymentType(2) != null
                                        ? FillOrderActivity.paymentInfo.getPaymentType(2).getString("Name")
                                        : activity.getString(R.string.pg_post_paytype_confirm);
                        // PayName falls back to the pg_post_paytype_confirm string when key 2 has
                        // no offered pay type.
                        info.put("PayName", payName);
                        // ships only decides which branch runs; its own ShipmentTypes array is
                        // never read.
                        JSONObject ships = FillOrderActivity.paymentInfo.getShipmentInfo(2);

                        if (ships != null && !ships.isNull("ShipmentTypes")) {
                                pays = LastOrderInfo.paymentInfo
                                                .getPaymentSelection(2);
                                JSONObject ship = new JSONObject();
                                // If getShipments() is null or lacks ShipmentTypes, the row gets
                                // neither shipment fields nor post slip fields.
                                if (FillOrderActivity.paymentInfo.getShipments() != null
                                                && !FillOrderActivity.paymentInfo.getShipments().isNull(
                                                                "ShipmentTypes")) {
                                        JSONArray arys = FillOrderActivity.paymentInfo.getShipments()
                                                        .getJSONArray("ShipmentTypes");
                                        // With several types, the entry whose Id equals the last
                                        // IdShipmentType wins: for example, IdShipmentType 3
                                        // against Ids 1, 3 picks the second. Otherwise index 0 is
                                        // taken. A failed match leaves ship empty, so
                                        // getString("Name") throws into the catch.
                                        if (arys.length() > 1) {
                                                for (int i = 0; i < arys.length(); i++) {
                                                        if (pays.getInt("IdShipmentType") == arys
                                                                        .getJSONObject(i).getInt(
                                                                                        "Id")) {
                                                                ship = arys.getJSONObject(i);
                                                                break;
                                                        }
                                                }
                                        } else {
                                                ship = arys.getJSONObject(0);
                                        }

                                        // peisongName is both shown in the row and passed on to
                                        // applyShipmentInfo.
                                        String peisongName = ship.getString("Name");
                                        info.put("PeisongName", peisongName);
                                        
                                        // The activity gets the chosen ship, the selection and the
                                        // row map; mInforms, bound below, is never put in this
                                        // method.
                                        activity.applyShipmentInfo(res, ship, pays, info, peisongName);
                                        
                                        /*
                                         * 处理大家电送货时间数据
                                         */
                                        if (!ship.isNull("bigItemCodDate")) {
                                                // Tracks whether the activity's current big-item
                                                // value is still among the offered dates.
                                                boolean hasSetSameBigitem = false;
                                                JSONArray arrDate = ship
                                                                .getJSONArray("bigItemCodDate");

                                                // First pass keeps the existing choice and shows the
                                                // Name of the entry whose Value equals it;
                                                // activity.bigitem must be non-null here.
                                                if (!TextUtils.isEmpty(activity.bigitem.getValue())) {
                                                        for (int c = 0; c < arrDate.length(); c++) {
                                                                JSONObject bigItemCodDate = arrDate
                                                                                .getJSONObject(c);

                                                                if (bigItemCodDate.getString("Value")
                                                                                .equals(activity.bigitem
                                                                                                .getValue())) {
                                                                        info.put("bigCodTime",
                                                                                        bigItemCodDate
                                                                                                        .getString("Name"));
                                                                        hasSetSameBigitem = true;
                                                                        break;
                                                                }

                                                        }
                                                }

                                                // Otherwise the first Selected entry becomes a new
                                                // BigHouseholdappliancesInfo assigned to
                                                // activity.bigitem, replacing the old object rather
                                                // than editing it, so PostPaymentClickListener later
                                                // sends the new one.
                                                if (!hasSetSameBigitem) {
                                                        for (int c = 0; c < arrDate.length(); c++) {
                                                                JSONObject bigItemCodDate = arrDate
                                                                                .getJSONObject(c);

                                                                if (bigItemCodDate
                                                                                .getBoolean("Selected")) {
                                                                        activity.bigitem = new BigHouseholdappliancesInfo();
                                                                        activity.bigitem.setName(bigItemCodDate
                                                                                        .getString("Name"));
                                                                        activity.bigitem.setValue(bigItemCodDate
                                                                                        .getString("Value"));
                                                                        info.put("bigCodTime",
                                                                                        bigItemCodDate
                                                                                                        .getString("Name"));
                                                                        break;
                                                                }
                                                        }

                                                }
                                        }

                                        // 送货时间
                                        if (!ship.isNull("SupCodTime")
                                                        && !ship.isNull("CanShipTime")
                                                        && ship.getBoolean("CanShipTime")) {
                                                JSONArray arrays = ship
                                                                .getJSONArray("SupCodTime");
                                                // A missing CODTime yields no mCodTime at all here;
                                                // no default time is chosen.
                                                if (!pays.isNull("CODTime") && arrays != null) {
                                                        int id = pays.getInt("CODTime");
                                                        // Zero or negative ids are forced to 1 and stored
                                                        // back in pays; for example, CODTime 0 ends up
                                                        // matching the SupCodTime entry whose Id is 1.
                                                        if (id <= 0) {
                                                                pays.put("CODTime", 1);
                                                                id = 1;
                                                        }
                                                        // If no offered time has the stored Id, mCodTime
                                                        // stays absent.
                                                        for (int c = 0; c < arrays.length(); c++) {
                                                                if (arrays.getJSONObject(c).getInt(
                                                                                "Id") == id) {
                                                                        info.put("mCodTime",
                                                                                        arrays.getJSONObject(
                                                                                                        c).getString(
                                                                                                        "Name"));
                                                                        break;
                                                                }
                                                        }
                                                }
                                        }

                                        // 邮局缴费单信息
                                        JSONArray arr = FillOrderActivity.paymentInfo
                                                        .getPostArray();
                                        // The post array must hold at least two entries; a shorter
                                        // one throws and aborts the build.
                                        JSONObject json = arr
                                                        .getJSONObject(0);
                                        // The two entries' roles are detected from their text. If
                                        // the first entry's JSON contains the merchant customer
                                        // number label, entry 0 is postid and entry 1 the
                                        // receiver; otherwise the roles swap, so a receiver-first
                                        // array fills postreceiver from index 0.
                                        if (json.toString().contains("商户客户号")) {
                                                info.put("postid",
                                                                arr.getJSONObject(0)
                                                                                .getString("value"));
                                                info.put("postreceiver", arr.getJSONObject(1)
                                                                .getString("value"));
                                        } else {
                                                info.put("postreceiver",
                                                                arr.getJSONObject(0)
                                                                                .getString("value"));
                                                info.put("postid", arr.getJSONObject(1)
                                                                .getString("value"));
                                        }
                                }
                        } else {// 邮局缴费单信息
                                // Without offered shipments, only PayName and the post slip fields
                                // go into the row, using the same two-entry role detection.
                                JSONArray arr = FillOrderActivity.paymentInfo.getPostArray();
                                JSONObject json = arr.getJSONObject(0);
                                if (json.toString().contains("商户客户号")) {
                                        info.put("postid", arr.getJSONObject(0)
                                                        .getString("value"));
                                        info.put("postreceiver", arr.getJSONObject(1).getString(
                                                        "value"));
                                } else {
                                        info.put("postreceiver", arr.getJSONObject(0)
                                                        .getString("value"));
                                        info.put("postid", arr.getJSONObject(1).getString(
                                                        "value"));
                                }

                        }

                        // Assigned before the adapter is built because PostPaymentAdapter.getView
                        // reads paymentInfoList back through the activity.
                        activity.paymentInfoListView = listView;
                        activity.paymentInfoList = list;
                        activity.paymentInfoList.add(info);
                        // from and to pair by index: here mInforms fills phone_comfirm_content,
                        // bigCodTime fills big_send_prod_time_content, postreceiver fills
                        // receiver_money_company_content and postid fills customer_id_content.
                        activity.paymentInfoAdapter = new PostPaymentAdapter(this, activity, activity.paymentInfoList,
                                        R.layout.order_payment_with_post,
                                        new String[] { "PayName", "PeisongName", "mCodTime",
                                                        "mInforms", "bigCodTime", "postreceiver",
                                                        "postid" },
                                        new int[] { R.id.payment_type_content,
                                                        R.id.peisong_type_content,
                                                        R.id.send_prod_time_content,
                                                        R.id.phone_comfirm_content,
                                                        R.id.big_send_prod_time_content,
                                                        R.id.receiver_money_company_content,
                                                        R.id.customer_id_content });
                        activity.paymentInfoListView.setAdapter(activity.paymentInfoAdapter);

                        // 加入rltPaymentType到llyPaymentInfo
                        rltPaymentType.setLayoutParams(new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT));

                        // Clearing first leaves exactly one summary in the container however many
                        // times this runs.
                        llyPaymentInfo.removeAllViews();
                        llyPaymentInfo.addView(rltPaymentType);

                        // Locked while paying and enabled when logged in; otherwise the inflated
                        // list keeps its layout defaults.
                        if (EasyBuyState.isPaying) {
                                activity.paymentInfoListView.setEnabled(false);
                                activity.paymentInfoListView.setClickable(false);
                        } else if (EasyBuyState.loggedIn) {
                                activity.paymentInfoListView.setEnabled(true);
                                activity.paymentInfoListView.setClickable(true);
                        }
                        // 点击送货方法
                        if (!activity.isPaymentTypeFixed) {
                                // The listener reaches the activity through this runnable's
                                // activity field.
                                activity.paymentInfoListView.setOnItemClickListener(new PostPaymentClickListener(PostPaymentRunnable.this));
                        }
                } catch (JSONException e) {
                        // A JSONException skips everything after the failing call, so the previous
                        // container content and activity fields remain.
                        e.printStackTrace();
                }
        }
}
