// Stand-in for the ads SDK's lite protobuf helpers; only the members this project calls.
package app.ads;

import java.util.List;

public final class MessageSupport {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
