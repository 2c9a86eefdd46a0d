// Stand-in for the ads SDK's listener callback; only the members this project calls.
package app.ads;

public interface ListenerCallback {
    void dispatch(Object listener);
}
