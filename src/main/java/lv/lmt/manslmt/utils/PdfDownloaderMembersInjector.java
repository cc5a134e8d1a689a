/*
 * Static helpers that assign the context and storage fields of a PdfDownloader directly; this
 * works because those fields are package-private in this package.
 */
package lv.lmt.manslmt.utils;

import android.content.Context;

import dagger.MembersInjector;

import app.core.ErrorMapper;

public abstract class PdfDownloaderMembersInjector implements MembersInjector<PdfDownloader> {
  public static void injectContext(PdfDownloader instance, Context context) {
    instance.context = context;
  }

  public static void injectStorage(PdfDownloader instance, ErrorMapper storage) {
    instance.storage = storage;
  }
}
