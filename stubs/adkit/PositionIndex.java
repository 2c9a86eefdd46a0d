// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public interface PositionIndex {
    long getDurationUs();

    boolean isSeekable();
}
