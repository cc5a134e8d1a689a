/*
 * Message type with two string fields, both starting empty, and a bit field, backed by one shared
 * default instance that the static block registers with the message base. The runtime reaches
 * instance creation, the builder, the field layout and the default through dynamicMethod, keyed by
 * an integer code.
 */
package app.core;

public final class ProtoConfig extends GeneratedMessageBase implements MessageLike {

    private String label = "";

    private String name = "";
    private int bitField;
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    private ProtoConfig() {
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is shifted down by one: code 1 returns byte 1, code 3 returns the message info
        // built from the default instance, code 4 a new empty instance, code 5 a new builder, code
        // 6 the shared default.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fields = {"", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
