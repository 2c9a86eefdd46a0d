// Stand-in for the ads SDK's internal class; only the members this project calls.
package overlay;

public class ActivityHolder {
    public Object view;
}
