/*
 * Orders PageInfo menu items by ascending page index, and equal indices compare as 0. It
 * implements the raw Comparator, so compare casts both arguments and throws ClassCastException for
 * any other type.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.model.PageInfo;

import java.util.Comparator;

class MenuItemComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2){
        PageInfo e1 = (PageInfo) o1;
        PageInfo e2 = (PageInfo) o2;
        return compareItems(e1, e2);
    }

    public int compareItems(PageInfo b1, PageInfo b2) {
        return (b1.getPageIndex() < b2.getPageIndex()) ? -1 : (b1.getPageIndex()== b2.getPageIndex()) ? 0 : 1;
    }

    MenuItemComparator(MenuFragment f) {
        menu = f;
    }

    final MenuFragment menu;
}
