package com.meltavik.BigBrother;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows a web page under a header. The url and header must be passed in via the Intent.
 */
public class URLActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.page_header)).setText(intent.getStringExtra("header"));
		WebView webView = (WebView) findViewById(R.id.bbwebView);
		// Keeps redirects and links inside this view rather than handing them to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(intent.getStringExtra("url"));
	}
}
