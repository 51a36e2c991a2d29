/*
 * Orders BackExchange items by ascending group number; compare simply delegates to compareGroups.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.entity.BackExchange;

import java.util.Comparator;

class BackExchangeGroupComparator implements Comparator<BackExchange> {
	
	final MyAccountSecurityActivity activity;
	
	BackExchangeGroupComparator(MyAccountSecurityActivity activity){
		this.activity = activity;
	}
	public int compareGroups(BackExchange b1, BackExchange b2){
		int result = 0;
		// If either group is null the result stays 0, so that item compares equal to everything.
		if(b1.getGroup() != null && b2.getGroup()!=null){
			if(b1.getGroup() > b2.getGroup()){
				result = 1;
			} else if(b1.getGroup() != b2.getGroup() && b1.getGroup() < b2.getGroup()){
				result = -1;
			}
		}
		return result;
	}
	
	@Override
	public int compare(BackExchange b1, BackExchange b2) {
		return compareGroups(b1,b2);
	}

}
