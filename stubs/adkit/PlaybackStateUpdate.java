// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class PlaybackStateUpdate {
    public PlaybackState state;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;
}
