/*
 * Rebuilds the dialog content's rectangle on each touch, offset by the origin given at
 * construction. Touches outside it are copied into a new event, rewritten, and handed to
 * Dialog.onTouchEvent. Touches inside are left to the view.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A touch listener for {@link Dialog Dialogs} that hands touches outside the dialog content to the
 * dialog as outside touches.
 */
public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Offsets taken from the Rect at construction. They are added to the content view's own
     * position within the decor view.
     */
    public final int contentLeft;
    public final int contentTop;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect content) {
        this.dialog = dialog;
        contentLeft = content.left;
        contentTop = content.top;
        // Window touch slop in pixels. Used below API 28 to place the synthetic event just beyond
        // it.
        touchSlop =
                ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View decorView, MotionEvent ev) {
        final View content = decorView.findViewById(android.R.id.content);
        // With offsets 0,0 and content at 10,20 sized 100x50, the rectangle is (10,20) to
        // (110,70).
        RectF contentRect =
                new RectF(contentLeft + content.getLeft(),
                        contentTop + content.getTop(),
                        contentLeft + content.getLeft() + content.getWidth(),
                        contentTop + content.getTop() + content.getHeight());

        if (!contentRect.contains(ev.getX(), ev.getY())) {
            MotionEvent outsideEvent = MotionEvent.obtain(ev);
            // An outside ACTION_UP becomes ACTION_OUTSIDE. Other actions keep their type on API 28
            // and up.
            if(ev.getAction() == MotionEvent.ACTION_UP)
            {
                outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before API 28 the copy is forced to ACTION_DOWN, overriding any ACTION_OUTSIDE set
            // above. It is placed one pixel past the slop, above and left of the origin: slop 16
            // gives (-17, -17).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                outsideEvent.setAction(MotionEvent.ACTION_DOWN);
                outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            // Fires the decor view's click handling for every outside event, before the dialog
            // sees it.
            decorView.performClick();

            return dialog.onTouchEvent(outsideEvent);
        }
        // Inside touches are not consumed, so the decor view dispatches them normally.
        return false;
    }
}
