/*
 * On the background thread, serializes the view data only when it differs from the last recorded
 * state. On the UI thread, finish marks each matching session visible and sends it that hierarchy.
 * It then releases the queue.
 */
package task;

import android.text.TextUtils;

import java.util.HashSet;

import adsession.AdSession;
import internal.AdSessionRegistry;
import internal.ScriptBridge;
import publisher.AdSessionStatePublisher;
import state.ViewStateHolder;
import util.JsonUtils;

import org.json.JSONObject;

/**
 * Publishes a changed view hierarchy to the ad sessions whose IDs match and marks them visible.
 */
public class ShowViewsTask extends ViewsTask {
  public ShowViewsTask(CancelableTask.Callback callback,
      HashSet<String> viewIds,
      JSONObject data,
      long processingStartTime) {
    super(callback, viewIds, data, processingStartTime);
  }

  @Override public Object doInBackground(Object[] args) {
    String message = null;
    // An unchanged state returns null, so finish publishes nothing. A changed one is recorded
    // first, so the next task compares against it.
    if (!JsonUtils.isSameState(data, ((ViewStateHolder) callback).lastState)) {
      ((ViewStateHolder) callback).lastState = data;
      message = data.toString();
    }

    return message;
  }

  @Override public void onPostExecute(Object message) {
    finish((String) message);
  }

  @Override public void finish(String message) {
    // A null or empty message skips publishing, but the queue is still released below.
    if (!TextUtils.isEmpty(message)) {
      AdSessionRegistry registry = AdSessionRegistry.instance;
      if (registry != null) {
        for (AdSession session : registry.getActiveSessions()) {
          if (viewIds.contains(session.adSessionId)) {
            AdSessionStatePublisher publisher = session.statePublisher;
            // The same timestamp rule as HideViewsTask: a session changed after processing started
            // keeps its newer state.
            if (processingStartTime >= publisher.stateTimestamp) {
              // Unlike the hide path, this sets visible and calls the script even when the session
              // is already visible.
              publisher.state = AdSessionStatePublisher.AdState.AD_STATE_VISIBLE;
              ScriptBridge.INSTANCE.callMethod((publisher).getWebView(),
                  "setNativeViewHierarchy", message);
            }
          }
        }
      }
    }

    // Releases the queue, since this override does not call super. Without it, no later task would
    // run.
    CancelableTask.Owner owner = this.owner;
    if (owner != null) {
      TaskQueue queue = (TaskQueue) owner;
      queue.task = null;
      queue.executeNextTask();
    }
  }
}
