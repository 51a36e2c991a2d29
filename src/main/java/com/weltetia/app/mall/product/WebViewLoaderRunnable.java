/*
 * Runnable that builds a WebView with JavaScript, zoom and a wide viewport, loads a URL and adds
 * the view to the given layout. When the AppConfig value "mHost" is set, the URL's host and port
 * are replaced with it before loading. UrlBlockingWebViewClient stops navigation from the page.
 */
package com.weltetia.app.mall.product;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.Log;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpHost;
import org.apache.http.client.utils.URIUtils;

/**
 * web页面加载
 */
class WebViewLoaderRunnable implements Runnable {
	final ProductDetailInfoActivity activity;
	private final String url;
	private final RelativeLayout layout;

	WebViewLoaderRunnable(final ProductDetailInfoActivity activity, final String url, final RelativeLayout layout) {
		this.activity = activity;
		this.url = url;
		this.layout = layout;
	}

	public void run() {
		WebView view = new WebView(this.activity);
		view.setWebChromeClient(new WebChromeClient());
		view.setWebViewClient(new UrlBlockingWebViewClient(this));

		WebSettings settings = view.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		settings.setUseWideViewPort(true);

		// Overview mode, which zooms out to fit the page, is turned on only when the model does
		// not report a wide view.
		if (!this.activity.detailModel.isWideView()) {
			settings.setLoadWithOverviewMode(true);
		}

		// 配置了 mHost 时，用其主机和端口替换 url 中的主机
		String mergedUrl = this.url;
		String host = AppConfig.getValue("mHost");
		if (host != null) {
			// The port stays 80 when the value has no port part or the part is not a number. For
			// example, "test:8080" gives host test and port 8080, while "test:abc" gives host test
			// and port 80.
			int port = 80;
			String[] hosts = host.split(":");
			if (hosts.length > 1) {
				host = hosts[0];
				try {
					port = Integer.parseInt(hosts[1]);
				} catch (NumberFormatException e) {
				}
			}
			try {
				// The path and query of the URL are kept. If the URL cannot be parsed, mergedUrl
				// keeps the original value.
				mergedUrl = URIUtils.rewriteURI(new URI(mergedUrl), new HttpHost(host, port)).toString();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		// Logs both the original and the rewritten URL, only in debug builds.
		if (Log.D) {
			Log.d("ProductDetailInfoActivity", "url: " + this.url);
			Log.d("ProductDetailInfoActivity", "mergerUrl: " + mergedUrl);
		}

		view.loadUrl(mergedUrl);
		// The WebView is added with the static contentLayoutParams object itself, not a copy.
		this.layout.addView(view, ProductDetailInfoActivity.contentLayoutParams);
	}
}
