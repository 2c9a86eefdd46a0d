// Stand-in for the ads SDK's map provider builder; only the members this project calls.
package app.ads;

public final class MapProviderBuilder {
    public final int size;
    public final int kind;

    public MapProviderBuilder(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }
}
