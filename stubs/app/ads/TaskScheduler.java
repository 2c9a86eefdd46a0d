// Stand-in for the ads SDK's task scheduler; only the members this project calls.
package app.ads;

public class TaskScheduler {
}
