// Stand-in for the ads SDK's protobuf message; only the members this project calls.
package app.ads;

public class FirstVariantMessage extends LiteMessage<FirstVariantMessage, ProtoBuilder> {
    private static final FirstVariantMessage DEFAULT_INSTANCE = new FirstVariantMessage();

    public static FirstVariantMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatchOperation(int op, Object arg1, Object arg2) {
        switch (op) {
            case 4:
                return new FirstVariantMessage();
            case 5:
                return new ProtoBuilder(1);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
