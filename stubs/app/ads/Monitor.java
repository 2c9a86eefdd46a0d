// Stand-in for the ads SDK's lock object; only the members this project calls.
package app.ads;

public class Monitor {
}
