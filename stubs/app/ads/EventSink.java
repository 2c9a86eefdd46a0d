// Stand-in for the ads SDK's event sink; only the members this project calls.
package app.ads;

public interface EventSink extends GmsgListener {
}
