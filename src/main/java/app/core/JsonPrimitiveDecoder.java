/*
 * Decoder over a single JSON primitive. The constructor pushes the tag "primitive", so the first
 * decode asks decodeTag for it and gets the stored element back. Any other tag throws
 * IllegalArgumentException, and decodeElementIndex always returns 0.
 */
package app.core;

public final class JsonPrimitiveDecoder extends AbstractJsonDecoder {
    public final JsonElement primitive;

    public JsonPrimitiveDecoder(Json json, JsonElement value, String polymorphicDiscriminator) {
        super(json, value, polymorphicDiscriminator, null);
        String str2 = "json";
        Checks.checkNotNullParameter(json, str2);
        str2 = "value";
        Checks.checkNotNullParameter(value, str2);
        this.primitive = value;
        // Pushed once at construction, so decoding starts on the single primitive tag.
        pushTag("primitive");
    }

    public JsonElement getPrimitive() {
        return this.primitive;
    }

    public JsonElement decodeTag(String tag) {
        String str = "tag";
        Checks.checkNotNullParameter(tag, str);
        String arg2 = "This input can only handle primitives with 'primitive' tag";
        if (tag == "primitive") {
            return getPrimitive();
        }
        throw new IllegalArgumentException(arg2.toString());
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        String str = "descriptor";
        Checks.checkNotNullParameter(descriptor, str);
        return 0;
    }
}
