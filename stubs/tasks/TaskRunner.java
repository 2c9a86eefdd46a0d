// Stand-in for the ads SDK's internal class; only the members this project calls.
package tasks;

import adkit.AdController;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.s0_2;

public class TaskRunner implements Runnable {
    public final Object target;
    public final Object argument;

    public TaskRunner(AdController controller, ViewGroup mediaContainer) {
        this.target = controller;
        this.argument = mediaContainer;
    }

    public TaskRunner(s0_2 engine, String source) {
        this.target = engine;
        this.argument = source;
    }

    @Override
    public void run() {
    }
}
