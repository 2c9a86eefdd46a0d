// Stand-in for the ads SDK's listener entry; only the members this project calls.
package app.ads;

public class ListenerEntry<T> {
}
