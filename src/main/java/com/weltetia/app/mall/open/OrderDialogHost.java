package com.weltetia.app.mall.open;

import android.app.Activity;

/**
 * Links an order dialog back to the activity it was opened from (owner.owner).
 */
class OrderDialogHost {
	final Link owner;

	OrderDialogHost(Activity activity) {
		this.owner = new Link(activity);
	}

	static class Link {
		final Activity owner;

		Link(Activity owner) {
			this.owner = owner;
		}
	}
}
