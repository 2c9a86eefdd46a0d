// Stand-in for the Open Measurement SDK's view-hierarchy task base; only the members this project uses.
package task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewsTask extends CancelableTask {
  public final HashSet<String> viewIds;
  public final JSONObject data;
  public final long processingStartTime;

  public ViewsTask(Callback callback, HashSet<String> viewIds, JSONObject data, long processingStartTime) {
    super(callback);
    this.viewIds = viewIds;
    this.data = data;
    this.processingStartTime = processingStartTime;
  }
}
