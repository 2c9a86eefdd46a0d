// Stand-in for the ads SDK's internal class; only the members this project calls.
package preload;

import com.google.android.gms.internal.ads.r4_2;

public class PreloadQueue {
    public r4_2 pending = new r4_2();
}
