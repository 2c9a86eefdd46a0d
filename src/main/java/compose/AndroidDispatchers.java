/*
 * Lazily picks a frame-clock context element. The first read of main runs MainLooperCheck, which
 * returns the choreographer clock when the process has a main looper and the empty element
 * otherwise.
 */
package compose;

import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AndroidDispatchers
{
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still run the check only
     * once.
     */
    public static final Lazy main = LazyKt.lazy(MainLooperCheck.INSTANCE);

    /** Picks the choreographer frame clock when a main looper exists, else the fallback clock. */
    public static final class MainLooperCheck extends Lambda implements Function0
    {
        public static final MainLooperCheck INSTANCE = new MainLooperCheck();

        public MainLooperCheck()
        {
            super(0);
        }

        @Override
        public Object invoke()
        {
            // Naming DefaultChoreographerFrameClock.INSTANCE runs its static initializer, which
            // blocks until the main dispatcher has fetched a Choreographer.
            return Looper.getMainLooper() != null ? DefaultChoreographerFrameClock.INSTANCE : EmptyContext.INSTANCE;
        }
    }
}
