/*
 * Static factories for value serializers. Most return a shared singleton codec. arrayCodec and
 * keyValueCodec build a new wrapper around the serializers passed in. nullable wraps a serializer
 * only when its descriptor is not already nullable. The overloads that take a companion or
 * UnitValue use their argument only for the null check, and return the same singleton whatever
 * value is passed.
 */
package app.core;

public abstract class Serializers {
    /**
     * Repeated calls to this and the other no-argument factories return the same instance. Callers
     * must not rely on getting a fresh codec.
     */
    public static ValueSerializer byteArrayCodec() {
        return ByteArrayCodec.INSTANCE;
    }

    public static ValueSerializer charArrayCodec() {
        return CharArrayCodec.INSTANCE;
    }

    public static ValueSerializer floatArrayCodec() {
        return FloatArrayCodec.INSTANCE;
    }

    public static ValueSerializer doubleArrayCodec() {
        // This codec exposes its singleton through a lowercase instance field, unlike the INSTANCE
        // fields used elsewhere.
        return DoubleArrayCodec.instance;
    }

    public static ValueSerializer intArrayCodec() {
        return IntArrayCodec.INSTANCE;
    }

    public static ValueSerializer longArrayCodec() {
        return LongArrayCodec.INSTANCE;
    }

    /**
     * Returns a new ArrayCodec on each call, built around the given element serializer after its
     * null check.
     */
    public static ValueSerializer arrayCodec(final ValueSerializer elementSerializer) {
        Checks.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ArrayCodec(elementSerializer);
    }

    public static ValueSerializer uByteArrayCodec() {
        return UByteArrayCodec.INSTANCE;
    }

    /**
     * Both serializers are checked first, key then value, and wrapped in a new KeyValueCodec.
     * Calling it twice yields two separate codecs.
     */
    public static ValueSerializer keyValueCodec(final ValueSerializer keySerializer, final ValueSerializer valueSerializer) {
        Checks.checkNotNullParameter(keySerializer, "keySerializer");
        Checks.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new KeyValueCodec(keySerializer, valueSerializer);
    }

    public static ValueSerializer booleanArrayCodec() {
        return BooleanArrayCodec.INSTANCE;
    }

    public static ValueSerializer unitCodec() {
        return UnitCodec.INSTANCE;
    }

    public static ValueSerializer uIntArrayCodec() {
        return UIntArrayCodec.INSTANCE;
    }

    public static ValueSerializer uLongArrayCodec() {
        return ULongArrayCodec.INSTANCE;
    }

    public static ValueSerializer uShortArrayCodec() {
        return UShortArrayCodec.INSTANCE;
    }

    public static ValueSerializer shortArraySerializer() {
        return ShortArraySerializer.INSTANCE;
    }

    // Wraps the serializer so it accepts null, unless it already does.
    public static ValueSerializer nullable(final ValueSerializer serializer) {
        Checks.checkNotNullParameter(serializer, "<this>");
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableCodec(serializer);
    }

    /**
     * The companion is checked and then ignored. Any companion value yields
     * BooleanSerializer.INSTANCE, and the overloads below follow the same pattern.
     */
    public static ValueSerializer booleanSerializer(final BooleanCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return BooleanSerializer.INSTANCE;
    }

    public static ValueSerializer byteCodec(final ByteCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return ByteCodec.INSTANCE;
    }

    public static ValueSerializer charCodec(final CharCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return CharCodec.INSTANCE;
    }

    public static ValueSerializer doubleCodec(final DoubleCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return DoubleCodec.INSTANCE;
    }

    public static ValueSerializer timeSpanCodec(final TimeSpan.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return TimeSpanCodec.INSTANCE;
    }

    public static ValueSerializer floatCodec(final FloatCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return FloatCodec.INSTANCE;
    }

    public static ValueSerializer intCodec(final IntCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return IntCodec.INSTANCE;
    }

    public static ValueSerializer longCodec(final LongCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return LongCodec.INSTANCE;
    }

    public static ValueSerializer shortCodec(final ShortCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return ShortCodec.INSTANCE;
    }

    public static ValueSerializer stringCodec(final StringCompanion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return StringCodec.INSTANCE;
    }

    public static ValueSerializer uIntCodec(final UIntValue.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return UIntCodec.INSTANCE;
    }

    public static ValueSerializer uLongCodec(final ULongValue.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return ULongCodec.INSTANCE;
    }

    public static ValueSerializer uShortCodec(final UShortValue.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return UShortCodec.INSTANCE;
    }

    public static ValueSerializer uByteCodec(final UByteValue.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return UByteCodec.INSTANCE;
    }

    /**
     * Takes a UnitValue instance rather than a companion. It still returns the one shared
     * UnitValueCodec.
     */
    public static ValueSerializer unitValueCodec(final UnitValue unitValue) {
        Checks.checkNotNullParameter(unitValue, "<this>");
        return UnitValueCodec.INSTANCE;
    }

    public static ValueSerializer uuidCodec(final UuidValue.Companion companion) {
        Checks.checkNotNullParameter(companion, "<this>");
        return UuidCodec.INSTANCE;
    }
}
