/*
 * Lite message for a measurement event, holding a timestamp, name, label, code, count, duration
 * and a list of MeasurementItem entries. Static setters write one field and set that field's
 * presence bit in bitField, and addAllItems appends items. One default instance, registered when
 * the class loads, backs getDefaultInstance and newBuilder.
 */
package app.ads;

import java.util.Objects;

public final class MeasurementEvent extends LiteMessage<MeasurementEvent, MeasurementEventBuilder> implements
  LiteMessageInterface {

  private static final MeasurementEvent DEFAULT_INSTANCE;

  static {
    MeasurementEvent defaultInstance = new MeasurementEvent();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(MeasurementEvent.class, defaultInstance);
  }

  private long timestamp_;
  private String name_;
  private String label_;
  private LiteList<MeasurementItem> items_;
  private int code_;
  private int count_;
  private int bitField;
  private long duration_;

  public MeasurementEvent() {
    items_ = (LiteList<MeasurementItem>) (LiteList) LiteArrayList.EMPTY;
    name_ = "";
    label_ = "";
  }

  @Override
  public final Object dispatchOperation(int op, Object arg1, Object arg2) {
    // Code 1 always reports 1 and keeps no stored state. Codes 4, 5 and 6 give a new message, a
    // new builder and the default instance. Code 2 and codes 7 or higher return null.
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objInfo = new Object[] {
          "",
          "",
          MeasurementItem.class,
          "",
          "",
          "",
          "",
          "",
          "",
        };
        return new MessageSchemaInfo(
          DEFAULT_INSTANCE, "",
          objInfo);
      case 3:
        return new MeasurementEvent();
      case 4:
        return new MeasurementEventBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * The presence bits are code 1, count 2, duration 4, name 8, label 16 and timestamp 32; for
   * example, calling setCode and then setLabel leaves bitField at 1 | 16 = 17.
   */
  public static void setTimestamp(MeasurementEvent instance, long value) {
    instance.bitField |= 1 << 5;
    instance.timestamp_ = value;
  }

  public static MeasurementEventBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MeasurementEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void addAllItems(MeasurementEvent instance, Iterable values) {
    LiteList<MeasurementItem> list = instance.items_;
    // items_ starts as the shared LiteArrayList.EMPTY, so the first append replaces it with a
    // modifiable copy instead of writing into the shared list.
    if (!list.isModifiable()) {
      instance.items_ = LiteMessage.mutableCopy(list);
    }
    MessageSupport.addAll(values, instance.items_);
  }

  
  public static void setCode(MeasurementEvent instance, int value) {
    instance.bitField |= 1;
    instance.code_ = value;
  }

  public static void setCount(MeasurementEvent instance, int value) {
    instance.bitField |= 1 << 1;
    instance.count_ = value;
  }

  public static void setDuration(MeasurementEvent instance, long value) {
    instance.bitField |= 1 << 2;
    instance.duration_ = value;
  }

  public static void setName(MeasurementEvent instance, String value) {
    // A null value is rejected before the presence bit is set, so a failed call leaves bitField
    // and name_ unchanged; setLabel behaves the same way.
    Objects.requireNonNull(value);
    instance.bitField |= 1 << 3;
    instance.name_ = value;
  }

  public static void setLabel(MeasurementEvent instance, String value) {
    Objects.requireNonNull(value);
    instance.bitField |= 1 << 4;
    instance.label_ = value;
  }
}
