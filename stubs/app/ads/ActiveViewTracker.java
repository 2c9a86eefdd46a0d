// Stand-in for the ads SDK's active view tracker; only the members this project calls.
package app.ads;

import adkit.JsEngine;

public class ActiveViewTracker {
    public JsEngine jsEngine;
}
