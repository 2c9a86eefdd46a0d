// Stand-in for work-runtime's settable result future; only the members this project uses.
package app.future;

import java.util.concurrent.CompletableFuture;

public class ResultFuture<V> extends CompletableFuture<V> {
    public void set(V value) {
        complete(value);
    }

    public void m(ResultFuture<? extends V> inner) {
        inner.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
    }
}
