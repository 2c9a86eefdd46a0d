/*
 * Context element whose class initialization obtains the main thread's Choreographer. The static
 * block runs ChoreographerInit under runBlocking on the immediate main dispatcher. All context
 * operations delegate to ContextElement.DefaultImpls and report the shared ContextElement key.
 */
package compose;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DefaultChoreographerFrameClock implements ContextElement {
    public static final DefaultChoreographerFrameClock INSTANCE = new DefaultChoreographerFrameClock();
    /**
     * Assigned once in the static block. Choreographer.getInstance returns the calling thread's
     * choreographer, so this field holds the main thread's.
     */
    public static final Choreographer choreographer;

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return ContextElement.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ContextElement.DefaultImpls.get(this, key);
    }

    /**
     * Every ContextElement here reports ContextElement.Key.INSTANCE, so lookups by that key treat
     * this element, EmptyContext and ElementHolder alike.
     */
    @Override
    public CoroutineContext.Key<?> getKey() {
        ContextElement.DefaultImpls.getKey(this);
        return ContextElement.Key.INSTANCE;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ContextElement.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextElement.DefaultImpls.plus(this, context);
    }

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Fetch the choreographer of the main thread, blocking until it is available.
        try {
            // runBlocking holds the initializing thread until the lambda finishes on main. On the
            // main thread itself, the immediate dispatcher runs the lambda inline. An interrupt
            // becomes IllegalStateException, which fails class initialization.
            choreographer = BuildersKt.runBlocking(Dispatchers.getMain().getImmediate(), new ChoreographerInit(null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @DebugMetadata(c = "androidx.compose.runtime.DefaultChoreographerFrameClock$choreographer$1", f = "ActualAndroid.android.kt", l = {}, m = "invokeSuspend")
    static final class ChoreographerInit extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The coroutine machinery calls create to get a fresh instance bound to the completion
            // continuation for each start.
            return (Continuation<Unit>) (Continuation) new ChoreographerInit((Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Returns the choreographer of whichever thread calls invoke, without suspending. The
            // throwOnFailure call returns at once because Unit is never a failure.
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            new ChoreographerInit(completion);
            ComposeUtils.throwOnFailure(Unit.INSTANCE);
            return Choreographer.getInstance();
        }

        // Rethrows if resumed with a Result failure; otherwise returns the calling thread's
        // choreographer.
        @Override
        public final Object invokeSuspend(Object result) {
            ComposeUtils.throwOnFailure(result);
            return Choreographer.getInstance();
        }

        // Arity 2 matches the scope and continuation parameters of invoke.
        public ChoreographerInit(Continuation<? super ChoreographerInit> completion) {
            super(2, (Continuation) completion);
        }
    }
}
