/*
 * Orders two deals by end time, earliest first, so a list sorted with it puts the soonest-ending
 * deal at the top.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.model.TeamInfo;

import java.util.Comparator;

/** 比较同一个组里的团购的结束时间 */
class DealComparator implements Comparator<TeamInfo> {

	final StHomeFragment fragment;

	DealComparator(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public final int compare(TeamInfo deal1, TeamInfo deal2) {
		return compareDeals(deal1, deal2);
	}

	/**
	 * Boxes both end times so Long.compareTo returns -1, 0 or 1 without subtraction overflow; for
	 * example, 100 against 200 gives -1.
	 */
	private int compareDeals(TeamInfo deal1, TeamInfo deal2) {
		Long end1 = new Long(deal1.getEndTime());
		Long end2 = new Long(deal2.getEndTime());
		return end1.compareTo(end2);
	}

}
