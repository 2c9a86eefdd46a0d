// Stand-in for the ads SDK's adapter creator; only the members this project calls.
package app.ads;

public class AdapterCreator {
}
