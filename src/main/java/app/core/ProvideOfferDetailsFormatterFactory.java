/*
 * Dagger factory that returns the ReportExporter made by AppModule.provideReportExporter, throwing
 * a NullPointerException when the module returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOfferDetailsFormatterFactory implements Factory<ReportExporter> {
    public final AppModule module;

    public ProvideOfferDetailsFormatterFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Delegates to the static method, so each call yields whatever the module returns at that
     * moment, with no caching.
     */
    @Override
    public ReportExporter get() {
        return provideReportExporter(module);
    }

    public static ProvideOfferDetailsFormatterFactory create(AppModule module) {
        return new ProvideOfferDetailsFormatterFactory(module);
    }

    public static ReportExporter provideReportExporter(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideReportExporter());
    }
}
