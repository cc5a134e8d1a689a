/*
 * Builder over a TextMessage, seeded with TextMessage's default instance. setText runs
 * copyOnWrite() before changing the message, and the private constructor can never complete.
 */
package app.core;

public final class TextRequestBuilder extends MessageBuilder implements ProtoMessageOrBuilder {
    private TextRequestBuilder() {
        super(null);
        throw null;
    }

    public final TextRequestBuilder setText(String str) {
        copyOnWrite();
        ((TextMessage) this.instance).setText(str);
        return this;
    }

    public TextRequestBuilder(byte[] bs) {
        super(TextMessage.getDefaultInstance());
    }
}
