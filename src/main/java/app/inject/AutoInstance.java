/*
 * Kept at RUNTIME and allowed only on fields, so reflection can read classType from each annotated
 * field.
 */
package app.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that gets a new instance of classType when its holder is built.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoInstance {
    Class<?> classType();
}
