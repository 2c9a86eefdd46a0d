/*
 * Checks that after WorkerStopTask runs, w.r completes with the inner ResultFuture's value once
 * that is set, or with RETRY when q was set beforehand. The one-second timeouts make a missing
 * completion fail the test instead of hanging it.
 */
package app.worker;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.future.ResultFuture;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class WorkerStopTaskTest {
  @Test
  public void metConstraintsMakeTheWorkerFollowTheInnerResult() throws Exception {
    ConstraintTrackingWorker w = new ConstraintTrackingWorker();
    ResultFuture<Object> inner = new ResultFuture<>();
    new WorkerStopTask(w, inner).run();
    assertFalse(w.r.isDone());
    inner.set("done");
    assertEquals("done", w.r.get(1, TimeUnit.SECONDS));
  }

  @Test
  public void unmetConstraintsRetry() throws Exception {
    ConstraintTrackingWorker w = new ConstraintTrackingWorker();
    w.q = true;
    new WorkerStopTask(w, new ResultFuture<>()).run();
    assertEquals(ConstraintTrackingWorker.RETRY, w.r.get(1, TimeUnit.SECONDS));
  }
}
