// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

public interface MessageDeliverer {
    void deliver(QueuedMessage message) throws PlaybackError;
}
