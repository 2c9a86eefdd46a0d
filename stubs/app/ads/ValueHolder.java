// Stand-in for the ads SDK's value holder; only the members this project calls.
package app.ads;

public class ValueHolder {
    public Object value;
}
