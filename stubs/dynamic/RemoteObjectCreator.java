// Stand-in for the ads SDK's internal class; only the members this project calls.
package dynamic;

import android.content.Context;

public class RemoteObjectCreator {
    /** No remote ads service exists in this app, so the service is never found. */
    public Object getService(Context context) throws CreationException {
        throw new CreationException("Could not get remote service.");
    }

    public static class CreationException extends Exception {
        public CreationException(String message) {
            super(message);
        }
    }
}
