// Stand-in for the ads SDK's ad session; only the members this project calls.
package app.ads;

public class AdSession {
}
