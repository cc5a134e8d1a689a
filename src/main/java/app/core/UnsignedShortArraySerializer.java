/*
 * Singleton serializer for UnsignedShortArray, which wraps a short[]. The base-class hooks take
 * the wrapper as Object, unbox it and pass the raw array to typed helpers. Elements are read and
 * written one at a time as inline elements of this serializer's descriptor, each carried as its
 * plain short value.
 */
package app.core;

public final class UnsignedShortArraySerializer extends PrimitiveArraySerializerBase implements ValueSerializer {
    public static final UnsignedShortArraySerializer INSTANCE = new UnsignedShortArraySerializer();

    private UnsignedShortArraySerializer() {
        super(Serializers.serializerFor(UnsignedShort.Companion));
    }

    @Override
    public Object createEmpty() {
        return UnsignedShortArray.box(emptyCollection());
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf(((UnsignedShortArray) obj).unbox());
    }

    @Override
    public void decodeElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        readElement(decoder, i, (UnsignedShortArrayBuilder) obj, z);
    }

    @Override
    public Object builderOf(Object obj) {
        return toBuilder(((UnsignedShortArray) obj).unbox());
    }

    @Override
    public void encodeContent(ElementEncoder encoder, Object obj, int i) {
        writeContent(encoder, ((UnsignedShortArray) obj).unbox(), i);
    }

    public int sizeOf(short[] sArr) {
        Checks.checkNotNullParameter(sArr, "$this$collectionSize");
        return UnsignedShortArray.getSize(sArr);
    }

    public short[] emptyCollection() {
        return UnsignedShortArray.create(0);
    }

    /**
     * Decodes element i as a short, wraps it as an UnsignedShort and appends it to the builder.
     */
    public void readElement(ElementDecoder decoder, int i, UnsignedShortArrayBuilder builder, boolean z) {
        Checks.checkNotNullParameter(decoder, "decoder");
        Checks.checkNotNullParameter(builder, "builder");
        builder.append(UnsignedShort.create(decoder.decodeInlineElement(getDescriptor(), i).decodeShort()));
    }

    public UnsignedShortArrayBuilder toBuilder(short[] sArr) {
        Checks.checkNotNullParameter(sArr, "$this$toBuilder");
        return new UnsignedShortArrayBuilder(sArr, null);
    }

    /**
     * Writes only the first i elements, so i must not exceed the array size; element k goes to
     * descriptor index k.
     */
    public void writeContent(ElementEncoder encoder, short[] sArr, int i) {
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(sArr, "content");
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(getDescriptor(), i2).encodeShort(UnsignedShortArray.get(sArr, i2));
        }
    }
}
