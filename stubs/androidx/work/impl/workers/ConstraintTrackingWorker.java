// Stand-in for work-runtime's ConstraintTrackingWorker (its lock, constraints flag, result future and retry); only the members this project uses.
package androidx.work.impl.workers;

import app.future.ResultFuture;

public class ConstraintTrackingWorker {
    public static final String RETRY = "RETRY";

    public final Object p = new Object();
    public volatile boolean q;
    public final ResultFuture<Object> r = new ResultFuture<>();

    public void b() {
        // The real worker sets Result.retry() instead.
        r.set(RETRY);
    }
}
