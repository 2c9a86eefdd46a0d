// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class p1_2 implements o1_2 {
    public void c(String event, String key1, String value1, String key2, String value2) {
    }

    public void h(String what, String extra) {
    }
}
