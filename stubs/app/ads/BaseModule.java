// Stand-in for the ads SDK's module base; only the members this project calls.
package app.ads;

public class BaseModule {
}
