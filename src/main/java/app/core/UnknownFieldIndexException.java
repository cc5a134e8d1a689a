package app.core;

public final class UnknownFieldIndexException
        extends SerializationError {
    public UnknownFieldIndexException(String str) {
        super(str);
    }

    public UnknownFieldIndexException(int i) {
        this("An unknown field for index " + i);
    }
}
