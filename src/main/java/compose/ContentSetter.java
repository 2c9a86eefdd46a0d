package compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Receives the content lambda that a scope runs when it recomposes.
 */
public interface ContentSetter {
    /**
     * RecomposeScope stores the lambda, replacing any earlier one.
     */
    void setContent(Function2<? super Composer, ? super Integer, Unit> content);
}
