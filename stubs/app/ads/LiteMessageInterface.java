// Stand-in for the ads SDK's lite protobuf message marker; only the members this project calls.
package app.ads;

public interface LiteMessageInterface {
}
