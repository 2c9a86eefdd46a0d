/*
 * AsyncTask base carrying a callback and an owner. When the background result reaches
 * onPostExecute, finish clears the owning queue's current task and starts the next one.
 */
package task;

import android.os.AsyncTask;

public abstract class CancelableTask extends AsyncTask {

  public interface Callback {
  }

  public interface Owner {
  }

  public final Callback callback;
  public Owner owner;

  public CancelableTask(Callback callback) {
    this.callback = callback;
  }

  @Override public void onPostExecute(Object message) {
    finish((String) message);
  }

  /** Releases the owning queue so that it starts its next task. */
  public void finish(String message) {
    // The owner is cast to TaskQueue, so any other Owner implementation fails with
    // ClassCastException. A null owner releases nothing.
    Owner owner = this.owner;
    if (owner != null) {
      TaskQueue queue = (TaskQueue) owner;
      queue.task = null;
      queue.executeNextTask();
    }
  }
}
