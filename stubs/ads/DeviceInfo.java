// Stand-in for the ads SDK's device-info constants; only the member this project reads.
package ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
