/*
 * Background thread that deletes cached files and then cached internal images, one after the
 * other.
 */
package com.weltetia.app.mall;

import android.os.Process;

import com.weltetia.app.mall.utils.FileService;

/*package*/ class CacheClearThread extends Thread {
	
	/*package*/ CacheClearThread() {
		
		super();
	}
	
	@Override
	public void run() {
		
		// The lowest priority keeps this cleanup from competing with UI work, and both clear calls
		// then run in order on this thread.
		Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		
		FileService.clearCacheFiles();
		FileService.clearInternalCacheImages();
	}
}
