// Stand-in for the Open Measurement SDK's ad session state publisher; only the members this project uses.
package publisher;

import android.webkit.WebView;

public class AdSessionStatePublisher {
  public enum AdState {
    AD_STATE_IDLE,
    AD_STATE_VISIBLE,
    AD_STATE_NOTVISIBLE
  }

  private final WebView webView;
  public AdState state = AdState.AD_STATE_IDLE;
  public long stateTimestamp = System.nanoTime();

  public AdSessionStatePublisher(WebView webView) {
    this.webView = webView;
  }

  public WebView getWebView() {
    return webView;
  }
}
