// Stand-in for the ads SDK's initialization completion listener; only the members this project calls.
package initialization;

public interface Callback {
    void logInitialization(InitializationState state);
}
