// Stand-in for the ads SDK's argument checks; only the member this project calls.
package support;

import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static String checkNotEmpty(String value, Object msg) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(msg));
        }
        return value;
    }
}
