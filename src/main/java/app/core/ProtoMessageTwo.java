/*
 * Builder seeded from the ProtoRecordTwo default instance; its byte-array constructor argument is
 * ignored.
 */
package app.core;

public final class ProtoMessageTwo extends MessageBuilder implements MessageLike {

    private ProtoMessageTwo() {
        super(null);
        throw null;
    }

    public ProtoMessageTwo(byte[] marker) {
        super(ProtoRecordTwo.getDefaultInstance());
    }
}
