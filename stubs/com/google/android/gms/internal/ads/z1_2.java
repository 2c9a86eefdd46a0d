// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import app.ads.AdapterEntry;
import app.ads.InitException;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class z1_2 {
    public Context c;
    public State l = new State();
    public AdapterLookup m;

    public static class State {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public interface AdapterLookup {
        AdapterEntry a(String adapterName, JSONObject parameters) throws InitException;
    }
}
