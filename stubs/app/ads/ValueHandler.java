// Stand-in for the ads SDK's int value listener; only the members this project calls.
package app.ads;

public interface ValueHandler {
    void onValue(int value);
}
