/*
 * Shows the privacy policy page in a ProgressWebView under a title bar whose back button finishes
 * the activity. onCreate configures the web settings, removes some named JavaScript bridges,
 * installs PrivacyWebViewClient and loads one of two policy addresses, chosen by the install
 * channel.
 */
package com.elrodor.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.R;
import com.elrodor.view.widget.ProgressWebView;
import com.umeng.analytics.AnalyticsConfig;

import base.PrivacyWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity
{
    @BindView(R.id.title_back)
    public ImageButton backBtn;
    @BindView(R.id.title_text)
    public TextView titleName;
    @BindView(2131231029)
    public ProgressWebView mWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427362);
        ButterKnife.bind(this);
        this.titleName.setText(this.getResources().getString(2131755040));
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // A cached copy is used even when stale.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultFontSize(14);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        // Removes any JavaScript interfaces registered under these three names before a page
        // loads.
        this.mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        this.mWebView.removeJavascriptInterface("accessibility");
        this.mWebView.removeJavascriptInterface("accessibilityTraversal");
        settings.setAllowFileAccessFromFileURLs(false);
        this.mWebView.setWebViewClient(new PrivacyWebViewClient(this));
        // The channel reported by the analytics library picks the page: one specific channel name
        // gets the first address, and every other channel, null included, gets the second.
        String url = "vivo".equals(AnalyticsConfig.getChannel(this)) ? "https://data.policy-host.example/common/privacy_policy.html" : "https://pages.policy-site.example/hybrid/privacy.html";
        this.mWebView.loadUrl(url);
    }

    @OnClick(value={R.id.title_back})
    public void onViewClicked()
    {
        this.finish();
    }
}
