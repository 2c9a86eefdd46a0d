/*
 * Deprecated type that adds nothing to AdRequestTargeting's targeting getters.
 */
package app.ads2;

@Deprecated
public interface AdTargetingOptions extends AdRequestTargeting {
}
