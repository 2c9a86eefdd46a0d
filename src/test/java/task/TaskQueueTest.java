/*
 * Runs show, hide and clear view-state tasks through a TaskQueue and checks what they do to the
 * ViewStateHolder and to the state publishers of the sessions in AdSessionRegistry. Only sessions
 * whose id is in the task's id set are touched, so session B stays idle throughout. Each test
 * enqueues its tasks, then waits in drain for the queue to empty before asserting.
 */
package task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static publisher.AdSessionStatePublisher.AdState.AD_STATE_IDLE;
import static publisher.AdSessionStatePublisher.AdState.AD_STATE_NOTVISIBLE;
import static publisher.AdSessionStatePublisher.AdState.AD_STATE_VISIBLE;

import android.webkit.WebView;

import adsession.AdSession;
import internal.AdSessionRegistry;
import publisher.AdSessionStatePublisher;
import state.ViewStateHolder;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
  private final TaskQueue q = new TaskQueue();
  private final ViewStateHolder h = new ViewStateHolder();
  private final HashSet<String> ids = new HashSet<>(Collections.singleton("A"));
  private WebView webA;
  private AdSessionStatePublisher pubA, pubB = new AdSessionStatePublisher(null);

  @Before
  public void setUp() {
    webA = new WebView(RuntimeEnvironment.getApplication());
    pubA = new AdSessionStatePublisher(webA);
    // Resets the registry singleton so each test starts with only sessions A and B.
    AdSessionRegistry.instance = null;
    AdSessionRegistry.getInstance().addActive(new AdSession("A", pubA));
    AdSessionRegistry.getInstance().addActive(new AdSession("B", pubB));
  }

  private JSONObject tree() throws Exception {
    return new JSONObject("{\"id\":\"root\"}");
  }

  /**
   * Polls until the queue has no current task, sleeping briefly and running main-looper work on
   * each pass. It fails after 1000 passes.
   */
  private void drain() throws InterruptedException {
    for (int i = 0; i < 1000 && q.task != null; i++) {
      Thread.sleep(2);
      shadowOf(getMainLooper()).idle();
    }
    assertNull(q.task);
  }

  @Test
  public void showPublishesAChangedTreeToTheMatchingSessions() throws Exception {
    q.enqueue(new ShowViewsTask(h, ids, tree(), System.nanoTime()));
    drain();
    assertEquals(AD_STATE_VISIBLE, pubA.state);
    assertEquals(AD_STATE_IDLE, pubB.state);
    assertEquals("{\"id\":\"root\"}", h.lastState.toString());
    // The tree's JSON reaches A's WebView string-escaped inside a call to the page's bridge,
    // guarded by a check that the bridge exists.
    assertEquals("javascript: if (window.omidBridge) { omidBridge.setNativeViewHierarchy(\"{\\\"id\\\":\\\"root\\\"}\") }",
        shadowOf(webA).getLastEvaluatedJavascript());
    pubA.state = AD_STATE_IDLE;
    // Sending the same tree again leaves A idle, so an unchanged tree is not published again.
    q.enqueue(new ShowViewsTask(h, ids, tree(), System.nanoTime()));
    drain();
    assertEquals(AD_STATE_IDLE, pubA.state);
  }

  @Test
  public void hideMarksNotVisibleAndClearForgetsTheTree() throws Exception {
    // Presetting an equal tree shows that hide still publishes when the tree has not changed.
    h.lastState = tree();
    q.enqueue(new HideViewsTask(h, ids, tree(), System.nanoTime()));
    q.enqueue(new ClearTask(h));
    drain();
    assertEquals(AD_STATE_NOTVISIBLE, pubA.state);
    assertEquals(AD_STATE_IDLE, pubB.state);
    assertNull(h.lastState);
  }

  @Test
  public void staleUpdatesAreSkippedAndTheQueueIsReleasedWithoutARegistry() throws Exception {
    // Timestamps one below A's stateTimestamp make both updates stale, so A stays idle.
    q.enqueue(new HideViewsTask(h, ids, tree(), pubA.stateTimestamp - 1));
    q.enqueue(new ShowViewsTask(h, ids, tree(), pubA.stateTimestamp - 1));
    drain();
    assertEquals(AD_STATE_IDLE, pubA.state);
    AdSessionRegistry.instance = null;
    JSONObject next = new JSONObject("{\"id\":\"next\"}");
    q.enqueue(new ShowViewsTask(h, ids, next, System.nanoTime()));
    drain();
    // With no registry, the show still stores this very object in the holder and the queue still
    // empties.
    assertSame(next, h.lastState);
  }
}
