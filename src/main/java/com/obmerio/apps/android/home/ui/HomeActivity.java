/*
 * Main screen with a bottom navigation bar bound to a NavController, plus a rate menu item that
 * opens the app's URL from resources. Each onCreate increments a start counter in this activity's
 * preferences, and on the run where it reaches 5 it asks the ReviewController's manager for a
 * review flow, passing the result to ReviewInfoListener. requestReview, the ReviewHost entry
 * point, launches the flow only once the controller holds a ReviewInfo. Both review paths use
 * reviewController, so they depend on onCreate having run first.
 */
package com.obmerio.apps.android.home.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.obmerio.apps.rngandroid.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;

import controllers.ReviewController;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import listeners.ReviewInfoListener;

import review.ReviewFlowListener;
import review.ReviewHost;

public final class HomeActivity extends AppCompatActivity implements ReviewHost {
    /**
     * Assigned in onCreate; requestReview dereferences it without a null check.
     */
    public ReviewController reviewController;
    public SharedPreferences sharedPreferences;

    public HomeActivity() {
        // The map is created and discarded; no field keeps it.
        new LinkedHashMap<>();
    }

    // Navigate-up fallback that always answers false.
    public static final class AlwaysFalse extends Lambda implements Function0 {
        /**
         * Shared single instance, since the lambda holds no state.
         */
        public static final AlwaysFalse INSTANCE = new AlwaysFalse();

        public AlwaysFalse() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Boolean.FALSE;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
                MenuInflater menuInflater = getMenuInflater();
                // Returning true after inflating makes the rate item appear in the action bar
                // menu.
                menuInflater.inflate(R.menu.rate, menu);
                super.onCreateOptionsMenu(menu);
                return true;
            }

    @Override
    public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                // The content view must be set before findViewById and findNavController, which
                // look up views in this layout.
                setContentView(R.layout.activity_home);
                BottomNavigationView bottomNavigationView = findViewById(R.id.new_nav_view);
                NavController navController = Navigation.findNavController(this, R.id.container);
                // Uses this activity's own preferences file.
                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                this.sharedPreferences = preferences;
                // A missing key yields 0, so the first start stores 1.
                int count = preferences.getInt(getString(R.string.saved_ad_key), 0);
                SharedPreferences.Editor edit = this.sharedPreferences.edit();
                edit.putInt(getString(R.string.saved_ad_key), count + 1);
                edit.apply();
                this.reviewController = new ReviewController(this, this);
                // These four destinations count as top level, so the action bar shows no up arrow
                // on them.
                AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(R.id.new_navigation_home, R.id.new_navigation_lottery, R.id.new_navigation_qrcode, R.id.new_navigation_history).build();
                NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
                NavigationUI.setupWithNavController(bottomNavigationView, navController);
                // Request the review flow on the fifth start of this activity.
                if (this.sharedPreferences.getInt(getString(R.string.saved_ad_key), 0) == 5) {
                    ReviewController controller = this.reviewController;
                    ReviewInfoListener listener = new ReviewInfoListener(controller);
                    // The listener runs on the main thread.
                    controller.manager.requestReviewFlow().addOnCompleteListener(listener);
                }
            }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_rate) {
                    // The item opens the URL through ACTION_VIEW, which lets any app that handles
                    // the link take it.
                    startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(getString(R.string.url_app))));
                }
                // Every item, including menu_rate, still goes to the superclass.
                return super.onOptionsItemSelected(menuItem);
            }

    @Override
    public void requestReview() {
                ReviewController controller = this.reviewController;
                ReviewInfo reviewInfo = controller.reviewInfo;
                // Without a ReviewInfo on the controller, the call does nothing.
                if (reviewInfo != null) {
                    // Launches from the controller's own activity, and the shared
                    // ReviewFlowListener receives the completion.
                    controller.manager.launchReviewFlow(controller.activity, reviewInfo).addOnCompleteListener(ReviewFlowListener.INSTANCE);
                }
            }
}
