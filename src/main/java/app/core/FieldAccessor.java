/*
 * Contract for clearing, reading as a list, or writing a target's field at a given offset.
 */
package app.core;

import java.util.List;

public interface FieldAccessor {
    void clearField(Object target, long offset);

    List getList(Object target, long offset);

    void putObject(Object target, Object value, long offset);
}
