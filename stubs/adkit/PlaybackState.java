// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class PlaybackState {
    public PlaybackTimeline timeline;
    public MediaPeriodKey periodKey;
    public long discontinuityStartUs;
    public long positionUs;
}
