// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import java.util.concurrent.ExecutorService;

public interface ListeningExecutor extends ExecutorService {
}
