/*
 * Saves a downloaded PDF response body as rekins.pdf inside a MansLMT folder of the app's external
 * files directory and reports the result through a DownloadCallback. Every download writes to that
 * same path and truncates the previous file. downloadPdfInBackground serialises downloads on a
 * class-wide lock, and deleteCacheFolder removes the folder's files and then the folder itself.
 */
package lv.lmt.manslmt.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

import okhttp3.ResponseBody;
import app.core.DownloadCallback;
import app.core.ErrorMapper;

/**
 * Downloads PDF files into the app's external files folder
 */
public class PdfDownloader
{
    @Inject
    Context           context;
    /**
     * Its mapError(null) result is the error passed with every failure callback.
     */
    @Inject
    ErrorMapper storage;


    public PdfDownloader()
    {
        // The app component supplies context and storage here, and the methods below read them.
        App.getAppComponent().visitPdfDownloader(this);
    }


    /**
     * Deletes the MansLMT folder in the app's external files folder together with its files
     */
    public void deleteCacheFolder()
    {
        // new Handler() binds to the calling thread's Looper, so the caller's thread must have
        // one, and the deletion runs later on that same thread.
        new Handler().post(() -> {
            try
            {
                File sdDir             = new File(context.getExternalFilesDir(null), "MansLMT");
                boolean isFolderDeleted = false;
                // Only direct children are deleted; a subfolder that still holds files fails to
                // delete, and the folder itself then stays, because File.delete removes only empty
                // folders.
                if (sdDir.isDirectory())
                {
                    File[] files = sdDir.listFiles();
                    if (files != null)
                    {
                        for (File file : files)
                        {
                            // Overwritten for each file, so the log shows only the last result:
                            // with three files where only the first fails, it logs true.
                            isFolderDeleted = file.delete();
                        }
                    }
                }

                boolean isParentFolderDeleted = false;
                if (sdDir.exists())
                {
                    isParentFolderDeleted = sdDir.delete();
                }
                DevLog.d("Deleted cache folder: ",
                         isParentFolderDeleted,
                         isFolderDeleted);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                DevLog.d("Failed to delete cache folder");
            }
        });
    }


    /**
     * Downloads pdf file in external storage in MansLMT folder
     *
     * @param cache    object containing pdf file
     * @param callback download callback
     */
    public final void downloadPdf(ResponseBody cache, DownloadCallback callback)
    {
        try
        {
            // Looper.prepare throws if the current thread already has a Looper, so a direct call
            // from the main thread ends in the outer catch with a failure callback; the new thread
            // from downloadPdfInBackground has no Looper yet.
            Looper.prepare();

            // location
            File exportDir = new File(context.getExternalFilesDir(null), "MansLMT");
            if (!exportDir.exists())
            {
                // mkdir creates only the last folder level, and its result is not checked; if the
                // folder is still missing, opening the file below fails and is reported.
                exportDir.mkdir();
            }
            File file = new File(exportDir, "rekins.pdf");

            try
            {
                // A failure here is only logged; if the file really cannot be created, opening the
                // stream below fails too and reports it through the inner catch.
                file.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                DevLog.d("Failed to create PDF file");
            }

            // contentLength may be -1 when the size is unknown; it is only logged next to the
            // number of bytes actually read.
            long totalSize = cache.contentLength();

            byte[] buffer    = new byte[4096];
            int    bufferLen;
            long   totalRead = 0;

            // Write data from InputStream to FileOutputStream
            try (InputStream in = cache.byteStream();
                 OutputStream out = new FileOutputStream(file))
            {
                // Reads up to 4096 bytes at a time and writes exactly the bufferLen bytes read;
                // for example, reads of 4096, 4096 and 1808 bytes leave totalRead at 10000.
                while ((bufferLen = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, bufferLen);
                    totalRead += bufferLen;
                }
                DevLog.d("File downloaded: ", totalRead, totalSize);

                if (callback != null)
                {
                    callback.onDownloadComplete(file,
                                        ResultStatus.STATUS_SUCCESS,
                                        null);
                }

                out.flush();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                DevLog.d("Failed to write PDF: ",
                         e.toString());
                if (callback != null)
                {
                    callback.onDownloadComplete(null,
                                        ResultStatus.STATUS_FAIL,
                                        storage.mapError(null));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            DevLog.d("Failed to write PDF: ", e.toString());
            if (callback != null)
            {
                callback.onDownloadComplete(null,
                                    ResultStatus.STATUS_FAIL,
                                    storage.mapError(null));
            }
        }
    }


    /**
     * Starts thread to download pdf in background
     *
     * @param cache    object containing pdf file
     * @param callback download callback
     */
    public void downloadPdfInBackground(ResponseBody cache, DownloadCallback callback)
    {
        // Each call starts its own thread, and all of them write the same rekins.pdf, one at a time.
        new Thread(() -> {
            // Locks on the class rather than the instance, so downloads started from different
            // PdfDownloader objects also wait for each other.
            synchronized (PdfDownloader.class)
            {
                downloadPdf(cache, callback);
            }
        }).start();
    }
}
