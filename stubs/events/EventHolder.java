// Stand-in for the ads SDK's internal class; only the members this project calls.
package events;

public class EventHolder {
    public final Object lock = new Object();
    public Object listener;
}
