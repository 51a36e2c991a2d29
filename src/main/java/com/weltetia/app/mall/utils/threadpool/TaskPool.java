package com.weltetia.app.mall.utils.threadpool;

import com.weltetia.app.mall.utils.IPriority;
import com.weltetia.app.mall.utils.PriorityCollection;

import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Vector;

public class TaskPool{
	//pool worker threads
	protected Vector workers = new Vector();
	
	//pool started
	protected boolean started = false;
	//pool signalled
	protected boolean signaled = false;
	
	//max size of thread pool
	protected int maxSize;
	//initial number of worker threads
	protected int initSize;
	
	//queued tasks, ordered by priority
	protected PriorityQueue<IPriority> queue = 
			new PriorityQueue<IPriority>(); 
	
	public TaskPool(int maxSize, int initSize){
		this.maxSize = maxSize;
		this.initSize = initSize;
	}

	final synchronized IPriority takeNextTask(){
		return queue.poll();
	}
	
	public void startWorkers(){
		started = true;
		for(int i = 0; i < initSize; i++){
			WorkerThread worker = new WorkerThread(this);
			worker.start();
			workers.add(worker);
		}
		// Each pool gets its own Dispatcher thread.
		new Thread(new Dispatcher(this)).start();
	}
	
	public synchronized void enqueue(IPriority item){
		queue.offer(item);
		// notify requires the queue's own monitor, which differs from the pool lock held here.
		synchronized(queue){
			queue.notify();
		}
	}
	
	/**
	 * Each task is wrapped in its own collection that carries the priority.
	 */
	public  synchronized void submit(Runnable task, int priority){
		PriorityCollection<Runnable> pc = 
				new PriorityCollection<Runnable>(priority);
		pc.add(task);
		enqueue(pc);
	}
	
	public int getWorkerCount(){
		return workers.size();
	}
	
	protected synchronized void signal() {
		signaled = true;
		notify();
	}
	
	protected synchronized boolean awaitFreeWorker(){
		// Waits until a worker signals idle or the pool is below maxSize; interruption returns
		// false. A signal sent before the wait counts, and is used up here.
		while(!signaled && getWorkerCount() >= maxSize) {
			try { 
				wait(); 
			}
			catch(InterruptedException ie){
				return false;
			}
		}
		signaled = false;
		return true;
	}

	/**
	 * Prefers an idle worker, else grows up to maxSize, else blocks; returns null only when
	 * interrupted.
	 */
	public WorkerThread acquireWorker(){
		Iterator i;
		WorkerThread worker;
		while(true){
			for(i = workers.iterator(); i.hasNext();){
				worker = (WorkerThread)i.next();
				if (! worker.isPending()){
					return worker;
				}
			}
			
			if (getWorkerCount() < maxSize){
				worker = new WorkerThread(this);
				worker.start();
				workers.add(worker);
				return worker;
			}

			if (! awaitFreeWorker()){
				return null;
			}
		}
	}

}
