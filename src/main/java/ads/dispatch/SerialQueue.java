package ads.dispatch;

import actions.ActionTarget;
import actions.QueuedAction;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SerialQueue {

    public boolean draining;
    public Object queue;
    public Object lock;

    /**
     * Every mode creates the lock, and both enqueue and drain synchronize on it.
     */
    public SerialQueue(int mode) {
        lock = new Object();
    }

    public void enqueue(QueuedAction action) {
        synchronized (lock) {
            // The queue is created lazily on first enqueue; draining before that returns at once.
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            ((Queue) queue).add(action);
            return;
        }
    }

    // Runs the queued actions one at a time outside the lock; only one caller drains at once.
    public void drain(ActionTarget target) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            QueuedAction action;
            synchronized (lock) {
                action = (QueuedAction) ((Queue) queue).poll();
                if (action == null) {
                    // draining is cleared only when the queue is seen empty under the lock, so an
                    // action added during a drain is run by the same drainer.
                    draining = false;
                    return;
                }
            }
            try {
                action.runWith(target);
            } catch (RuntimeException e) {
                // A failed action ends this drain, so a later drain runs the actions still queued.
                synchronized (lock) {
                    draining = false;
                }
                throw e;
            }
        }
    }
}
