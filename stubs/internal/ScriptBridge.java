// Stand-in for the Open Measurement SDK's JavaScript bridge; only the members this project uses.
package internal;

import android.webkit.WebView;

import org.json.JSONObject;

public final class ScriptBridge {
  public static final ScriptBridge INSTANCE = new ScriptBridge();

  private ScriptBridge() {
  }

  public void callMethod(WebView webView, String method, Object... params) {
    StringBuilder call = new StringBuilder("omidBridge.").append(method).append('(');
    for (int i = 0; i < params.length; i++) {
      if (i > 0) {
        call.append(',');
      }
      Object param = params[i];
      call.append(param instanceof String ? JSONObject.quote((String) param) : String.valueOf(param));
    }
    call.append(')');
    webView.evaluateJavascript("javascript: if (window.omidBridge) { " + call + " }", null);
  }
}
