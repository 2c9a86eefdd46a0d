// Stand-in for the ads SDK's internal class; only the members this project calls.
package adcore;

import com.google.android.gms.internal.ads.i1_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdServices {
    public static AdServices instance = new AdServices();

    public final PrefetchCache prefetchCache = new PrefetchCache();
    public i1_2 runtime = new i1_2();

    public static class PrefetchCache {
        private final Set<Object> entries = new HashSet<>();

        public boolean contains(Object context, Object config, Object payload) {
            return entries.contains(Arrays.asList(context, config, payload));
        }

        public void put(Object context, Object config, Object payload) {
            entries.add(Arrays.asList(context, config, payload));
        }
    }
}
