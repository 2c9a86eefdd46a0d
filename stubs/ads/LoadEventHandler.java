// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads;

public interface LoadEventHandler {
    void onException(String event, Exception error);

    void onError(String event, Exception error);
}
