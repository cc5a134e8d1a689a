/*
 * Dagger factory handing out the PdfDownloader built by AppModule.providePdfDownloader; a null
 * from the module is rejected with a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.utils.PdfDownloader;

public final class ProvidePdfDownloaderFactory implements Factory<PdfDownloader> {
    public final AppModule module;

    public ProvidePdfDownloaderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PdfDownloader get() {
        return providePdfDownloader(module);
    }

    /**
     * Equivalent to the constructor; the module it receives is held for the life of this factory.
     */
    public static ProvidePdfDownloaderFactory create(AppModule module) {
        return new ProvidePdfDownloaderFactory(module);
    }

    public static PdfDownloader providePdfDownloader(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePdfDownloader());
    }
}
