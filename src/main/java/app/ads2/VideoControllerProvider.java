/*
 * Contract for objects that can hand out a VideoController.
 */
package app.ads2;

import app.ads.VideoController;

public interface VideoControllerProvider {

    VideoController getVideoController();

}
