// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads;

import app.ads.EventSink;

import java.util.Map;

public class CacheEventSink implements EventSink {
    @Override
    public void sendEvent(String name, Map event) {
    }
}
