/*
 * Mutation policy that treats two values as equivalent only when they are the same reference.
 * Equal but distinct objects therefore count as a change.
 */
package compose;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ReferentialEqualityPolicy implements SnapshotMutationPolicy<Object> {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    @Override
    public boolean equivalent(Object a, Object b) {
        return a == b;
    }

    @Override
    public String toString() {
        return "ReferentialEqualityPolicy";
    }
}
