package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.view.View;

import com.weltetia.app.stmall.R;

/**
 * 发表点评：the discussion form without pictures, sent as type 1.
 */
public class MakeNewComments extends MakeNewDiscuss {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.discuss_image_layout).setVisibility(View.GONE);
	}
}
