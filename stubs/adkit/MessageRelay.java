// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import java.util.function.Consumer;

public class MessageRelay {
    public Consumer<String> receiver;
}
