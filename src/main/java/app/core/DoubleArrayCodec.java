/*
 * Singleton codec that serializes double arrays element by element through structure encoders and
 * decoders. Decoding goes through a growable DoubleBuffer: toBuilder wraps an existing array, and
 * readElement appends one decoded double per call. Encoding writes the first size entries, using
 * each position as the element index. The Object-typed overrides cast and delegate to the typed
 * methods, so any argument other than a double[] or DoubleBuffer fails with ClassCastException.
 */
package app.core;

public final class DoubleArrayCodec extends PrimitiveArrayCodec implements ValueCodec {
    public static final DoubleArrayCodec instance = new DoubleArrayCodec();

    private DoubleArrayCodec() {
        super(Serializers.serializer(DoubleCompanion.instance));
    }

    public int size(double[] array) {
        Checks.checkNotNull(array, "<this>");
        return array.length;
    }

    @Override
    public double[] emptyArray() {
        return new double[0];
    }

    public void decodeInto(StructureDecoder decoder, int index, DoubleBuffer builder, boolean checkIndex) {
        Checks.checkNotNull(decoder, "decoder");
        Checks.checkNotNull(builder, "builder");
        // The index only selects which element the decoder reads; the value is appended to the end
        // of the buffer.
        builder.add(decoder.readDouble(getDescriptor(), index));
    }

    public DoubleBuffer createBuilder(double[] collection) {
        Checks.checkNotNull(collection, "<this>");
        return new DoubleBuffer(collection);
    }

    public void encodeValues(StructureEncoder encoder, double[] content, int size) {
        Checks.checkNotNull(encoder, "encoder");
        Checks.checkNotNull(content, "content");
        for (int i = 0; i < size; i++) {
            encoder.writeDouble(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public int collectionSize(Object collection) {
        return size((double[]) collection);
    }

    @Override
    public void readElement(StructureDecoder decoder, int index, Object builder, boolean checkIndex) {
        decodeInto(decoder, index, (DoubleBuffer) builder, checkIndex);
    }

    @Override
    public Object toBuilder(Object collection) {
        return createBuilder((double[]) collection);
    }

    @Override
    public void writeContent(StructureEncoder encoder, Object content, int size) {
        encodeValues(encoder, (double[]) content, size);
    }
}
