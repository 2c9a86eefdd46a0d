/*
 * Checks that DialogTouchListener cancels the dialog only when a press and its release both land
 * outside the content view, after the view is offset by the rect's left and top. It also checks
 * that each event keeps the action it arrived with.
 */
package dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTouchListenerTest {
  private static MotionEvent touch(int action, float x, float y) {
    return MotionEvent.obtain(0, 0, action, x, y, 0);
  }

  @Test
  public void touchesOutsideTheShiftedContentCancelTheDialogOnRelease() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Dialog d = new Dialog(activity);
    d.setContentView(new View(activity));
    d.setCanceledOnTouchOutside(true);
    d.show();
    shadowOf(getMainLooper()).idle();
    View decor = d.getWindow().getDecorView();
    // The point (5,5) is inside this 0..100 box but outside it once the box is moved by the rect's
    // 10 and 20, so the cancel below shows the offset is applied.
    decor.findViewById(android.R.id.content).layout(0, 0, 100, 100);
    DialogTouchListener l = new DialogTouchListener(d, new Rect(10, 20, 0, 0));

    // A release with no press before it is not consumed.
    assertFalse(l.onTouch(decor, touch(MotionEvent.ACTION_UP, 50, 50)));
    MotionEvent down = touch(MotionEvent.ACTION_DOWN, 5, 5);
    assertFalse(l.onTouch(decor, down));
    assertTrue(d.isShowing());
    MotionEvent up = touch(MotionEvent.ACTION_UP, 5, 5);
    assertTrue(l.onTouch(decor, up));
    shadowOf(getMainLooper()).idle();
    assertFalse(d.isShowing());
    // The listener must not leave an altered action on events it has handled.
    assertEquals(MotionEvent.ACTION_DOWN, down.getAction());
    assertEquals(MotionEvent.ACTION_UP, up.getAction());
  }
}
