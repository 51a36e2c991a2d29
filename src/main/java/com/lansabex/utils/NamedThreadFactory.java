/*
 * Names threads name-1, name-2 and so on in creation order, all with the same daemon flag; the
 * counter belongs to each factory and is atomic, so concurrent calls never share a number.
 */
package com.lansabex.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称编号创建线程
 */
public class NamedThreadFactory implements ThreadFactory {

	private final String name;
	private final boolean daemon;
	private final AtomicInteger count = new AtomicInteger();

	public NamedThreadFactory(String name, boolean daemon) {
		this.name = name;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
		thread.setDaemon(daemon);
		return thread;
	}
}
