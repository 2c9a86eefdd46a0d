// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static void dispatchTo(CopyOnWriteArrayList listeners, ListenerList.Entry entry) {
        for (Object listener : listeners) {
            entry.invoke(listener);
        }
    }
}
