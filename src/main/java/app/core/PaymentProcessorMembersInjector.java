/*
 * Static setters that write each dependency straight into the matching package-visible field of a
 * PaymentProcessor instance. Each one only assigns, so a null argument is stored as is.
 */
package app.core;

import dagger.MembersInjector;

public abstract class PaymentProcessorMembersInjector implements MembersInjector<PaymentProcessor> {
    public static void injectApiClient(PaymentProcessor instance, ApiClient2 api) {
        instance.api = api;
    }

    public static void injectErrorMapper(PaymentProcessor instance, ErrorMapper errorMapper) {
        instance.errorMapper = errorMapper;
    }

    public static void injectAppDataCache(PaymentProcessor instance, AppDataCache appDataCache) {
        instance.appDataCache = appDataCache;
    }

    /**
     * Assigns the securityChecker field.
     */
    public static void injectDataStore(PaymentProcessor instance, SecurityChecker securityChecker) {
        instance.securityChecker = securityChecker;
    }
}
