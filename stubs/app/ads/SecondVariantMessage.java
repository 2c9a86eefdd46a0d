// Stand-in for the ads SDK's protobuf message; only the members this project calls.
package app.ads;

public class SecondVariantMessage extends LiteMessage<SecondVariantMessage, ProtoBuilder> {
    private static final SecondVariantMessage DEFAULT_INSTANCE = new SecondVariantMessage();

    public static SecondVariantMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatchOperation(int op, Object arg1, Object arg2) {
        switch (op) {
            case 4:
                return new SecondVariantMessage();
            case 5:
                return new ProtoBuilder(2);
            case 6:
                return DEFAULT_INSTANCE;
            // Schema and is-initialised requests give null here, unlike generated protobuf
            // messages.
            default:
                return null;
        }
    }
}
