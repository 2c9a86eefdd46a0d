// Stand-in for the ads SDK's internal class; only the members this project calls.
package widgets;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdChoicesLayout extends RelativeLayout {
    public AdChoicesLayout(Context context) {
        super(context);
    }
}
