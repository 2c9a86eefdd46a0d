// Stand-in for the ads SDK's video controller; only the members this project calls.
package app.ads;

public class VideoController {
}
