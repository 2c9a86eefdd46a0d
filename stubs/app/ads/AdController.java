// Stand-in for the ads SDK's internal ad controller field type; only the members this project calls.
package app.ads;

public class AdController {
}
