/*
 * A task that carries a priority and is comparable, so that queues can order it.
 */
package com.weltetia.app.mall.utils;

/**
 * 带优先级的任务，数值小的先执行
 */
public interface IPriority extends Comparable<IPriority> {
	int getPriority();
}
