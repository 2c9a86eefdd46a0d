// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class FixedPositionIndex implements PositionIndex {
    public final long durationUs;
    public final long position;

    public FixedPositionIndex(long durationUs, long position) {
        this.durationUs = durationUs;
        this.position = position;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
