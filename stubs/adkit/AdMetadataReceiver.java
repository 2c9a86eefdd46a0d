// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.zzazm;

public interface AdMetadataReceiver {
    void onMetadata(zzazm metadata);
}
