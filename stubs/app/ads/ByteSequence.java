// Stand-in for the ads SDK's immutable byte string; only the members this project calls.
package app.ads;

public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence();
}
