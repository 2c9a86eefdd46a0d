package compose;

import core.Unit;
import coroutines.Continuation;
import jobs.CancellableContinuation;

public final class FrameClockImpl extends FrameClockBase {
  public CancellableContinuation job;

  public final Object awaitNextFrame(Continuation<? super Unit> completion) {
    throw null;
  }
}
