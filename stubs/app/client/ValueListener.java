// Stand-in for the ads SDK's internal class; only the members this project calls.
package app.client;

public interface ValueListener {
    void onValue(int value);
}
