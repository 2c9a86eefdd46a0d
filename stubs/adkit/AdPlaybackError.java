// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class AdPlaybackError extends Exception {
    public AdPlaybackError(String message) {
        super(message);
    }
}
