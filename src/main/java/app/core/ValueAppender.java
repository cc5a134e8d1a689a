package app.core;

import java.io.IOException;

public class ValueAppender {
    public static void appendElement(Appendable appendable, Object value, Mapper transform) throws IOException {
        Checks.checkNotNullParameter(appendable, "<this>");
        if (transform != null) {
            // The transform must return a CharSequence or null, otherwise a ClassCastException is
            // thrown.
            appendable.append((CharSequence) transform.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append(value.toString());
        }
    }
}
