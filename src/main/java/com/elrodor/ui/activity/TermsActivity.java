package com.elrodor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrodor.R;
import com.elrodor.view.widget.ProgressWebView;

import base.BaseActivity;

/**
 * Shows the terms page in a web view, on the privacy policy screen's layout.
 */
public class TermsActivity extends BaseActivity {
    public static final String TERMS_URL = "https://pages.policy-site.example/hybrid/terms.html";

    public ProgressWebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ((TextView) findViewById(R.id.title_text)).setText(getResources().getString(R.string.title_terms));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.m_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links opened from the terms stay in this web view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(TERMS_URL);
    }
}
