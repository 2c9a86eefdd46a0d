/*
 * RecomposeScope implements this and forwards invalidate to its composition.
 */
package compose;

public interface Invalidatable {
  void invalidate();
}
