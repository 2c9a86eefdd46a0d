// Stand-in for the ads SDK's native ad view delegate interface; only the members this project calls.
package app.ads;

import android.os.IInterface;

public interface NativeAdViewDelegate extends IInterface {
}
