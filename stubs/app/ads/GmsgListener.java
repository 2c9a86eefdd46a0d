// Stand-in for the ads SDK's GMSG listener; only the members this project calls.
package app.ads;

import java.util.Map;

public interface GmsgListener {
    void sendEvent(String name, Map params);
}
