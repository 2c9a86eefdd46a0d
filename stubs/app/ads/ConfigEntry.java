// Stand-in for the ads SDK's message field type; only the members this project calls.
package app.ads;

public final class ConfigEntry {
}
