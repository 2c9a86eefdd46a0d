// Stand-in for the ads SDK's local search ad manager; only the members this project calls.
package app.ads;

public class LocalSearchStub {
}
