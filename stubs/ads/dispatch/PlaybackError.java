// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads.dispatch;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
