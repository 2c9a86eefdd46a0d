// Stand-in for the ads SDK's internal class; only the members this project calls.
package overlay;

import android.app.Activity;

public class ActivityView {
    public Activity activity;
}
