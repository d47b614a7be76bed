package base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrodor.ui.activity.PrivacyPolicyActivity;

/**
 * Keeps links opened from the policy page inside the screen's web view.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
