// Stand-in for the ads SDK's protobuf message; only the members this project calls.
package app.ads;

public class ResponseVariantMessage extends LiteMessage<ResponseVariantMessage, ResponseBuilder> {
    private static final ResponseVariantMessage DEFAULT_INSTANCE = new ResponseVariantMessage();

    public static ResponseVariantMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatchOperation(int op, Object arg1, Object arg2) {
        switch (op) {
            case 4:
                return new ResponseVariantMessage();
            case 5:
                return new ResponseBuilder(1);
            case 6:
                return DEFAULT_INSTANCE;
            // Schema and is-initialised requests give null here, unlike generated protobuf
            // messages.
            default:
                return null;
        }
    }
}
