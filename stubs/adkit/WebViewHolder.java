// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import android.webkit.WebView;

public class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
