// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class ConcatTimeline extends PlaybackTimeline {
    public final PlaybackTimeline[] children;

    public ConcatTimeline(PlaybackTimeline... children) {
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        return children.length == 0;
    }
}
