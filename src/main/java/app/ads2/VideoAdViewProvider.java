/*
 * Ad view provider that also reports whether its ad has video content.
 */
package app.ads2;

public interface VideoAdViewProvider extends AdViewProvider {

    boolean hasVideoContent();
}
