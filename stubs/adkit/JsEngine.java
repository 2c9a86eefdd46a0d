// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import org.json.JSONObject;

public class JsEngine {
    public void removeHandler(String path, Object handler) {
    }

    public void release() {
    }

    public void callJs(String function, JSONObject arguments) {
    }
}
