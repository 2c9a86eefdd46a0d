// Stand-in for the ads SDK's internal class; only the members this project calls.
package adapi;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
