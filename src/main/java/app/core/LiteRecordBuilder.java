package app.core;

public final class LiteRecordBuilder extends MessageBuilderBase implements MessageView {
    // Never meant to be called; always throws
    private LiteRecordBuilder() {
        super(null);
        throw null;
    }

    public LiteRecordBuilder(byte[] data) {
        // The data argument is ignored; the builder always starts from the default instance.
        super(LiteRecord.getDefaultInstance());
    }
}
