package com.weltetia.app.mall.utils;

import java.util.LinkedHashMap;

/**
 * 网址参数，按放入的顺序由 HttpGroup.mergerUrlAndParams 拼到网址后面
 */
public class URLParamMap extends LinkedHashMap<String, String> {
}
