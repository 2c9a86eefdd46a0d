package androidx.appcompat.widget;

import com.obmerio.apps.android.home.ui.NewShowRandomNumbersActivity;

/**
 * NewShowRandomNumbersActivity's worker: it hands the text display back to the main thread.
 */
public final class c1_2 implements Runnable {

    public final NewShowRandomNumbersActivity activity;

    public c1_2(NewShowRandomNumbersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewShowRandomNumbersActivity activity = this.activity;
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                activity.showNumbers();
            }
        });
    }
}
