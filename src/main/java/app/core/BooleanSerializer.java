/*
 * Singleton serializer that maps a Boolean to and from the encoder and decoder abstractions. Its
 * descriptor is a primitive named "kotlin.Boolean".
 */
package app.core;

public final class BooleanSerializer implements ValueSerializer {

    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final TypeDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BooleanKind.INSTANCE);

    private BooleanSerializer() {
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The cast unboxes into encode's boolean parameter. A null value therefore throws
        // NullPointerException, and a non-Boolean value throws ClassCastException.
        encode(encoder, (Boolean) value);
    }

    @Override
    public Boolean deserialize(ValueDecoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeBoolean();
    }

    public void encode(ValueEncoder encoder, boolean value) {
        Checks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(value);
    }
}
