// Stand-in for the ads SDK's internal class; only the members this project calls.
package tasks;

import events.LogEvent;

public class EventLogger {
    public void deliver(LogEvent event) {
    }

    public static class Sink {
        public final EventLogger target;

        public Sink(EventLogger target) {
            this.target = target;
        }
    }
}
