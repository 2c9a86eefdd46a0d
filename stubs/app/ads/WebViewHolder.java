// Stand-in for the ads SDK's web view holder; only the members this project calls.
package app.ads;

public class WebViewHolder {
    public AdContext adContext;
}
