// Stand-in for the ads SDK's internal class; only the members this project calls.
package prefetch;

public class PrefetchTask implements Runnable {
    public final PrefetchJob job;
    public final int mode;

    public PrefetchTask(PrefetchJob job, int mode) {
        this.job = job;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
