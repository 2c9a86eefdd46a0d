/*
 * Composition that carries a disposed flag. RecomposeScope calls its invalidateScope when a scope
 * is invalidated.
 */
package compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CompositionImpl implements Composition {
  public boolean disposed;

  public final int invalidateScope(RecomposeScope scope, Object instance) {
    throw null;
  }

  @Override public void dispose() {

  }

  @Override public void setContent(Function2<? super Composer, ? super Integer, Unit> content) {

  }
}
