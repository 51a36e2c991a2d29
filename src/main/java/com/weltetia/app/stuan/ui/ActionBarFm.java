/*
 * Base fragment that builds its view through createView and, once the host activity exists, runs a
 * fixed setup sequence: restoreState, loadData, initViews, then onReady. Subclasses supply
 * createView, loadData and onReady, and may override the two empty hooks.
 */
package com.weltetia.app.stuan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarFm extends Fragment implements ReadyCallback,
		FragmentViewProvider {

	private Handler handler = new Handler();

	public void postToHandler(Runnable action) {
		// The action runs later on the looper this handler was bound to when the fragment was
		// constructed, never inline.
		handler.post(new FragmentRunnable(this, action));
	}

	public void restoreState(Bundle savedInstanceState) {
	}

	public void initViews() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		restoreState(savedInstanceState);
		loadData(savedInstanceState);
		initViews();
		onReady();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

}
