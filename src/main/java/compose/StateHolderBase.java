/*
 * Base for state holders. It wraps the default factory in a LazyValueHolder once at construction,
 * and the marker parameter is ignored.
 */
package compose;

import androidx.compose.runtime.LazyValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StateHolderBase<T> {
  public final LazyValueHolder<T> holder;

  public StateHolderBase(Function0<? extends T> factory, DefaultConstructorMarker marker) {
    holder = new LazyValueHolder<T>(factory);
  }
}
