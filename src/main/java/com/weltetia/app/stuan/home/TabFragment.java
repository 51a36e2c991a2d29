/*
 * Four-button tab bar (intro, detail, review, buy) that reports clicks to a TabSelectListener and
 * can show a selection set from outside. onClick and selectTab use the same indices, 0 to 3 in
 * that order, so an index passed from onTabSelected back into selectTab highlights the button that
 * was clicked. selectTab and setBuyEnabled both find their buttons through getView, so they work
 * only after onCreateView has returned a view.
 */
package com.weltetia.app.stuan.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

public class TabFragment extends Fragment implements View.OnClickListener {

    private TabSelectListener listener;

    interface TabSelectListener {
        void onTabSelected(int tab);
    }

    /**
     * Every tab is deselected first, so after a call with 0 to 3 only that one button is selected.
     */
    public void selectTab(int tab) {
        getView().findViewById(R.id.tab_intro).setSelected(false);
        getView().findViewById(R.id.tab_detail).setSelected(false);
        getView().findViewById(R.id.tab_review).setSelected(false);
        getView().findViewById(R.id.tab_buy).setSelected(false);
        Button button = null;
        switch (tab) {
            case 1:
                button = (Button) getView().findViewById(R.id.tab_detail);
                break;
            case 2:
                button = (Button) getView().findViewById(R.id.tab_review);
                break;
            case 3:
                button = (Button) getView().findViewById(R.id.tab_buy);
                break;
            case 0:
                button = (Button) getView().findViewById(R.id.tab_intro);
                break;
        }
        button.setSelected(true);
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setBuyEnabled(boolean enable){
        Button buy = (Button) getView().findViewById(R.id.tab_buy);
        buy.setEnabled(enable);

    }

    /**
     * listener is called without a null check, so setTabSelectListener must be called before the
     * first click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_intro:
                listener.onTabSelected(0);
                break;
            case R.id.tab_detail:
                listener.onTabSelected(1);
                break;
            case R.id.tab_review:
                listener.onTabSelected(2);
                break;
            case R.id.tab_buy:
                listener.onTabSelected(3);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        Log.d("MenuFragment", "onCreateView   ");
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container.
        View view = paramLayoutInflater.inflate(R.layout.fragment_detail_tab, paramViewGroup, false);
        view.findViewById(R.id.tab_intro).setOnClickListener(this);
        view.findViewById(R.id.tab_detail).setOnClickListener(this);
        view.findViewById(R.id.tab_review).setOnClickListener(this);
        view.findViewById(R.id.tab_buy).setOnClickListener(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After its state is saved, the fragment marks itself as visible to the user again.
        setUserVisibleHint(true);
    }
}
