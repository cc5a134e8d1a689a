/*
 * Static helpers for null-tolerant equality, varargs hashing and a builder that renders an object
 * as its simple class name followed by field=value pairs in braces.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {

    private ObjectHelper() {
        throw new AssertionError("Uninstantiable");
    }

    /**
     * null equals only null; otherwise the first argument's equals decides, so it must not be null
     * to reach that call.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Delegates to Arrays.hashCode, so argument order matters, and hash() with no arguments
     * returns 1.
     */
    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper builder(Object obj) {
        return new ToStringHelper(obj);
    }

    public static final class ToStringHelper {
        public final Object ref;
        public final List parts;

        private ToStringHelper(Object ref) {
            // A null ref is rejected here because toString needs its class.
            Preconditions.checkNotNull(ref);
            this.ref = ref;
            this.parts = new ArrayList();
        }

        public ToStringHelper addField(String fieldName, Object value) {
            Preconditions.checkNotNull(fieldName);

            // The value is converted with string concatenation, so a null value renders as "null"
            // rather than failing.
            this.parts.add(fieldName + '=' + value);
            return this;
        }

        @Override
        public String toString() {
            // For fields a=1 and b=null on a Point, this yields Point{a=1, b=null}; with no fields
            // it yields Point{}.
            StringBuilder sb = (new StringBuilder(100)).append(ref.getClass().getSimpleName())
                    .append('{');
            int size = parts.size();

            for (int i = 0; i < size; i++) {
                sb.append((String) parts.get(i));

                if (i < size - 1) {
                    sb.append(", ");
                }
            }

            return sb.append('}').toString();
        }
    }
}
