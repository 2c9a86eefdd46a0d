/*
 * Recompose scope holding its content lambda, an anchor slot and its composition. invalidate
 * forwards to the composition when one is set. Recomposing needs both links set and a valid
 * anchor.
 */
package compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope implements ContentSetter, Invalidatable {
    public ValueSlot anchor;
    public Function2<? super Composer, ? super Integer, Unit> content;
    public CompositionImpl composition;

    @Override
    public void invalidate() {
        CompositionImpl comp = this.composition;
        if (comp != null) {
            comp.invalidateScope(this, null);
        }
    }

    @Override
    public void setContent(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
    }

    public final boolean canRecompose() {
        // An anchor holding Integer.MIN_VALUE gives false even when composition is set.
        return this.composition != null && this.anchor != null && (this.anchor).isValid();
    }
}
