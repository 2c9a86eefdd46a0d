// Stand-in for the ads SDK's runtime flags; only the flag this project reads.
package ads;

public final class Flags {
    public static final class Flag<T> {
        private volatile T value;

        public Flag(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final Flag<Boolean> traceLogging = new Flag<>(Boolean.FALSE);

    private Flags() {
    }
}
