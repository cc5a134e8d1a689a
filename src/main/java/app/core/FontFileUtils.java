/*
 * Loads font data into read-only memory-mapped ByteBuffers, either from a raw resource or from
 * content URIs. A resource is first copied into a uniquely named temp file in the app cache
 * directory, and that file is mapped and then deleted whatever the outcome. URIs are mapped
 * straight from the descriptor that the ContentResolver opens. Failures come back as null, not as
 * IOException.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FontFileUtils {
    private static final String CACHE_FILE_PREFIX = ".font";
    private static final String TAG = "TypefaceCompatUtil";

    private FontFileUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns null when no temp file can be made or the copy fails. The buffer stays usable after
     * the finally block deletes the file, because a mapping, once made, does not depend on its
     * channel or on the file's directory entry.
     */
    public static ByteBuffer mmapFontFromResource(Context context, Resources resources, int i) {
        File createTempFontFile = createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (!copyResourceToFile(createTempFontFile, resources, i)) {
                return null;
            }
            return mmapFile(createTempFontFile);
        } finally {
            createTempFontFile.delete();
        }
    }

    /**
     * Closes only the resource stream here; writeStreamToFile closes its own output stream.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return writeStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Overwrites the file (append is false) in 1 KB chunks and returns true at end of stream. An
     * IOException is logged and yields false, and the input stream is left open for the caller.
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread only while copying. The previous policy returned
        // here is restored in the finally block, even when the copy fails.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error copying resource contents to temp file: ");
            sb.append(e.getMessage());
            Log.e(TAG, sb.toString());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    /**
     * Tries the names .font<pid>-<tid>-0 through -99; for example, pid 1234 and thread 5678 try
     * ".font1234-5678-0" first. createNewFile succeeds only for a name that did not exist yet, so
     * two callers never get the same file. Returns null when there is no cache directory or when
     * all 100 attempts fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CACHE_FILE_PREFIX);
        sb.append(Process.myPid());
        sb.append("-");
        sb.append(Process.myTid());
        sb.append("-");
        String sb2 = sb.toString();
        for (int i = 0; i < 100; i++) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2);
            sb3.append(i);
            File file = new File(cacheDir, sb3.toString());
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // try-with-resources skips closing a null descriptor, so the null check below is enough.
        // Closing the descriptor and the stream on return leaves the whole-file mapping valid, and
        // any IOException gives null.
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                return map;
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static ByteBuffer mmapFile(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            FileChannel channel = fileInputStream.getChannel();
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            return map;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Maps only entries with result code 0, and each distinct URI just once, so duplicate URIs
     * share one buffer. A value is null where mapping failed. An empty array gives an empty map,
     * and the returned map is unmodifiable.
     */
    public static Map<Uri, ByteBuffer> buildUriBufferMap(Context context, FontsContractCompat.FontInfo[] fontInfoArr, CancellationSignal cancellationSignal) {
        HashMap hashMap = new HashMap();
        for (FontsContractCompat.FontInfo fontInfo : fontInfoArr) {
            if (fontInfo.getResultCode() == 0) {
                Uri uri = fontInfo.getUri();
                if (!hashMap.containsKey(uri)) {
                    hashMap.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
                }
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }
}
