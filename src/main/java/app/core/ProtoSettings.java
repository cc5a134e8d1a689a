/*
 * Message type with five integer settings and a bit field, sharing one default instance that the
 * static block registers with the message base. dynamicMethod answers the runtime's requests for
 * the field layout, new instances, a builder or the default.
 */
package app.core;

public final class ProtoSettings extends GeneratedMessageBase implements MessageLike {
    private int bitField;
    /**
     * These initial values are the ones the shared default instance carries, so fresh instances
     * start from them rather than zero.
     */
    private int connectTimeout = 14;
    private int readTimeout = 11;
    private int pollInterval = 60;
    private int retryDelay = 13;
    private int maxRetries = 11;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    private ProtoSettings() {
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After subtracting one, case 0 yields byte 1, case 2 the message info, case 3 a new
        // instance, case 4 a builder and case 5 the shared default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
