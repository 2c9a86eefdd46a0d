// Stand-in for the ads SDK's local ad loader builder; only the members this project calls.
package app.ads;

public class LocalAdLoaderStub {
}
