// Stand-in for the ads SDK's event emitter; only the members this project calls.
package app.ads;

public interface EventEmitter {
    void dispatch(Object listener);
}
