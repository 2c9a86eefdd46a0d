// Stand-in for the ads SDK's internal class; only the members this project calls.
package tasks;

public class TaskPair {
    public final Task result = new Task();
    public Continuation continuation;

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
