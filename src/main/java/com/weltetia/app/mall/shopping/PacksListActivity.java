/*
 * Requests the packs for a ware over HTTP and shows each pack as an expandable row with its name,
 * price, product list and buy button. onCreate queues the request with PacksUpdateListener.
 * showPacks rebuilds every row from packsData, so packsData must be set before it runs. The buy
 * button of a row hands that pack to ShoppingCartController.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的优惠套装列表：展开查看套装中的商品和价格，点商品看详情，购买套装加入购物车
 */
public class PacksListActivity extends MyActivity {

	/**
	 * One flag per pack, by pack index. showPacks allocates a new array on each call, so every
	 * pack starts with a false flag.
	 */
	boolean[] expandedStates;
	/**
	 * Holds the row views in pack-index order, so index i here matches flag i in expandedStates.
	 */
	List<View> packViews = new ArrayList<View>();
	JSONObjectProxy packsData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.packs_list);
		// 商品详情页打开本页前把商品编号放在这里
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(ShoppingConstants.packsKey);
		setting.putJsonParam("wareId", EasyBuyState.lastSubmitTime);
		setting.setListener(new PacksUpdateListener(this));
		getHttpGroupaAsynPool().add(setting);
	}

	/**
	 * 每个套装一项：名称和展开箭头，展开后显示商品列表和套装价，以及购买按钮
	 */
	void showPacks() {
		ViewGroup container = (ViewGroup) findViewById(R.id.packs_list);
		// Clearing the old rows and packViews together keeps the container, packViews and
		// expandedStates in step when showPacks runs again.
		container.removeAllViews();
		packViews.clear();
		JSONArrayPoxy data = packsData.getJSONArrayOrNull("data");
		// A missing "data" array gives a count of 0: no rows and an empty flag array.
		int count = data == null ? 0 : data.length();
		expandedStates = new boolean[count];
		for (int i = 0; i < count; i++) {
			JSONObjectProxy pack = data.getJSONObjectOrNull(i);
			View view = ImageUtil.inflate(R.layout.packs_list_item, null);
			((TextView) view.findViewById(R.id.pack_name)).setText(pack.getStringOrNull("Name"));
			((TextView) view.findViewById(R.id.packs_money)).setText(EasyBuyState.currencySymbol + pack.getStringOrNull("Price"));
			ArrayList<Product> products = Product.toList(pack.getJSONArrayOrNull("wareInfoList"), 0);
			((ListView) view.findViewById(R.id.pack_list_view)).setAdapter(new PacksListAdapter(this, this, products,
					R.layout.packs_list_product, new String[] { "name", "jdPrice" }, new int[] { R.id.pack_product_name,
							R.id.pack_product_price }));
			ImageView arrow = (ImageView) view.findViewById(R.id.pack_info_detail);
			// The arrow and the name both get index i, the arrow and the row view, so tapping
			// either one acts on the same pack.
			arrow.setOnClickListener(new PackExpandClickListener(this, i, arrow, view));
			view.findViewById(R.id.pack_name).setOnClickListener(new PackExpandAllClickListener(this, i, arrow, view));
			view.findViewById(R.id.pack_buy).setOnClickListener(new PacksDetailClickListener(this, i));
			packViews.add(view);
			container.addView(view);
		}
	}

	/**
	 * 购买套装：整套加入购物车
	 */
	static void handlePackClick(PacksListActivity act, JSONObjectProxy pack) {
		ShoppingCartController.addOnePack(act, new Pack(pack));
	}
}
