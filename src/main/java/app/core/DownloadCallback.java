package app.core;

import java.io.File;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Receives the end of a PDF download: the saved file on success, otherwise a null file and the
 * message to show.
 */
public interface DownloadCallback {
    void onDownloadComplete(File file, ResultStatus status, String message);
}
