// Stand-in for the ads SDK's executor holder; only the members this project calls.
package app.ads;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
