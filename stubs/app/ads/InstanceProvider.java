// Stand-in for the ads SDK's instance provider; only the members this project calls.
package app.ads;

public interface InstanceProvider<T> {
    T get();
}
