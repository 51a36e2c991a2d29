/*
 * ArrayList that carries a fixed priority and orders against any IPriority by that number, lower
 * first.
 */
package com.weltetia.app.mall.utils;

import java.util.ArrayList;

/**
 * 一批同优先级的元素
 */
public class PriorityCollection<T> extends ArrayList<T> implements IPriority {

	private final int priority;

	public PriorityCollection(int priority) {
		this.priority = priority;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public int compareTo(IPriority another) {
		// Priority 2 against 5 gives -1; comparing instead of subtracting cannot overflow.
		return priority < another.getPriority() ? -1 : (priority == another.getPriority() ? 0 : 1);
	}
}
