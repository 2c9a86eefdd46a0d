package compose;

public final class ReferentialEqualityPolicy implements MutationPolicy<Object> {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    @Override
    public boolean equivalent(Object a, Object b) {
        // Compares identity, so equal but distinct objects count as a change.
        return a == b;
    }

    @Override
    public String toString() {
        return "ReferentialEqualityPolicy";
    }
}
