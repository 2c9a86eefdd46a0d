// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.ads.internal.util;

import app.ads.AdapterConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 {
    private final Settings settings = new Settings();

    public Settings n() {
        return settings;
    }

    public static class Settings {
        public Map<String, AdapterConfig> c = new LinkedHashMap<>();
        public String e_3;
    }
}
