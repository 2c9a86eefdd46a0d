// Stand-in for a compose runtime observer type; ObserverRegistrar uses it only as a parameter type.
package compose;

public interface Observer {
}
