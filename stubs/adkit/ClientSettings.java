// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class ClientSettings {
    public static ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();
}
