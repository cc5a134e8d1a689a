package app.core;

/**
 * Message with a bit field and two enum fields, width and height, kept as raw numbers and decoded
 * by their getters through ValueKinds. One default instance is built in the static block and
 * registered with MessageBase, and dynamicMethod answers the message runtime's numbered requests
 * against it.
 */
public final class ProtoMessage2 extends MessageBase implements MessageInterface {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private int width;
    private int height;

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;

        MessageBase.registerDefault(ProtoMessage2.class, defaultInstance);
    }

    private ProtoMessage2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The selector is shifted down by one. Case 0 returns the byte 1, case 2 supplies the
        // field layout with ValueKindVerifier checking both enum fields, case 3 makes an empty
        // message, case 4 a new ProtoMessageTwo, and case 5 the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueKindVerifier.INSTANCE, "", ValueKindVerifier.INSTANCE });
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessageTwo(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    // an unrecognized value (0) is reported as 1
    public final int getWidth() {
        int value = ValueKinds.fromNumber(this.width);
        return value == 0 ? 1 : value;
    }

    /**
     * Decodes height with the same rule as width, so 0 from ValueKinds becomes 1.
     */
    public final int getHeight() {
        int value = ValueKinds.fromNumber(this.height);
        return value == 0 ? 1 : value;
    }
}
