// Stand-in for the ads SDK's lite protobuf array list; only the members this project calls.
package app.ads;

import java.util.ArrayList;
import java.util.Collection;

public class LiteArrayList<E> extends ArrayList<E> implements LiteList<E> {
    public static final LiteArrayList<Object> EMPTY = new LiteArrayList<>(new ArrayList<>(), false);

    private final boolean modifiable;

    public LiteArrayList(Collection<? extends E> items, boolean modifiable) {
        super(items);
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }
}
