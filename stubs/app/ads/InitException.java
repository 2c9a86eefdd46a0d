// Stand-in for the ads SDK's adapter initialisation failure; only the members this project calls.
package app.ads;

public class InitException extends Exception {
    public InitException(Throwable cause) {
        super(cause);
    }
}
