// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

public class ListenerList {
    public interface Entry {
        void invoke(Object listener);
    }
}
