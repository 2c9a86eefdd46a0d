// Stand-in for the ads SDK's initialization status; only the members this project calls.
package initialization;

public final class InitializationState {
    private final String description;

    public InitializationState(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
