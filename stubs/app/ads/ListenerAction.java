// Stand-in for the ads SDK's listener action; only the members this project calls.
package app.ads;

public interface ListenerAction {
    void dispatch(Object listener);
}
