/*
 * Int slot where Integer.MIN_VALUE marks it invalid. Any other value, zero included, counts as
 * valid.
 */
package compose;

public final class ValueSlot {
    public int value;

    public final boolean isValid() {
        return this.value != Integer.MIN_VALUE;
    }
}
