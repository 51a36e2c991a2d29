/*
 * Inflates one app_my_jd_item row and binds an order stat to it, putting the name in the text view
 * and the icon in the image view. A numeric icon is used as a resource id. Anything else is
 * downloaded as a URL, with a placeholder drawn until MyItemsImageListener posts a result through
 * postOnUi.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.JdOrderStat;
import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

public class MyItemsView {

    public MyItemsView(Activity activity) {
        this.activity = activity;
        view = ImageUtil.inflate(R.layout.app_my_jd_item, null);
    }

    public View getView() {
        return view;
    }

    public void loadIcon(ImageView icon, String url) {
        icon.setBackgroundDrawable(new ExceptionDrawable(activity, activity.getResources().getString(R.string.loading)));
        HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
        httpSetting.setUrl(url);
        httpSetting.setType(5000);
        httpSetting.setCacheMode(0);
        httpSetting.setLocalFileCache(true);
        // 15 days in milliseconds: 15 × 24 × 60 × 60 × 1000 = 1,296,000,000.
        httpSetting.setLocalFileCacheTime(15 * 24 * 60 * 60 * 1000l);
        httpSetting.setEffect(0);
        httpSetting.setListener(new MyItemsImageListener(this, icon));
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    public void bindStat(JdOrderStat stat) {
        if (view != null) {
            ImageView icon = (ImageView) view.findViewById(R.id.app_my_jd_item_icon);
            TextView text = (TextView) view.findViewById(R.id.app_my_jd_item_text);
            itemLine = view.findViewById(R.id.app_my_jd_item_line);

            // getName() must be non-null. One fixed name is shown under another label, and every
            // other name is shown unchanged.
            text.setText(stat.getName().equals("全部订单") ? "最近订单" : stat.getName());

            String iconUrl = stat.getIcon();

            // The catch covers every Exception, so a null icon, a URL, or a number that is not a
            // valid resource id all fall through to loadIcon.
            try {
                int iconId = Integer.parseInt(iconUrl);
                icon.setBackgroundResource(iconId);
            } catch (Exception e) {
                loadIcon(icon, iconUrl);
            }
        } else {
            throw new NullPointerException(tag);
        }
    }

    /**
     * The Handler is created while this object is constructed, so posted tasks run on the Looper
     * of the thread that built it.
     */
    public void postOnUi(Runnable runnable)  {
        handler.post(new MyItemsPostRunnable(this, runnable));
    }

    private final String tag = "MyItemsView";
    Activity activity;
    private Handler handler = new Handler();
    private View view;
    private View itemLine;
}
