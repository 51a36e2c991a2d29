/*
 * Hands queued tasks from the pool to workers. It waits on the queue's monitor while the queue is
 * empty, takes the next task, and loads it into an acquired worker before waking that worker.
 */
package com.weltetia.app.mall.utils.threadpool;

import java.util.Collection;

import com.weltetia.app.mall.utils.IPriority;

/**
 * 把线程池队列中的任务按优先级依次交给空闲的工作线程
 */
public class Dispatcher implements Runnable {

	private final TaskPool pool;

	public Dispatcher(TaskPool pool) {
		this.pool = pool;
	}

	@Override
	public void run() {
		try {
			while (true) {
				// 队列为空时等待 enqueue 的通知
				synchronized (pool.queue) {
					if (pool.queue.isEmpty()) {
						pool.queue.wait();
					}
				}
				IPriority item = pool.takeNextTask();
				if (item == null) {
					continue;
				}
				WorkerThread worker = pool.acquireWorker();
				if (worker == null) {
					// A null worker ends this dispatcher for good.
					return;
				}
				worker.addTasks((Collection) item);
				worker.wakeUp();
			}
		} catch (InterruptedException e) {
			// 被中断时结束
		}
	}
}
