/*
 * Submits the price report after login. LoginResumeListener runs it only when a user is logged in.
 */
package com.weltetia.app.mall.product;

class SubmitAfterLoginTask implements Runnable {
	final PriceReportClickListener owner ;

	SubmitAfterLoginTask(PriceReportClickListener o) {
	    this.owner = o ;
	}

	@Override
	public void run() {
		this.owner.activity.submitReport();
	}
}
