/*
 * SerializationException for a field index with no match; index 3 gives the message "An unknown
 * field for index 3".
 */
package app.core;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldIndexException
        extends SerializationException {
    public UnknownFieldIndexException(String str) {
        super(str);
    }

    public UnknownFieldIndexException(int i) {
        this("An unknown field for index " + i);
    }
}
