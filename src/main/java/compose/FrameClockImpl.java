/*
 * FrameClockBase subclass that keeps a cancellable continuation in job. awaitNextFrame takes a
 * completion continuation in suspend-function form.
 */
package compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameClockImpl extends FrameClockBase {
  public CancellableContinuation job;

  public final Object awaitNextFrame(Continuation<? super Unit> completion) {
    throw null;
  }
}
