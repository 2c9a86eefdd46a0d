// Stand-in for the ads SDK's protobuf message; only the members this project calls.
package app.ads;

public class ProtoMessage extends LiteMessage<ProtoMessage, ProtoBuilder> {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatchOperation(int op, Object arg1, Object arg2) {
        switch (op) {
            case 4:
                return new ProtoMessage();
            case 5:
                return new ProtoBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
