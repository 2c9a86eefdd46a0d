// Stand-in for the ads SDK's client call; only the members this project calls.
package app.ads;

public abstract class ClientCall {
    public abstract Object createFallback();

    public abstract Object createRemote();

    public abstract Object createWithClient(AdClientService client);
}
