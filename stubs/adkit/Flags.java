// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class Flags {
    public static final Flag<String> ADCHOICES_CONTENT_DESCRIPTION = new Flag<>("AdChoices");
    public static final Flag<Boolean> ALLOW_SECONDARY_MEDIA_VIEW = new Flag<>(false);
    public static final Flag<Boolean> USE_CUSTOM_SCALE_TYPE = new Flag<>(false);
    public static final Flag<Boolean> REPORT_MEDIA_METADATA = new Flag<>(false);

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
