// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import java.util.ArrayList;
import java.util.List;

public class AdPlayer {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlaybackState playbackState;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public List<MediaHolder> mediaHolders = new ArrayList<>();

    /** The period position plus the period's offset in its window; the stand-in's periods start at their window's start. */
    public long toWindowPositionUs(PlaybackTimeline timeline, MediaPeriodKey periodKey, long periodPositionUs) {
        return periodPositionUs;
    }

    public void updatePlaybackState(PlaybackState state, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int ignored) {
        this.playbackState = state;
    }

    public static class MediaHolder {
        public PlaybackTimeline timeline;
    }
}
