/*
 * Static setters for BillsRepository2: the ApiClient2 goes into the retrofit field, the
 * ErrorMapper into errorParser, the PdfDownloader into pdfSaver and the AppDataCache into
 * billsCache. Each is assigned directly, without checks.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.PdfDownloader;

public abstract class BillsRepository2MembersInjector implements MembersInjector<BillsRepository2> {
    public static void injectApiClient(BillsRepository2 instance, ApiClient2 retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectErrorMapper(BillsRepository2 instance, ErrorMapper errorParser) {
        instance.errorParser = errorParser;
    }

    public static void injectPdfDownloader(BillsRepository2 instance, PdfDownloader pdfSaver) {
        instance.pdfSaver = pdfSaver;
    }

    public static void injectAppDataCache(BillsRepository2 instance, AppDataCache billsCache) {
        instance.billsCache = billsCache;
    }
}
