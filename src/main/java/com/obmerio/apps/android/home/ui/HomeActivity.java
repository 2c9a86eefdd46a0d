package com.obmerio.apps.android.home.ui;

import android.app.Activity;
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

import activities.BaseActivity;

import androidx.appcompat.widget.k_2;

import callbacks.NavigateUpFallback;

import collections.SetFactory;

import com.obmerio.apps.rngandroid.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import compat.ActivityHelper;

import controllers.ReviewController;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import listeners.ReviewInfoListener;

import navigation.FindControllerFunction;
import navigation.NavigationController;
import navigation.ParentViewFunction;

import navigationui.ActionBarDestinationListener;
import navigationui.AppBarSettings;
import navigationui.NavItemSelectedListener;
import navigationui.NavViewDestinationListener;

import playreview.RequestFlowTask;
import playreview.ReviewService;

import review.ReviewFlowListener;
import review.ReviewHost;

import sequences.SequenceFactory;
import sequences.SequenceOperations;

import support.TaskSource;

import tasks.CallbackExecutors;
import tasks.Event;
import tasks.EventHolder;

public final class HomeActivity extends BaseActivity implements ReviewHost {
    public ReviewController reviewController;
    public SharedPreferences sharedPreferences;

    public HomeActivity() {
        // The map is created and discarded; no field holds it.
        new LinkedHashMap<>();
    }

    // Navigate-up fallback that always answers false.
    public static final class AlwaysFalse extends Lambda implements Function0 {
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
                menuInflater.inflate(R.menu.rate, menu);
                super.onCreateOptionsMenu(menu);
                // Returning true makes the inflated rate menu visible.
                return true;
            }

    @Override
    public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                setContentView(R.layout.activity_home);
                BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.new_nav_view);
                int mode = ActivityHelper.mode;
                View container;
                // requireViewById exists only from API 28. Older devices use findViewById with a
                // null check that throws the same exception type and message.
                if (Build.VERSION.SDK_INT >= 28) {
                    container = requireViewById(R.id.container);
                } else {
                    container = findViewById(R.id.container);
                    if (container == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                // Walks the sequence generated from container by ParentViewFunction and keeps the
                // first non-null FindControllerFunction result. Without one, no navigation
                // listener can be attached, so creation fails.
                NavigationController navController = SequenceOperations.firstOrNull(SequenceOperations.mapNotNull(SequenceFactory.generate(container, ParentViewFunction.INSTANCE), FindControllerFunction.INSTANCE));
                if (navController == null) {
                    throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131361966");
                }
                // Mode 0 is MODE_PRIVATE and uses this activity's own preferences file.
                SharedPreferences preferences = getPreferences(0);
                this.sharedPreferences = preferences;
                // This counts how many times the activity has been created. The first start reads
                // 0 and stores 1; the fifth reads 4 and stores 5.
                int count = preferences.getInt(getString(R.string.saved_ad_key), 0);
                SharedPreferences.Editor edit = this.sharedPreferences.edit();
                edit.putInt(getString(R.string.saved_ad_key), count + 1);
                // apply updates the in-memory value at once, so the read below already sees count
                // + 1 even before the disk write finishes.
                edit.apply();
                // The controller must exist before the review request below reads it.
                this.reviewController = new ReviewController(this, this);
                Set topLevelDestinations = SetFactory.setOf(new Integer[]{Integer.valueOf(R.id.new_navigation_home), Integer.valueOf(R.id.new_navigation_lottery), Integer.valueOf(R.id.new_navigation_qrcode), Integer.valueOf(R.id.new_navigation_history)});
                AlwaysFalse alwaysFalse = AlwaysFalse.INSTANCE;
                HashSet hashSet = new HashSet();
                // The four top-level destination ids are copied into a mutable HashSet and passed
                // as the first AppBarSettings argument.
                hashSet.addAll(topLevelDestinations);
                NavigateUpFallback fallback = new NavigateUpFallback(alwaysFalse);
                AppBarSettings appBarSettings = new AppBarSettings(hashSet, null, fallback, null);
                navController.addOnDestinationChangedListener(new ActionBarDestinationListener(this, appBarSettings));
                bottomNavigationView.setOnNavigationItemSelectedListener(new NavItemSelectedListener(navController));
                // The view is held through a WeakReference, so this listener does not keep the
                // bottom navigation alive.
                navController.addOnDestinationChangedListener(new NavViewDestinationListener(new WeakReference(bottomNavigationView), navController));
                // Request the review flow on the fifth start of this activity.
                if (this.sharedPreferences.getInt(getString(R.string.saved_ad_key), 0) == 5) {
                    ReviewController controller = this.reviewController;
                    ReviewService reviewService = (ReviewService) ((k_2) controller.manager).c;
                    ReviewService.LOGGER.log(4, "requestInAppReview (%s)", new Object[]{reviewService.packageName});
                    TaskSource taskSource = new TaskSource(14);
                    reviewService.connection.execute(new RequestFlowTask(reviewService, taskSource, taskSource));
                    Event event = (Event) taskSource.task;
                    // requestReview does nothing until controller.reviewInfo is non-null.
                    ReviewInfoListener listener = new ReviewInfoListener(controller);
                    Executor executor = CallbackExecutors.MAIN;
                    // The listener runs on CallbackExecutors.MAIN.
                    event.listeners.add(new EventHolder<>(executor, listener));
                    event.flush();
                }
            }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_rate) {
                    startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(getString(R.string.url_app))));
                }
                return super.onOptionsItemSelected(menuItem);
            }

    @Override
    public void requestReview() {
                ReviewController controller = this.reviewController;
                ReviewInfo reviewInfo = (ReviewInfo) controller.reviewInfo;
                // When no ReviewInfo has been obtained, for example before the fifth start,
                // nothing is launched and no error is raised.
                if (reviewInfo != null) {
                    k_2 manager = (k_2) controller.manager;
                    Activity activity = (Activity) controller.activity;
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    TaskSource taskSource = new TaskSource(14);
                    // The result receiver posts through the manager's Handler and is tied to this
                    // taskSource. The ReviewFlowListener attached below is registered on that
                    // task's event.
                    intent.putExtra("result_receiver", new com.google.android.play.core.review.b_2((Handler) manager.k, taskSource));
                    activity.startActivity(intent);
                    Event event = (Event) taskSource.task;
                    ReviewFlowListener listener = ReviewFlowListener.INSTANCE;
                    Executor executor = CallbackExecutors.MAIN;
                    event.listeners.add(new EventHolder<>(executor, listener));
                    event.flush();
                }
            }
}
