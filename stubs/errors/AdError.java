// Stand-in for the ads SDK's ad error; only the members this project calls.
package errors;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
