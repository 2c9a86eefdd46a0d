// Stand-in for the ads SDK's internal class; only the members this project calls.
package eventing;

public class ListenerSet {
    public static class Holder {
        public final Object listener;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    public interface Event {
        void invoke(Object listener);
    }
}
