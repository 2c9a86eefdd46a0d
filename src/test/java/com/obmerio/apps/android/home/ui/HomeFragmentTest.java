/*
 * Tests HomeFragment inside a real HomeActivity: the values shown on opening and their history
 * rows, the refresh buttons, the coin flip, copying, sharing and the link to the generator.
 * History rows and the coin result arrive asynchronously, so the setup and tests poll with
 * waitFor, which advances the main looper and also sleeps in real time so background work can
 * finish. History is read straight from the repository's DAO and filtered by category, and its
 * first row is the newest, which the refresh and coin tests rely on.
 */
package com.obmerio.apps.android.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obmerio.apps.android.commons.db.models.DataCollect;
import com.obmerio.apps.rngandroid.R;

import controllers.CollectRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() {
        // Reset before the activity is built, so the four rows counted below all come from this
        // opening.
        CollectRepository.instance = null;
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The number, the first coin flip and both passwords, each saved to the history.
        waitFor(() -> history().size() == 4 && text(home.coinTitle).length() > 0);
    }

    /**
     * Polls up to 500 times; each round runs 50 ms of main-looper time and sleeps 5 ms of real
     * time, so a condition gets about 25 s of looper time and 2.5 s of real time before the final
     * assertion fails.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static List<DataCollect> history() {
        CollectRepository repository = CollectRepository.instance;
        // While no repository instance exists, history reads as empty instead of failing, which
        // lets waitFor keep polling.
        return repository == null ? new ArrayList<>() : repository.getDatabase().getDataCollectDao().page(50, 0);
    }

    private static List<String> saved(String category) {
        List<String> values = new ArrayList<>();
        for (DataCollect row : history()) {
            if (category.equals(row.category)) {
                values.add(row.value);
            }
        }
        return values;
    }

    /**
     * Idling after the click runs the work the click posted to the main looper before the test
     * looks at the result.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingShowsTheThreeValuesAndSavesThem() {
        int number = Integer.parseInt(text(home.randomNumber));
        assertTrue(number >= 0 && number <= 100);
        // The class [0-z] spans the ASCII range from '0' to 'z', so it also admits characters such
        // as ':' and '_' and checks only length and range.
        assertTrue(text(home.passwordAlphanumeric).matches("[0-z]{15}"));
        assertTrue(text(home.passwordNumeric).matches("[0-9]{15}"));
        String side = text(home.coinTitle);
        assertTrue(side.equals(activity.getString(R.string.heads)) || side.equals(activity.getString(R.string.tails)));
        assertEquals(View.VISIBLE, home.coin.getVisibility());
        assertEquals(View.GONE, home.coinAnimation.getVisibility());

        // Exactly one number row and one coin row exist, each holding the shown text.
        assertEquals(List.of(text(home.randomNumber)), saved("RANDOM_NUMBERS"));
        assertEquals(List.of(side), saved("COINS"));
        assertTrue(saved("STRONG_PASSWORD").containsAll(List.of(text(home.passwordAlphanumeric), text(home.passwordNumeric))));
    }

    @Test
    public void refreshButtonsRenewOnlyTheirOwnValues() {
        String alpha = text(home.passwordAlphanumeric);
        String side = text(home.coinTitle);

        click(home.refreshButton);
        // The refresh adds a second RANDOM_NUMBERS row, and the newest row, at index 0, is the
        // number now on screen.
        waitFor(() -> saved("RANDOM_NUMBERS").size() == 2);
        assertEquals(saved("RANDOM_NUMBERS").get(0), text(home.randomNumber));
        assertEquals(alpha, text(home.passwordAlphanumeric));
        assertEquals(side, text(home.coinTitle));

        String number = text(home.randomNumber);
        click(home.refreshPassButton);
        // The password refresh saves two more rows, one per password, for four in all.
        waitFor(() -> saved("STRONG_PASSWORD").size() == 4);
        assertNotEquals(alpha, text(home.passwordAlphanumeric));
        assertTrue(saved("STRONG_PASSWORD").contains(text(home.passwordNumeric)));
        assertEquals(number, text(home.randomNumber));
    }

    @Test
    public void tappingTheCoinPlaysTheFlipThenShowsAndSavesTheSide() {
        // Right after the click the animation replaces the coin; once the second COINS row is
        // saved, the coin returns showing that saved side.
        click(home.coin);
        assertEquals(View.VISIBLE, home.coinAnimation.getVisibility());
        assertEquals(View.GONE, home.coin.getVisibility());

        waitFor(() -> saved("COINS").size() == 2);
        assertEquals(View.GONE, home.coinAnimation.getVisibility());
        assertEquals(View.VISIBLE, home.coin.getVisibility());
        assertEquals(saved("COINS").get(0), text(home.coinTitle));
    }

    @Test
    public void copyPutsEachValueOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Paired by index with values: the number and both passwords copy when their own text is
        // tapped, the coin through coinCopyButton.
        View[] copies = {home.randomNumber, home.coinCopyButton, home.passwordAlphanumeric, home.passwordNumeric};
        TextView[] values = {home.randomNumber, home.coinTitle, home.passwordAlphanumeric, home.passwordNumeric};

        for (int i = 0; i < copies.length; i++) {
            click(copies[i]);
            assertEquals(text(values[i]), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOffersEachValueWithTheStoreLink() {
        View[] shares = {home.numberShareButton, home.coinShareButton, home.passwordAlphanumericShare,
                home.passwordNumericShare};
        TextView[] values = {home.randomNumber, home.coinTitle, home.passwordAlphanumeric, home.passwordNumeric};

        for (int i = 0; i < shares.length; i++) {
            click(shares[i]);
            // Each share starts a chooser, and the plain-text message is carried by the intent it
            // wraps under EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            assertEquals(text(values[i]) + "\n\n" + activity.getString(R.string.share_msg) + "\n"
                    + activity.getString(R.string.url_app), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void moreOptionsOpensTheGenerator() {
        // numberMoreOptions is held as a plain View, hence the cast to read its label.
        assertEquals(activity.getString(R.string.more_options), text((TextView) home.numberMoreOptions));

        click(home.numberMoreOptions);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRandomNumberGeneratorActivity.class.getName(), started.getComponent().getClassName());
    }
}
