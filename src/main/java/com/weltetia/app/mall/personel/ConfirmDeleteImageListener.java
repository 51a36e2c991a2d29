/*
 * Handles the confirm button of the delete-image dialog by removing the image at the stored
 * position from the discussion's list and refreshing the gallery adapter.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class ConfirmDeleteImageListener implements DialogInterface.OnClickListener {

	final DeleteImageClickListener deleteClickListener;
	private final int position;
	
	ConfirmDeleteImageListener(DeleteImageClickListener deleteClickListener,
			int position){
		this.deleteClickListener = deleteClickListener;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The size check skips removal when the position is no longer in the list, e.g. position 2
		// with two images left; the adapter is refreshed either way.
		if(deleteClickListener.adapter.discuss.images.size()>position) {
			deleteClickListener.adapter.discuss.images.remove(position);
		}
        deleteClickListener.adapter.discuss.imageAdapter.notifyDataSetChanged();
	}

}
