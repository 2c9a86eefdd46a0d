// Stand-in for the ads SDK's lite protobuf builder base; only the members this project calls.
package app.ads;

public abstract class LiteBuilder<M, B> {
    protected final LiteMessage defaultInstance;

    protected LiteBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
