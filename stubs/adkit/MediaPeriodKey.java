// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import java.util.Objects;

public class MediaPeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodKey(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodKey)) {
            return false;
        }
        MediaPeriodKey key = (MediaPeriodKey) other;
        return Objects.equals(periodUid, key.periodUid) && adGroupIndex == key.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
