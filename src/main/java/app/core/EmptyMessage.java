/*
 * Message type with one shared default instance, which is registered with GeneratedMessageBase
 * when the class loads; all its behaviour is reached through dynamicMethod.
 */
package app.core;

public final class EmptyMessage extends GeneratedMessageBase implements ProtoMessageOrBuilder {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private ProtoList values = GeneratedMessageBase.emptyProtobufList();

    static {
        GeneratedMessageBase.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyMessage() {
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 gives byte 1, 2 the message info, 3 a new instance, 4 a
        // ListMessageBuilder and 5 the shared default. Any other value, 1 included, reaches throw
        // null and raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EmptyMessage();
            case 4:
                return new ListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
