// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class zzazx {
    public int width;
    public int height;

    public zzazx() {
    }

    public zzazx(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
