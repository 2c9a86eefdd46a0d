// Stand-in for the ads SDK's internal class; only the members this project calls.
package callbacks;

public interface Callback {
    void onResult(Object response);
}
