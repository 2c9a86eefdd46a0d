package compose;

/**
 * Registers an observer.
 */
public interface ObserverRegistrar {
    void register(Observer observer);
}
