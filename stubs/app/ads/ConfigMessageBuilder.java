// Stand-in for the ads SDK's config message builder; only the members this project calls.
package app.ads;

public final class ConfigMessageBuilder extends LiteBuilder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder(int variant) {
        super(ConfigMessage.getDefaultInstance());
    }
}
