/*
 * Builds the tab menu from a menu.xml file. loadMenuConfig parses one PageInfo per String element,
 * sorts them, and sets columnCount and the static defaultMenuId that the hosting activity reads.
 * onCreateView sizes a horizontal strip using display width divided by columnCount and fills it
 * with image views. It then posts MenuScrollRunnable and MenuButtonBuilder to the view queues.
 * Buttons are found by their PageInfo tag: onClick passes that tag's cmdID to the registered
 * listener, and setCurrentMenu selects and scrolls to the button whose tag matches.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansabex.HybridUtil;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.PageInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MenuFragment extends Fragment implements View.OnClickListener{
    /**
     * Static, so the activity can read it without an instance. loadMenuConfig replaces it with the
     * cmdID of the first sorted item.
     */
    public static int defaultMenuId = 8966;
    Context context;
    HorizontalScrollView scrollView ;
    ArrayList<PageInfo> menuItems ;
    /**
     * columnCount starts at 5 and becomes the parsed item count. onCreateView sets itemWidth to
     * display width divided by columnCount.
     */
    int columnCount = 5,tabMinWidth = 240, itemWidth;
    LinearLayout buttonLine;
    private OnMenuClickListener menuClickListener;
    interface OnMenuClickListener {
        void onMenuClick(int menuIndex);
    }

    //设置按钮的颜色和背景
    void onButtonCreated(Button button){
        // With weight 1, each button gets an equal share of the row's leftover width on top of its
        // wrapped size.
        LinearLayout.LayoutParams layout = new  LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT ,1f);
        button.setLayoutParams( layout );
        button.requestLayout();
        button.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        // ColorStateList checks states in order. A selected button therefore gets colorPressed
        // before the enabled entry is reached, and an enabled but unselected button gets
        // colorNormal.
        int[][] states = new int[][] {
                new int[]{  android.R.attr.state_selected},  // selected
                new int[]{ android.R.attr.state_enabled},   // enabled
        };
        int colorNormal = 0xff737373,colorPressed = 0xffe60012;
        int[] colors = new int[] {
                colorPressed,colorNormal
        };
        ColorStateList csl = new ColorStateList(states, colors);
        button.setTextColor( csl );
        button.setTextSize(12);
        // Only the later calls take effect: the selector resource replaces this colour, and the
        // 6.5dp top padding replaces the zero padding.
        button.setBackgroundColor(0x0000);
        button.setCompoundDrawablePadding( 1 );
        button.setPadding( 0, 0,0, 0);
        button.setBackgroundResource(R.drawable.jd_navigation_bg_selector);
        button.setPadding(0, DPIUtil.dip2px(6.5f), 0,0);

    }
    /**
     * A parse or IO error is printed and ends parsing early, keeping the items read so far. The
     * stream is closed in every case where it was opened.
     */
    private void loadMenuConfig() {
        menuItems = new ArrayList<PageInfo>();
        InputStream in = null;
        int index = 0;
        try {
            //创建XmlPullPaser对象
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pp = factory.newPullParser();

            String filepath = HybridUtil.getInstance(this.getActivity().getApplication(), "jdstv3").getCurrentBaseDirUrlWithoutURIHead("jdstuan", "file:///android_asset/hybrid/default");
            // When HybridUtil returns the bundled default URL, menu.xml is opened from assets. Any
            // other value is treated as a directory on the filesystem that holds menu.xml.
            if("file:///android_asset/hybrid/default".equals(filepath)) {
                //使用assets中的默认配置
                in = getResources().getAssets().open("hybrid/default/menu.xml");
            } else {
                filepath = filepath + "/" + "menu.xml";
                in = new FileInputStream(filepath);
            }

            pp.setInput(in, "UTF-8");
            PageInfo pageInfo = null;
            int type = pp.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        //获取解析器当前指向的元素的名字
                        String name = pp.getName();
                        // Only elements named String become items. pos goes to page index, cmdID
                        // to page size, name to header text, and the two icon attributes to footer
                        // and hint text.
                        if (name.equals("String")) {
                            pageInfo = new PageInfo();
                            pageInfo.setPageIndex(Integer.valueOf(pp.getAttributeValue(null, "pos")));
                            pageInfo.setPageSize(Integer.valueOf(pp.getAttributeValue(null, "cmdID")));//cmdID
                            pageInfo.setHeaderText(pp.getAttributeValue(null, "name"));
                            pageInfo.setFooterText(pp.getAttributeValue(null, "pressedIcon"));//pressedIcon
                            pageInfo.setHintText(pp.getAttributeValue(null, "normalIcon"));//normalIcon

                            menuItems.add(pageInfo);
                            index++;
                        }
                        break;
                }
                //进入下一个元素解析
                type = pp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If no items were read, columnCount and defaultMenuId keep their earlier values.
        if (menuItems.isEmpty()) {
            return;
        }
        Collections.sort(menuItems, new MenuItemComparator(this));
        // index counts the items added, so columnCount equals menuItems.size().
        columnCount = index;
        defaultMenuId = menuItems.get(0).getPageSize();
    }

    public ArrayList<PageInfo> getMenuItems() {
        return menuItems;
    }

    public void setCurrentMenu(int index) {
        Log.d("MenuFragment", "setCurrentMenu menuIndex = "+index);
        for(PageInfo pageInfo: menuItems) {
            if( pageInfo.getPageSize() == index) {
                // Tags are matched against each PageInfo, so this needs the buttons from
                // MenuButtonBuilder to be in place. Every button other than the matching one is
                // deselected.
                View btn = getView().findViewWithTag(pageInfo);
                btn.setSelected(true);
                // Example: a 1080 px display with 5 items gives itemWidth 216, so an item at pos 1
                // scrolls to 216 * (5 - 1 - 1) = 648.
                int scrollTo = itemWidth * ( columnCount- 1 -pageInfo.getPageIndex() );
                scrollView.smoothScrollTo( scrollTo, 0 );
            } else {
                View btn = getView().findViewWithTag(pageInfo);
                btn.setSelected(false);
            }
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("MenuFragment","onActivityCreated   ");

    }
    @Override
    public void onClick(View v) {
       Log.d("MenuFragment", "onClick   v.getId() ="+v.getId());
        PageInfo pageInfo  = (PageInfo)v.getTag();
        // The tag is the PageInfo the button was built for, so the listener receives its cmdID,
        // not the view id.
        menuClickListener.onMenuClick(pageInfo.getPageSize());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MenuFragment","onCreate   ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("MenuFragment", "onCreateView   ");
        //读取XML配置,并且排序
        loadMenuConfig();
        View view = inflater.inflate(R.layout.fragment_menu_hybrid, container, false);
        // With no items the bare layout is returned, and scrollView, itemWidth and buttonLine stay
        // unset.
        if (menuItems.isEmpty()) {
            return view;
        }
        scrollView=(HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
        scrollView.setSmoothScrollingEnabled(true);//平滑滑动

        LinearLayout linear = (LinearLayout) view.findViewById(R.id.hsvLinear);
        context = getActivity();
        // Example: 1080 px divided by 5 columns gives columns 216 px wide.
        itemWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth()/columnCount;

        int intrinsicHeight = getResources().getDrawable(R.drawable.stuan_navigation_arrow).getIntrinsicHeight();
        // These loops add columnCount-1 views, then one, then columnCount-1 more, for
        // 2*columnCount-1 in all. With 5 items that is 9 views, each itemWidth wide and as tall as
        // the arrow drawable.
        for(int i = 0; i < columnCount-1; i++) { 
            ImageView arrow = new ImageView(context);
            linear.addView(arrow, itemWidth, intrinsicHeight);
        }
        ImageView arrow = new ImageView(context);
        linear.addView(arrow, itemWidth, intrinsicHeight);
        for(int i = 0; i < columnCount-1; i++) {
            ImageView arrow_1 = new ImageView(context);
            linear.addView(arrow_1, itemWidth, intrinsicHeight);
        }

        // Both runnables go on the UI thread's queue, so they run only after this method has
        // returned the view.
        scrollView.post(new MenuScrollRunnable(this));//滚动效果
        buttonLine = (LinearLayout) view.findViewById(R.id.button_line);
        buttonLine.post(new MenuButtonBuilder(this));//按钮效果
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }
}
