// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.GmsgAdapter;
import adkit.WebViewClientApi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class s0_2 {
    public final WebHost c;

    public s0_2(Context context, zzcct versionInfo) {
        this.c = new WebHost(new WebView(context));
    }

    /** Runs the task now on the main thread, otherwise posts it there. */
    public static void b(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static class WebHost {
        public final WebView webView;
        public final Map<String, GmsgAdapter> handlers = new HashMap<>();
        private final t1_2 client = new t1_2();

        public WebHost(WebView webView) {
            this.webView = webView;
        }

        public void loadData(String data, String mimeType, String encoding) {
            webView.loadData(data, mimeType, encoding);
        }

        public WebViewClientApi M0() {
            return client;
        }

        public void u0(String path, GmsgAdapter handler) {
            handlers.put(path, handler);
        }
    }
}
