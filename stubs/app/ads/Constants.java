// Stand-in for the ads SDK's constants; only the members this project calls.
package app.ads;

import android.os.Build;

public final class Constants {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;
}
