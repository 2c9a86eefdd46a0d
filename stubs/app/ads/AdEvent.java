// Stand-in for the ads SDK's ad event; only the members this project calls.
package app.ads;

public class AdEvent {
}
