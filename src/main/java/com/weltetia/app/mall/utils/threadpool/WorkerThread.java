/*
 * Runs Runnables on a lowest-priority thread tied to one TaskPool, and holds three shared pools.
 * After wakeUp sets pending, a worker drains its task list front to back and then clears pending.
 * When it finds nothing to do, it signals its pool so that a caller blocked in acquireWorker can
 * reuse it, and then waits.
 */
package com.weltetia.app.mall.utils.threadpool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.weltetia.app.mall.config.AppConfig;

public class WorkerThread extends Thread{
	
	//shared pools, sized from the app configuration
	private static TaskPool firstPool = new TaskPool(Integer.parseInt(AppConfig.getValue("maxFirstPoolSize")), Integer.parseInt(AppConfig.getValue("initFirstPoolSize")));
	private static TaskPool secondPool = new TaskPool(Integer.parseInt(AppConfig.getValue("maxSecondPoolSize")), Integer.parseInt(AppConfig.getValue("initSecondPoolSize")));
	private static TaskPool thirdPool = new TaskPool(Integer.parseInt(AppConfig.getValue("maxThirdPoolSize")), Integer.parseInt(AppConfig.getValue("initThirdPoolSize")));
	static{
		// Starting the pools here spawns each pool's initial workers and a dispatcher thread as
		// soon as the class loads.
		thirdPool.startWorkers();
		secondPool.startWorkers();
		firstPool.startWorkers();
	}
	public static TaskPool getFirstPool(){
		return firstPool;
	}
	public static TaskPool getSecondPool(){
		return secondPool;
	}
	public static TaskPool getThirdPool(){
		return thirdPool;
	}

	//thread task queue's backend
	protected List<Runnable> tasks = new ArrayList<Runnable>();

	//flags
	protected boolean pending = false;
	protected boolean clearRequested = false;
	protected boolean breakRequested = false;
	
	//flag of finishing thread
	protected boolean quit = false;
	
	private TaskPool pool;

	/**
	 * this method is to add tasks to the collection. 
	 * 
	 */
	public void addTasks(Collection coll) {
		tasks.addAll(coll);
	}

	protected Runnable nextTask() {
		if (tasks.size() > 0) {
			return tasks.remove(0);
		}
		else {
			return null;
		}
	}

	public boolean isPending() {
		return pending;
	}

	public WorkerThread(TaskPool pool) {
		this.pool = pool;
	}

	/**
	 * Call this after addTasks: if the list is empty, run signals the pool and waits again even
	 * though pending is set.
	 */
	public synchronized void wakeUp() {
		pending = true;
		notify();
	}
	
	/**
	 * run method to execute tasks
	 */
	@Override
	public synchronized void run() {
		//set thread priority
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		//task run method
		try {
			while (true) {
				if (pending && tasks.size() != 0) {
					Runnable task;
					while ((task = nextTask()) != null) {
						task.run();
						// A clear request drops the remaining tasks: with three tasks queued and a
						// clear set during the first, the other two never run.
						if (clearRequested) {
							clearRequested = false;
							if (tasks.size() > 0){
								tasks.clear();
								break;
							}
						}
						// A break request stops the drain but keeps the remaining tasks for the
						// next wake-up.
						if (breakRequested) {
							breakRequested = false;
							if (tasks.size() > 0){
								break;
							}
						}
					}
					pending = false;
				} else {
					// wait releases this thread's monitor, so wakeUp can enter.
					pool.signal();
					wait();
				}
				//stop and destroy thread
				if(quit){
					quit = false;
					break;
				}
			}
		} catch(InterruptedException e) {
			//interrupted: the thread ends
		}
	}
}
