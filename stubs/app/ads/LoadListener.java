// Stand-in for the ads SDK's load listener; only the members this project calls.
package app.ads;

public interface LoadListener {
}
