/*
 * Creates one tab button per column and adds it to the fragment's buttonLine, using the fragment's
 * menuItems, context and tabMinWidth. Each button gets the item's header text as its label, the
 * PageInfo as its tag and the fragment as its click listener. It also gets a top StateListDrawable
 * built from two images: the one named by the item's footer text for the selected state and the
 * one named by its hint text by default. Images come from the bundled assets when the hybrid base
 * directory equals the default asset URL, and otherwise from files under that directory.
 */
package com.weltetia.app.stuan.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;

import com.lansabex.HybridUtil;
import com.weltetia.app.stuan.model.PageInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class MenuButtonBuilder implements Runnable {
    MenuButtonBuilder(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int height = fragment.buttonLine.getHeight();

        // columnCount must not exceed menuItems.size(), or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < fragment.columnCount; i++) {

            Button b = new Button(fragment.context);
            PageInfo item = fragment.menuItems.get(i);
            fragment.onButtonCreated(b);
            b.setText(item.getHeaderText());
            b.setTag(item);

            DisplayMetrics dm = fragment.getActivity().getApplicationContext().getResources()
                    .getDisplayMetrics();
            BitmapDrawable drawableFirst = null, drawableSecond = null;
            try {
                String fullPath = HybridUtil.getInstance(
                        fragment.getActivity().getApplication(), "jdstv3")
                        .getCurrentBaseDirUrlWithoutURIHead("jdstuan",
                                "file:///android_asset/hybrid/default");
                InputStream is;
                // The asset branch opens a path relative to the assets root. For example, footer
                // text tab1.png opens hybrid/default/tab1.png, whereas a base directory /data/h
                // yields the file /data/h/tab1.png.
                if (fullPath
                        .equals("file:///android_asset/hybrid/default")) {
                    is = fragment.getResources().getAssets()
                            .open("hybrid/default/" + fragment.menuItems.get(i).getFooterText());
                } else {
                    String filepath = fullPath + "/"
                            + fragment.menuItems.get(i).getFooterText();
                    is = new FileInputStream(filepath);
                }

                // 导航栏的图片不作任何缩放
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inDensity = fragment.tabMinWidth;
                opts.inScaled = false;
                Bitmap resizePic = BitmapFactory.decodeStream(is, null, opts);
                is.close();
                drawableFirst = new BitmapDrawable(resizePic);
                drawableFirst.setTargetDensity(dm);

                if (fullPath
                        .equals("file:///android_asset/hybrid/default")) {
                    is = fragment.getResources().getAssets()
                            .open("hybrid/default/" + fragment.menuItems.get(i).getHintText());
                } else {
                    String filepath = fullPath + "/"
                            + fragment.menuItems.get(i).getHintText();
                    is = new FileInputStream(filepath);
                }
                // 导航栏的图片不作任何缩放
                resizePic = BitmapFactory.decodeStream(is, null, opts);
                is.close();
                drawableSecond = new BitmapDrawable(resizePic);
                drawableSecond.setTargetDensity(dm);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            StateListDrawable sl = new StateListDrawable();
            // Order matters: a StateListDrawable uses the first matching entry, and the empty
            // state set matches everything, so the selected entry must come first.
            sl.addState(new int[] { android.R.attr.state_selected },
                    drawableFirst);
            sl.addState(new int[] {}, drawableSecond);
            b.setCompoundDrawablesWithIntrinsicBounds(null, sl, null, null);

            Log.e("DP", "drawable padding " + b.getCompoundDrawablePadding());
            b.setOnClickListener(fragment);
            fragment.buttonLine.addView(b);
        }
        // Called once after the loop with the first item's page size; an empty menuItems list
        // throws here.
        fragment.setCurrentMenu(fragment.menuItems.get(0).getPageSize());
    }

    final MenuFragment fragment;
}
