/*
 * Binds DiscussImage items for the discussion's image gallery. The base adapter builds each row,
 * then getView sets the item's drawable and attaches a delete listener bound to that row's
 * position.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltetia.app.mall.entity.DiscussImage;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class DiscussImageAdapter extends MySimpleAdapter{

	final MakeNewDiscuss discuss;
	
	DiscussImageAdapter(MakeNewDiscuss discuss, MyActivity context,
			List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.discuss = discuss;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ImageView iv = (ImageView) v.findViewById(R.id.imageurl);
		DiscussImage image = (DiscussImage) getItem(position);
		iv.setImageDrawable(image.getPicture());
		ImageView dv = (ImageView) v.findViewById(R.id.delete_discuss_image_iv);
		// A new listener is attached on every getView call, so a recycled row always deletes the
		// position it currently shows.
		dv.setOnClickListener(new DeleteImageClickListener(this,position));
		return v;
	}
}
