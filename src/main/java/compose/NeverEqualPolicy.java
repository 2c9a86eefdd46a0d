package compose;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Instances of this singleton are considered to be distinct from every object.
 *
 */
public final class NeverEqualPolicy implements SnapshotMutationPolicy<Object>
{
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    @Override
    public boolean equivalent(Object a, Object b)
    {
        // Every comparison reports a change, even comparing an object with itself.
        return false;
    }

    @Override
    public String toString()
    {
        return "NeverEqualPolicy";
    }
}
