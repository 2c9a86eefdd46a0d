// Stand-in for the ads SDK's internal class; only the members this project calls.
package assetpacks;

import java.util.HashSet;
import java.util.Set;

import packlisteners.PackListener;

public class PackManager {
    public final Set<PackListener> listeners = new HashSet<>();
}
