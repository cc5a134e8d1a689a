/*
 * Turns a File into a FileKey built from its canonical absolute path, so different paths to one
 * file give the same key. For example, "a/../b.txt" and "b.txt" in the same directory give the
 * same key.
 */
package app.core;

import java.io.File;

public abstract class CanonicalFileUtils {

    public static final FileKey resolveCanonicalKey(File file) {
        try {
            Checks.checkNotNullParameter(file, "file");
            String canonicalPath = file.getCanonicalFile().getAbsolutePath();
            Checks.checkNotNullExpressionValue(canonicalPath, "file.canonicalFile.absolutePath");
            return FileKeys.of(canonicalPath);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged, so callers receive a checked
            // IOException from getCanonicalFile itself, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
