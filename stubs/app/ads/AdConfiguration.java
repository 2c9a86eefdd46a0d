// Stand-in for the ads SDK's ad configuration; only the members this project calls.
package app.ads;

public class AdConfiguration {
}
