// Stand-in for the ads SDK's internal class; only the members this project calls.
package tasks;

public class Task {
    public final Object lock = new Object();
    public final Listeners listeners = new Listeners();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
        }
        listeners.dispatch(this);
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.dispatch(this);
    }

    public static class Listeners {
        /**
         * This stub's dispatch is empty, so completing a task reaches no listener, unlike the
         * public task class, which runs its added completion listeners.
         */
        public void dispatch(Task task) {
        }
    }
}
