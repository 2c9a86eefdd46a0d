// Stand-in for the ads SDK's local native ad view delegate; only the members this project calls.
package app.ads;

public class LocalNativeAdViewDelegateStub {
}
