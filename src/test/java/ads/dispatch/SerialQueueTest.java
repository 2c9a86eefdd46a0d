/*
 * Checks that SerialQueue drains actions in order, including ones added during a drain, that it
 * recovers after a failing action, and that StringBuilderUtil.appendAll appends in argument order.
 */
package ads.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialQueueTest {
  @Test
  public void drainRunsQueuedActionsInOrderIncludingOnesAddedWhileDraining() {
    List<String> ran = new ArrayList<>();
    SerialQueue queue = new SerialQueue(1);
    // Draining an empty queue does nothing and must not break later use.
    queue.drain(null);
    queue.enqueue(target -> ran.add("A"));
    queue.enqueue(target -> {
      ran.add("B");
      // An action enqueued while the queue is draining runs in the same drain, after the actions
      // already queued.
      queue.enqueue(next -> ran.add("C"));
    });
    queue.drain(null);
    assertEquals(List.of("A", "B", "C"), ran);

    // A second drain finds nothing left, so each action runs exactly once.
    queue.drain(null);
    assertEquals(3, ran.size());
  }

  @Test
  public void aQueueOfAnyModeDrainsAgainAfterAFailedAction() {
    List<String> ran = new ArrayList<>();
    SerialQueue queue = new SerialQueue(0);
    queue.enqueue(target -> {
      throw new IllegalStateException("failed");
    });
    queue.enqueue(target -> ran.add("B"));
    // The exception escapes drain and the failed action is not run again, yet the next drain still
    // runs B.
    assertThrows(IllegalStateException.class, () -> queue.drain(null));
    queue.drain(null);
    assertEquals(List.of("B"), ran);
  }

  @Test
  public void appendAllAppendsInArgumentOrder() {
    StringBuilder sb = new StringBuilder(">");
    StringBuilderUtil.appendAll(sb, "a", 1, "x", 2);
    assertEquals(">a1x2", sb.toString());
  }
}
