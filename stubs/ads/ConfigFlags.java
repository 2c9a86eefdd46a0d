// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads;

public final class ConfigFlags {
    public static int value;
}
