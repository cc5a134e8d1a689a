/*
 * Single-method contract that reads one object from a SourceReader and may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface Parser {
    Object parse(SourceReader reader) throws IOException;
}
