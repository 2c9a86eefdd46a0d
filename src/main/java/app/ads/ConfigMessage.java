/*
 * Lite message that holds a list of ConfigEntry items, a payload, three byte keys and an int of
 * flags. One default instance is created and registered with LiteMessage when the class loads, and
 * getDefaultInstance returns it.
 */
package app.ads;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessageBuilder> implements LiteMessageInterface {

  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
  }

  private int bitField;
  private LiteList<ConfigEntry> entries_;
  private ConfigPayload config_;
  private ByteSequence firstKey_;
  private ByteSequence secondKey_;
  private ByteSequence thirdKey_;
  private int flags_;
  private byte initialized;

  public ConfigMessage() {
    // The value 2 differs from the 0 and 1 that the default branch of dispatchOperation stores, so
    // it marks a state that branch has not yet set.
    initialized = 2;
    entries_ = (LiteList<ConfigEntry>) (LiteList) LiteArrayList.EMPTY;
    firstKey_ = ByteSequence.EMPTY;
    secondKey_ = ByteSequence.EMPTY;
    thirdKey_ = ByteSequence.EMPTY;
  }

  @Override
  public final Object dispatchOperation(
      int op,
      Object arg1,
      Object arg2) {
    // Operation codes are shifted down by one. Code 1 returns initialized, 3 the schema info, 4 a
    // new message, 5 a new builder and 6 the default instance. Any other code, including 2, stores
    // 1 in initialized when arg1 is non-null and 0 when it is null, then returns null.
    switch (op - 1) {
      case 0:
        return Byte.valueOf(initialized);
      case 2:
        Object[] objInfo = new Object[] {
          "",
          "",
          "",
          ConfigEntry.class,
          "",
          "",
          "",
          "",
        };
        return new MessageSchemaInfo(
          DEFAULT_INSTANCE, "", objInfo);
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigMessageBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        initialized = arg1 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
