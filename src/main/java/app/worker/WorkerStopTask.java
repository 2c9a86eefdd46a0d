package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.future.ResultFuture;

/**
 * Runs the flag check and the chosen call under the worker's lock, so both happen as one step.
 */
public class WorkerStopTask implements Runnable {

    public final ConstraintTrackingWorker worker;

    public final ResultFuture callback;


    public WorkerStopTask(ConstraintTrackingWorker worker, ResultFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (this.worker.p) {
            if (this.worker.q) {
                this.worker.b();
            } else {
                this.worker.r.m(this.callback);
            }
        }
    }
}
