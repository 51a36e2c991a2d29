/*
 * Keeps downloaded plugin files up to date, with one singleton per process. check() asks the
 * server for a plugin list when the interval has passed or the last run failed, and
 * ListResponseHandler queues one (plugin key, XML URL) pair per plugin. A single worker thread
 * then drains that queue. For each plugin it reads the XML file list, fills the backup directory
 * with files whose MD5 differs from the current directory, and swaps the current and backup
 * directories once the set is complete. All state lives in SharedPreferences: one file per plugin
 * key for flags and paths, and one file per plugin directory mapping each file name to its MD5.
 */
package com.lansabex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.lansabex.utils.CommonUtil;
import com.lansabex.utils.FileUtil;
import com.lansabex.utils.NamedThreadFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HybridUtil {
	/**
	 * 24*60*60*1000 = 86,400,000 ms, which still fits in int arithmetic before widening to long.
	 */
	public static final long DEFAULT_CHECK_THRESHOLD = 24*60*60*1000;
	public static final String LAST_CHECK_TIME_KEY = "lastCHeckTime";
	public static final String LAST_CHECK_COMPLETE_KEY = "lastCHeckComplete";
	public static final String DEFAULT_PATH = "defaultPath";
	public static final String D_FLAG = "downLoadFlag";
	private static final String TAG = "HybridUtil";
	private static final String HYBRID_PATH = "hybrid";
	private static final String BUFF_DIR_ONE = "buff1";
	private static final String BUFF_DIR_TWO = "buff2";
	private static final String CUR_PATH_KEY = "curPathKey";
	private static final String BAK_PATH_KEY = "bakPathKey";
	/**
	 * A single thread, so plugin updates run one after another and never touch the same
	 * directories at once.
	 */
	private static ExecutorService workerExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("hybridUpdateworker", true));
	private static HybridUtil instance = null;
	private Context mContext;
	private String appName;
	private String hybridBaseDir = null;
	
	/**
	 * Shared by ListResponseHandler, which fills it, and PluginUpdateThread, which drains it; a
	 * concurrent queue lets both work on it at the same time.
	 */
	Queue<Map.Entry<String, String>> mPluginXmlList = new ConcurrentLinkedQueue<Map.Entry<String, String>>();
	
	private JsonHttpResponseHandler mListHandler = null;
	
	private HybridUtil(){
		mListHandler = new ListResponseHandler(this);
	}
	
	private RequestParams params = null;
	
	private HybridUtil(Context mContext, RequestParams params, String appName) {
		mListHandler = new ListResponseHandler(this);
		this.mContext = mContext;
		this.params = params;
		this.appName = appName;
		this.hybridBaseDir = this.mContext.getDir(HYBRID_PATH, 0).getAbsolutePath();
	}

	/**
	 * Builds the request parameters only on the first call; later calls return the same instance
	 * and ignore their arguments.
	 */
	public static HybridUtil getInstance(Application context, String appName) {
		if (instance == null) {
			RequestParams params = null;
			params = new RequestParams();
			params.put("method", "getPlugListXml");
			params.put("app",appName);
			params.put("ver", CommonUtil.getSoftwareVersionName(context));
			params.put("os", CommonUtil.getPlantform());
			params.put("product", CommonUtil.getSysVersionName());
			params.put("screen", CommonUtil.getDeviceScreen(context));
			instance = new HybridUtil(context, params, appName);
		}
		return instance;
	}
	
	/**
	 * 自动检查插件更新 ，使用默认间隔：1天
	 */
	public void check(String serverUrl){
		check(serverUrl, DEFAULT_CHECK_THRESHOLD);
	}
	
	/**
	 * 自动检查插件更新 ，需要指定检测更新时间间隔
	 * @param serverUrl 检测更新的服务器地址
	 * @param checkThreshold 检出更新的时间间隔，单位：毫秒
	 */
	public void check(String serverUrl, long checkThreshold){
		// A false flag means the previous download failed, so the request is sent at once and the
		// interval is ignored. The flag is reset to true before sending, and the worker sets it to
		// false again if this run also fails.
		boolean isLastCheckComplete = getLastCheckCompleteFlag(appName);
		if(!isLastCheckComplete){
			Log.d(TAG, "send check request for LastCheckComplete is false");
			putLastCheckCompleteFlag(appName, true);
			APIService
			.getInstance(mContext)
			.sendRequest(true, true, serverUrl +"/PlugAction.do", params, mListHandler);
			putLastCheckTime(appName);
			return;
		}
		
		// A stored time of 0 (never checked) makes the difference huge, so the first call always
		// sends.
		long nowTime = new Date().getTime();
		
		long lastCheckTIme = getLastCheckTime(appName);
		Log.d(TAG, "nowTime - lastCheckTIme = " + (nowTime - lastCheckTIme));
		Log.d(TAG, "checkThreshold " + checkThreshold);
		if((nowTime - lastCheckTIme) > checkThreshold){
			Log.d(TAG, "send check request");
			APIService
			.getInstance(mContext)
			.sendRequest(true, true, serverUrl +"/PlugAction.do", params, mListHandler);
			putLastCheckTime(appName);
		}
    }
	
	/**
	 * Called by ListResponseHandler after it fills the queue; an empty queue starts no worker.
	 */
	final void checkPluginsUpdate(){
		if((mPluginXmlList == null) || (mPluginXmlList.isEmpty())){	
			return;
		}
		
		workerExecutor.execute(new PluginUpdateThread());
	}
	
	
	public class PluginUpdateThread implements Runnable{
		private void checkUpdatePlugin(Map.Entry<String, String> entry){
			String name = entry.getKey();
			String url = entry.getValue();
			File bakFilePath = new File(hybridBaseDir ,getBakPath(name));
			File curFilePath = new File(hybridBaseDir ,getCurPath(name));
			
			File baseDirFile = new File(hybridBaseDir);
			// Rejects any plugin key or stored path that resolves outside the hybrid base
			// directory.
			if(!isInsideDir(baseDirFile, getBakPath(name)) || !isInsideDir(baseDirFile, getCurPath(name))){
				Log.d(TAG, "server plugin " + name + " has an invalid path");
				return;
			}
			
			boolean isDLComplete = true;
			boolean isPluginChange = false;
			
			// The flag is still true only when an earlier run stopped partway, so its backup files
			// and their MD5 records are kept and matching files are not downloaded again.
			// Otherwise the backup directory starts empty.
			if(!getDownLoadingFlag(name)){
				clearSpValues(name, getBakPath(name));
				FileUtil.emptyDir(new File(hybridBaseDir + "/" + getBakPath(name)));
			}
			
			
			// Set before any download, so a crash or failure leaves it true and the next run
			// resumes.
			putDownLoadingFlag(name, true);
			Map<String, String> changedStrings = new HashMap<String, String>();
			String xmlString = FileUtil.getFileContent(url);
			
			Log.d(TAG, "server plugin " + name + " xml : " + xmlString);
			try {  
				// Escapes every ampersand so that a bare one, such as in a downUrl query string,
				// does not stop the parser.
				xmlString = xmlString.replaceAll("&", "&amp;");
	            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();  
	            factory.setNamespaceAware(true);  
	            XmlPullParser xpp = factory.newPullParser();
	            xpp.setInput(new StringReader(xmlString));  
	            int eventType = xpp.getEventType();  
	            
	            int plugNum = 0;
	            
	            while (eventType != XmlPullParser.END_DOCUMENT) { 
	                if(eventType == XmlPullParser.START_TAG) {  
	                	String nodeType = xpp.getName();
	                	if(nodeType.equals("String")){
	                		plugNum++;
	                		String fileName = xpp.getAttributeValue(null, "name");
	                		String fileMd5 = xpp.getAttributeValue(null, "value");
	                		String fileDownUrl = xpp.getAttributeValue(null, "downUrl");
	                		if(!isInsideDir(bakFilePath, fileName) || !isInsideDir(curFilePath, fileName)){
	                			isDLComplete = false;
	                			Log.d(TAG, "server plugin " + name +  " invalid file name: " + fileName);
	                		}else if(!getSPValue(name, getCurPath(name), fileName).equals(fileMd5)){		//当分片前后不一致的时候
	                			isPluginChange = true;
	                			if(getSPValue(name, getBakPath(name), fileName).equals(fileMd5)){      //当bak文件夹已经有的时候，直接不做操作
	                				
	                			}else{
	                				// A download counts only if the written file's MD5 matches the
	                				// server value; the check ignores case, and a null MD5 from
	                				// the file or the XML fails it.
	                				if(FileUtil.downloadFile(fileDownUrl, bakFilePath.getAbsolutePath() + "/" + fileName)
	                						&& fileMd5 != null && fileMd5.equalsIgnoreCase(computeFileMd5(new File(bakFilePath, fileName)))){
	                    				putSpValue(name, getBakPath(name), fileName, fileMd5);
	                    				Log.d(TAG, "server plugin " + name +  " download success file " + fileName);
	                    			}else{
	                    				isDLComplete = false;
	                    				Log.d(TAG, "server plugin " + name +  " download false file: " + fileName);
	                    			}
	                			}          			
	                		}else{																	//当分片前后一致的时候
	                			// Unchanged files go into the backup directory only if the plugin
	                			// is known to have changed. Files listed before the first change
	                			// are held in changedStrings. Example: with files a, b, c where
	                			// only c differs, a and b are held and then copied after the loop.
	                			if(isPluginChange){
	                				FileUtil.copyFile(curFilePath.getAbsolutePath() + "/" + fileName , bakFilePath.getAbsolutePath() + "/" + fileName);
	                				putSpValue(name, getBakPath(name), fileName, fileMd5);
	                			}else{
	                				changedStrings.put(fileName, fileMd5);
	                			}	
	                		}
	                	}
	                }
	                eventType = xpp.next();  
	            }  
	            
	            // Catches removed files. If the current directory records 3 files and the XML
	            // lists 2 matching ones, 2 != 3 marks a change.
	            if(plugNum != getSPCount(name, getCurPath(name))){
	            	isPluginChange = true;
	            }
	            
	            if(isPluginChange){
	            	Log.d(TAG, "server plugin " + name +  " isPluginChange : true");
	            	if(!changedStrings.isEmpty()){
	        			for (Map.Entry<String, String> entry2 : changedStrings.entrySet()) {
	        				FileUtil.copyFile(curFilePath.getAbsolutePath() + "/" + entry2.getKey() , bakFilePath.getAbsolutePath() + "/" + entry2.getKey());
	            			putSpValue(name, getBakPath(name), entry2.getKey(), entry2.getValue());
	            		}
	        		}
	            }
            
				// On failure the download flag stays true, so the backup is kept. The app-level
				// complete flag is set to false, which makes the next check() skip the interval.
				if(isDLComplete){
					putDownLoadingFlag(name, false);
					Log.d(TAG, "server plugin " + name +  " isDLComplete : true");
				} else{
					putLastCheckCompleteFlag(appName, false);
					Log.d(TAG, "server plugin " + name +  " isDLComplete : false");
				}
				
				// Directories are swapped only when the backup holds every listed file. Otherwise
				// the app keeps reading the old, complete directory.
				if(isDLComplete && isPluginChange){
					reverseCurBakSP(name);
				}
	        } catch(Exception e) {  
	        	putLastCheckCompleteFlag(appName, false);
	            e.printStackTrace();  
	        } 
		}
		
		@Override
		public void run() {
			// Drains the queue and returns once it is empty. Entries added during the run are
			// handled by this same loop.
			while(true){
				Map.Entry<String, String> entry = mPluginXmlList.poll();
				if(entry == null){
					return;
				}else{
					checkUpdatePlugin(entry);
				}
			}
		}	
	}
	
	/**
	 * 获取当前插件组使用的路径文件的目录（带file://）
	 */
	public String getCurrentBaseDirUrl(String key, String defaultBaseDirUrl){
		// getCurrentBaseDir returns null until the first swap, so callers get the default until a
		// complete update has happened.
		String baseDir = getCurrentBaseDir(key);
		if(TextUtils.isEmpty(baseDir)){
			return defaultBaseDirUrl;
		}else{
			return "file://" + baseDir;
		}
	}
	
	/**
	 * 获取当前插件组使用的路径文件的目录（不带file://）
	 */
	public String getCurrentBaseDirUrlWithoutURIHead(String key, String defaultBaseDir){
		String baseDir = getCurrentBaseDir(key);
		if(TextUtils.isEmpty(baseDir)){
			return defaultBaseDir;
		}else{
			return baseDir;
		}
	}
	
	private SharedPreferences getSharedPreferences(String key){
		// Per-plugin (or per-app) settings file, named by the URL-encoded key.
		return mContext.getSharedPreferences(URLEncoder.encode(key), Context.MODE_PRIVATE);
	}
	
	private SharedPreferences getSharedPreferences(String key, String pathName){
		// Per-directory file that maps each file name to its MD5, named by the URL-encoded
		// "key_pathName".
		return mContext.getSharedPreferences(encodeKey(key, pathName), Context.MODE_PRIVATE);
	}
	
	private void putDownLoadingFlag(String key, boolean value){
		SharedPreferences preferences = getSharedPreferences(key);
		Editor editor = preferences.edit();
		editor.putBoolean(D_FLAG, value);
		editor.commit();
	}
	private boolean getDownLoadingFlag(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		return preferences.getBoolean(D_FLAG, false);
	}
	
	private void putLastCheckTime(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		Editor editor = preferences.edit();
		long nowTime = new Date().getTime();
		editor.putLong(LAST_CHECK_TIME_KEY, nowTime);
		editor.commit();
	}
	private long getLastCheckTime(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		return preferences.getLong(LAST_CHECK_TIME_KEY, 0);
	}
	private void putLastCheckCompleteFlag(String key, boolean value){
		SharedPreferences preferences = getSharedPreferences(key);
		Editor editor = preferences.edit();
		editor.putBoolean(LAST_CHECK_COMPLETE_KEY, value);
		editor.commit();
	}
	private boolean getLastCheckCompleteFlag(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		// Defaults to true, so a fresh install waits for the interval instead of forcing a check.
		return preferences.getBoolean(LAST_CHECK_COMPLETE_KEY, true);
	}	
	public void putPluginDefaultPath(String key, String value){
		SharedPreferences preferences = getSharedPreferences(key);
		Editor editor = preferences.edit();
		editor.putString(DEFAULT_PATH, value);
		editor.commit();
	}
	
	public String getPluginDefaultPath(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		return preferences.getString(DEFAULT_PATH,"");
	}
	
	private void clearSpValues(String key, String pathName) {
		SharedPreferences sharedPreferences = getSharedPreferences(key, pathName);
		Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}
	
	/**
	 * Number of files recorded for that directory, compared with the count listed in the server
	 * XML.
	 */
	private int getSPCount(String key, String pathName){
		SharedPreferences sharedPreferences = getSharedPreferences(key, pathName);
		Map<String, ?> map = sharedPreferences.getAll();
		return (map == null) ? 0 : map.size();
	}
	
	private void putSpValue(String key, String pathName, String spKey, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences(key, pathName);
		Editor editor = sharedPreferences.edit();
		editor.putString(spKey, value);
		editor.commit();
	}
	
	private String getSPValue(String key, String pathName, String spKey){
		SharedPreferences sharedPreferences = getSharedPreferences(key, pathName);
		if(sharedPreferences != null){
			return sharedPreferences.getString(spKey, "");
		}	
		return "";
	}
	
	private String getCurPath(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		String curPath = preferences.getString(CUR_PATH_KEY,"");
		// Before any swap, the current path is "key/buff1" and the backup path (below) is
		// "key/buff2".
		return TextUtils.isEmpty(curPath) ? key + "/" + BUFF_DIR_ONE : curPath;
	}
	
	private String getBakPath(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		String bakPath = preferences.getString(BAK_PATH_KEY,"");
		return TextUtils.isEmpty(bakPath) ? key + "/" + BUFF_DIR_TWO : bakPath;
	}
	
	/**
	 * Swaps the two paths. Example: current "p/buff1" and backup "p/buff2" become current
	 * "p/buff2" and backup "p/buff1". The old current directory is emptied at the start of the
	 * next update.
	 */
	private void reverseCurBakSP(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		Editor editor = preferences.edit();
		String oldCurPath = getCurPath(key);
		String nowCurPath = getBakPath(key);
		String nowBakPath = oldCurPath;
		editor.putString(CUR_PATH_KEY, nowCurPath);
		editor.putString(BAK_PATH_KEY, nowBakPath);
		editor.commit();
	}
	
	/**
	 * Reads only the stored value, which is written by reverseCurBakSP alone; there is no buff1
	 * default here.
	 */
	private String getCurrentBaseDir(String key){
		SharedPreferences preferences = getSharedPreferences(key);
		String tempPath = preferences.getString(CUR_PATH_KEY,"");
		if(TextUtils.isEmpty(tempPath)){
			return null;
		}else{
			return hybridBaseDir + "/" + tempPath;
		}
	}
	
	private String encodeKey(String groupName, String fileName){
		String key =URLEncoder.encode(groupName + "_" + fileName);
		return key;
	}
	
	/**
	 * Returns a 32-character lowercase hex MD5, or null if the file cannot be read.
	 */
	private String computeFileMd5(File file){
		InputStream in = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while((n = in.read(buf)) != -1){
				md.update(buf, 0, n);
			}
			StringBuilder sb = new StringBuilder();
			for(byte b : md.digest()){
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		} finally {
			if(in != null){
				try { in.close(); } catch (IOException e) { }
			}
		}
	}
	
	/**
	 * Compares canonical paths, so "..", symlinks and absolute names are resolved first. Requiring
	 * the base plus a separator also rejects the base itself: "" or "." gives false, while
	 * "p/buff1" under /x/app_hybrid gives /x/app_hybrid/p/buff1, which is true.
	 */
	private boolean isInsideDir(File baseDir, String childName){
		if(childName == null){
			return false;
		}
		try {
			String base = baseDir.getCanonicalPath();
			String target = new File(baseDir, childName).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
