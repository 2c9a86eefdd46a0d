package task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks strictly one at a time. enqueue sets itself as the task's owner and starts work only
 * when idle. Each task's finish clears task and calls executeNextTask, which pulls the next task
 * from the deque.
 */
public class TaskQueue implements CancelableTask.Owner {
  public final ThreadPoolExecutor threadPool;
  public final ArrayDeque<CancelableTask> queue;
  public CancelableTask task;

  public TaskQueue() {
    task = null;
    queue = new ArrayDeque<>();
    // A single worker thread, so background work of queued tasks cannot overlap.
    threadPool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
  }

  public void enqueue(CancelableTask task) {
    task.owner = this;
    queue.add(task);
    // task is non-null while one is running, so newly added tasks wait in the deque.
    if (this.task == null) {
      executeNextTask();
    }
  }

  public final void executeNextTask() {
    // poll returns null on an empty deque, leaving task null, which marks the queue idle for the
    // next enqueue.
    task = queue.poll();
    if (task != null) {
      task.executeOnExecutor(threadPool);
    }
  }
}
