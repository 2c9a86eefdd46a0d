// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

public class QueuedMessage {
    public final Object payload;

    public QueuedMessage(Object payload) {
        this.payload = payload;
    }
}
