// Stand-in for the ads SDK's internal class; only the members this project calls.
package adcore;

public class AdLoaderImpl {
    public Object listenerBridge;
}
