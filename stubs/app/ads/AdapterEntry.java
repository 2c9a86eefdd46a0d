// Stand-in for the ads SDK's mediation adapter entry; only the members this project calls.
package app.ads;

public class AdapterEntry {
    public Object adapter;
    public Object initListener;
}
