// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class AdListenerBridge {
    public Listener listener;

    public interface Listener {
        void handle(AdEvent event);
    }
}
