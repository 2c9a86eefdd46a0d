// Stand-in for the ads SDK's ad context; only the members this project calls.
package app.ads;

public class AdContext {
    public Object view;
}
