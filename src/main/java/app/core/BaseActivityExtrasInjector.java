/*
 * Static setters that put the session preferences and the PDF downloader straight into a
 * BaseActivity's fields; each assigns a single field and does nothing else.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.PdfDownloader;

public abstract class BaseActivityExtrasInjector implements MembersInjector<BaseActivity> {
    public static void injectSessionPreferences(BaseActivity instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }

    public static void injectPdfDownloader(BaseActivity instance, PdfDownloader pdfDownloader) {
        instance.pdfDownloader = pdfDownloader;
    }
}
