// Stand-in for the ads SDK's internal class; only the members this project calls.
package wrappers;

public interface Wrapper {
}
