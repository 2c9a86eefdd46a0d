package app.ads;

public final class ResponseBuilder extends LiteBuilder<ResponseMessage, ResponseBuilder> {
  // The variant selects which message's default instance the builder starts from.
  public ResponseBuilder(int variant) {
    super(variant == 1 ? ResponseVariantMessage.getDefaultInstance() : ResponseMessage.getDefaultInstance());
  }
}
