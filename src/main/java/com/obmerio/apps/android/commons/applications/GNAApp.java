/*
 * Application subclass that runs three SDK setup steps at process start, then keeps the
 * application context in a static field for global lookup. Each step has its own try block, so a
 * failure in one step does not stop the later ones. The class also serves as the Callback passed
 * to SdkInitializer and writes each reported InitializationState to the log.
 */
package com.obmerio.apps.android.commons.applications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.multidex.MultiDexApplication;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import initialization.Callback;
import initialization.InitializationState;

import java.lang.ref.WeakReference;

import startup.SdkInitializer;

public final class GNAApp extends MultiDexApplication implements Callback {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            SdkInitializer.initialize(this, this);
        } catch (Exception e) {
        }
        try {
            // The unit id is a literal and log level INFO is set before build().
            SdkConfiguration.Builder builder = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID");
            builder.withLogLevel(MoPubLog.LogLevel.INFO);
            Context context = getApplicationContext();
            if (context != null) {
                // The null listener means no completion callback is registered for this SDK.
                MoPub.initializeSdk(context, builder.build(), null);
            }
        } catch (Exception e) {
        }
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
        }
        // Assigned last, so getAppContext returns null until onCreate reaches this line.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void logInitialization(InitializationState state) {
        Log.i("GNAInitialize", state.toString());
    }
}
