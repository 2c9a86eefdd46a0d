/*
 * Runnable that takes the worker's p monitor and then, depending on the worker's q flag, either
 * calls its b method or passes the stored inner future to r.m. Because both happen under that one
 * monitor, the flag check and the chosen call run together.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.future.ResultFuture;

public class WorkerStopTask implements Runnable {

    public final ConstraintTrackingWorker worker;

    public final ResultFuture innerFuture;


    public WorkerStopTask(ConstraintTrackingWorker worker, ResultFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        synchronized (this.worker.p) {
            if (this.worker.q) {
                this.worker.b();
            } else {
                this.worker.r.m(this.innerFuture);
            }
        }
    }
}
