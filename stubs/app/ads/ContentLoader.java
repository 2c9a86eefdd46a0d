// Stand-in for the ads SDK's content loader; only the members this project calls.
package app.ads;

public class ContentLoader {
    public LoadListener listener;
}
