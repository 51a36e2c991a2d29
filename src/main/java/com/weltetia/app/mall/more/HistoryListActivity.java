/*
 * Shows the browsing history list. onCreate opens a DBHelperUtil, sets the title, and makes the
 * right title button clear the history. It then prepares the list view and a centered loading view
 * and hands them to HistoryPageLoader, which shows page one of the "wareHistory" type.
 * getProductIdsByPage turns one page of locally stored products into a comma-separated id string.
 * Tapping a row opens ProductDetailActivity with that product and a "history" source.
 */
package com.weltetia.app.mall.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.DBHelperUtil;
import com.weltetia.app.mall.utils.EditTextUtils;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 历史记录页.
 * 
 */
public class HistoryListActivity extends MyActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private LinearLayout loadingView;
    private JSONObject params;
    private String historyType;
    DBHelperUtil dbHelper;
    
    /**
     * 加载历史记录.
     * @param historyType 历史记录类型
     * @param params 请求参数
     */
    private void loadHistory(String historyType, JSONObject params) {
        // A new loader is built on every call and receives this activity twice, as well as the
        // list and loading views it fills.
        new HistoryPageLoader(this, this,  listView, loadingView, historyType, params).showPageOne(true);
    }

    /**
     * 获取指定页与页大小的浏览历史的id,以逗号分隔 .
     * @param currentPageNo 页面
     * @param pageSize 页大小
     * @return 商品id集合
     */
    public String getProductIdsByPage(int currentPageNo, int pageSize) {
        //从本地获取
        ArrayList<Product> products = dbHelper.getHistoryByPage(currentPageNo, pageSize);
        // Ids are joined with a trailing comma that is then trimmed, e.g. products 12 and 34 give
        // "12,34," and then "12,34"; a null or empty page gives "".
        StringBuffer ids = new StringBuffer();
        if (products != null && products.size() != 0) {
            for (Product product : products) {
                ids.append(product.getId()).append(",");
            }
        }
        // The guard keeps deleteCharAt from running on an empty buffer, where it would throw.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collect_activity);

        dbHelper = new DBHelperUtil(this);
        // The title is taken from the intent, with the menu_history string passed as the
        // alternative.
        EditTextUtils.setTextViewText((TextView) findViewById(R.id.titleText), getIntent(),getString(R.string.menu_history));
        Button rightBtn = (Button) findViewById(R.id.titleRightButton);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.pg_more_clean_history);
        rightBtn.setOnClickListener(new ClearHistoryClickListener(this));
        //load
        params = new JSONObject();
        // Only this one history type is loaded, with an empty JSON object as the request
        // parameters.
        historyType = "wareHistory";
        this.listView = (ListView) findViewById(R.id.collect_product_list);
        this.listView.setOnItemClickListener(this);
        // Inflated without a parent and centered before the loader uses it.
        this.loadingView = (LinearLayout) ImageUtil.inflate(R.layout.loading, null);
        this.loadingView.setGravity(Gravity.CENTER);
        loadHistory(historyType, params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The row's product comes from the adapter at the tapped position; a null item launches
        // nothing.
        Product product = (Product) parent.getAdapter().getItem(position);
        if (product != null) {
            intent.putExtra("product", product);
            Bundle extras = new Bundle();
            // Besides the whole product, the id and name go in as separate extras under "id" and
            // "title".
            extras.putLong("id", product.getId());
            extras.putString("title", product.getName());
            intent.putExtras(extras);
            SourceEntity source = new SourceEntity("history", null);
            intent.putExtra("source", source);
            this.startActivityInFrame(intent);
        }
    }
}
