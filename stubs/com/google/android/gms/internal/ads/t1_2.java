// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.ReadyCallback;
import adkit.WebViewClientApi;

import android.net.Uri;

public class t1_2 implements WebViewClientApi {
    public ReadyCallback q;

    public void a(Uri uri) {
    }
}
