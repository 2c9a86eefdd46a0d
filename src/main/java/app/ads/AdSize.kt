/*
 * Names the native template an ad was requested for, and AdController passes it through unchanged.
 */
package app.ads

enum class AdSize {
    SMALL_NATIVE,
    LARGE_NATIVE
}
