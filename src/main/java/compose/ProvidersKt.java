/*
 * Runs content inside a provider group, then registers a lambda on the recorded scope so a
 * recompose repeats the same call. provideValues opens the provider, invokes content, closes the
 * group and asks recordScope for a setter. createStateFactory builds the factories whose create
 * produces the ProvidedValue entries passed in.
 */
package compose;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProvidersKt {
      public static final void provideValues(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(content, "content");
        // The fixed number is the group key given to useNode. Everything after this goes through
        // the composer it returns.
        Composer groupComposer = composer.useNode(-1460640152);
        Function3 invocation = ComposerHooks.invocation;
        groupComposer.startProvider(values);
        // Shifts the caller's flags down three bits and keeps bits 1 to 3. changed = 112 gives 14
        // & 14 = 14, and changed = 8 gives 1 & 14 = 0.
        content.invoke(groupComposer, Integer.valueOf(((changed >> 3) & 14)));
        groupComposer.endReplaceableGroup();
        // A null setter means no scope was recorded, so nothing is registered for recomposition.
        ContentSetter updateScope = groupComposer.recordScope();
        if (updateScope != null) {
          updateScope.setContent(new ProvidersKt.ValuesContent(values, content, changed));
        }
      }

      /** Recomposes the providers with the same values and content. */
      static final class ValuesContent extends Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object force) {
          Composer composer2 = (Composer) composer;
          ((Number) force).intValue();
          ProvidedValue[] values = this.values;
          // Each recompose passes a fresh copy of the array. changed | 1 sets the lowest flag bit,
          // so 6 becomes 7.
          ProvidersKt.provideValues(Arrays.copyOf(values, values.length), this.content, composer2, changed | 1);
          return Unit.INSTANCE;
        }

        public ValuesContent(ProvidedValue[] values, Function2 content, int changed)
        {
          super(2);
          this.values = values;
          this.content = content;
          this.changed = changed;
        }


        /**
         * Captured from the first call and reused unchanged by every recompose.
         */
        final ProvidedValue[] values;

        final Function2 content;

        final int changed;
      }

  /**
   * Rejects a null factory, then wraps it in DefaultStateFactory.
   */
  public static final <T> StateFactory<T> createStateFactory(Function0<? extends T> defaultFactory) {
    Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
    return new DefaultStateFactory<T>(defaultFactory);
  }
  }
