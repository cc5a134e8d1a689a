/*
 * Builder seeded with BlankMessage's default instance; the private constructor can never complete.
 */
package app.core;

public final class EmptyMessageBuilder extends MessageBuilder implements ProtoMessageOrBuilder {
    private EmptyMessageBuilder() {
        super(null);
        throw null;
    }

    public EmptyMessageBuilder(byte[] bs) {
        super(BlankMessage.getDefaultInstance());
    }
}
