// Stand-in for the ads SDK's remote native ad view delegate creator; only the members this project calls.
package app.ads;

import dynamic.RemoteObjectCreator;

public class NativeAdViewDelegateCreator extends RemoteObjectCreator {
}
