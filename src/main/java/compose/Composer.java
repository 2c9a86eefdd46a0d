/*
 * Declares what generated content needs from a composer: opening and closing groups, reading and
 * updating remembered values, change checks, recording scopes, and reaching the applier and
 * coroutine context. Companion holds the Empty sentinel.
 */
package compose;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.Applier;

public interface Composer {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Empty is compared by identity. Its toString exists only to make it readable when
         * printed.
         */
        public static final Object Empty = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };
    }

    void applyChanges();

    boolean changed(Object value);

    Invalidatable currentRecomposeScope();

    void endGroup();

    void endReplaceableGroup();

    Applier getApplier();

    boolean getInserting();

    CoroutineContext getCoroutineContext();

    static int initialKey() {
        return 0;
    }

    /**
     * The root group key is 0, taken from initialKey.
     */
    int ROOT_KEY = initialKey();

    Object rememberedValue();

    void recordUsed(Invalidatable invalidatable);

    ContentSetter recordScope();

    void skipCurrentGroup();

    void startGroup(int key);

    void startProvider(ProvidedValue<?>[] values);

    Composer useNode(int key);

    void updateValue(Object value);
}
