// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class m1_2 extends CompletableFuture<String> {
    public boolean a(String value) {
        return complete(value);
    }

    public boolean d(Exception error) {
        return completeExceptionally(error);
    }
}
