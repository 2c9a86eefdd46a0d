// Stand-in for the ads SDK's internal class; only the members this project calls.
package prefetch;

public class PrefetchJob {
    public Object context;
    public Object config;
    public Object payload;
}
