// Stand-in for the ads SDK's value provider; only the members this project calls.
package app.ads;

public interface ValueProvider {
    Object get();
}
