// Stand-in for the ads SDK's mediation adapter config; only the members this project calls.
package app.ads;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.x0_2;

public class AdapterConfig {
    public List<x0_2> adapters = new ArrayList<>();
}
