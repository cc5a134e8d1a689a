/*
 * Builder tied to the ProtoRecord default instance; the byte-array argument is not used.
 */
package app.core;

public final class ProtoMessage extends MessageBuilder implements MessageLike {

    private ProtoMessage() {
        super(null);
        throw null;
    }

    public ProtoMessage(byte[] marker) {
        super(ProtoRecord.getDefaultInstance());
    }
}
