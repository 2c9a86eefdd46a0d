/*
 * Drives HomeActivity through Robolectric to check the start screen, bottom-tab navigation, the
 * rate menu item and on which start the in-app review is requested. Each test builds the activity
 * through create, start and resume and then drains the main looper, so fragment transactions and
 * navigation have run before anything is inspected. The visible screen is read from the child
 * fragment manager of the fragment in R.id.container, whose primary navigation fragment is the
 * current destination.
 */
package com.obmerio.apps.android.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmerio.apps.android.commons.applications.GNAApp;
import com.obmerio.apps.android.home.ui.history.NewHistoryFragment;
import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment;
import com.obmerio.apps.android.home.ui.qrcode.QRCodeFragment;
import com.obmerio.apps.rngandroid.R;

import controllers.CollectRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void freshHistory() {
        // Clearing the shared repository instance keeps history from one test out of the next.
        CollectRepository.instance = null;
    }

    private static HomeActivity launch() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shownFragment(HomeActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launchShowsHomeTabUnderFourBottomTabs() {
        HomeActivity activity = launch();

        assertTrue(ApplicationProvider.getApplicationContext() instanceof GNAApp);
        assertSame(ApplicationProvider.getApplicationContext(), GNAApp.getAppContext());
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.title_home), activity.getSupportActionBar().getTitle().toString());
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.new_nav_view)).getMenu();
        assertEquals(4, tabs.size());
        assertEquals(R.id.new_navigation_home, tabs.getItem(0).getItemId());
        assertTrue(tabs.getItem(0).isChecked());
    }

    @Test
    public void tappingEachTabShowsItsScreen() {
        HomeActivity activity = launch();
        // The tabs are visited away from home and then back to it, so home is also checked as a
        // destination reached by tapping; tabs, screens and titles are matched by index.
        int[] tabs = {R.id.new_navigation_lottery, R.id.new_navigation_qrcode, R.id.new_navigation_history,
                R.id.new_navigation_home};
        Class<?>[] screens = {NewLotteryFragment.class, QRCodeFragment.class, NewHistoryFragment.class,
                HomeFragment.class};
        int[] titles = {R.string.title_lottery, R.string.title_qr_code, R.string.title_history, R.string.title_home};

        for (int i = 0; i < tabs.length; i++) {
            // BottomNavigationView gives each item view its menu item id, which is why
            // findViewById finds the tab.
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(screens[i], shownFragment(activity).getClass());
            assertEquals(activity.getString(titles[i]), activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void rateMenuOpensTheStoreListing() {
        HomeActivity activity = launch();

        // The options menu is built by hand and filled through onCreateOptionsMenu, which must
        // return true, so that menu_rate exists to be selected.
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_rate));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.url_app), started.getDataString());
    }

    @Test
    public void onlyTheFifthStartRequestsTheReviewFlow() {
        // All six starts share the app state of one test, so the count of starts outlives each
        // destroyed activity; the log is cleared every round so only this start's request is seen.
        for (int start = 1; start <= 6; start++) {
            ShadowLog.clear();
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();

            boolean requested = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
                // The request is detected only through its log line on the PlayCore tag.
                requested |= item.msg.contains("requestInAppReview");
            }
            assertEquals("start " + start, start == 5, requested);
            // Without the Play Store the request fails, so no ReviewInfo is kept and nothing is launched.
            assertNull(controller.get().reviewController.reviewInfo);
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            // Each instance is taken down before the next start, so only one HomeActivity is alive
            // at a time.
            controller.pause().stop().destroy();
        }
    }
}
