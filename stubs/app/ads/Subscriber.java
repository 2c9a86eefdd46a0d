// Stand-in for the ads SDK's message subscriber; only the members this project calls.
package app.ads;

public interface Subscriber {
    void receive(Message message);
}
