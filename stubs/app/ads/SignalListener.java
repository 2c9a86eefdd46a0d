// Stand-in for the ads SDK's listener type; only the members this project calls.
package app.ads;

public interface SignalListener {
}
