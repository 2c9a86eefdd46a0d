// Stand-in for the ads SDK's measurement event builder; only the members this project calls.
package app.ads;

public final class MeasurementEventBuilder extends LiteBuilder<MeasurementEvent, MeasurementEventBuilder> {
    public MeasurementEventBuilder(Object unused) {
        super(MeasurementEvent.getDefaultInstance());
    }
}
