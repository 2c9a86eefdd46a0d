// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

import app.ads.ExecutorHolder;

import com.google.android.gms.internal.ads.m1_2;

public class Action implements Runnable {
    public final ExecutorHolder holder;
    public final m1_2 request;

    public Action(ExecutorHolder holder, m1_2 request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
    }
}
