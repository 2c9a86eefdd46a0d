/*
 * Opens the home screen's lottery tab under Robolectric and checks Mega-Sena and Powerball draws
 * from the button tap to the saved history row. Each test launches a fresh HomeActivity, selects
 * the lottery tab and, for Powerball, switches the type spinner. It then taps that layout's
 * generate button and waits for the draw animation to appear and finish. The balls are read from
 * the grid's child views and checked for count, range, distinctness and colour, along with the
 * copy and share text and the database row. Each layout has its own button, grid and copy/share
 * ids, so every check must use the ids of the visible layout. Background work is awaited by
 * sleeping real time while idling the main looper.
 */
package com.obmerio.apps.android.home.ui.lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmerio.apps.android.commons.db.models.DataCollect;
import com.obmerio.apps.android.home.ui.HomeActivity;
import com.obmerio.apps.rngandroid.R;

import controllers.CollectRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewLotteryFragmentTest {
    /**
     * Kept so the rotation test can recreate the activity; activity must then be reassigned,
     * because view() always reads that field.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void openLotteryTab() {
        // Cleared before launch so no instance from an earlier test carries over; savedDraw reads
        // whatever instance exists once the draw has been saved.
        CollectRepository.instance = null;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.new_nav_view))
                .setSelectedItemId(R.id.new_navigation_lottery);
        // Runs the work posted by the tab switch, so the lottery views exist before a test starts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The return type is inferred from the caller, so a wrong id only fails where the view is used
     * as that type.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    // Taps generate, waits for the background draw, then lets the 2 s animation run out.
    private List<Integer> draw(int buttonId, int gridId) throws InterruptedException {
        view(buttonId).performClick();
        // Waits up to 500 rounds of 10 ms of real time for the background draw to start the
        // animation.
        for (int i = 0; i < 500 && view(R.id.lottery_animation).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, view(R.id.lottery_animation).getVisibility());
        // 2 s of animation, then the grid's layout pass and the buttons' fade-in.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, view(R.id.lottery_animation).getVisibility());
        return balls(view(gridId));
    }

    /**
     * Reads the ball text of each laid-out child in child order. Children that are not laid out
     * are not counted, and text that is not a number throws NumberFormatException.
     */
    private static List<Integer> balls(RecyclerView grid) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView ball = grid.getChildAt(i).findViewById(R.id.ball_text_vew);
            numbers.add(Integer.parseInt(ball.getText().toString()));
        }
        return numbers;
    }

    /**
     * Looks through the ten newest rows for a LOTTERY category, retrying up to 500 times while
     * idling the looper, because the draw is saved off the main thread.
     */
    private DataCollect savedDraw() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (DataCollect row : CollectRepository.instance.getDatabase().getDataCollectDao().page(10, 0)) {
                if ("LOTTERY".equals(row.category)) {
                    return row;
                }
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError("no LOTTERY row saved");
    }

    /**
     * Requires exactly full alpha (delta 0), so the fade-in must have finished, not just started.
     */
    private void assertButtonsShown(int copyId, int shareId) {
        for (int id : new int[]{copyId, shareId}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
            assertEquals(1f, view(id).getAlpha(), 0f);
        }
    }

    @Test
    public void megaSenaDrawShowsCountDistinctHalfEvenNumbersAndSavesThem() throws Exception {
        ((Spinner) view(R.id.spinner_mega_numbers)).setSelection(3); // "9"
        List<Integer> numbers = draw(R.id.generate_button, R.id.recycler_view);

        // Nine balls, all distinct, all in 1..60, and exactly five of the nine even.
        assertEquals(9, numbers.size());
        assertEquals(9, new HashSet<>(numbers).size());
        int even = 0;
        for (int n : numbers) {
            assertTrue(n >= 1 && n <= 60);
            if (n % 2 == 0) even++;
        }
        assertEquals(5, even);
        assertButtonsShown(R.id.first_fab, R.id.second_fab);
        // The saved value is the ascending list's toString, for example "[4, 11, 23]", whatever
        // order the grid shows.
        List<Integer> sorted = new ArrayList<>(numbers);
        sorted.sort(null);
        assertEquals(sorted.toString(), savedDraw().value);
    }

    @Test
    public void powerballDrawShowsFiveWhitesAndARedPowerBallAndSavesThem() throws Exception {
        ((Spinner) view(R.id.spinner_lottery_type)).setSelection(1);
        // Idling lets the spinner's selection switch the layout before the Powerball button is
        // tapped.
        shadowOf(getMainLooper()).idle();
        List<Integer> numbers = draw(R.id.generate_2_button, R.id.recycler_view_2);

        assertEquals(6, numbers.size());
        // The five white balls are distinct and in 1..69. The sixth is checked only for 1..26, not
        // for being different from the whites.
        assertEquals(5, new HashSet<>(numbers.subList(0, 5)).size());
        for (int n : numbers.subList(0, 5)) assertTrue(n >= 1 && n <= 69);
        assertTrue(numbers.get(5) >= 1 && numbers.get(5) <= 26);
        RecyclerView grid = view(R.id.recycler_view_2);
        for (int i = 0; i < 6; i++) {
            GradientDrawable ball = (GradientDrawable)
                    grid.getChildAt(i).findViewById(R.id.ball_text_vew).getBackground();
            // The last ball's fill must be ball_red and the other five ball; the colour is read
            // from the GradientDrawable background.
            int color = activity.getColor(i == 5 ? R.color.ball_red : R.color.ball);
            assertEquals(color, ball.getColor().getDefaultColor());
        }
        assertButtonsShown(R.id.first_2_fab, R.id.second_2_fab);
        // Powerball rows are saved in drawn order, not sorted.
        assertEquals(numbers.toString(), savedDraw().value);
    }

    private String copied() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied, because the primary clip is then absent.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String shared() {
        // Takes the next started activity, requires it to be a chooser, and returns the text of
        // the send intent it wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void copyAndShareHoldTheDrawnNumbers() throws Exception {
        List<Integer> mega = draw(R.id.generate_button, R.id.recycler_view);
        view(R.id.first_fab).performClick();
        List<Integer> sorted = new ArrayList<>(mega);
        sorted.sort(null);
        // For Mega-Sena the copy holds the sorted list, while the share below keeps the drawn
        // order.
        assertEquals(sorted.toString(), copied());
        view(R.id.second_fab).performClick();
        // Share text = list + blank line + share_msg + newline + url_app; both lottery types use
        // it.
        String tail = "\n\n" + activity.getString(R.string.share_msg) + "\n" + activity.getString(R.string.url_app);
        assertEquals(mega + tail, shared());

        ((Spinner) view(R.id.spinner_lottery_type)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        List<Integer> power = draw(R.id.generate_2_button, R.id.recycler_view_2);
        view(R.id.first_2_fab).performClick();
        // For Powerball both copy and share keep the drawn order.
        assertEquals(power.toString(), copied());
        view(R.id.second_2_fab).performClick();
        assertEquals(power + tail, shared());
    }

    @Test
    public void lotterySpinnerSwitchesTheLayouts() {
        assertEquals(View.VISIBLE, view(R.id.mega_sena_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.mega_numbers_container).getVisibility());
        assertEquals(View.GONE, view(R.id.power_ball_layout).getVisibility());

        ((Spinner) view(R.id.spinner_lottery_type)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, view(R.id.mega_sena_layout).getVisibility());
        // The numbers container is hidden along with the Mega-Sena layout when Powerball is
        // chosen.
        assertEquals(View.GONE, view(R.id.mega_numbers_container).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.power_ball_layout).getVisibility());

        ((Spinner) view(R.id.spinner_lottery_type)).setSelection(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.mega_sena_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.power_ball_layout).getVisibility());
    }

    @Test
    public void rotationRestoresTheSelectedLotterysGrid() throws Exception {
        ((Spinner) view(R.id.spinner_lottery_type)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        List<Integer> power = draw(R.id.generate_2_button, R.id.recycler_view_2);

        controller.recreate();
        // Reassigned so view() reads the new activity; the following 500 ms let the restored grid
        // lay out.
        activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(View.VISIBLE, view(R.id.power_ball_layout).getVisibility());
        // Same numbers in the same order, which shows the drawn list is restored, not drawn again.
        assertEquals(power, balls(view(R.id.recycler_view_2)));
        assertButtonsShown(R.id.first_2_fab, R.id.second_2_fab);
        view(R.id.first_2_fab).performClick();
        assertEquals(power.toString(), copied());
    }
}
