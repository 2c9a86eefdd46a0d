// Stand-in for the ads SDK's internal class; only the members this project calls.
package tasks;

public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
