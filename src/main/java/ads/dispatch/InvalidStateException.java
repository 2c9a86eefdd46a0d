/*
 * An IllegalStateException subtype whose constructor takes a timeline, window index and position.
 */
package ads.dispatch;

public final class InvalidStateException extends IllegalStateException {


    public InvalidStateException(MediaTimeline timeline, int windowIndex, long positionMs) {
    }
}
