package app.ads;

public final class ProtoBuilder extends LiteBuilder<ProtoMessage, ProtoBuilder> {
  // The variant selects which message's default instance the builder starts from.
  public ProtoBuilder(int variant) {
    super(variant == 1 ? FirstVariantMessage.getDefaultInstance()
        : variant == 2 ? SecondVariantMessage.getDefaultInstance() : ProtoMessage.getDefaultInstance());
  }
}
