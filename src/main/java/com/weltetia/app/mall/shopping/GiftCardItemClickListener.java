/*
 * Toggles one gift-card row when gift cards are allowed; otherwise shows the tip the editor holds.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;

class GiftCardItemClickListener implements AdapterView.OnItemClickListener {
	final EditYouHuiLipinActivity activity;
	/**
	 * This is the gift-card list the rows were built from; the tapped position indexes into it.
	 */
	private final JSONArray array;
	GiftCardItemClickListener(EditYouHuiLipinActivity activity,
							  JSONArray array){
		this.activity = activity;
		this.array = array;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox;
		if(this.activity.giftCardEnabled){
			checkBox = (CheckBox)view.findViewById(R.id.jing_select);
			if(checkBox.isChecked()){
				checkBox.setChecked(false);
				// Removal also receives EasyBuyState.productArray, which adding does not.
				this.activity.removeGiftCard(this.array, position, EasyBuyState.productArray);
			}else{
				checkBox.setChecked(true);
				this.activity.addGiftCard(this.array, position);
			}
		}else{
			Toast.makeText(activity, this.activity.giftCardTip, Toast.LENGTH_SHORT).show();
		}
		
	}

}
