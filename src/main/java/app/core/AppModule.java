/*
 * Declares how Dagger builds the app's shared objects: each @Provides method calls a no-argument
 * constructor and returns the result. Every provider except the SharedPreferences one is
 * @Singleton, so a component using this module builds each of those at most once and hands the
 * same object to every consumer. The only state is the Application given at construction, which
 * backs the Context and SharedPreferences providers. No provider takes parameters, so none depends
 * on another and Dagger is free to call them in any order. Screen controllers, presenters and
 * handlers are bound the same way as helpers and repositories, so they live as long as the
 * component rather than one screen.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;
import lv.lmt.manslmt.activities.service.controllers.ServiceViewController;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect900Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect909Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRController;
import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;
import lv.lmt.manslmt.handlers.AdHandler;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.AppPreferences;
import lv.lmt.manslmt.utils.IntentLauncher;
import lv.lmt.manslmt.utils.PdfDownloader;
import lv.lmt.manslmt.utils.StringUtils;

@Module
public class AppModule {

    /**
     * Must be non-null before a Context or SharedPreferences is requested, because both providers
     * dereference it with no check; no other provider touches it.
     */
    public final Application application;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module on its own, so
     * an instance carrying the Application has to be supplied when the component is built.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // Returns the base context that the Application wraps, not the Application object itself;
        // under @Singleton the first value is cached, so every injected Context is that same base
        // context.
        return application.getBaseContext();
    }

    @Provides
    @Singleton
    public ServiceHub provideServiceHub() {
        // Like every provider below it, this passes nothing into the new object, so the object's
        // own constructor alone decides its starting state.
        return new ServiceHub();
    }

    @Provides
    @Singleton
    public FingerprintController provideFingerprintController() {
        return new FingerprintController();
    }

    @Provides
    @Singleton
    public PaymentProcessor providePaymentProcessor() {
        return new PaymentProcessor();
    }

    @Provides
    @Singleton
    public KeyboardHelper provideKeyboardHelper() {
        return new KeyboardHelper();
    }

    @Provides
    @Singleton
    public LanguageHelper provideLanguageHelper() {
        return new LanguageHelper();
    }

    @Provides
    @Singleton
    public BillsRepository provideBillsRepository() {
        return new BillsRepository();
    }

    @Provides
    @Singleton
    public LoginManager provideLoginManager() {
        return new LoginManager();
    }

    @Provides
    @Singleton
    public MarkerInfoPopup provideMarkerInfoPopup() {
        return new MarkerInfoPopup();
    }

    @Provides
    @Singleton
    public LocaleManager provideLocaleManager() {
        return new LocaleManager();
    }

    @Provides
    @Singleton
    public NetworkMonitor provideNetworkMonitor() {
        return new NetworkMonitor();
    }

    @Provides
    @Singleton
    public ImageCache provideImageCache() {
        return new ImageCache();
    }

    @Provides
    @Singleton
    public ReportExporter provideReportExporter() {
        return new ReportExporter();
    }

    @Provides
    @Singleton
    public CrashReporter2 provideCrashReporter2() {
        return new CrashReporter2();
    }

    @Provides
    @Singleton
    public AnalyticsTracker2 provideAnalyticsTracker2() {
        // Bindings are keyed by type, so AnalyticsTracker2 here and AnalyticsTracker further down
        // are two separate singletons; the same holds for ApiClient and ApiClient2 and for
        // BillsRepository and BillsRepository2.
        return new AnalyticsTracker2();
    }

    @Provides
    @Singleton
    public BillsNotifier provideBillsNotifier() {
        return new BillsNotifier();
    }

    @Provides
    @Singleton
    public ApiClient provideApiClient() {
        return new ApiClient();
    }

    @Provides
    @Singleton
    public ApiClient2 provideApiClient2() {
        return new ApiClient2();
    }

    @Provides
    @Singleton
    public ViewAnimator provideViewAnimator() {
        return new ViewAnimator();
    }

    @Provides
    @Singleton
    public PermissionHelper providePermissionHelper() {
        return new PermissionHelper();
    }

    @Provides
    @Singleton
    public ServiceCallManager provideServiceCallManager() {
        return new ServiceCallManager();
    }

    @Provides
    @Singleton
    public SettingsRequestManager provideSettingsRequestManager() {
        return new SettingsRequestManager();
    }

    @Provides
    @Singleton
    public DialogHelper provideDialogHelper() {
        return new DialogHelper();
    }

    @Provides
    @Singleton
    public BillsRepository2 provideBillsRepository2() {
        return new BillsRepository2();
    }

    @Provides
    @Singleton
    public Endpoints provideEndpoints() {
        return new Endpoints();
    }

    /**
     * Left unscoped, so Dagger calls this on each injection; Android's getSharedPreferences caches
     * instances by name within the process, so every caller still shares one store.
     */
    @Provides
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app; renaming the file would open a
        // new, empty store and leave values saved under the old name unread.
        return application.getSharedPreferences("lmt-shared-prefs", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public SecurityChecker provideSecurityChecker() {
        return new SecurityChecker();
    }

    @Provides
    @Singleton
    public StringUtils provideStringUtils() {
        return new StringUtils();
    }

    @Provides
    @Singleton
    public AppPreferences provideAppPreferences() {
        return new AppPreferences();
    }

    @Provides
    @Singleton
    public ServiceDataStore provideServiceDataStore() {
        return new ServiceDataStore();
    }

    @Provides
    @Singleton
    public PinLauncher providePinLauncher() {
        return new PinLauncher();
    }

    @Provides
    @Singleton
    public SessionPreferences provideSessionPreferences() {
        return new SessionPreferences();
    }

    @Provides
    @Singleton
    public VersionUpdateDialog provideVersionUpdateDialog() {
        return new VersionUpdateDialog();
    }

    @Provides
    @Singleton
    public ConnectionCache provideConnectionCache() {
        return new ConnectionCache();
    }

    @Provides
    @Singleton
    public AppDataCache provideAppDataCache() {
        return new AppDataCache();
    }

    @Provides
    @Singleton
    public ConfigLoader provideConfigLoader() {
        return new ConfigLoader();
    }

    @Provides
    @Singleton
    public AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }

    @Provides
    @Singleton
    public BillsCache provideBillsCache() {
        return new BillsCache();
    }

    @Provides
    @Singleton
    public ErrorMapper provideErrorMapper() {
        return new ErrorMapper();
    }

    @Provides
    @Singleton
    public InjectorTarget provideInjectorTarget() {
        return new InjectorTarget();
    }

    @Provides
    @Singleton
    public PdfDownloader providePdfDownloader() {
        return new PdfDownloader();
    }

    @Provides
    @Singleton
    public IntentLauncher provideIntentLauncher() {
        return new IntentLauncher();
    }

    @Provides
    @Singleton
    public ErrorBarHandler provideErrorBarHandler() {
        // ErrorBarHandler, AdHandler and RefreshHandler are shared singletons like the rest, and
        // none of them is given the Context or the Application.
        return new ErrorBarHandler();
    }

    @Provides
    @Singleton
    public AdHandler provideAdHandler() {
        return new AdHandler();
    }

    @Provides
    @Singleton
    public RefreshHandler provideRefreshHandler() {
        return new RefreshHandler();
    }

    @Provides
    @Singleton
    public BillsViewController provideBillsViewController() {
        // As a singleton this controller outlives any one screen, so any field it keeps is still
        // set when that screen is opened again.
        return new BillsViewController();
    }

    @Provides
    @Singleton
    public EstimateViewController provideEstimateViewController() {
        return new EstimateViewController();
    }

    @Provides
    @Singleton
    public ContactsViewController provideContactsViewController() {
        return new ContactsViewController();
    }

    @Provides
    @Singleton
    public BillsPresenter provideBillsPresenter() {
        return new BillsPresenter();
    }

    @Provides
    @Singleton
    public HomeViewController provideHomeViewController() {
        return new HomeViewController();
    }

    @Provides
    @Singleton
    public ServiceViewController provideServiceViewController() {
        return new ServiceViewController();
    }

    @Provides
    @Singleton
    public Connect900Controller provideConnect900Controller() {
        // The connect controllers each have their own binding and instance; the order of these
        // methods has no effect on when Dagger creates them, since scoped bindings are built on
        // first request.
        return new Connect900Controller();
    }

    @Provides
    @Singleton
    public TariffViewController provideTariffViewController() {
        return new TariffViewController();
    }

    @Provides
    @Singleton
    public Connect909Controller provideConnect909Controller() {
        return new Connect909Controller();
    }

    @Provides
    @Singleton
    public ConnectCnibController provideConnectCnibController() {
        return new ConnectCnibController();
    }

    @Provides
    @Singleton
    public ConnectCostController provideConnectCostController() {
        return new ConnectCostController();
    }

    @Provides
    @Singleton
    public ConnectDenyController provideConnectDenyController() {
        return new ConnectDenyController();
    }

    @Provides
    @Singleton
    public ConnectGPRSController provideConnectGPRSController() {
        return new ConnectGPRSController();
    }

    @Provides
    @Singleton
    public ConnectIKController provideConnectIKController() {
        return new ConnectIKController();
    }

    @Provides
    @Singleton
    public ConnectOfficeController provideConnectOfficeController() {
        return new ConnectOfficeController();
    }

    @Provides
    @Singleton
    public ConnectOneController provideConnectOneController() {
        return new ConnectOneController();
    }

    @Provides
    @Singleton
    public ConnectPeriodController provideConnectPeriodController() {
        return new ConnectPeriodController();
    }

    @Provides
    @Singleton
    public ConnectRedirController provideConnectRedirController() {
        return new ConnectRedirController();
    }

    @Provides
    @Singleton
    public ConnectSMSController provideConnectSMSController() {
        return new ConnectSMSController();
    }

    @Provides
    @Singleton
    public ConnectSSRController provideConnectSSRController() {
        // Nothing in the module overrides bindings, so adding a second provider for a type already
        // bound here, such as another ConnectSSRController method, makes Dagger report a duplicate
        // binding at compile time.
        return new ConnectSSRController();
    }
}
