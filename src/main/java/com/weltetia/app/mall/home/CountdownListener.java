/*
 * Receives updates and finish events from a JDMiaoShaUtil countdown for one flash-sale product
 * view. changed writes zero-padded hours, minutes and seconds into the CountdownDrawable and
 * repaints the label that carries it. finish either restarts the timer in a second phase or hands
 * control back to the PanicBuyingController.
 */
package com.weltetia.app.mall.home;

import android.widget.TextView;

import com.weltetia.app.mall.utils.JDMiaoShaUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyCountdownTimer;
import com.weltetia.app.mall.utils.ui.CountdownDrawable;

class CountdownListener implements JDMiaoShaUtil.CountDownListener {
	
	final PanicBuyingController controller;
	
	private final CountdownDrawable drawable;
	private final TextView label;
	
	CountdownListener(PanicBuyingController controller, CountdownDrawable drawable, TextView label) {
		
		this.controller = controller;
		this.drawable = drawable;
		this.label = label;
	}

	@Override
	public void changed(MyCountdownTimer timer, long time, long[] hms, int status) {
		
		// A null hms is ignored; an array shorter than three throws inside the try and is
		// swallowed.
		if (hms != null) {
			
			try {
				
				String hour = new StringBuilder().append(hms[0]).toString();
				String minute = new StringBuilder().append(hms[1]).toString();
				String second = new StringBuilder().append(hms[2]).toString();
				
				// Pads single digits only: {1, 5, 30} becomes 01, 05, 30, while 123 hours stays
				// 123.
				if(hour.length() <= 1){
					hour = "0" + hour;
				}
				if(minute.length() <= 1){
					minute = "0" + minute;
				}
				if(second.length() <= 1){
					second = "0" + second;
				}
				
				drawable.setHour(hour);
				drawable.setMinute(minute);
				drawable.setSecond(second);

				// The digits live in the label's background drawable, so the label must be
				// invalidated to repaint them.
				label.invalidate();
			} catch (Exception e) {
				if (Log.D) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean finish(MyCountdownTimer timer, long time, int status) {
		
		// Status 1 restarts the same timer with the given time, a 1000 step and status 2; statuses
		// 2 and 3 end this product's countdown; other statuses do nothing.
		switch (status) {
		case 1:
			timer.reset(time, 1000, 2);
			break;
		case 2:
		case 3:
			
			if (Log.D) {
				
				Log.d("PanicBuying", " -->> setCountdown finish test = " + controller.loadCount);
			}
			
			// resume runs while loaded still holds its earlier value, so it may rotate to the next
			// product; clearing loaded afterwards makes the following resume request data again.
			controller.resume();
			
			controller.loaded = false;
			
			break;
		}
		
		return false;
	}
}
