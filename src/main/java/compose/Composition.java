/*
 * A composition receives its content through setContent and is released with dispose.
 */
package compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface Composition {
    void dispose();

    void setContent(Function2<? super Composer, ? super Integer, Unit> content);
}
