package compose;

import functions.Function0;
import intrinsics.ConstructorMarker;

public abstract class StateHolderBase<T> {
  public final LazyHolder<T> holder;

  public StateHolderBase(Function0<? extends T> factory, ConstructorMarker marker) {
    // The marker argument is not read.
    holder = new LazyHolder<T>(factory);
  }
}
