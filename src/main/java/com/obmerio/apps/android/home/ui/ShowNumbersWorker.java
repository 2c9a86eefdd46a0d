/*
 * A Runnable that can run on any thread. It only posts activity.showNumbers() to the activity's
 * handler, so showNumbers runs on that handler's thread.
 */
package com.obmerio.apps.android.home.ui;

/**
 * NewShowRandomNumbersActivity's worker: it hands the text display back to the main thread.
 */
public final class ShowNumbersWorker implements Runnable {

    public final NewShowRandomNumbersActivity activity;

    public ShowNumbersWorker(NewShowRandomNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                activity.showNumbers();
            }
        });
    }
}
