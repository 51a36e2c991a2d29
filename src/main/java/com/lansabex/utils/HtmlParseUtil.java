/*
 * Reads a page's JSON options from its first hybrid comment and strips that comment for pages
 * loaded as data.
 */
package com.lansabex.utils;

import com.lansabex.AbstractHybridWebViewWrapper;
import com.lansabex.HybridUtil;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 插件页面的选项：页面中的注释 <!--hybrid:{...}--> 给出 JSON 选项，loadType 为 "url" 或 "data"
 */
public class HtmlParseUtil {

	/**
	 * DOTALL lets the JSON span lines; the reluctant group ends at the first "}" followed by
	 * optional space and "-->", so nested objects like {"a":{"b":1}} are captured whole.
	 */
	private static final Pattern OPT = Pattern.compile("<!--\\s*hybrid:(\\{.*?\\})\\s*-->", Pattern.DOTALL);

	/**
	 * 页面中的选项，没有或无法解析时为null
	 */
	public static JSONObject getHybridOpt(String html) {
		// A null page is matched as empty text and yields null.
		Matcher matcher = OPT.matcher(html == null ? "" : html);
		try {
			return matcher.find() ? new JSONObject(matcher.group(1)) : null;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLoadType(JSONObject opt) {
		return opt.optString("loadType");
	}

	/**
	 * 以数据方式加载的页面：去掉选项注释
	 */
	public static String parseHybridHtml(HybridUtil util, String html, AbstractHybridWebViewWrapper wrapper) {
		// Only the first option comment is removed, the same one getHybridOpt reads.
		return OPT.matcher(html).replaceFirst("");
	}
}
