/*
 * Checks under Robolectric that each native ad template on the home activity's tabs and on the
 * generator activity becomes visible and shows the unit id string it was loaded with as its
 * headline text. It also checks that an empty unit id keeps a template hidden and that opening the
 * history tab shows the interstitial exactly once. Each test builds an activity, idles the main
 * looper so callbacks posted during setup run, and then reads views by id.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdSize;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmerio.apps.android.home.ui.HomeActivity;
import com.obmerio.apps.android.home.ui.NewRandomNumberGeneratorActivity;
import com.obmerio.apps.rngandroid.R;

import controllers.CollectRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTemplatesTest {
    @Before
    public void freshDatabase() {
        // Nulling the static instance before every test means no repository object carries over
        // from an earlier test into the next activity.
        CollectRepository.instance = null;
    }

    /**
     * Fails unless the template is visible. It then returns the text of the template's first
     * child, so the template must be a ViewGroup whose first child is a TextView, or the casts
     * throw ClassCastException.
     */
    private static String shownHeadline(View template) {
        assertEquals(View.VISIBLE, template.getVisibility());
        return ((TextView) ((ViewGroup) template).getChildAt(0)).getText().toString();
    }

    /**
     * Builds and fully sets up the home activity, then idles the looper so work posted during
     * setup, such as ad loads, finishes before any assertion.
     */
    private static HomeActivity openTab(int tabId) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The home tab is treated as already selected, so only other tabs need a navigation
        // selection and a second idle for the work that selection posts.
        if (tabId != R.id.new_navigation_home) {
            ((BottomNavigationView) activity.findViewById(R.id.new_nav_view)).setSelectedItemId(tabId);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void homeTemplatesShowTheirAds() {
        HomeActivity activity = openTab(R.id.new_navigation_home);
        assertEquals("ca-app-pub-0000000000000000/0000000000", shownHeadline(activity.findViewById(R.id.ad_small_native)));
        assertEquals("ca-app-pub-0000000000000000/1111111111", shownHeadline(activity.findViewById(R.id.ad_large_native)));
    }

    @Test
    public void lotteryTemplatesShowTheirAds() {
        HomeActivity activity = openTab(R.id.new_navigation_lottery);
        assertEquals("YOUR_SMALL_NATIVE_AD_UNIT_ID", shownHeadline(activity.findViewById(R.id.ad_view)));
        assertEquals("YOUR_LARGE_NATIVE_AD_UNIT_ID", shownHeadline(activity.findViewById(R.id.large_ad_view)));
    }

    @Test
    public void generatorTemplateShowsItsAd() {
        NewRandomNumberGeneratorActivity activity =
                Robolectric.buildActivity(NewRandomNumberGeneratorActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("ca-app-pub-0000000000000000/0000000000", shownHeadline(activity.findViewById(R.id.ad_large_native)));
    }

    @Test
    public void emptyAdUnitIdLeavesTheTemplateHidden() {
        // Created but not started, so onStart's own request has not run.
        NewRandomNumberGeneratorActivity activity =
                Robolectric.buildActivity(NewRandomNumberGeneratorActivity.class).create().get();
        // This is the only ad request made on this activity, so the GONE state seen after idling
        // comes from the empty unit id alone.
        activity.getAdController().loadAd(activity, "", AdSize.LARGE_NATIVE);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_large_native).getVisibility());
    }

    @Test
    public void historyTabLoadsAndShowsTheInterstitialOnce() {
        // shownCount is static and shared across tests, so the check compares against a snapshot
        // instead of a fixed number.
        int shownBefore = InterstitialAd.shownCount;
        HomeActivity activity = openTab(R.id.new_navigation_history);
        assertEquals(shownBefore + 1, InterstitialAd.shownCount);
        // Showing starts nothing: the history list stays on screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
