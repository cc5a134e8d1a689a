/*
 * Builder for ProtoRecord messages, seeded from ProtoRecord's default instance through
 * MessageBuilderBase.
 */
package app.core;

public final class ProtoBuilder extends MessageBuilderBase implements MessageInterface {
    private ProtoBuilder() {
        super(null);
        throw null;
    }

    public ProtoBuilder(byte[] marker) { super(ProtoRecord.getDefaultInstance()); }
}
