/*
 * Builder with no accessors of its own; the public constructor starts from
 * BytesRequest.getDefaultInstance() and ignores its byte array.
 */
package app.core;

public final class BytesRequestBuilder extends LiteBuilder implements LiteMessageView {
    private BytesRequestBuilder() {
        super(null);
    }

    public BytesRequestBuilder(byte[] bArr) {
        super(BytesRequest.getDefaultInstance());
    }
}
