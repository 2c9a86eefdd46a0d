// Stand-in for the ads SDK's JavaScript bridge; only the members this project calls.
package app.ads;

public class JsBridge {
    public Handler handler;

    public interface Handler {
        void handle(String message);
    }
}
