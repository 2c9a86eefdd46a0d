// Stand-in for the ads SDK's internal class; only the members this project calls.
package packlisteners;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface PackListener {
    void onStateUpdate(AssetPackState state);
}
