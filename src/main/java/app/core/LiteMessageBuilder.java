package app.core;

public final class LiteMessageBuilder extends MessageBuilderBase implements MessageView {
    // Never meant to be called; always throws
    private LiteMessageBuilder() {
        super(null);
        throw null;
    }

    public LiteMessageBuilder(byte[] data) {
        // The data argument is ignored; the builder always starts from the default instance.
        super(LiteMessage.getDefaultInstance());
    }
}
