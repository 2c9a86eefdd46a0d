/*
 * Serializes the view data on the background thread. On the UI thread, finish walks the active
 * sessions and marks each matching, not-yet-hidden one not visible before sending it the
 * hierarchy. It then releases the queue for its next task.
 */
package task;

import java.util.HashSet;

import adsession.AdSession;
import internal.AdSessionRegistry;
import internal.ScriptBridge;
import publisher.AdSessionStatePublisher;

import org.json.JSONObject;

/**
 * Marks the ad sessions whose IDs match as not visible and publishes the view hierarchy to them.
 */
public class HideViewsTask extends ViewsTask {
  public HideViewsTask(CancelableTask.Callback callback,
                HashSet<String> viewIds,
                JSONObject data,
                long processingStartTime) {
    super(callback, viewIds, data, processingStartTime);
  }

  @Override public Object doInBackground(Object[] args) {
    // Always produces the string. Unlike ShowViewsTask, there is no comparison with the last
    // recorded state.
    return data.toString();
  }

  @Override public void onPostExecute(Object message) {
    finish((String) message);
  }

  @Override public void finish(String message) {
    AdSessionRegistry registry = AdSessionRegistry.instance;
    if (registry != null) {
      for (AdSession session : registry.getActiveSessions()) {
        if (viewIds.contains(session.adSessionId)) {
          AdSessionStatePublisher publisher = session.statePublisher;
          // Only sessions whose state was set at or before processing started are touched, so a
          // newer change wins. A stateTimestamp of 1000 against a start of 990 is skipped.
          if (processingStartTime >= publisher.stateTimestamp) {
            // Sessions already not visible are left alone and get no script call.
            if (publisher.state != AdSessionStatePublisher.AdState.AD_STATE_NOTVISIBLE) {
              publisher.state = AdSessionStatePublisher.AdState.AD_STATE_NOTVISIBLE;
              ScriptBridge.INSTANCE.callMethod((publisher).getWebView(), "setNativeViewHierarchy",
                  message);
            }
          }
        }
      }
    }

    // Repeats the queue release from CancelableTask.finish, since this override does not call
    // super. Skipping it would stall the queue.
    CancelableTask.Owner owner = this.owner;
    if (owner != null) {
      TaskQueue queue = (TaskQueue) owner;
      queue.task = null;
      queue.executeNextTask();
    }
  }
}
