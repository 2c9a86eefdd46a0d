// Stand-in for the ads SDK's lite protobuf list; only the members this project calls.
package app.ads;

import java.util.List;

public interface LiteList<E> extends List<E> {
    boolean isModifiable();
}
