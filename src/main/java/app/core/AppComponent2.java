/*
 * Assembles a dependency container from one AppModule and fills the members of activities,
 * controllers, adapters, receivers and helper objects that callers pass to it. The Builder must
 * receive the module before build(), which constructs AppComponentImpl and returns it typed as an
 * ActivityVisitor. The constructor wraps one module factory per provider field in Dagger's
 * DoubleCheck, so each field creates its object on the first get() and returns that same object
 * afterwards, and every injection within one component shares it. A caller hands an object to a
 * visit method, which forwards to an inject method; that method reads provider fields, casts each
 * result to the member's type, passes it to a static per-type injector and returns the same
 * object. Activity injectors start with four common base members, and most then add a
 * SessionPreferences and a PdfDownloader before their own members.
 */
package app.core;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import common.BillsPagerAdapter;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.AppMembersInjector;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.BillsActivityMembersInjector;
import lv.lmt.manslmt.activities.bills.BillsBankActivity;
import lv.lmt.manslmt.activities.bills.BillsBankActivityMembersInjector;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivityMembersInjector;
import lv.lmt.manslmt.activities.bills.PaymentActivity;
import lv.lmt.manslmt.activities.bills.PaymentActivityMembersInjector;
import lv.lmt.manslmt.activities.bills.controllers.BillsArchiveController;
import lv.lmt.manslmt.activities.bills.controllers.BillsArchiveInjector;
import lv.lmt.manslmt.activities.bills.controllers.BillsEstimateController;
import lv.lmt.manslmt.activities.bills.controllers.BillsEstimateInjector;
import lv.lmt.manslmt.activities.bills.controllers.BillsReceiptController;
import lv.lmt.manslmt.activities.bills.controllers.BillsReceiptInjector;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewInjector;
import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;
import lv.lmt.manslmt.activities.bills.controllers.EstimateViewInjector;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.chat.ChatActivity_MembersInjector;
import lv.lmt.manslmt.activities.contacts.ContactsActivity;
import lv.lmt.manslmt.activities.contacts.ContactsActivity_MembersInjector;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsContactsController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsContactsInjector;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsMapController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsMapInjector;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewInjector;
import lv.lmt.manslmt.activities.devices.DeviceActivity;
import lv.lmt.manslmt.activities.devices.DeviceActivityMembersInjector;
import lv.lmt.manslmt.activities.devices.DeviceInfoActivity;
import lv.lmt.manslmt.activities.devices.DeviceInfoActivityMembersInjector;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity_MembersInjector;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.home.HomeActivity_MembersInjector;
import lv.lmt.manslmt.activities.home.controllers.HomeNotificationController;
import lv.lmt.manslmt.activities.home.controllers.HomeNotificationInjector;
import lv.lmt.manslmt.activities.home.controllers.HomeSectionButtonController;
import lv.lmt.manslmt.activities.home.controllers.HomeSectionButtonControllerInjector;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;
import lv.lmt.manslmt.activities.home.controllers.HomeViewControllerInjector;
import lv.lmt.manslmt.activities.login.BankActivity;
import lv.lmt.manslmt.activities.login.BankActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.CodeSMSActivity;
import lv.lmt.manslmt.activities.login.CodeSMSActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.CreatePinActivity;
import lv.lmt.manslmt.activities.login.CreatePinActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.login.LoginActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.TermsActivity;
import lv.lmt.manslmt.activities.login.TermsActivity_MembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginAccountController;
import lv.lmt.manslmt.activities.login.controllers.LoginAccountController_MembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginBankController;
import lv.lmt.manslmt.activities.login.controllers.LoginBankController_MembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginInfoController;
import lv.lmt.manslmt.activities.login.controllers.LoginInfoController_MembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginLanguageController;
import lv.lmt.manslmt.activities.login.controllers.LoginLanguageController_MembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginNumberController;
import lv.lmt.manslmt.activities.login.controllers.LoginNumberControllerMembersInjector;
import lv.lmt.manslmt.activities.login.controllers.LoginViewController;
import lv.lmt.manslmt.activities.login.controllers.LoginViewControllerMembersInjector;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.offers.OfferActivityMembersInjector;
import lv.lmt.manslmt.activities.offers.OfferDetailsActivity;
import lv.lmt.manslmt.activities.offers.OfferDetailsActivityMembersInjector;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivityMembersInjector;
import lv.lmt.manslmt.activities.service.AdditionalServiceActivity;
import lv.lmt.manslmt.activities.service.AdditionalServiceActivityMembersInjector;
import lv.lmt.manslmt.activities.service.CostControlActivity;
import lv.lmt.manslmt.activities.service.CostControlActivityMembersInjector;
import lv.lmt.manslmt.activities.service.OfficeActivity;
import lv.lmt.manslmt.activities.service.OfficeActivityMembersInjector;
import lv.lmt.manslmt.activities.service.RoamingActivity;
import lv.lmt.manslmt.activities.service.RoamingActivityMembersInjector;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceActivityMembersInjector;
import lv.lmt.manslmt.activities.service.ServiceConnectActivity;
import lv.lmt.manslmt.activities.service.ServiceConnectActivityMembersInjector;
import lv.lmt.manslmt.activities.service.ServiceInternetActivity;
import lv.lmt.manslmt.activities.service.ServiceInternetActivityInjector;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivityInjector;
import lv.lmt.manslmt.activities.service.controllers.ServiceInternetController;
import lv.lmt.manslmt.activities.service.controllers.ServiceInternetControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.ServiceOtherController;
import lv.lmt.manslmt.activities.service.controllers.ServiceTVController;
import lv.lmt.manslmt.activities.service.controllers.ServiceTVControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.ServiceTariffController;
import lv.lmt.manslmt.activities.service.controllers.ServiceTariffControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.ServiceViewController;
import lv.lmt.manslmt.activities.service.controllers.ServiceViewControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect900Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect900ControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect909Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect909ControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSControllerInjector;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRControllerInjector;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsApprovalDetailsActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalDetailsActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsChangePinActivity;
import lv.lmt.manslmt.activities.settings.SettingsChangePinActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsContactAddressActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactAddressActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsContactDetailsActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactDetailsActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsDeviceActivity;
import lv.lmt.manslmt.activities.settings.SettingsDeviceActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsEmailActivity;
import lv.lmt.manslmt.activities.settings.SettingsEmailActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsLanguageActivity;
import lv.lmt.manslmt.activities.settings.SettingsLanguageActivityInjector;
import lv.lmt.manslmt.activities.settings.SettingsNumberActivity;
import lv.lmt.manslmt.activities.settings.SettingsNumberActivityInjector;
import lv.lmt.manslmt.activities.tariff.TariffActivity;
import lv.lmt.manslmt.activities.tariff.TariffActivity_MembersInjector;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity_MembersInjector;
import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;
import lv.lmt.manslmt.activities.tariff.controllers.TariffViewControllerMembersInjector;
import lv.lmt.manslmt.activities.web.TermsWebActivity;
import lv.lmt.manslmt.activities.web.TermsWebActivityInjector;
import lv.lmt.manslmt.activities.web.WebViewActivity;
import lv.lmt.manslmt.activities.web.WebViewActivityInjector;
import lv.lmt.manslmt.adapters.BankListAdapter;
import lv.lmt.manslmt.adapters.BankListAdapterInjector;
import lv.lmt.manslmt.adapters.BillsArchiveListAdapter;
import lv.lmt.manslmt.adapters.BillsArchiveListAdapterInjector;
import lv.lmt.manslmt.adapters.ConnectionsListAdapter;
import lv.lmt.manslmt.adapters.ConnectionsListAdapterInjector;
import lv.lmt.manslmt.adapters.InfoListAdapter;
import lv.lmt.manslmt.adapters.InfoListAdapterInjector;
import lv.lmt.manslmt.adapters.TermsListAdapter;
import lv.lmt.manslmt.adapters.TermsListAdapterInjector;
import lv.lmt.manslmt.handlers.AdHandler;
import lv.lmt.manslmt.handlers.AdHandlerInjector;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.ErrorBarHandlerInjector;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.handlers.RefreshHandlerInjector;
import lv.lmt.manslmt.receivers.PushReceiver;
import lv.lmt.manslmt.receivers.PushReceiverMembersInjector;
import lv.lmt.manslmt.receivers.PushTokenReceiver;
import lv.lmt.manslmt.receivers.PushTokenReceiverMembersInjector;
import lv.lmt.manslmt.utils.AppPreferences;
import lv.lmt.manslmt.utils.AppPreferencesMembersInjector;
import lv.lmt.manslmt.utils.IntentLauncher;
import lv.lmt.manslmt.utils.IntentLauncherMembersInjector;
import lv.lmt.manslmt.utils.PdfDownloader;
import lv.lmt.manslmt.utils.PdfDownloaderMembersInjector;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Holds only the Builder and the component and keeps no state of its own. The private constructor
 * at the bottom leaves builder() as the only way in.
 */
public final class AppComponent2 {
    /**
     * Collects the AppModule. Each build() constructs a new AppComponentImpl with new DoubleCheck
     * wrappers, so memoized objects are shared within one component but not between two
     * components, even when both come from the same builder.
     */
    public static final class Builder {
        /**
         * Null until appModule(...) is called or the public field is assigned directly. build()
         * checks the field itself rather than trusting the setter, so a null assigned directly is
         * still caught before a component exists.
         */
        public AppModule appModule;

        /**
         * Fails with Dagger's IllegalStateException when the module is still null. Otherwise it
         * returns the new component typed as ActivityVisitor, so callers normally see only the
         * visit methods and not the public inject methods or provider fields.
         */
        public ActivityVisitor build() {
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            return new AppComponentImpl(this.appModule);
        }

        /**
         * Dagger's checkNotNull throws a NullPointerException for a null argument, so this path
         * never stores null. The builder is returned for chaining, and calling this again simply
         * replaces the earlier module.
         */
        public Builder appModule(AppModule gt) {
            this.appModule = (AppModule) Preconditions.checkNotNull(gt);
            return this;
        }

        /**
         * Private, so builders come only from AppComponent2.builder().
         */
        private Builder() {
        }
    }

    // Holds the scoped providers and performs member injection for every supported target type.
    public static final class AppComponentImpl implements ActivityVisitor {
        /**
         * Every provider field is a raw Dagger Provider, so get() returns Object and the casts in
         * the injectors are checked only at run time. If a module factory supplies a type other
         * than the one an injector casts to, the first injection that reads that field throws
         * ClassCastException, not the compiler. This field, from ProvideHomeViewControllerFactory,
         * is read as HomeViewController by HomeActivity, HomeNotificationController,
         * HomeSectionButtonController and EstimateViewController, which therefore all hold one
         * instance.
         */
        public Provider homeViewController;
        /**
         * Built by ProvidePaymentHelperFactory and cast to LocaleManager at every read. It fills
         * the menu, locale or presenter member of the bills, estimate, home, archive, tariff,
         * contacts, offer, device, settings and service screens, all with one instance.
         */
        public Provider pdfDownloader2;
        public Provider billsViewController;
        /**
         * Read as BillsRepository2 by three injectors: EstimateViewController as its estimate
         * loader, BillsViewController under injectPdfDownloader, and PaymentActivity as its
         * payment presenter.
         */
        public Provider billsRepository2;
        /**
         * Built by TrackerFactory rather than a Provide*Factory, yet cast to ApiClient wherever it
         * is read. A change to that factory's product type therefore shows up only when one of its
         * readers is first injected.
         */
        public Provider bankProvider;
        /**
         * Read only by EstimateActivity, cast to EstimateViewController. Removing that screen's
         * member would leave this provider without a reader.
         */
        public Provider estimateViewController;
        /**
         * Cast to AnalyticsTracker2 and read only by the two offer screens, as navigation handler
         * in OfferActivity and as router in OfferDetailsActivity.
         */
        public Provider analyticsTracker2;
        public Provider refreshHandler;
        /**
         * This provider yields a ReportExporter and offerDetailsHelper below yields a
         * CrashReporter2. OfferDetailsActivity is the only reader of both, as its subscription
         * presenter and confirm controller.
         */
        public Provider offerDetailsFormatter;
        public Provider offerDetailsHelper;
        /**
         * The most shared service object, cast to ServiceCallManager. All thirteen connect
         * controllers, the ServiceConnect, ServiceInternet, ServiceSubscriber, Roaming, Archive
         * and TariffDetails activities, ServiceTVController, ServiceViewController,
         * TariffViewController and HomeViewController read it, so they all work with one instance.
         */
        public Provider serviceCallManager;
        /**
         * Cast to BillsPresenter and read well beyond the bills screens: service activities,
         * SettingsActivity, SettingsDeviceActivity, TariffDetailsActivity, ServiceViewController,
         * TariffViewController, ConnectPeriodController, LoginViewController and
         * ContactsMapController also take it.
         */
        public Provider billsPresenter;
        /**
         * Read by ServiceActivity and by the internet, TV and tariff service controllers, so the
         * four of them hold one ServiceViewController.
         */
        public Provider serviceViewController;
        /**
         * Cast to PermissionHelper for the ServiceConnect, ServiceInternet, Roaming and
         * TariffDetails activities, ServiceTVController and ConnectCostController.
         */
        public Provider serviceHelper;
        /**
         * One provider per connect type, thirteen in all. ServiceConnectActivity is their only
         * reader in this component, so the first time that screen is injected each of the thirteen
         * factories is asked for an object, and later injections reuse them.
         */
        public Provider connectSmsController;
        public Provider connectIkController;
        public Provider connectGprsController;
        public Provider connectOneController;
        public Provider connectPeriodController;
        public Provider connectDenyController;
        public Provider connectCostController;
        public Provider connectCnibController;
        public Provider connect909Controller;
        public Provider connect900Controller;
        public Provider connectSsrController;
        public Provider connectRedirController;
        /**
         * The only connect controller created in initializeProvidersC; the other twelve come from
         * initializeProvidersB. The split changes nothing, because every factory takes only the
         * module and none depends on another provider.
         */
        public Provider connectOfficeController;
        /**
         * Read only by TariffActivity, cast to TariffViewController.
         */
        public Provider tariffViewController;
        /**
         * Built by ProvideAnalyticsTrackerFactory and cast to AnalyticsTracker. It supplies the
         * fourth base member of every activity, several analytics, navigator, callback and
         * roaming-helper members, the login controllers, and App through injectApp.
         */
        public Provider app;
        /**
         * Cast to SettingsRequestManager and read by the settings screens as their subscriber
         * service.
         */
        public Provider settingsRepository;
        /**
         * Cast to SessionPreferences and the most widely read field here. Several injectors read
         * it more than once under different member names; since it is memoized, each of those
         * members receives one and the same object.
         */
        public Provider userSession;
        /**
         * Created through ProviderAdapter.of rather than a create() factory, and cast to
         * DialogHelper. DoubleCheck still memoizes its result like the other fields.
         */
        public Provider approvalHelper;
        /**
         * Cast to Context for every Context member in this component.
         */
        public Provider applicationContext;
        /**
         * Built by ServiceFactory and cast to ServiceHub. DeviceActivity and HomeViewController
         * are its readers, so both share one hub.
         */
        public Provider deviceHub;
        /**
         * Cast to AppPreferences and read by the SessionPreferences and ApiClient2 injections.
         * injectAppPreferences does not use this field.
         */
        public Provider appPreferences;
        public Provider contactsViewController;
        /**
         * Built by ProvideImageLoaderFactory but cast to ErrorMapper at every read. Besides the
         * repository-style injectors, PdfDownloader takes it as its storage member and
         * LoginManager as its preferences member.
         */
        public Provider imageLoader;
        public Provider contactsRepository;
        /**
         * Built by ProvideApiClientFactory but cast to ViewAnimator at every read. It is the
         * common animator or UI-helper source for activities, controllers, adapters, dialogs and
         * helpers, all of which share one instance.
         */
        public Provider apiClient;
        /**
         * Cast to VersionUpdateDialog. HomeViewController reads it as its feature gate and
         * LoginViewController as its user notice handler.
         */
        public Provider userNoticeHandler;
        /**
         * Cast to IntentLauncher, not to NetworkMonitor; the NetworkMonitor base member of each
         * activity comes from pinScreenHandler instead.
         */
        public Provider networkMonitor;
        /**
         * Cast to PaymentProcessor for HomeViewController, as its session handler, and
         * BillsReceiptController, as its payment service.
         */
        public Provider paymentProcessor;
        /**
         * Cast to PinLauncher for ServiceSubscriberActivity, AdHandler, HomeViewController and
         * BillsViewController.
         */
        public Provider notificationsService;
        /**
         * Cast to ImageCache. Only HomeViewController reads it, as its session lock.
         */
        public Provider homeMessagesHandler;
        /**
         * Cast to Endpoints. It supplies the second base member of every activity and is read a
         * second time by several screens under other member names, such as session guard,
         * preferences and login manager.
         */
        public Provider analytics;
        /**
         * Built by AdHandlerFactory. HomeViewController is its only reader.
         */
        public Provider adHandler;
        /**
         * Cast to LoginManager. The login, SMS-code, terms, web and payment screens, the login
         * controllers, Endpoints, ImageCache and PushTokenReceiver read it.
         */
        public Provider accountRepository;
        public Provider billsCache;
        /**
         * Cast to KeyboardHelper wherever read, including under presenter, progress handler, fee
         * service, connection helper and map source names.
         */
        public Provider pinManager;
        public Provider contactsMapHelper;
        public Provider stringUtils;
        public Provider dialogHandler;
        /**
         * Built by ScopeProvider and cast to ApiClient2. Every repository-style injector takes it,
         * and so do Endpoints and LoginManager.
         */
        public Provider contactsService;
        /**
         * Built by ProvideApiServiceFactory but cast to AppDataCache. It is read under store,
         * cache, repository, data-source and settings-manager names across most screens and
         * controllers.
         */
        public Provider apiService;
        /**
         * Cast to ConfigLoader and read by the NetworkMonitor, LoginManager and ApiClient2
         * injections.
         */
        public Provider configLoader;
        /**
         * Built by ProvideLoginSessionFactory but cast to LanguageHelper. It supplies the first
         * base member of every activity and is read again by SettingsActivity,
         * SettingsLanguageActivity, the login language and view controllers and ApiClient2.
         */
        public Provider loginSession;
        /**
         * Built by ProvideDataStoreFactory but cast to SecurityChecker at every read.
         */
        public Provider dataStore;
        /**
         * Cast to PdfDownloader. It is the second session extra of most activities and also a
         * member of BillsRepository2.
         */
        public Provider pdfDownloader;
        /**
         * Built by ProvidePinScreenHandlerFactory but cast to NetworkMonitor. It supplies the
         * third base member of every activity and nothing else.
         */
        public Provider pinScreenHandler;
        public Provider loginListener;
        public Provider welcomeHandler;
        /**
         * Cast to ErrorBarHandler. One instance serves every screen and controller that receives
         * an error bar member.
         */
        public Provider errorBarHandler;
        /**
         * Built by ProvideStringProviderFactory but cast to BillsRepository. Many screens and all
         * thirteen connect controllers read it under dialog, navigation, progress, transition,
         * executor and UI-runner names.
         */
        public Provider stringProvider;
        public final AppComponentImpl self;
        /**
         * Read only by injectAppPreferences, which calls the module's preference factory directly
         * instead of going through a provider field.
         */
        public final AppModule appModule;

        /**
         * Runs the three provider batches before build() returns the component. DoubleCheck is
         * lazy, so no factory is asked for an object here; each object is created by the first
         * get() during some injection, on that caller's thread, and DoubleCheck's locking keeps
         * concurrent first calls to one instance. Each factory takes only the module, so the
         * batches could run in any order. What matters is that all of them finish before any visit
         * method reads a field, since an unassigned field would throw a NullPointerException on
         * get().
         */
        public AppComponentImpl(AppModule appModule) {
            this.self = this;
            this.appModule = appModule;
            initializeProvidersA(appModule);
            initializeProvidersB(appModule);
            initializeProvidersC(appModule);
        }

        /**
         * Visit methods only dispatch: the passed object is filled in place and the reference the
         * inject method returns is discarded. Visiting one object twice sets the same shared
         * members again.
         */
        @Override
        public void visitPaymentActivity(PaymentActivity paymentActivity) {
            injectPaymentActivity(paymentActivity);
        }

        @Override
        public void visitHomeActivity(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        /**
         * Forwards to injectBillsBankActivityFields, whose name differs from the pattern of the
         * other inject methods; look for that name when changing this screen's members.
         */
        @Override
        public void visitBillsBankActivity(BillsBankActivity billsBankActivity) {
            injectBillsBankActivityFields(billsBankActivity);
        }

        /**
         * Takes the four base members but not the two session extras, so SessionPreferences comes
         * only through injectSettings. analytics is read twice, which makes the Endpoints given to
         * injectSessionGuard the same object as the base member. injectPresenter receives the
         * KeyboardHelper and injectNavigation the FingerprintController from dialogHandler.
         */
        public final CreatePinActivity injectCreatePinActivity(CreatePinActivity createPinActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(createPinActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(createPinActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(createPinActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(createPinActivity, (AnalyticsTracker) this.app.get());
            CreatePinActivity_MembersInjector.injectPresenter(createPinActivity, (KeyboardHelper) this.pinManager.get());
            CreatePinActivity_MembersInjector.injectSettings(createPinActivity, (SessionPreferences) this.userSession.get());
            CreatePinActivity_MembersInjector.injectErrorBarHandler(createPinActivity, (ErrorBarHandler) this.errorBarHandler.get());
            CreatePinActivity_MembersInjector.injectNavigation(createPinActivity, (FingerprintController) this.dialogHandler.get());
            CreatePinActivity_MembersInjector.injectSessionGuard(createPinActivity, (Endpoints) this.analytics.get());
            return createPinActivity;
        }

        /**
         * Receives one controller per connect type, each pulled from its own provider rather than
         * built here. Adding a connect type means a provider in the initializers, a line here and
         * an injector plus a visit override for the controller itself. Several member names differ
         * from the supplied type: injectServiceRepository takes a PermissionHelper,
         * injectSessionStore an AppDataCache, injectDialogManager a BillsRepository,
         * injectNavigator a ViewAnimator, injectMenuHelper a LocaleManager, injectConnectionHelper
         * a KeyboardHelper and injectPreferences a BillsPresenter.
         */
        public final ServiceConnectActivity injectServiceConnectActivity(ServiceConnectActivity serviceConnectActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(serviceConnectActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(serviceConnectActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(serviceConnectActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(serviceConnectActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(serviceConnectActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(serviceConnectActivity, (PdfDownloader) this.pdfDownloader.get());
            ServiceConnectActivityMembersInjector.injectServiceRepository(serviceConnectActivity, (PermissionHelper) this.serviceHelper.get());
            ServiceConnectActivityMembersInjector.injectSessionStore(serviceConnectActivity, (AppDataCache) this.apiService.get());
            // userSession is memoized, so injectAppSettings receives the very SessionPreferences
            // that the session extra already set.
            ServiceConnectActivityMembersInjector.injectAppSettings(serviceConnectActivity, (SessionPreferences) this.userSession.get());
            ServiceConnectActivityMembersInjector.injectStringUtils(serviceConnectActivity, (StringUtils) this.stringUtils.get());
            ServiceConnectActivityMembersInjector.injectNavigationHelper(serviceConnectActivity, (ServiceCallManager) this.serviceCallManager.get());
            ServiceConnectActivityMembersInjector.injectDialogManager(serviceConnectActivity, (BillsRepository) this.stringProvider.get());
            ServiceConnectActivityMembersInjector.injectErrorBarHandler(serviceConnectActivity, (ErrorBarHandler) this.errorBarHandler.get());
            ServiceConnectActivityMembersInjector.injectNavigator(serviceConnectActivity, (ViewAnimator) this.apiClient.get());
            ServiceConnectActivityMembersInjector.injectMenuHelper(serviceConnectActivity, (LocaleManager) this.pdfDownloader2.get());
            ServiceConnectActivityMembersInjector.injectConnectionHelper(serviceConnectActivity, (KeyboardHelper) this.pinManager.get());
            ServiceConnectActivityMembersInjector.injectPreferences(serviceConnectActivity, (BillsPresenter) this.billsPresenter.get());
            // The connect controllers follow in a fixed order. Each comes from a distinct
            // provider, so a fresh component asks all thirteen factories for objects during this
            // screen's first injection.
            ServiceConnectActivityMembersInjector.injectConnectSMSController(serviceConnectActivity, (ConnectSMSController) this.connectSmsController.get());
            ServiceConnectActivityMembersInjector.injectConnectIKController(serviceConnectActivity, (ConnectIKController) this.connectIkController.get());
            ServiceConnectActivityMembersInjector.injectConnectGPRSController(serviceConnectActivity, (ConnectGPRSController) this.connectGprsController.get());
            ServiceConnectActivityMembersInjector.injectConnectOneController(serviceConnectActivity, (ConnectOneController) this.connectOneController.get());
            ServiceConnectActivityMembersInjector.injectConnectPeriodController(serviceConnectActivity, (ConnectPeriodController) this.connectPeriodController.get());
            ServiceConnectActivityMembersInjector.injectConnectDenyController(serviceConnectActivity, (ConnectDenyController) this.connectDenyController.get());
            ServiceConnectActivityMembersInjector.injectConnectCostController(serviceConnectActivity, (ConnectCostController) this.connectCostController.get());
            ServiceConnectActivityMembersInjector.injectConnectCnibController(serviceConnectActivity, (ConnectCnibController) this.connectCnibController.get());
            ServiceConnectActivityMembersInjector.injectConnect909Controller(serviceConnectActivity, (Connect909Controller) this.connect909Controller.get());
            ServiceConnectActivityMembersInjector.injectConnect900Controller(serviceConnectActivity, (Connect900Controller) this.connect900Controller.get());
            ServiceConnectActivityMembersInjector.injectConnectSSRController(serviceConnectActivity, (ConnectSSRController) this.connectSsrController.get());
            ServiceConnectActivityMembersInjector.injectConnectRedirController(serviceConnectActivity, (ConnectRedirController) this.connectRedirController.get());
            ServiceConnectActivityMembersInjector.injectConnectOfficeController(serviceConnectActivity, (ConnectOfficeController) this.connectOfficeController.get());
            return serviceConnectActivity;
        }

        /**
         * Empty: a StringUtils passed here is left unchanged, although the stringUtils provider
         * hands StringUtils to many injectors.
         */
        @Override
        public void visitStringUtils(StringUtils stringUtils) {
        }

        @Override
        public void visitSettingsContactAddressActivity(SettingsContactAddressActivity settingsContactAddressActivity) {
            injectSettingsContactAddressActivity(settingsContactAddressActivity);
        }

        @Override
        public void visitFingerprintController(FingerprintController fingerprintController) {
            injectFingerprintController(fingerprintController);
        }

        /**
         * InjectorTarget needs only SessionPreferences. The same handler type also reaches
         * LoginActivity and HomeViewController through the welcomeHandler provider.
         */
        public final InjectorTarget injectInjectorTarget(InjectorTarget welcomeHandler) {
            FieldInjector2.injectField(welcomeHandler, (SessionPreferences) this.userSession.get());
            return welcomeHandler;
        }

        /**
         * Reads app twice, so the base AnalyticsTracker and injectAnalyticsTracker are one object;
         * likewise the SessionPreferences extra and injectSubscriptionInfo. injectArcAnimator
         * takes the ViewAnimator, injectServiceRepository the AppDataCache, injectPurchaseGuard
         * the PermissionHelper, injectDialogHelper the BillsRepository and injectServiceNavigator
         * the BillsPresenter.
         */
        public final ServiceInternetActivity injectServiceInternetActivity(ServiceInternetActivity serviceInternetActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(serviceInternetActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(serviceInternetActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(serviceInternetActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(serviceInternetActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(serviceInternetActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(serviceInternetActivity, (PdfDownloader) this.pdfDownloader.get());
            ServiceInternetActivityInjector.injectArcAnimator(serviceInternetActivity, (ViewAnimator) this.apiClient.get());
            ServiceInternetActivityInjector.injectServiceRepository(serviceInternetActivity, (AppDataCache) this.apiService.get());
            ServiceInternetActivityInjector.injectErrorBarHandler(serviceInternetActivity, (ErrorBarHandler) this.errorBarHandler.get());
            ServiceInternetActivityInjector.injectInternetActivator(serviceInternetActivity, (ServiceCallManager) this.serviceCallManager.get());
            ServiceInternetActivityInjector.injectStringUtils(serviceInternetActivity, (StringUtils) this.stringUtils.get());
            ServiceInternetActivityInjector.injectPurchaseGuard(serviceInternetActivity, (PermissionHelper) this.serviceHelper.get());
            ServiceInternetActivityInjector.injectDialogHelper(serviceInternetActivity, (BillsRepository) this.stringProvider.get());
            ServiceInternetActivityInjector.injectSubscriptionInfo(serviceInternetActivity, (SessionPreferences) this.userSession.get());
            ServiceInternetActivityInjector.injectMenuHelper(serviceInternetActivity, (LocaleManager) this.pdfDownloader2.get());
            ServiceInternetActivityInjector.injectAnalyticsTracker(serviceInternetActivity, (AnalyticsTracker) this.app.get());
            ServiceInternetActivityInjector.injectServiceNavigator(serviceInternetActivity, (BillsPresenter) this.billsPresenter.get());
            return serviceInternetActivity;
        }

        @Override
        public void visitBillsActivity(BillsActivity billsActivity) {
            injectBillsActivity(billsActivity);
        }

        @Override
        public void visitLoginInfoController(LoginInfoController loginInfoController) {
            injectLoginInfoController(loginInfoController);
        }

        @Override
        public void visitCodeSMSActivity(CodeSMSActivity codeSMSActivity) {
            injectCodeSMSActivity(codeSMSActivity);
        }

        /**
         * Member names follow DeviceActivity's injector, not the supplied type. injectPresenter
         * receives a LocaleManager, injectContractHandler a SessionPreferences,
         * injectSettingsHandler a ServiceHub, injectDeviceStore an AppDataCache and
         * injectCallbackHandler an AnalyticsTracker.
         */
        public final DeviceActivity injectDeviceActivity(DeviceActivity deviceActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(deviceActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(deviceActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(deviceActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(deviceActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(deviceActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(deviceActivity, (PdfDownloader) this.pdfDownloader.get());
            DeviceActivityMembersInjector.injectPresenter(deviceActivity, (LocaleManager) this.pdfDownloader2.get());
            DeviceActivityMembersInjector.injectContractHandler(deviceActivity, (SessionPreferences) this.userSession.get());
            // deviceHub is read only here and by HomeViewController, so this screen and the home
            // controller share one ServiceHub.
            DeviceActivityMembersInjector.injectSettingsHandler(deviceActivity, (ServiceHub) this.deviceHub.get());
            DeviceActivityMembersInjector.injectErrorBarHandler(deviceActivity, (ErrorBarHandler) this.errorBarHandler.get());
            DeviceActivityMembersInjector.injectRefreshHandler(deviceActivity, (RefreshHandler) this.refreshHandler.get());
            DeviceActivityMembersInjector.injectDeviceStore(deviceActivity, (AppDataCache) this.apiService.get());
            // app is read again, so the callback handler is the same AnalyticsTracker object as
            // the base analytics member.
            DeviceActivityMembersInjector.injectCallbackHandler(deviceActivity, (AnalyticsTracker) this.app.get());
            DeviceActivityMembersInjector.injectStringUtils(deviceActivity, (StringUtils) this.stringUtils.get());
            return deviceActivity;
        }

        /**
         * Context, the ViewAnimator under injectSettings, and the shared ServiceViewController.
         * Because ServiceActivity and the TV and tariff controllers read the same provider, all of
         * them hold one ServiceViewController.
         */
        public final ServiceInternetController injectServiceInternetController(ServiceInternetController serviceInternetController) {
            ServiceInternetControllerInjector.injectContext(serviceInternetController, (Context) this.applicationContext.get());
            ServiceInternetControllerInjector.injectSettings(serviceInternetController, (ViewAnimator) this.apiClient.get());
            ServiceInternetControllerInjector.injectViewController(serviceInternetController, (ServiceViewController) this.serviceViewController.get());
            return serviceInternetController;
        }

        @Override
        public void visitLoginNumberController(LoginNumberController loginNumberController) {
            injectLoginNumberController(loginNumberController);
        }

        @Override
        public void visitHomeSectionButtonController(HomeSectionButtonController homeSectionButtonController) {
            injectHomeSectionButtonController(homeSectionButtonController);
        }

        @Override
        public void visitAnalyticsTracker2(AnalyticsTracker2 analyticsTracker2) {
            injectAnalyticsTracker2(analyticsTracker2);
        }

        /**
         * Lighter than DeviceActivity: after the base four and the session extras only a
         * ViewAnimator, a LocaleManager and the AppDataCache, with no error bar, refresh handler
         * or ServiceHub.
         */
        public final DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(deviceInfoActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(deviceInfoActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(deviceInfoActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(deviceInfoActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(deviceInfoActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(deviceInfoActivity, (PdfDownloader) this.pdfDownloader.get());
            DeviceInfoActivityMembersInjector.injectPaymentAnimator(deviceInfoActivity, (ViewAnimator) this.apiClient.get());
            DeviceInfoActivityMembersInjector.injectMenuPresenter(deviceInfoActivity, (LocaleManager) this.pdfDownloader2.get());
            DeviceInfoActivityMembersInjector.injectDeviceStore(deviceInfoActivity, (AppDataCache) this.apiService.get());
            return deviceInfoActivity;
        }

        /**
         * ServiceCallManager is supplied twice, through injectServiceRepository and
         * injectNavigator, both from the serviceCallManager provider. injectIntentNavigator
         * receives a PinLauncher, injectDialogManager a BillsPresenter and
         * injectTransitionHelper a BillsRepository.
         */
        public final ServiceSubscriberActivity injectServiceSubscriberActivity(ServiceSubscriberActivity serviceSubscriberActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(serviceSubscriberActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(serviceSubscriberActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(serviceSubscriberActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(serviceSubscriberActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(serviceSubscriberActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(serviceSubscriberActivity, (PdfDownloader) this.pdfDownloader.get());
            // Same object as the session extra set just before, since userSession is memoized.
            ServiceSubscriberActivityInjector.injectPreferences(serviceSubscriberActivity, (SessionPreferences) this.userSession.get());
            ServiceSubscriberActivityInjector.injectServiceRepository(serviceSubscriberActivity, (ServiceCallManager) this.serviceCallManager.get());
            ServiceSubscriberActivityInjector.injectErrorBarHandler(serviceSubscriberActivity, (ErrorBarHandler) this.errorBarHandler.get());
            ServiceSubscriberActivityInjector.injectDialogManager(serviceSubscriberActivity, (BillsPresenter) this.billsPresenter.get());
            ServiceSubscriberActivityInjector.injectMenuHelper(serviceSubscriberActivity, (LocaleManager) this.pdfDownloader2.get());
            ServiceSubscriberActivityInjector.injectRefreshHandler(serviceSubscriberActivity, (RefreshHandler) this.refreshHandler.get());
            ServiceSubscriberActivityInjector.injectSubscriberCache(serviceSubscriberActivity, (AppDataCache) this.apiService.get());
            ServiceSubscriberActivityInjector.injectNavigator(serviceSubscriberActivity, (ServiceCallManager) this.serviceCallManager.get());
            ServiceSubscriberActivityInjector.injectTransitionHelper(serviceSubscriberActivity, (BillsRepository) this.stringProvider.get());
            ServiceSubscriberActivityInjector.injectIntentNavigator(serviceSubscriberActivity, (PinLauncher) this.notificationsService.get());
            return serviceSubscriberActivity;
        }

        @Override
        public void visitSettingsDeviceActivity(SettingsDeviceActivity settingsDeviceActivity) {
            injectSettingsDeviceActivity(settingsDeviceActivity);
        }

        @Override
        public void visitServiceActivity(ServiceActivity serviceActivity) {
            injectServiceActivity(serviceActivity);
        }

        /**
         * First batch of provider setup. It covers the providers nearly every injector reads:
         * session, context, API client, string utilities, error bar. Each field is wrapped by
         * DoubleCheck.provider exactly once here, and that one wrapper is reused by every
         * injection that reads the field. analytics comes from ServiceFactory2, contactsService
         * from ScopeProvider and errorBarHandler from ErrorBarHandlerProvider, not from a
         * Provide*Factory, so look them up by those names.
         */
        public final void initializeProvidersA(AppModule appModule2) {
            this.app = DoubleCheck.provider(ProvideAnalyticsTrackerFactory.create(appModule2));
            this.userSession = DoubleCheck.provider(ProvideUserSessionFactory.create(appModule2));
            this.applicationContext = DoubleCheck.provider(ProvideApplicationContextFactory.create(appModule2));
            this.appPreferences = DoubleCheck.provider(ProvideAppPreferencesFactory.create(appModule2));
            this.imageLoader = DoubleCheck.provider(ProvideImageLoaderFactory.create(appModule2));
            this.apiClient = DoubleCheck.provider(ProvideApiClientFactory.create(appModule2));
            this.networkMonitor = DoubleCheck.provider(ProvideNetworkMonitorFactory.create(appModule2));
            this.notificationsService = DoubleCheck.provider(ProvideNotificationsServiceFactory.create(appModule2));
            this.analytics = DoubleCheck.provider(ServiceFactory2.create(appModule2));
            this.accountRepository = DoubleCheck.provider(ProvideAccountRepositoryFactory.create(appModule2));
            this.pinManager = DoubleCheck.provider(ProvidePinManagerFactory.create(appModule2));
            this.stringUtils = DoubleCheck.provider(ProvideStringUtilsFactory.create(appModule2));
            this.dialogHandler = DoubleCheck.provider(ProvideDialogHandlerFactory.create(appModule2));
            this.contactsService = DoubleCheck.provider(ScopeProvider.create(appModule2));
            this.apiService = DoubleCheck.provider(ProvideApiServiceFactory.create(appModule2));
            this.configLoader = DoubleCheck.provider(ProvideConfigLoaderFactory.create(appModule2));
            this.loginSession = DoubleCheck.provider(ProvideLoginSessionFactory.create(appModule2));
            this.dataStore = DoubleCheck.provider(ProvideDataStoreFactory.create(appModule2));
            this.pdfDownloader = DoubleCheck.provider(ProvidePdfDownloaderFactory.create(appModule2));
            this.pinScreenHandler = DoubleCheck.provider(ProvidePinScreenHandlerFactory.create(appModule2));
            this.loginListener = DoubleCheck.provider(ProvideLoginListenerFactory.create(appModule2));
            this.welcomeHandler = DoubleCheck.provider(ProvideWelcomeHandlerFactory.create(appModule2));
            this.errorBarHandler = DoubleCheck.provider(ErrorBarHandlerProvider.create(appModule2));
            this.stringProvider = DoubleCheck.provider(ProvideStringProviderFactory.create(appModule2));
            // The last object of this batch. Its factory runs only when HomeActivity or another
            // reader first calls get(), whatever the line's position among the batches.
            this.homeViewController = DoubleCheck.provider(ProvideHomeViewControllerFactory.create(appModule2));
        }

        /**
         * ServiceHub takes the same ApiClient2 and ErrorMapper pair as the other repository-like
         * types (ServiceCallManager, SettingsRequestManager, ConnectionCache, BillsRepository2,
         * PaymentProcessor, LoginManager, AnalyticsTracker2). A change to how network calls
         * or errors are handled reaches all of them through the contactsService and imageLoader
         * providers.
         */
        public final ServiceHub injectServiceHub(ServiceHub deviceHub) {
            DeviceHubMembersInjector.injectApiClient(deviceHub, (ApiClient2) this.contactsService.get());
            DeviceHubMembersInjector.injectErrorMapper(deviceHub, (ErrorMapper) this.imageLoader.get());
            return deviceHub;
        }

        /**
         * The widest service tab controller: Context, the shared ServiceViewController,
         * StringUtils, and the same PermissionHelper, ServiceCallManager, BillsRepository and
         * AppDataCache instances that ServiceConnectActivity receives. injectRequester takes the
         * PermissionHelper and injectDataStore the AppDataCache.
         */
        public final ServiceTVController injectServiceTVController(ServiceTVController serviceTVController) {
            ServiceTVControllerInjector.injectContext(serviceTVController, (Context) this.applicationContext.get());
            ServiceTVControllerInjector.injectViewController(serviceTVController, (ServiceViewController) this.serviceViewController.get());
            ServiceTVControllerInjector.injectStringUtils(serviceTVController, (StringUtils) this.stringUtils.get());
            ServiceTVControllerInjector.injectRequester(serviceTVController, (PermissionHelper) this.serviceHelper.get());
            ServiceTVControllerInjector.injectServiceRepository(serviceTVController, (ServiceCallManager) this.serviceCallManager.get());
            ServiceTVControllerInjector.injectDialogHelper(serviceTVController, (BillsRepository) this.stringProvider.get());
            ServiceTVControllerInjector.injectDataStore(serviceTVController, (AppDataCache) this.apiService.get());
            return serviceTVController;
        }

        /**
         * ApiClient gets no member injection. It is only handed out by the bankProvider field
         * to BankListAdapter and PaymentActivity.
         */
        @Override
        public void visitApiClient(ApiClient bankProvider) {
        }

        @Override
        public void visitMarkerInfoPopup(MarkerInfoPopup contactsMapHelper) {
            injectMarkerInfoPopup(contactsMapHelper);
        }

        /**
         * Second batch: bills, offers, refresh, service objects and twelve of the thirteen connect
         * controllers. Adding a provider means a new field, one DoubleCheck line in a batch and
         * the reads in its injectors; the batch it goes into does not matter.
         */
        public final void initializeProvidersB(AppModule appModule2) {
            this.pdfDownloader2 = DoubleCheck.provider(ProvidePaymentHelperFactory.create(appModule2));
            this.billsViewController = DoubleCheck.provider(ProvideBillsViewControllerFactory.create(appModule2));
            this.billsRepository2 = DoubleCheck.provider(ProvideBillsRepository2Factory.create(appModule2));
            // bankProvider comes from TrackerFactory, not from a Provide*Factory, so look it up by
            // that name.
            this.bankProvider = DoubleCheck.provider(TrackerFactory.create(appModule2));
            this.estimateViewController = DoubleCheck.provider(ProvideEstimateViewControllerFactory.create(appModule2));
            this.analyticsTracker2 = DoubleCheck.provider(ProvideAnalyticsTracker2Factory.create(appModule2));
            this.refreshHandler = DoubleCheck.provider(ProvideRefreshHandlerFactory.create(appModule2));
            this.offerDetailsFormatter = DoubleCheck.provider(ProvideOfferDetailsFormatterFactory.create(appModule2));
            this.offerDetailsHelper = DoubleCheck.provider(ProvideOfferDetailsHelperFactory.create(appModule2));
            this.serviceCallManager = DoubleCheck.provider(ProvideServiceCallManagerFactory.create(appModule2));
            this.billsPresenter = DoubleCheck.provider(ProvideBillsPresenterFactory.create(appModule2));
            this.serviceViewController = DoubleCheck.provider(ProvideServiceViewControllerFactory.create(appModule2));
            this.serviceHelper = DoubleCheck.provider(ProvideServiceHelperFactory.create(appModule2));
            this.connectSmsController = DoubleCheck.provider(ProvideConnectSMSControllerFactory.create(appModule2));
            this.connectIkController = DoubleCheck.provider(ProvideConnectIKControllerFactory.create(appModule2));
            this.connectGprsController = DoubleCheck.provider(ProvideConnectGPRSControllerFactory.create(appModule2));
            this.connectOneController = DoubleCheck.provider(ProvideConnectOneControllerFactory.create(appModule2));
            this.connectPeriodController = DoubleCheck.provider(ProvideConnectPeriodControllerFactory.create(appModule2));
            this.connectDenyController = DoubleCheck.provider(ProvideConnectDenyControllerFactory.create(appModule2));
            this.connectCostController = DoubleCheck.provider(ProvideConnectCostControllerFactory.create(appModule2));
            this.connectCnibController = DoubleCheck.provider(ProvideConnectCnibControllerFactory.create(appModule2));
            this.connect909Controller = DoubleCheck.provider(ProvideConnect909ControllerFactory.create(appModule2));
            this.connect900Controller = DoubleCheck.provider(ProvideConnect900ControllerFactory.create(appModule2));
            this.connectSsrController = DoubleCheck.provider(ProvideConnectSSRControllerFactory.create(appModule2));
            this.connectRedirController = DoubleCheck.provider(ProvideConnectRedirControllerFactory.create(appModule2));
        }

        /**
         * Like CreatePinActivity without the FingerprintController: KeyboardHelper as presenter,
         * SessionPreferences as settings, the error bar, and the Endpoints from analytics again as
         * session guard, the same object as the base member. No session extras or PdfDownloader.
         */
        public final EnterPinActivity injectEnterPinActivity(EnterPinActivity enterPinActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(enterPinActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(enterPinActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(enterPinActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(enterPinActivity, (AnalyticsTracker) this.app.get());
            EnterPinActivity_MembersInjector.injectPresenter(enterPinActivity, (KeyboardHelper) this.pinManager.get());
            EnterPinActivity_MembersInjector.injectSettings(enterPinActivity, (SessionPreferences) this.userSession.get());
            EnterPinActivity_MembersInjector.injectErrorBarHandler(enterPinActivity, (ErrorBarHandler) this.errorBarHandler.get());
            EnterPinActivity_MembersInjector.injectSessionGuard(enterPinActivity, (Endpoints) this.analytics.get());
            return enterPinActivity;
        }

        /**
         * Only the shared ServiceViewController; no Context, repository or StringUtils members.
         */
        public final ServiceTariffController injectServiceTariffController(ServiceTariffController serviceTariffController) {
            ServiceTariffControllerInjector.injectViewController(serviceTariffController, (ServiceViewController) this.serviceViewController.get());
            return serviceTariffController;
        }

        @Override
        public void visitServiceTariffController(ServiceTariffController serviceTariffController) {
            injectServiceTariffController(serviceTariffController);
        }

        @Override
        public void visitSettingsEmailActivity(SettingsEmailActivity settingsEmailActivity) {
            injectSettingsEmailActivity(settingsEmailActivity);
        }

        /**
         * Third batch: connect office, tariff, settings, approval, device hub, contacts, notices,
         * payments, home messages, ads, bills cache and the map helper. approvalHelper comes from
         * ProviderAdapter.of, deviceHub from ServiceFactory and adHandler from AdHandlerFactory
         * rather than Provide*Factory classes.
         */
        public final void initializeProvidersC(AppModule appModule2) {
            this.connectOfficeController = DoubleCheck.provider(ProvideConnectOfficeControllerFactory.create(appModule2));
            this.tariffViewController = DoubleCheck.provider(ProvideTariffViewControllerFactory.create(appModule2));
            this.settingsRepository = DoubleCheck.provider(ProvideSettingsRepositoryFactory.create(appModule2));
            this.approvalHelper = DoubleCheck.provider(ProviderAdapter.of(appModule2));
            this.deviceHub = DoubleCheck.provider(ServiceFactory.create(appModule2));
            this.contactsViewController = DoubleCheck.provider(ProvideContactsViewControllerFactory.create(appModule2));
            this.contactsRepository = DoubleCheck.provider(ProvideContactsRepositoryFactory.create(appModule2));
            this.userNoticeHandler = DoubleCheck.provider(ProvideUserNoticeHandlerFactory.create(appModule2));
            this.paymentProcessor = DoubleCheck.provider(ProvidePaymentProcessorFactory.create(appModule2));
            this.homeMessagesHandler = DoubleCheck.provider(ProvideHomeMessagesHandlerFactory.create(appModule2));
            this.adHandler = DoubleCheck.provider(AdHandlerFactory.create(appModule2));
            this.billsCache = DoubleCheck.provider(ProvideBillsCacheFactory.create(appModule2));
            this.contactsMapHelper = DoubleCheck.provider(ProvideContactsMapHelperFactory.create(appModule2));
        }

        /**
         * Context and the ViewAnimator from apiClient are an ErrorBarHandler's only members here.
         */
        public final ErrorBarHandler injectErrorBarHandler(ErrorBarHandler errorBarHandler2) {
            ErrorBarHandlerInjector.injectContext(errorBarHandler2, (Context) this.applicationContext.get());
            ErrorBarHandlerInjector.injectAnimator(errorBarHandler2, (ViewAnimator) this.apiClient.get());
            return errorBarHandler2;
        }

        /**
         * Takes the ServiceCallManager as service repository, the error bar, the AppDataCache as
         * data store, the session as config, the BillsPresenter as presenter and the refresh
         * handler.
         */
        public final ServiceViewController injectServiceViewController(ServiceViewController serviceViewController2) {
            ServiceViewControllerInjector.injectServiceRepository(serviceViewController2, (ServiceCallManager) this.serviceCallManager.get());
            ServiceViewControllerInjector.injectErrorBarHandler(serviceViewController2, (ErrorBarHandler) this.errorBarHandler.get());
            ServiceViewControllerInjector.injectDataStore(serviceViewController2, (AppDataCache) this.apiService.get());
            ServiceViewControllerInjector.injectConfig(serviceViewController2, (SessionPreferences) this.userSession.get());
            ServiceViewControllerInjector.injectPresenter(serviceViewController2, (BillsPresenter) this.billsPresenter.get());
            ServiceViewControllerInjector.injectRefreshHandler(serviceViewController2, (RefreshHandler) this.refreshHandler.get());
            return serviceViewController2;
        }

        @Override
        public void visitBillsEstimateController(BillsEstimateController billsEstimateController) {
            injectBillsEstimateController(billsEstimateController);
        }

        @Override
        public void visitContactsActivity(ContactsActivity contactsActivity) {
            injectContactsActivity(contactsActivity);
        }

        /**
         * injectNavigator receives an IntentLauncher from the networkMonitor provider,
         * injectTracker a PinLauncher and injectPopupRepository a SessionPreferences.
         */
        public final AdHandler injectAdHandler(AdHandler adHandler2) {
            AdHandlerInjector.injectAnimator(adHandler2, (ViewAnimator) this.apiClient.get());
            AdHandlerInjector.injectPopupRepository(adHandler2, (SessionPreferences) this.userSession.get());
            AdHandlerInjector.injectNavigator(adHandler2, (IntentLauncher) this.networkMonitor.get());
            AdHandlerInjector.injectTracker(adHandler2, (PinLauncher) this.notificationsService.get());
            return adHandler2;
        }

        /**
         * Context is an ErrorMapper's only member. ErrorMapper is the type imageLoader supplies to
         * the repository injectors, PdfDownloader and LoginManager.
         */
        public final ErrorMapper injectErrorMapper(ErrorMapper errorMapper) {
            ErrorMapperMembersInjector.injectContext(errorMapper, (Context) this.applicationContext.get());
            return errorMapper;
        }

        /**
         * The same ApiClient2 and ErrorMapper pair as ServiceHub, plus the AppDataCache.
         * ServiceCallManager is the type all thirteen connect controllers receive as their connect
         * API.
         */
        public final ServiceCallManager injectServiceCallManager(ServiceCallManager serviceCallManager2) {
            ServiceCallManagerMembersInjector.injectApiClient(serviceCallManager2, (ApiClient2) this.contactsService.get());
            ServiceCallManagerMembersInjector.injectErrorMapper(serviceCallManager2, (ErrorMapper) this.imageLoader.get());
            ServiceCallManagerMembersInjector.injectAppDataCache(serviceCallManager2, (AppDataCache) this.apiService.get());
            return serviceCallManager2;
        }

        @Override
        public void visitOfferActivity(OfferActivity offerActivity) {
            injectOfferActivity(offerActivity);
        }

        @Override
        public void visitSessionPreferences(SessionPreferences sessionPreferences) {
            injectSessionPreferences(sessionPreferences);
        }

        /**
         * Shares its member list with AdditionalServiceActivity and CostControlActivity, in the
         * same order: BillsPresenter, AppDataCache, StringUtils, LocaleManager and
         * SessionPreferences after the base four and the extras. OfficeActivity has the same five
         * members in another order.
         */
        public final AddFundsActivity injectAddFundsActivity(AddFundsActivity addFundsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(addFundsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(addFundsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(addFundsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(addFundsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(addFundsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(addFundsActivity, (PdfDownloader) this.pdfDownloader.get());
            AddFundsActivityMembersInjector.injectPreferences(addFundsActivity, (BillsPresenter) this.billsPresenter.get());
            AddFundsActivityMembersInjector.injectSessionStore(addFundsActivity, (AppDataCache) this.apiService.get());
            AddFundsActivityMembersInjector.injectStringUtils(addFundsActivity, (StringUtils) this.stringUtils.get());
            AddFundsActivityMembersInjector.injectMenuHelper(addFundsActivity, (LocaleManager) this.pdfDownloader2.get());
            AddFundsActivityMembersInjector.injectAppSettings(addFundsActivity, (SessionPreferences) this.userSession.get());
            return addFundsActivity;
        }

        /**
         * The EstimateViewController that only this screen reads, the LocaleManager, and the
         * session again under injectUserSession, the same object as the extra.
         */
        public final EstimateActivity injectEstimateActivity(EstimateActivity estimateActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(estimateActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(estimateActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(estimateActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(estimateActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(estimateActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(estimateActivity, (PdfDownloader) this.pdfDownloader.get());
            EstimateActivityMembersInjector.injectViewController(estimateActivity, (EstimateViewController) this.estimateViewController.get());
            EstimateActivityMembersInjector.injectMenuHelper(estimateActivity, (LocaleManager) this.pdfDownloader2.get());
            EstimateActivityMembersInjector.injectUserSession(estimateActivity, (SessionPreferences) this.userSession.get());
            return estimateActivity;
        }

        /**
         * Base four plus the two session extras, SessionPreferences then PdfDownloader, with
         * nothing type-specific. Most activity injectors begin with exactly these six calls
         * written out again rather than calling this method, so a change to the common list has to
         * be made in each of them.
         */
        public final BaseActivity injectBaseSessionActivity(BaseActivity baseSessionActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(baseSessionActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(baseSessionActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(baseSessionActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(baseSessionActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(baseSessionActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(baseSessionActivity, (PdfDownloader) this.pdfDownloader.get());
            return baseSessionActivity;
        }

        @Override
        public void visitPushReceiver(PushReceiver pushReceiver) {
            injectPushReceiver(pushReceiver);
        }

        @Override
        public void visitApiClient2(ApiClient2 apiClient2) {
            injectApiClient2(apiClient2);
        }

        /**
         * Same members and order as AddFundsActivity and CostControlActivity.
         */
        public final AdditionalServiceActivity injectAdditionalServiceActivity(AdditionalServiceActivity additionalServiceActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(additionalServiceActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(additionalServiceActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(additionalServiceActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(additionalServiceActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(additionalServiceActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(additionalServiceActivity, (PdfDownloader) this.pdfDownloader.get());
            AdditionalServiceActivityMembersInjector.injectPreferences(additionalServiceActivity, (BillsPresenter) this.billsPresenter.get());
            AdditionalServiceActivityMembersInjector.injectSessionStore(additionalServiceActivity, (AppDataCache) this.apiService.get());
            AdditionalServiceActivityMembersInjector.injectStringUtils(additionalServiceActivity, (StringUtils) this.stringUtils.get());
            AdditionalServiceActivityMembersInjector.injectMenuHelper(additionalServiceActivity, (LocaleManager) this.pdfDownloader2.get());
            AdditionalServiceActivityMembersInjector.injectAppSettings(additionalServiceActivity, (SessionPreferences) this.userSession.get());
            return additionalServiceActivity;
        }

        /**
         * BillsRepository2 as estimate loader and the shared HomeViewController, so estimates and
         * the home screens work with one HomeViewController; the error bar, session, refresh
         * handler and StringUtils complete it.
         */
        public final EstimateViewController injectEstimateViewController(EstimateViewController estimateViewController2) {
            EstimateViewInjector.injectEstimateLoader(estimateViewController2, (BillsRepository2) this.billsRepository2.get());
            EstimateViewInjector.injectErrorBarHandler(estimateViewController2, (ErrorBarHandler) this.errorBarHandler.get());
            EstimateViewInjector.injectHomeController(estimateViewController2, (HomeViewController) this.homeViewController.get());
            EstimateViewInjector.injectSession(estimateViewController2, (SessionPreferences) this.userSession.get());
            EstimateViewInjector.injectRefreshHandler(estimateViewController2, (RefreshHandler) this.refreshHandler.get());
            EstimateViewInjector.injectStringUtils(estimateViewController2, (StringUtils) this.stringUtils.get());
            return estimateViewController2;
        }

        /**
         * The widest settings injection. It reads four providers twice: loginSession for the base
         * LanguageHelper and injectLanguageManager, app for base analytics and injectNavigator,
         * analytics for the base Endpoints and injectPreferences, and userSession for the extra
         * and injectUserSession. Each pair is one object because the providers are memoized.
         * injectAnalytics receives a FingerprintController, injectDeviceService a BillsPresenter
         * and injectNetworkClient a LocaleManager.
         */
        public final SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsActivityInjector.injectUserSession(settingsActivity, (SessionPreferences) this.userSession.get());
            SettingsActivityInjector.injectDeviceService(settingsActivity, (BillsPresenter) this.billsPresenter.get());
            SettingsActivityInjector.injectAnalytics(settingsActivity, (FingerprintController) this.dialogHandler.get());
            SettingsActivityInjector.injectLanguageManager(settingsActivity, (LanguageHelper) this.loginSession.get());
            SettingsActivityInjector.injectNetworkClient(settingsActivity, (LocaleManager) this.pdfDownloader2.get());
            SettingsActivityInjector.injectNavigator(settingsActivity, (AnalyticsTracker) this.app.get());
            SettingsActivityInjector.injectSubscriberService(settingsActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsActivityInjector.injectRefreshHandler(settingsActivity, (RefreshHandler) this.refreshHandler.get());
            SettingsActivityInjector.injectErrorBarHandler(settingsActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsActivityInjector.injectSettingsManager(settingsActivity, (AppDataCache) this.apiService.get());
            SettingsActivityInjector.injectDialogHandler(settingsActivity, (BillsRepository) this.stringProvider.get());
            SettingsActivityInjector.injectPreferences(settingsActivity, (Endpoints) this.analytics.get());
            return settingsActivity;
        }

        @Override
        public void visitConnectSSRController(ConnectSSRController connectSSRController) {
            injectConnectSSRController(connectSSRController);
        }

        @Override
        public void visitServiceTVController(ServiceTVController serviceTVController) {
            injectServiceTVController(serviceTVController);
        }

        /**
         * Context is an AnalyticsTracker's only member here. The tracker screens receive from the
         * app provider is the same type.
         */
        public final AnalyticsTracker injectAnalyticsTracker(AnalyticsTracker analyticsTracker) {
            AnalyticsTrackerMembersInjector.injectContext(analyticsTracker, (Context) this.applicationContext.get());
            return analyticsTracker;
        }

        /**
         * injectStorage receives the ErrorMapper from imageLoader, then Context is set.
         */
        public final PdfDownloader injectPdfDownloader(PdfDownloader pdfDownloader3) {
            PdfDownloaderMembersInjector.injectStorage(pdfDownloader3, (ErrorMapper) this.imageLoader.get());
            PdfDownloaderMembersInjector.injectContext(pdfDownloader3, (Context) this.applicationContext.get());
            return pdfDownloader3;
        }

        /**
         * The same five members, in the same order, as the first five of
         * SettingsApprovalDetailsActivity; the details screen adds an AppDataCache, a
         * ViewAnimator, the DialogHelper and a BillsRepository.
         */
        public final SettingsApprovalActivity injectSettingsApprovalActivity(SettingsApprovalActivity settingsApprovalActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsApprovalActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsApprovalActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsApprovalActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsApprovalActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsApprovalActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsApprovalActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsApprovalActivityInjector.injectErrorBarHandler(settingsApprovalActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsApprovalActivityInjector.injectRefreshHandler(settingsApprovalActivity, (RefreshHandler) this.refreshHandler.get());
            SettingsApprovalActivityInjector.injectSubscriberService(settingsApprovalActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsApprovalActivityInjector.injectUserSession(settingsApprovalActivity, (SessionPreferences) this.userSession.get());
            SettingsApprovalActivityInjector.injectStringUtils(settingsApprovalActivity, (StringUtils) this.stringUtils.get());
            return settingsApprovalActivity;
        }

        @Override
        public void visitBillsCache(BillsCache billsCache2) {
            injectBillsCache(billsCache2);
        }

        @Override
        public void visitPaymentProcessor(PaymentProcessor paymentProcessor2) {
            injectPaymentProcessor(paymentProcessor2);
        }

        /**
         * Context is a ViewAnimator's only member. ViewAnimator is the type the apiClient provider
         * supplies to most injectors.
         */
        public final ViewAnimator injectViewAnimator(ViewAnimator viewAnimator) {
            ViewAnimatorMembersInjector.injectContext(viewAnimator, (Context) this.applicationContext.get());
            return viewAnimator;
        }

        /**
         * FingerprintController is what the dialogHandler provider supplies to CreatePinActivity,
         * SettingsActivity, LoginViewController and PinLauncher. This method fills its
         * own Context, ViewAnimator, Endpoints and SessionPreferences when it is visited.
         */
        public final FingerprintController injectFingerprintController(FingerprintController fingerprintController) {
            FingerprintControllerMembersInjector.injectContext(fingerprintController, (Context) this.applicationContext.get());
            FingerprintControllerMembersInjector.injectViewAnimator(fingerprintController, (ViewAnimator) this.apiClient.get());
            FingerprintControllerMembersInjector.injectEndpoints(fingerprintController, (Endpoints) this.analytics.get());
            FingerprintControllerMembersInjector.injectSessionPreferences(fingerprintController, (SessionPreferences) this.userSession.get());
            return fingerprintController;
        }

        /**
         * The approval details screen is the only activity that receives DialogHelper. Remove
         * that provider's use here and nothing else in this component reads approvalHelper.
         */
        public final SettingsApprovalDetailsActivity injectSettingsApprovalDetailsActivity(SettingsApprovalDetailsActivity settingsApprovalDetailsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsApprovalDetailsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsApprovalDetailsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsApprovalDetailsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsApprovalDetailsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsApprovalDetailsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsApprovalDetailsActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsApprovalDetailsActivityInjector.injectErrorBarHandler(settingsApprovalDetailsActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsApprovalDetailsActivityInjector.injectRefreshHandler(settingsApprovalDetailsActivity, (RefreshHandler) this.refreshHandler.get());
            SettingsApprovalDetailsActivityInjector.injectSubscriberService(settingsApprovalDetailsActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsApprovalDetailsActivityInjector.injectUserSession(settingsApprovalDetailsActivity, (SessionPreferences) this.userSession.get());
            SettingsApprovalDetailsActivityInjector.injectStringUtils(settingsApprovalDetailsActivity, (StringUtils) this.stringUtils.get());
            SettingsApprovalDetailsActivityInjector.injectSettingsManager(settingsApprovalDetailsActivity, (AppDataCache) this.apiService.get());
            SettingsApprovalDetailsActivityInjector.injectContactRepository(settingsApprovalDetailsActivity, (ViewAnimator) this.apiClient.get());
            SettingsApprovalDetailsActivityInjector.injectApprovalService(settingsApprovalDetailsActivity, (DialogHelper) this.approvalHelper.get());
            SettingsApprovalDetailsActivityInjector.injectDialogHandler(settingsApprovalDetailsActivity, (BillsRepository) this.stringProvider.get());
            return settingsApprovalDetailsActivity;
        }

        @Override
        public void visitLoginViewController(LoginViewController loginViewController) {
            injectLoginViewController(loginViewController);
        }

        @Override
        public void visitAdHandler(AdHandler adHandler2) {
            injectAdHandler(adHandler2);
        }

        /**
         * Only the AnalyticsTracker from the app provider. If App is injected before any activity,
         * this get() is what creates the tracker every later injection shares.
         */
        public final App injectApp(App app) {
            AppMembersInjector.injectAnalytics(app, (AnalyticsTracker) this.app.get());
            return app;
        }

        /**
         * Context only, set through AppResourcesMembersInjector.
         */
        public final HtmlTagHandler injectHtmlTagHandler(HtmlTagHandler appResources) {
            AppResourcesMembersInjector.injectContext(appResources, (Context) this.applicationContext.get());
            return appResources;
        }

        /**
         * KeyboardHelper as progress handler, the session and the error bar. Unlike
         * CreatePinActivity and EnterPinActivity, this PIN screen also gets the two session
         * extras.
         */
        public final SettingsChangePinActivity injectSettingsChangePinActivity(SettingsChangePinActivity settingsChangePinActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsChangePinActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsChangePinActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsChangePinActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsChangePinActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsChangePinActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsChangePinActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsChangePinActivityInjector.injectProgressHandler(settingsChangePinActivity, (KeyboardHelper) this.pinManager.get());
            SettingsChangePinActivityInjector.injectUserSession(settingsChangePinActivity, (SessionPreferences) this.userSession.get());
            SettingsChangePinActivityInjector.injectErrorBarHandler(settingsChangePinActivity, (ErrorBarHandler) this.errorBarHandler.get());
            return settingsChangePinActivity;
        }

        @Override
        public void visitTariffViewController(TariffViewController tariffViewController2) {
            injectTariffViewController(tariffViewController2);
        }

        @Override
        public void visitLoginLanguageController(LoginLanguageController loginLanguageController) {
            injectLoginLanguageController(loginLanguageController);
        }

        /**
         * The only injection whose value does not come from a memoized provider field.
         * providePreferences is called on the module at each injection, so whether repeated
         * injections share one preferences object depends on that module method.
         */
        public final AppPreferences injectAppPreferences(AppPreferences preferences) {
            AppPreferencesMembersInjector.injectPreferences(preferences, ProvidePreferencesFactory.providePreferences(this.appModule));
            return preferences;
        }

        /**
         * Base four and extras, then the shared HomeViewController and the LocaleManager.
         * Whichever of HomeActivity, HomeNotificationController, HomeSectionButtonController or
         * EstimateViewController is injected first creates the HomeViewController.
         */
        public final HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(homeActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(homeActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(homeActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(homeActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(homeActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(homeActivity, (PdfDownloader) this.pdfDownloader.get());
            HomeActivity_MembersInjector.injectHomeViewController(homeActivity, (HomeViewController) this.homeViewController.get());
            HomeActivity_MembersInjector.injectLocaleManager(homeActivity, (LocaleManager) this.pdfDownloader2.get());
            return homeActivity;
        }

        /**
         * The fullest contact form: AppDataCache, BillsRepository, ErrorBarHandler,
         * SettingsRequestManager, ViewAnimator, KeyboardHelper, StringUtils and
         * SessionPreferences. The email, number and contact details screens each receive a subset
         * of these.
         */
        public final SettingsContactAddressActivity injectSettingsContactAddressActivity(SettingsContactAddressActivity settingsContactAddressActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsContactAddressActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsContactAddressActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsContactAddressActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsContactAddressActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsContactAddressActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsContactAddressActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsContactAddressActivityInjector.injectSettingsManager(settingsContactAddressActivity, (AppDataCache) this.apiService.get());
            SettingsContactAddressActivityInjector.injectDialogHandler(settingsContactAddressActivity, (BillsRepository) this.stringProvider.get());
            SettingsContactAddressActivityInjector.injectErrorBarHandler(settingsContactAddressActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsContactAddressActivityInjector.injectSubscriberService(settingsContactAddressActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsContactAddressActivityInjector.injectContactRepository(settingsContactAddressActivity, (ViewAnimator) this.apiClient.get());
            SettingsContactAddressActivityInjector.injectProgressHandler(settingsContactAddressActivity, (KeyboardHelper) this.pinManager.get());
            SettingsContactAddressActivityInjector.injectStringUtils(settingsContactAddressActivity, (StringUtils) this.stringUtils.get());
            SettingsContactAddressActivityInjector.injectUserSession(settingsContactAddressActivity, (SessionPreferences) this.userSession.get());
            return settingsContactAddressActivity;
        }

        @Override
        public void visitSettingsNumberActivity(SettingsNumberActivity settingsNumberActivity) {
            injectSettingsNumberActivity(settingsNumberActivity);
        }

        @Override
        public void visitBillsReceiptController(BillsReceiptController billsReceiptController) {
            injectBillsReceiptController(billsReceiptController);
        }

        /**
         * ApprovalHelperMembersInjector fills a DialogHelper with the ViewAnimator and
         * StringUtils.
         */
        public final DialogHelper injectDialogHelper(DialogHelper approvalHelper2) {
            ApprovalHelperMembersInjector.injectViewAnimator(approvalHelper2, (ViewAnimator) this.apiClient.get());
            ApprovalHelperMembersInjector.injectStringUtils(approvalHelper2, (StringUtils) this.stringUtils.get());
            return approvalHelper2;
        }

        /**
         * The shared HomeViewController, the session under injectPreferences and StringUtils.
         */
        public final HomeNotificationController injectHomeNotificationController(HomeNotificationController homeNotificationController) {
            HomeNotificationInjector.injectViewController(homeNotificationController, (HomeViewController) this.homeViewController.get());
            HomeNotificationInjector.injectPreferences(homeNotificationController, (SessionPreferences) this.userSession.get());
            HomeNotificationInjector.injectStringUtils(homeNotificationController, (StringUtils) this.stringUtils.get());
            return homeNotificationController;
        }

        /**
         * No error bar, dialog handler or SettingsRequestManager, unlike the address form; only
         * the AppDataCache, ViewAnimator, KeyboardHelper, StringUtils and session.
         */
        public final SettingsContactDetailsActivity injectSettingsContactDetailsActivity(SettingsContactDetailsActivity settingsContactDetailsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsContactDetailsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsContactDetailsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsContactDetailsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsContactDetailsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsContactDetailsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsContactDetailsActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsContactDetailsActivityInjector.injectSettingsManager(settingsContactDetailsActivity, (AppDataCache) this.apiService.get());
            SettingsContactDetailsActivityInjector.injectContactRepository(settingsContactDetailsActivity, (ViewAnimator) this.apiClient.get());
            SettingsContactDetailsActivityInjector.injectProgressHandler(settingsContactDetailsActivity, (KeyboardHelper) this.pinManager.get());
            SettingsContactDetailsActivityInjector.injectStringUtils(settingsContactDetailsActivity, (StringUtils) this.stringUtils.get());
            SettingsContactDetailsActivityInjector.injectUserSession(settingsContactDetailsActivity, (SessionPreferences) this.userSession.get());
            return settingsContactDetailsActivity;
        }

        /**
         * This and visitBaseActivity both take a BaseActivity. This one also sets the two session
         * extras, while visitBaseActivity stops after the base four, so the caller's choice of
         * visit method decides whether the extras are set.
         */
        @Override
        public void visitBaseSessionActivity(BaseActivity baseSessionActivity) {
            injectBaseSessionActivity(baseSessionActivity);
        }

        @Override
        public void visitBillsRepository2(BillsRepository2 billsRepository) {
            injectBillsRepository2(billsRepository);
        }

        /**
         * After the extras: LocaleManager, ServiceCallManager, error bar, refresh handler and the
         * AnalyticsTracker again, the same object as the base analytics member.
         */
        public final ArchiveActivity injectArchiveActivity(ArchiveActivity archiveActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(archiveActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(archiveActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(archiveActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(archiveActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(archiveActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(archiveActivity, (PdfDownloader) this.pdfDownloader.get());
            ArchiveActivity_MembersInjector.injectLocaleManager(archiveActivity, (LocaleManager) this.pdfDownloader2.get());
            ArchiveActivity_MembersInjector.injectServiceCallManager(archiveActivity, (ServiceCallManager) this.serviceCallManager.get());
            ArchiveActivity_MembersInjector.injectErrorBarHandler(archiveActivity, (ErrorBarHandler) this.errorBarHandler.get());
            ArchiveActivity_MembersInjector.injectRefreshHandler(archiveActivity, (RefreshHandler) this.refreshHandler.get());
            ArchiveActivity_MembersInjector.injectAnalyticsTracker(archiveActivity, (AnalyticsTracker) this.app.get());
            return archiveActivity;
        }

        /**
         * Beside the shared ApiClient2, ErrorMapper and AppDataCache, PaymentProcessor is one of
         * the few types given the SecurityChecker. LoginManager, the login controllers,
         * TermsActivity and CodeSMSActivity are the others.
         */
        public final PaymentProcessor injectPaymentProcessor(PaymentProcessor paymentProcessor2) {
            PaymentProcessorMembersInjector.injectApiClient(paymentProcessor2, (ApiClient2) this.contactsService.get());
            PaymentProcessorMembersInjector.injectErrorMapper(paymentProcessor2, (ErrorMapper) this.imageLoader.get());
            PaymentProcessorMembersInjector.injectAppDataCache(paymentProcessor2, (AppDataCache) this.apiService.get());
            PaymentProcessorMembersInjector.injectDataStore(paymentProcessor2, (SecurityChecker) this.dataStore.get());
            return paymentProcessor2;
        }

        /**
         * The only contact form with a RefreshHandler. It also takes the AppDataCache, session,
         * ViewAnimator, BillsRepository, error bar and SettingsRequestManager.
         */
        public final SettingsContactInfoActivity injectSettingsContactInfoActivity(SettingsContactInfoActivity settingsContactInfoActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsContactInfoActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsContactInfoActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsContactInfoActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsContactInfoActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsContactInfoActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsContactInfoActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsContactInfoActivityInjector.injectSettingsManager(settingsContactInfoActivity, (AppDataCache) this.apiService.get());
            SettingsContactInfoActivityInjector.injectUserSession(settingsContactInfoActivity, (SessionPreferences) this.userSession.get());
            SettingsContactInfoActivityInjector.injectContactRepository(settingsContactInfoActivity, (ViewAnimator) this.apiClient.get());
            SettingsContactInfoActivityInjector.injectDialogHandler(settingsContactInfoActivity, (BillsRepository) this.stringProvider.get());
            SettingsContactInfoActivityInjector.injectErrorBarHandler(settingsContactInfoActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsContactInfoActivityInjector.injectSubscriberService(settingsContactInfoActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsContactInfoActivityInjector.injectRefreshHandler(settingsContactInfoActivity, (RefreshHandler) this.refreshHandler.get());
            return settingsContactInfoActivity;
        }

        @Override
        public void visitViewAnimator(ViewAnimator viewAnimator) {
            injectViewAnimator(viewAnimator);
        }

        @Override
        public void visitBillsNotifier(BillsNotifier loginListener2) {
            injectBillsNotifier(loginListener2);
        }

        /**
         * The error bar, and SessionPreferences under injectSettings, the same object as the
         * session extra.
         */
        public final BankActivity injectBankActivity(BankActivity bankActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(bankActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(bankActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(bankActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(bankActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(bankActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(bankActivity, (PdfDownloader) this.pdfDownloader.get());
            BankActivity_MembersInjector.injectErrorBarHandler(bankActivity, (ErrorBarHandler) this.errorBarHandler.get());
            BankActivity_MembersInjector.injectSettings(bankActivity, (SessionPreferences) this.userSession.get());
            return bankActivity;
        }

        /**
         * The shared HomeViewController, the AppDataCache as section store and the session.
         */
        public final HomeSectionButtonController injectHomeSectionButtonController(HomeSectionButtonController homeSectionButtonController) {
            HomeSectionButtonControllerInjector.injectViewController(homeSectionButtonController, (HomeViewController) this.homeViewController.get());
            HomeSectionButtonControllerInjector.injectSectionStore(homeSectionButtonController, (AppDataCache) this.apiService.get());
            HomeSectionButtonControllerInjector.injectUserSession(homeSectionButtonController, (SessionPreferences) this.userSession.get());
            return homeSectionButtonController;
        }

        /**
         * BillsPresenter as device service, as in SettingsActivity, with AppDataCache,
         * StringUtils, BillsRepository, error bar and SettingsRequestManager. No refresh handler
         * and no second session member.
         */
        public final SettingsDeviceActivity injectSettingsDeviceActivity(SettingsDeviceActivity settingsDeviceActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsDeviceActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsDeviceActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsDeviceActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsDeviceActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsDeviceActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsDeviceActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsDeviceActivityInjector.injectDeviceService(settingsDeviceActivity, (BillsPresenter) this.billsPresenter.get());
            SettingsDeviceActivityInjector.injectSettingsManager(settingsDeviceActivity, (AppDataCache) this.apiService.get());
            SettingsDeviceActivityInjector.injectStringUtils(settingsDeviceActivity, (StringUtils) this.stringUtils.get());
            SettingsDeviceActivityInjector.injectDialogHandler(settingsDeviceActivity, (BillsRepository) this.stringProvider.get());
            SettingsDeviceActivityInjector.injectErrorBarHandler(settingsDeviceActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsDeviceActivityInjector.injectSubscriberService(settingsDeviceActivity, (SettingsRequestManager) this.settingsRepository.get());
            return settingsDeviceActivity;
        }

        @Override
        public void visitBillsPresenter(BillsPresenter billsPresenter2) {
            injectBillsPresenter(billsPresenter2);
        }

        @Override
        public void visitConnectPeriodController(ConnectPeriodController connectPeriodController) {
            injectConnectPeriodController(connectPeriodController);
        }

        /**
         * BankListAdapter needs only the ApiClient, from the same provider PaymentActivity
         * reads.
         */
        public final BankListAdapter injectBankListAdapter(BankListAdapter bankListAdapter) {
            BankListAdapterInjector.injectProvider(bankListAdapter, (ApiClient) this.bankProvider.get());
            return bankListAdapter;
        }

        /**
         * The widest injection outside the activities: fifteen members, each from a distinct
         * provider, so the first HomeViewController injected on a fresh component creates
         * whichever of those objects do not exist yet. It alone reads adHandler and
         * homeMessagesHandler. Type and name diverge in several places: injectSessionHandler takes
         * PaymentProcessor, injectSessionLock ImageCache, injectCacheHandler Endpoints,
         * injectExecutor BillsRepository and injectFeatureGate VersionUpdateDialog.
         */
        public final HomeViewController injectHomeViewController(HomeViewController homeViewController2) {
            HomeViewControllerInjector.injectSessionHandler(homeViewController2, (PaymentProcessor) this.paymentProcessor.get());
            HomeViewControllerInjector.injectNavigator(homeViewController2, (ServiceCallManager) this.serviceCallManager.get());
            HomeViewControllerInjector.injectStateStore(homeViewController2, (ServiceHub) this.deviceHub.get());
            HomeViewControllerInjector.injectSessionLock(homeViewController2, (ImageCache) this.homeMessagesHandler.get());
            HomeViewControllerInjector.injectModelStore(homeViewController2, (AppDataCache) this.apiService.get());
            HomeViewControllerInjector.injectLauncher(homeViewController2, (PinLauncher) this.notificationsService.get());
            HomeViewControllerInjector.injectErrorBarHandler(homeViewController2, (ErrorBarHandler) this.errorBarHandler.get());
            HomeViewControllerInjector.injectCacheHandler(homeViewController2, (Endpoints) this.analytics.get());
            HomeViewControllerInjector.injectPrefs(homeViewController2, (SessionPreferences) this.userSession.get());
            HomeViewControllerInjector.injectExecutor(homeViewController2, (BillsRepository) this.stringProvider.get());
            HomeViewControllerInjector.injectFeatureGate(homeViewController2, (VersionUpdateDialog) this.userNoticeHandler.get());
            HomeViewControllerInjector.injectIntentRouter(homeViewController2, (IntentLauncher) this.networkMonitor.get());
            HomeViewControllerInjector.injectRefreshHandler(homeViewController2, (RefreshHandler) this.refreshHandler.get());
            HomeViewControllerInjector.injectAdHandler(homeViewController2, (AdHandler) this.adHandler.get());
            HomeViewControllerInjector.injectUnlockManager(homeViewController2, (InjectorTarget) this.welcomeHandler.get());
            return homeViewController2;
        }

        /**
         * AppDataCache, BillsRepository, error bar, SettingsRequestManager, KeyboardHelper and
         * StringUtils; no ViewAnimator, refresh handler or second session member.
         */
        public final SettingsEmailActivity injectSettingsEmailActivity(SettingsEmailActivity settingsEmailActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsEmailActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsEmailActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsEmailActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsEmailActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsEmailActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsEmailActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsEmailActivityInjector.injectSettingsManager(settingsEmailActivity, (AppDataCache) this.apiService.get());
            SettingsEmailActivityInjector.injectDialogHandler(settingsEmailActivity, (BillsRepository) this.stringProvider.get());
            SettingsEmailActivityInjector.injectErrorBarHandler(settingsEmailActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsEmailActivityInjector.injectSubscriberService(settingsEmailActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsEmailActivityInjector.injectProgressHandler(settingsEmailActivity, (KeyboardHelper) this.pinManager.get());
            SettingsEmailActivityInjector.injectStringUtils(settingsEmailActivity, (StringUtils) this.stringUtils.get());
            return settingsEmailActivity;
        }

        @Override
        public void visitConnectCostController(ConnectCostController connectCostController) {
            injectConnectCostController(connectCostController);
        }

        @Override
        public void visitAppPreferences(AppPreferences preferences) {
            injectAppPreferences(preferences);
        }

        /**
         * The BillsViewController comes from its provider and is the same source
         * BillsArchiveController, BillsEstimateController, BillsReceiptController and
         * BillsPagerAdapter read.
         */
        public final BillsActivity injectBillsActivity(BillsActivity billsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(billsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(billsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(billsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(billsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(billsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(billsActivity, (PdfDownloader) this.pdfDownloader.get());
            BillsActivityMembersInjector.injectViewController(billsActivity, (BillsViewController) this.billsViewController.get());
            BillsActivityMembersInjector.injectUserSession(billsActivity, (SessionPreferences) this.userSession.get());
            BillsActivityMembersInjector.injectMenuHelper(billsActivity, (LocaleManager) this.pdfDownloader2.get());
            // app is read again, so this analytics member is the same tracker as the base one.
            BillsActivityMembersInjector.injectAnalytics(billsActivity, (AnalyticsTracker) this.app.get());
            return billsActivity;
        }

        /**
         * The ViewAnimator is this adapter's only member.
         */
        public final InfoListAdapter injectInfoListAdapter(InfoListAdapter infoListAdapter) {
            InfoListAdapterInjector.injectAnimator(infoListAdapter, (ViewAnimator) this.apiClient.get());
            return infoListAdapter;
        }

        /**
         * Session under injectUserSession, and the LanguageHelper from loginSession under
         * injectLanguageManager, the same object as the base LanguageHelper; nothing else.
         */
        public final SettingsLanguageActivity injectSettingsLanguageActivity(SettingsLanguageActivity settingsLanguageActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsLanguageActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsLanguageActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsLanguageActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsLanguageActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsLanguageActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsLanguageActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsLanguageActivityInjector.injectUserSession(settingsLanguageActivity, (SessionPreferences) this.userSession.get());
            SettingsLanguageActivityInjector.injectLanguageManager(settingsLanguageActivity, (LanguageHelper) this.loginSession.get());
            return settingsLanguageActivity;
        }

        /**
         * The bills pager is filled with the shared BillsViewController only.
         */
        @Override
        public void visitBillsPagerAdapter(BillsPagerAdapter billsItemView) {
            injectBillsPagerAdapter(billsItemView);
        }

        @Override
        public void visitConnectIKController(ConnectIKController connectIKController) {
            injectConnectIKController(connectIKController);
        }

        /**
         * The shared BillsViewController, the error bar and Context.
         */
        public final BillsArchiveController injectBillsArchiveController(BillsArchiveController billsArchiveController) {
            BillsArchiveInjector.injectViewController(billsArchiveController, (BillsViewController) this.billsViewController.get());
            BillsArchiveInjector.injectErrorBarHandler(billsArchiveController, (ErrorBarHandler) this.errorBarHandler.get());
            BillsArchiveInjector.injectContext(billsArchiveController, (Context) this.applicationContext.get());
            return billsArchiveController;
        }

        /**
         * Context and the session. IntentLauncher is the type networkMonitor supplies to
         * ChatActivity, OfferActivity, AdHandler, the contacts controllers, BillsViewController,
         * HomeViewController and LoginViewController.
         */
        public final IntentLauncher injectIntentLauncher(IntentLauncher intentLauncher) {
            IntentLauncherMembersInjector.injectContext(intentLauncher, (Context) this.applicationContext.get());
            IntentLauncherMembersInjector.injectSession(intentLauncher, (SessionPreferences) this.userSession.get());
            return intentLauncher;
        }

        /**
         * AppDataCache, BillsRepository, error bar, SettingsRequestManager, session and
         * KeyboardHelper; no StringUtils or ViewAnimator.
         */
        public final SettingsNumberActivity injectSettingsNumberActivity(SettingsNumberActivity settingsNumberActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(settingsNumberActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(settingsNumberActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(settingsNumberActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(settingsNumberActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(settingsNumberActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(settingsNumberActivity, (PdfDownloader) this.pdfDownloader.get());
            SettingsNumberActivityInjector.injectSettingsManager(settingsNumberActivity, (AppDataCache) this.apiService.get());
            SettingsNumberActivityInjector.injectDialogHandler(settingsNumberActivity, (BillsRepository) this.stringProvider.get());
            SettingsNumberActivityInjector.injectErrorBarHandler(settingsNumberActivity, (ErrorBarHandler) this.errorBarHandler.get());
            SettingsNumberActivityInjector.injectSubscriberService(settingsNumberActivity, (SettingsRequestManager) this.settingsRepository.get());
            SettingsNumberActivityInjector.injectUserSession(settingsNumberActivity, (SessionPreferences) this.userSession.get());
            SettingsNumberActivityInjector.injectProgressHandler(settingsNumberActivity, (KeyboardHelper) this.pinManager.get());
            return settingsNumberActivity;
        }

        /**
         * SecurityChecker gets no member injection. Visiting one leaves it unchanged.
         */
        @Override
        public void visitSecurityChecker(SecurityChecker dataStore2) {
        }

        @Override
        public void visitDeviceActivity(DeviceActivity deviceActivity) {
            injectDeviceActivity(deviceActivity);
        }

        /**
         * Context is this adapter's only member.
         */
        public final BillsArchiveListAdapter injectBillsArchiveListAdapter(BillsArchiveListAdapter billsArchiveListAdapter) {
            BillsArchiveListAdapterInjector.injectContext(billsArchiveListAdapter, (Context) this.applicationContext.get());
            return billsArchiveListAdapter;
        }

        /**
         * PinManagerMembersInjector sets Context only. KeyboardHelper is the type the pinManager
         * provider supplies.
         */
        public final KeyboardHelper injectKeyboardHelper(KeyboardHelper pinManager2) {
            PinManagerMembersInjector.injectContext(pinManager2, (Context) this.applicationContext.get());
            return pinManager2;
        }

        /**
         * The shared ApiClient2 and ErrorMapper pair plus the AppDataCache and SessionPreferences.
         * SettingsRequestManager is the type the settings screens receive from settingsRepository.
         */
        public final SettingsRequestManager injectSettingsRequestManager(SettingsRequestManager settingsRepository2) {
            SettingsRepositoryMembersInjector.injectApiClient(settingsRepository2, (ApiClient2) this.contactsService.get());
            SettingsRepositoryMembersInjector.injectErrorMapper(settingsRepository2, (ErrorMapper) this.imageLoader.get());
            SettingsRepositoryMembersInjector.injectAppDataCache(settingsRepository2, (AppDataCache) this.apiService.get());
            SettingsRepositoryMembersInjector.injectSessionPreferences(settingsRepository2, (SessionPreferences) this.userSession.get());
            return settingsRepository2;
        }

        @Override
        public void visitWebViewActivity(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void visitSettingsContactDetailsActivity(SettingsContactDetailsActivity settingsContactDetailsActivity) {
            injectSettingsContactDetailsActivity(settingsContactDetailsActivity);
        }

        /**
         * Reached through visitBillsBankActivity. After the base four and the extras it sets the
         * ErrorBarHandler under injectErrorHandler and the session again under injectUserSession.
         */
        public final BillsBankActivity injectBillsBankActivityFields(BillsBankActivity billsBankActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(billsBankActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(billsBankActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(billsBankActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(billsBankActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(billsBankActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(billsBankActivity, (PdfDownloader) this.pdfDownloader.get());
            BillsBankActivityMembersInjector.injectErrorHandler(billsBankActivity, (ErrorBarHandler) this.errorBarHandler.get());
            BillsBankActivityMembersInjector.injectUserSession(billsBankActivity, (SessionPreferences) this.userSession.get());
            return billsBankActivity;
        }

        /**
         * SessionPreferences is a LanguageHelper's only member. LanguageHelper is the first base
         * member every activity receives.
         */
        public final LanguageHelper injectLanguageHelper(LanguageHelper languageManager) {
            LanguageHelperMembersInjector.injectSessionPreferences(languageManager, (SessionPreferences) this.userSession.get());
            return languageManager;
        }

        /**
         * ViewAnimator and Context are a BillsPresenter's members.
         */
        public final BillsPresenter injectBillsPresenter(BillsPresenter billsPresenter2) {
            BillsPresenterMembersInjector.injectViewAnimator(billsPresenter2, (ViewAnimator) this.apiClient.get());
            BillsPresenterMembersInjector.injectContext(billsPresenter2, (Context) this.applicationContext.get());
            return billsPresenter2;
        }

        @Override
        public void visitInfoListAdapter(InfoListAdapter infoListAdapter) {
            injectInfoListAdapter(infoListAdapter);
        }

        @Override
        public void visitConnect909Controller(Connect909Controller connect909Controller2) {
            injectConnect909Controller(connect909Controller2);
        }

        /**
         * Like the archive controller, with the shared BillsViewController, error bar and Context,
         * plus StringUtils.
         */
        public final BillsEstimateController injectBillsEstimateController(BillsEstimateController billsEstimateController) {
            BillsEstimateInjector.injectViewController(billsEstimateController, (BillsViewController) this.billsViewController.get());
            BillsEstimateInjector.injectErrorBarHandler(billsEstimateController, (ErrorBarHandler) this.errorBarHandler.get());
            BillsEstimateInjector.injectContext(billsEstimateController, (Context) this.applicationContext.get());
            BillsEstimateInjector.injectStringUtils(billsEstimateController, (StringUtils) this.stringUtils.get());
            return billsEstimateController;
        }

        /**
         * ViewAnimator only. BillsRepository is the type stringProvider supplies to many screens
         * and controllers.
         */
        public final BillsRepository injectBillsRepository(BillsRepository billsRepository) {
            BillsRepositoryMembersInjector.injectViewAnimator(billsRepository, (ViewAnimator) this.apiClient.get());
            return billsRepository;
        }

        /**
         * After the extras: the TariffViewController only this screen reads, the LocaleManager and
         * the AnalyticsTracker again, the same object as the base analytics member.
         */
        public final TariffActivity injectTariffActivity(TariffActivity tariffActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(tariffActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(tariffActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(tariffActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(tariffActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(tariffActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(tariffActivity, (PdfDownloader) this.pdfDownloader.get());
            TariffActivity_MembersInjector.injectViewController(tariffActivity, (TariffViewController) this.tariffViewController.get());
            TariffActivity_MembersInjector.injectLocaleManager(tariffActivity, (LocaleManager) this.pdfDownloader2.get());
            TariffActivity_MembersInjector.injectAnalytics(tariffActivity, (AnalyticsTracker) this.app.get());
            return tariffActivity;
        }

        @Override
        public void visitConfigLoader(ConfigLoader configLoader2) {
            injectConfigLoader(configLoader2);
        }

        @Override
        public void visitEnterPinActivity(EnterPinActivity enterPinActivity) {
            injectEnterPinActivity(enterPinActivity);
        }

        /**
         * BillsCache is read by BillsViewController through the billsCache provider. Its own
         * members are a ViewAnimator, KeyboardHelper and StringUtils.
         */
        public final BillsCache injectBillsCache(BillsCache billsCache2) {
            BillsCacheMembersInjector.injectViewAnimator(billsCache2, (ViewAnimator) this.apiClient.get());
            BillsCacheMembersInjector.injectPinManager(billsCache2, (KeyboardHelper) this.pinManager.get());
            BillsCacheMembersInjector.injectStringUtils(billsCache2, (StringUtils) this.stringUtils.get());
            return billsCache2;
        }

        /**
         * The base four alone: LanguageHelper from loginSession, Endpoints from analytics,
         * NetworkMonitor from pinScreenHandler and AnalyticsTracker from app. Every activity
         * injector starts with these four calls, written out in this order rather than by calling
         * this method.
         */
        public final BaseActivity injectBaseActivity(BaseActivity baseActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(baseActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(baseActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(baseActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(baseActivity, (AnalyticsTracker) this.app.get());
            return baseActivity;
        }

        /**
         * Nine own members after the extras. The session is read again under injectPreferences,
         * and the AppDataCache, ServiceCallManager, PermissionHelper, BillsRepository,
         * LocaleManager and BillsPresenter are the same instances the service screens hold.
         */
        public final TariffDetailsActivity injectTariffDetailsActivity(TariffDetailsActivity tariffDetailsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(tariffDetailsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(tariffDetailsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(tariffDetailsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(tariffDetailsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(tariffDetailsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(tariffDetailsActivity, (PdfDownloader) this.pdfDownloader.get());
            TariffDetailsActivity_MembersInjector.injectPreferences(tariffDetailsActivity, (SessionPreferences) this.userSession.get());
            TariffDetailsActivity_MembersInjector.injectAppDataCache(tariffDetailsActivity, (AppDataCache) this.apiService.get());
            TariffDetailsActivity_MembersInjector.injectServiceCallManager(tariffDetailsActivity, (ServiceCallManager) this.serviceCallManager.get());
            TariffDetailsActivity_MembersInjector.injectErrorBarHandler(tariffDetailsActivity, (ErrorBarHandler) this.errorBarHandler.get());
            TariffDetailsActivity_MembersInjector.injectStringUtils(tariffDetailsActivity, (StringUtils) this.stringUtils.get());
            TariffDetailsActivity_MembersInjector.injectPermissionHelper(tariffDetailsActivity, (PermissionHelper) this.serviceHelper.get());
            TariffDetailsActivity_MembersInjector.injectBillsRepository(tariffDetailsActivity, (BillsRepository) this.stringProvider.get());
            TariffDetailsActivity_MembersInjector.injectLocaleManager(tariffDetailsActivity, (LocaleManager) this.pdfDownloader2.get());
            TariffDetailsActivity_MembersInjector.injectBillsPresenter(tariffDetailsActivity, (BillsPresenter) this.billsPresenter.get());
            return tariffDetailsActivity;
        }

        @Override
        public void visitArchiveActivity(ArchiveActivity archiveActivity) {
            injectArchiveActivity(archiveActivity);
        }

        @Override
        public void visitSettingsLanguageActivity(SettingsLanguageActivity settingsLanguageActivity) {
            injectSettingsLanguageActivity(settingsLanguageActivity);
        }

        public final BillsPagerAdapter injectBillsPagerAdapter(BillsPagerAdapter billsItemView) {
            BillsItemViewMembersInjector.injectBillsViewController(billsItemView, (BillsViewController) this.billsViewController.get());
            return billsItemView;
        }

        /**
         * The login controllers (account, number, view) all receive LoginManager and
         * KeyboardHelper. Account and number also take the SecurityChecker and the AnalyticsTracker from the
         * app provider.
         */
        public final LoginAccountController injectLoginAccountController(LoginAccountController loginAccountController) {
            LoginAccountController_MembersInjector.injectKeyboard(loginAccountController, (KeyboardHelper) this.pinManager.get());
            LoginAccountController_MembersInjector.injectLoginManager(loginAccountController, (LoginManager) this.accountRepository.get());
            LoginAccountController_MembersInjector.injectAnimator(loginAccountController, (ViewAnimator) this.apiClient.get());
            LoginAccountController_MembersInjector.injectLoadingState(loginAccountController, (SecurityChecker) this.dataStore.get());
            LoginAccountController_MembersInjector.injectAnalytics(loginAccountController, (AnalyticsTracker) this.app.get());
            return loginAccountController;
        }

        /**
         * SessionPreferences as tariff source, AppDataCache as service repository,
         * ServiceCallManager under injectSettings, the error bar and the BillsPresenter as
         * presenter.
         */
        public final TariffViewController injectTariffViewController(TariffViewController tariffViewController2) {
            TariffViewControllerMembersInjector.injectTariffSource(tariffViewController2, (SessionPreferences) this.userSession.get());
            TariffViewControllerMembersInjector.injectServiceRepository(tariffViewController2, (AppDataCache) this.apiService.get());
            TariffViewControllerMembersInjector.injectSettings(tariffViewController2, (ServiceCallManager) this.serviceCallManager.get());
            TariffViewControllerMembersInjector.injectErrorBarHandler(tariffViewController2, (ErrorBarHandler) this.errorBarHandler.get());
            TariffViewControllerMembersInjector.injectPresenter(tariffViewController2, (BillsPresenter) this.billsPresenter.get());
            return tariffViewController2;
        }

        @Override
        public void visitServiceSubscriberActivity(ServiceSubscriberActivity serviceSubscriberActivity) {
            injectServiceSubscriberActivity(serviceSubscriberActivity);
        }

        @Override
        public void visitConnectGPRSController(ConnectGPRSController connectGPRSController) {
            injectConnectGPRSController(connectGPRSController);
        }

        /**
         * The only bills controller given the PaymentProcessor, the same instance
         * HomeViewController holds, besides the shared BillsViewController and the error bar.
         */
        public final BillsReceiptController injectBillsReceiptController(BillsReceiptController billsReceiptController) {
            BillsReceiptInjector.injectViewController(billsReceiptController, (BillsViewController) this.billsViewController.get());
            BillsReceiptInjector.injectPaymentService(billsReceiptController, (PaymentProcessor) this.paymentProcessor.get());
            BillsReceiptInjector.injectErrorBarHandler(billsReceiptController, (ErrorBarHandler) this.errorBarHandler.get());
            return billsReceiptController;
        }

        /**
         * Gets the base four but no session extras. The BillsNotifier and InjectorTarget come from
         * shared providers that BillsViewController, ContactsViewController, LoginViewController
         * and HomeViewController also read.
         */
        public final LoginActivity injectLoginActivity(LoginActivity loginActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(loginActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(loginActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(loginActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(loginActivity, (AnalyticsTracker) this.app.get());
            LoginActivity_MembersInjector.injectUserService(loginActivity, (BillsNotifier) this.loginListener.get());
            LoginActivity_MembersInjector.injectSettings(loginActivity, (SessionPreferences) this.userSession.get());
            LoginActivity_MembersInjector.injectIntentHandler(loginActivity, (InjectorTarget) this.welcomeHandler.get());
            return loginActivity;
        }

        /**
         * Base four without the session extras. LoginManager as terms presenter, the error bar,
         * BillsRepository as navigation, SecurityChecker as session guard and the session as
         * settings. CodeSMSActivity receives the same set plus a KeyboardHelper presenter.
         */
        public final TermsActivity injectTermsActivity(TermsActivity termsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(termsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(termsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(termsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(termsActivity, (AnalyticsTracker) this.app.get());
            TermsActivity_MembersInjector.injectTermsPresenter(termsActivity, (LoginManager) this.accountRepository.get());
            TermsActivity_MembersInjector.injectErrorBarHandler(termsActivity, (ErrorBarHandler) this.errorBarHandler.get());
            TermsActivity_MembersInjector.injectNavigation(termsActivity, (BillsRepository) this.stringProvider.get());
            TermsActivity_MembersInjector.injectSessionGuard(termsActivity, (SecurityChecker) this.dataStore.get());
            TermsActivity_MembersInjector.injectSettings(termsActivity, (SessionPreferences) this.userSession.get());
            return termsActivity;
        }

        @Override
        public void visitConnectOfficeController(ConnectOfficeController connectOfficeController2) {
            injectConnectOfficeController(connectOfficeController2);
        }

        @Override
        public void visitTariffActivity(TariffActivity tariffActivity) {
            injectTariffActivity(tariffActivity);
        }

        @Override
        public void visitServiceInternetController(ServiceInternetController serviceInternetController) {
            injectServiceInternetController(serviceInternetController);
        }

        /**
         * ApiClient2, ErrorMapper, PdfDownloader and AppDataCache. Among the repository-style
         * injections this is the only one given the PdfDownloader.
         */
        public final BillsRepository2 injectBillsRepository2(BillsRepository2 billsRepository) {
            BillsRepository2MembersInjector.injectApiClient(billsRepository, (ApiClient2) this.contactsService.get());
            BillsRepository2MembersInjector.injectErrorMapper(billsRepository, (ErrorMapper) this.imageLoader.get());
            BillsRepository2MembersInjector.injectPdfDownloader(billsRepository, (PdfDownloader) this.pdfDownloader.get());
            BillsRepository2MembersInjector.injectAppDataCache(billsRepository, (AppDataCache) this.apiService.get());
            return billsRepository;
        }

        /**
         * LoginBankController gets Context, SessionPreferences and AnalyticsTracker. Unlike the
         * other login controllers it gets no LoginManager.
         */
        public final LoginBankController injectLoginBankController(LoginBankController loginBankController) {
            LoginBankController_MembersInjector.injectContext(loginBankController, (Context) this.applicationContext.get());
            LoginBankController_MembersInjector.injectSessionManager(loginBankController, (SessionPreferences) this.userSession.get());
            LoginBankController_MembersInjector.injectAnalytics(loginBankController, (AnalyticsTracker) this.app.get());
            return loginBankController;
        }

        /**
         * StringUtils is this adapter's only member.
         */
        public final TermsListAdapter injectTermsListAdapter(TermsListAdapter termsListAdapter) {
            TermsListAdapterInjector.injectStringUtils(termsListAdapter, (StringUtils) this.stringUtils.get());
            return termsListAdapter;
        }

        @Override
        public void visitIntentLauncher(IntentLauncher intentLauncher) {
            injectIntentLauncher(intentLauncher);
        }

        @Override
        public void visitRefreshHandler(RefreshHandler refreshHandler2) {
            injectRefreshHandler(refreshHandler2);
        }

        @Override
        public void visitSettingsActivity(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }

        /**
         * The bills hub: both repositories (BillsRepository from stringProvider, BillsRepository2
         * from its own provider), cache, presenter, notifications, session, data cache,
         * IntentLauncher and BillsNotifier. Bills controllers and BillsActivity reach data through
         * this one object from the billsViewController provider.
         */
        public final BillsViewController injectBillsViewController(BillsViewController billsViewController2) {
            BillsViewInjector.injectPdfLoader(billsViewController2, (BillsCache) this.billsCache.get());
            BillsViewInjector.injectProgressController(billsViewController2, (BillsRepository) this.stringProvider.get());
            BillsViewInjector.injectDialogs(billsViewController2, (BillsPresenter) this.billsPresenter.get());
            BillsViewInjector.injectRequestTracker(billsViewController2, (PinLauncher) this.notificationsService.get());
            BillsViewInjector.injectPrefs(billsViewController2, (SessionPreferences) this.userSession.get());
            // BillsRepository2 goes in under injectPdfDownloader while the BillsCache goes in
            // under injectPdfLoader, so match these members by type, not by name.
            BillsViewInjector.injectPdfDownloader(billsViewController2, (BillsRepository2) this.billsRepository2.get());
            BillsViewInjector.injectBillsCache(billsViewController2, (AppDataCache) this.apiService.get());
            BillsViewInjector.injectUtils(billsViewController2, (IntentLauncher) this.networkMonitor.get());
            BillsViewInjector.injectPermissions(billsViewController2, (BillsNotifier) this.loginListener.get());
            return billsViewController2;
        }

        /**
         * The ViewAnimator is this controller's only member.
         */
        public final LoginInfoController injectLoginInfoController(LoginInfoController loginInfoController) {
            LoginInfoController_MembersInjector.injectAnimator(loginInfoController, (ViewAnimator) this.apiClient.get());
            return loginInfoController;
        }

        /**
         * Set-style injector. setLoginManager receives the Endpoints from analytics and
         * setAnalyticsTracker the LoginManager from accountRepository, so match these members by
         * type, not by setter name.
         */
        public final TermsWebActivity injectTermsWebActivity(TermsWebActivity termsWebActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(termsWebActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(termsWebActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(termsWebActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(termsWebActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(termsWebActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(termsWebActivity, (PdfDownloader) this.pdfDownloader.get());
            TermsWebActivityInjector.setErrorBarHandler(termsWebActivity, (ErrorBarHandler) this.errorBarHandler.get());
            TermsWebActivityInjector.setSessionManager(termsWebActivity, (SessionPreferences) this.userSession.get());
            TermsWebActivityInjector.setLoginManager(termsWebActivity, (Endpoints) this.analytics.get());
            TermsWebActivityInjector.setAnalyticsTracker(termsWebActivity, (LoginManager) this.accountRepository.get());
            TermsWebActivityInjector.setProgressDisplay(termsWebActivity, (BillsRepository) this.stringProvider.get());
            return termsWebActivity;
        }

        @Override
        public void visitNetworkMonitor(NetworkMonitor networkMonitor2) {
            injectNetworkMonitor(networkMonitor2);
        }

        @Override
        public void visitEstimateActivity(EstimateActivity estimateActivity) {
            injectEstimateActivity(estimateActivity);
        }

        @Override
        public void visitLoginBankController(LoginBankController loginBankController) {
            injectLoginBankController(loginBankController);
        }

        /**
         * Context, session, ApiClient2, AppDataCache and LoginManager. Endpoints is the type
         * analytics supplies as the second base member of every activity.
         */
        public final Endpoints injectEndpoints(Endpoints endpoints) {
            EndpointsMembersInjector.injectContext(endpoints, (Context) this.applicationContext.get());
            EndpointsMembersInjector.injectSessionPreferences(endpoints, (SessionPreferences) this.userSession.get());
            EndpointsMembersInjector.injectApiClient(endpoints, (ApiClient2) this.contactsService.get());
            EndpointsMembersInjector.injectAppDataCache(endpoints, (AppDataCache) this.apiService.get());
            EndpointsMembersInjector.injectAccountRepository(endpoints, (LoginManager) this.accountRepository.get());
            return endpoints;
        }

        /**
         * The LanguageHelper from loginSession, under injectPreferences, is its only member.
         */
        public final LoginLanguageController injectLoginLanguageController(LoginLanguageController loginLanguageController) {
            LoginLanguageController_MembersInjector.injectPreferences(loginLanguageController, (LanguageHelper) this.loginSession.get());
            return loginLanguageController;
        }

        /**
         * PinLauncher receives the FingerprintController from the dialogHandler provider
         * and the SessionPreferences.
         */
        public final PinLauncher injectPinLauncher(PinLauncher notificationsService2) {
            NotificationsServiceMembersInjector.injectFingerprintController(notificationsService2, (FingerprintController) this.dialogHandler.get());
            NotificationsServiceMembersInjector.injectSessionPreferences(notificationsService2, (SessionPreferences) this.userSession.get());
            return notificationsService2;
        }

        @Override
        public void visitContactsViewController(ContactsViewController contactsViewController2) {
            injectContactsViewController(contactsViewController2);
        }

        @Override
        public void visitServiceViewController(ServiceViewController serviceViewController2) {
            injectServiceViewController(serviceViewController2);
        }

        @Override
        public void visitApp(App app) {
            injectApp(app);
        }

        /**
         * Chat is the only activity given the ConnectionCache directly, besides
         * ContactsViewController which reads the same provider.
         */
        public final ChatActivity injectChatActivity(ChatActivity chatActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(chatActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(chatActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(chatActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(chatActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(chatActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(chatActivity, (PdfDownloader) this.pdfDownloader.get());
            ChatActivity_MembersInjector.injectErrorBarHandler(chatActivity, (ErrorBarHandler) this.errorBarHandler.get());
            // injectUnreadCounter receives the same SessionPreferences object as the session
            // extra.
            ChatActivity_MembersInjector.injectUnreadCounter(chatActivity, (SessionPreferences) this.userSession.get());
            ChatActivity_MembersInjector.injectIntentLauncher(chatActivity, (IntentLauncher) this.networkMonitor.get());
            ChatActivity_MembersInjector.injectRefreshHandler(chatActivity, (RefreshHandler) this.refreshHandler.get());
            // app again: the same AnalyticsTracker as the base analytics member.
            ChatActivity_MembersInjector.injectAnalytics(chatActivity, (AnalyticsTracker) this.app.get());
            ChatActivity_MembersInjector.injectMessageRepository(chatActivity, (ConnectionCache) this.contactsRepository.get());
            ChatActivity_MembersInjector.injectChatDataSource(chatActivity, (AppDataCache) this.apiService.get());
            ChatActivity_MembersInjector.injectUiDispatcher(chatActivity, (BillsRepository) this.stringProvider.get());
            ChatActivity_MembersInjector.injectKeyboardHelper(chatActivity, (KeyboardHelper) this.pinManager.get());
            return chatActivity;
        }

        /**
         * Widest login controller: Context, StringUtils, KeyboardHelper, LoginManager,
         * ViewAnimator, SecurityChecker and AnalyticsTracker.
         */
        public final LoginNumberController injectLoginNumberController(LoginNumberController loginNumberController) {
            LoginNumberControllerMembersInjector.injectContext(loginNumberController, (Context) this.applicationContext.get());
            LoginNumberControllerMembersInjector.injectStringUtils(loginNumberController, (StringUtils) this.stringUtils.get());
            LoginNumberControllerMembersInjector.injectPinManager(loginNumberController, (KeyboardHelper) this.pinManager.get());
            LoginNumberControllerMembersInjector.injectAccountRepository(loginNumberController, (LoginManager) this.accountRepository.get());
            LoginNumberControllerMembersInjector.injectViewAnimator(loginNumberController, (ViewAnimator) this.apiClient.get());
            LoginNumberControllerMembersInjector.injectDataStore(loginNumberController, (SecurityChecker) this.dataStore.get());
            LoginNumberControllerMembersInjector.injectAnalyticsTracker(loginNumberController, (AnalyticsTracker) this.app.get());
            return loginNumberController;
        }

        /**
         * AppPreferences from the memoized appPreferences provider, the same instance ApiClient2
         * receives.
         */
        public final SessionPreferences injectSessionPreferences(SessionPreferences sessionPreferences) {
            SessionPreferencesMembersInjector.injectAppPreferences(sessionPreferences, (AppPreferences) this.appPreferences.get());
            return sessionPreferences;
        }

        @Override
        public void visitSettingsApprovalActivity(SettingsApprovalActivity settingsApprovalActivity) {
            injectSettingsApprovalActivity(settingsApprovalActivity);
        }

        @Override
        public void visitAddFundsActivity(AddFundsActivity addFundsActivity) {
            injectAddFundsActivity(addFundsActivity);
        }

        /**
         * Empty: an AppDataCache passed here is left unchanged, although apiService supplies
         * AppDataCache to most screens.
         */
        @Override
        public void visitAppDataCache(AppDataCache appDataCache) {
        }

        /**
         * Base four without the session extras. It has the same members as TermsActivity plus the
         * KeyboardHelper under injectPresenter.
         */
        public final CodeSMSActivity injectCodeSMSActivity(CodeSMSActivity codeSMSActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(codeSMSActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(codeSMSActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(codeSMSActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(codeSMSActivity, (AnalyticsTracker) this.app.get());
            CodeSMSActivity_MembersInjector.injectPresenter(codeSMSActivity, (KeyboardHelper) this.pinManager.get());
            CodeSMSActivity_MembersInjector.injectTermsPresenter(codeSMSActivity, (LoginManager) this.accountRepository.get());
            CodeSMSActivity_MembersInjector.injectErrorBarHandler(codeSMSActivity, (ErrorBarHandler) this.errorBarHandler.get());
            CodeSMSActivity_MembersInjector.injectNavigation(codeSMSActivity, (BillsRepository) this.stringProvider.get());
            CodeSMSActivity_MembersInjector.injectSessionGuard(codeSMSActivity, (SecurityChecker) this.dataStore.get());
            CodeSMSActivity_MembersInjector.injectSettings(codeSMSActivity, (SessionPreferences) this.userSession.get());
            return codeSMSActivity;
        }

        /**
         * Widest repository injection: the shared ApiClient2 and ErrorMapper plus
         * SessionPreferences, ConfigLoader, Context and SecurityChecker.
         */
        public final LoginManager injectLoginManager(LoginManager accountRepository2) {
            FieldInjector.injectDispatcher(accountRepository2, (ApiClient2) this.contactsService.get());
            // injectAnalytics takes SessionPreferences, injectRepository the ConfigLoader,
            // injectPreferences the ErrorMapper and injectLogger the SecurityChecker.
            FieldInjector.injectAnalytics(accountRepository2, (SessionPreferences) this.userSession.get());
            FieldInjector.injectRepository(accountRepository2, (ConfigLoader) this.configLoader.get());
            FieldInjector.injectContext(accountRepository2, (Context) this.applicationContext.get());
            FieldInjector.injectPreferences(accountRepository2, (ErrorMapper) this.imageLoader.get());
            FieldInjector.injectLogger(accountRepository2, (SecurityChecker) this.dataStore.get());
            return accountRepository2;
        }

        /**
         * ViewAnimator, StringUtils, the session as version info, and Context.
         */
        public final VersionUpdateDialog injectVersionUpdateDialog(VersionUpdateDialog userNoticeHandler2) {
            VersionUpdateDialogMembersInjector.injectAnimator(userNoticeHandler2, (ViewAnimator) this.apiClient.get());
            VersionUpdateDialogMembersInjector.injectStringUtils(userNoticeHandler2, (StringUtils) this.stringUtils.get());
            VersionUpdateDialogMembersInjector.injectVersionInfo(userNoticeHandler2, (SessionPreferences) this.userSession.get());
            VersionUpdateDialogMembersInjector.injectContext(userNoticeHandler2, (Context) this.applicationContext.get());
            return userNoticeHandler2;
        }

        @Override
        public void visitCrashReporter2(CrashReporter2 offerDetailsHelper2) {
            injectCrashReporter2(offerDetailsHelper2);
        }

        @Override
        public void visitConnect900Controller(Connect900Controller connect900Controller2) {
            injectConnect900Controller(connect900Controller2);
        }

        @Override
        public void visitHomeViewController(HomeViewController homeViewController2) {
            injectHomeViewController(homeViewController2);
        }

        /**
         * Connect controllers share four members: ServiceCallManager, BillsRepository from
         * stringProvider, ViewAnimator from apiClient and StringUtils. ConnectCost adds
         * KeyboardHelper, PermissionHelper and SessionPreferences. ConnectPeriod adds
         * SessionPreferences and BillsPresenter. ConnectOffice adds Context. A new connect
         * controller most likely needs the same four.
         */
        public final Connect900Controller injectConnect900Controller(Connect900Controller connect900Controller2) {
            Connect900ControllerInjector.injectConnectApi(connect900Controller2, (ServiceCallManager) this.serviceCallManager.get());
            Connect900ControllerInjector.injectDialogHelper(connect900Controller2, (BillsRepository) this.stringProvider.get());
            Connect900ControllerInjector.injectUiHelper(connect900Controller2, (ViewAnimator) this.apiClient.get());
            Connect900ControllerInjector.injectStringUtils(connect900Controller2, (StringUtils) this.stringUtils.get());
            return connect900Controller2;
        }

        /**
         * The widest controller injection on the login side. It holds the FingerprintController
         * from dialogHandler and the IntentLauncher from networkMonitor, in addition to account,
         * PIN, error bar, notices and the BillsNotifier.
         */
        public final LoginViewController injectLoginViewController(LoginViewController loginViewController) {
            LoginViewControllerMembersInjector.injectLanguageHelper(loginViewController, (LanguageHelper) this.loginSession.get());
            LoginViewControllerMembersInjector.injectAccountRepository(loginViewController, (LoginManager) this.accountRepository.get());
            LoginViewControllerMembersInjector.injectPinManager(loginViewController, (KeyboardHelper) this.pinManager.get());
            LoginViewControllerMembersInjector.injectViewAnimator(loginViewController, (ViewAnimator) this.apiClient.get());
            LoginViewControllerMembersInjector.injectErrorBarHandler(loginViewController, (ErrorBarHandler) this.errorBarHandler.get());
            LoginViewControllerMembersInjector.injectBillsRepository(loginViewController, (BillsRepository) this.stringProvider.get());
            LoginViewControllerMembersInjector.injectFingerprintController(loginViewController, (FingerprintController) this.dialogHandler.get());
            LoginViewControllerMembersInjector.injectSessionPreferences(loginViewController, (SessionPreferences) this.userSession.get());
            LoginViewControllerMembersInjector.injectEndpoints(loginViewController, (Endpoints) this.analytics.get());
            LoginViewControllerMembersInjector.injectBillsPresenter(loginViewController, (BillsPresenter) this.billsPresenter.get());
            LoginViewControllerMembersInjector.injectLoginListener(loginViewController, (BillsNotifier) this.loginListener.get());
            LoginViewControllerMembersInjector.injectUserNoticeHandler(loginViewController, (VersionUpdateDialog) this.userNoticeHandler.get());
            LoginViewControllerMembersInjector.injectIntentLauncher(loginViewController, (IntentLauncher) this.networkMonitor.get());
            return loginViewController;
        }

        /**
         * Base six, then ErrorBarHandler, SessionPreferences and LoginManager.
         * TermsWebActivity has the same list plus Endpoints and BillsRepository.
         */
        public final WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(webViewActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(webViewActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(webViewActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(webViewActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(webViewActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(webViewActivity, (PdfDownloader) this.pdfDownloader.get());
            WebViewActivityInjector.injectErrorBarHandler(webViewActivity, (ErrorBarHandler) this.errorBarHandler.get());
            WebViewActivityInjector.injectClient(webViewActivity, (SessionPreferences) this.userSession.get());
            WebViewActivityInjector.injectNavigator(webViewActivity, (LoginManager) this.accountRepository.get());
            return webViewActivity;
        }

        @Override
        public void visitAnalyticsTracker(AnalyticsTracker analyticsTracker) {
            injectAnalyticsTracker(analyticsTracker);
        }

        @Override
        public void visitCostControlActivity(CostControlActivity costControlActivity) {
            injectCostControlActivity(costControlActivity);
        }

        @Override
        public void visitEstimateViewController(EstimateViewController estimateViewController2) {
            injectEstimateViewController(estimateViewController2);
        }

        /**
         * The four shared connect members in the same order as Connect900Controller.
         */
        public final Connect909Controller injectConnect909Controller(Connect909Controller connect909Controller2) {
            Connect909ControllerInjector.injectConnectApi(connect909Controller2, (ServiceCallManager) this.serviceCallManager.get());
            Connect909ControllerInjector.injectDialogHelper(connect909Controller2, (BillsRepository) this.stringProvider.get());
            Connect909ControllerInjector.injectUiHelper(connect909Controller2, (ViewAnimator) this.apiClient.get());
            Connect909ControllerInjector.injectStringUtils(connect909Controller2, (StringUtils) this.stringUtils.get());
            return connect909Controller2;
        }

        /**
         * ViewAnimator and StringUtils. MarkerInfoPopup is the type contactsMapHelper supplies to
         * ContactsMapController as its map provider.
         */
        public final MarkerInfoPopup injectMarkerInfoPopup(MarkerInfoPopup contactsMapHelper2) {
            ContactsMapHelperMembersInjector.injectViewAnimator(contactsMapHelper2, (ViewAnimator) this.apiClient.get());
            ContactsMapHelperMembersInjector.injectStringUtils(contactsMapHelper2, (StringUtils) this.stringUtils.get());
            return contactsMapHelper2;
        }

        @Override
        public void visitLoginActivity(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void visitOfficeActivity(OfficeActivity officeActivity) {
            injectOfficeActivity(officeActivity);
        }

        @Override
        public void visitSettingsApprovalDetailsActivity(SettingsApprovalDetailsActivity settingsApprovalDetailsActivity) {
            injectSettingsApprovalDetailsActivity(settingsApprovalDetailsActivity);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectCnibController injectConnectCnibController(ConnectCnibController connectCnibController2) {
            ConnectCnibControllerInjector.injectConnectApi(connectCnibController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectCnibControllerInjector.injectDialogHelper(connectCnibController2, (BillsRepository) this.stringProvider.get());
            ConnectCnibControllerInjector.injectUiHelper(connectCnibController2, (ViewAnimator) this.apiClient.get());
            ConnectCnibControllerInjector.injectStringUtils(connectCnibController2, (StringUtils) this.stringUtils.get());
            return connectCnibController2;
        }

        /**
         * StringUtils, Context and the session. LocaleManager is the type pdfDownloader2 supplies
         * to the menu and locale members of most screens.
         */
        public final LocaleManager injectLocaleManager(LocaleManager localeManager) {
            LocaleManagerMembersInjector.injectStringUtils(localeManager, (StringUtils) this.stringUtils.get());
            LocaleManagerMembersInjector.injectContext(localeManager, (Context) this.applicationContext.get());
            LocaleManagerMembersInjector.injectSessionPreferences(localeManager, (SessionPreferences) this.userSession.get());
            return localeManager;
        }

        @Override
        public void visitSettingsRequestManager(SettingsRequestManager settingsRepository2) {
            injectSettingsRequestManager(settingsRepository2);
        }

        @Override
        public void visitServiceCallManager(ServiceCallManager serviceCallManager2) {
            injectServiceCallManager(serviceCallManager2);
        }

        @Override
        public void visitConnectionCache(ConnectionCache contactsRepository2) {
            injectConnectionCache(contactsRepository2);
        }

        /**
         * After the four shared members, injectFeeService takes the KeyboardHelper,
         * injectCostCalculator the PermissionHelper and injectPriceFormatter the
         * SessionPreferences.
         */
        public final ConnectCostController injectConnectCostController(ConnectCostController connectCostController2) {
            ConnectCostControllerInjector.injectConnectApi(connectCostController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectCostControllerInjector.injectDialogHelper(connectCostController2, (BillsRepository) this.stringProvider.get());
            ConnectCostControllerInjector.injectUiHelper(connectCostController2, (ViewAnimator) this.apiClient.get());
            ConnectCostControllerInjector.injectStringUtils(connectCostController2, (StringUtils) this.stringUtils.get());
            ConnectCostControllerInjector.injectFeeService(connectCostController2, (KeyboardHelper) this.pinManager.get());
            ConnectCostControllerInjector.injectCostCalculator(connectCostController2, (PermissionHelper) this.serviceHelper.get());
            ConnectCostControllerInjector.injectPriceFormatter(connectCostController2, (SessionPreferences) this.userSession.get());
            return connectCostController2;
        }

        /**
         * ConfigLoader is the only member. NetworkMonitor is the type pinScreenHandler supplies as
         * the third base member.
         */
        public final NetworkMonitor injectNetworkMonitor(NetworkMonitor networkMonitor2) {
            NetworkMonitorMembersInjector.injectConfigLoader(networkMonitor2, (ConfigLoader) this.configLoader.get());
            return networkMonitor2;
        }

        @Override
        public void visitLanguageHelper(LanguageHelper languageHelper) {
            injectLanguageHelper(languageHelper);
        }

        @Override
        public void visitContactsContactsController(ContactsContactsController contactsContactsController) {
            injectContactsContactsController(contactsContactsController);
        }

        @Override
        public void visitErrorBarHandler(ErrorBarHandler errorBarHandler2) {
            injectErrorBarHandler(errorBarHandler2);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectDenyController injectConnectDenyController(ConnectDenyController connectDenyController2) {
            ConnectDenyControllerInjector.injectConnectApi(connectDenyController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectDenyControllerInjector.injectDialogHelper(connectDenyController2, (BillsRepository) this.stringProvider.get());
            ConnectDenyControllerInjector.injectUiHelper(connectDenyController2, (ViewAnimator) this.apiClient.get());
            ConnectDenyControllerInjector.injectStringUtils(connectDenyController2, (StringUtils) this.stringUtils.get());
            return connectDenyController2;
        }

        /**
         * Context is the ConfigLoader's only member.
         */
        public final ConfigLoader injectConfigLoader(ConfigLoader configLoader2) {
            ConfigLoaderMembersInjector.injectContext(configLoader2, (Context) this.applicationContext.get());
            return configLoader2;
        }

        @Override
        public void visitKeyboardHelper(KeyboardHelper pinManager2) {
            injectKeyboardHelper(pinManager2);
        }

        @Override
        public void visitBillsArchiveController(BillsArchiveController billsArchiveController) {
            injectBillsArchiveController(billsArchiveController);
        }

        @Override
        public void visitHtmlTagHandler(HtmlTagHandler appResources) {
            injectHtmlTagHandler(appResources);
        }

        /**
         * The four shared connect members with StringUtils set first, as in ConnectSMSController.
         * Each get() is independent, so the order only decides which object a fresh component
         * creates first.
         */
        public final ConnectGPRSController injectConnectGPRSController(ConnectGPRSController connectGPRSController) {
            ConnectGPRSControllerInjector.injectStringUtils(connectGPRSController, (StringUtils) this.stringUtils.get());
            ConnectGPRSControllerInjector.injectConnectApi(connectGPRSController, (ServiceCallManager) this.serviceCallManager.get());
            ConnectGPRSControllerInjector.injectDialogHelper(connectGPRSController, (BillsRepository) this.stringProvider.get());
            ConnectGPRSControllerInjector.injectUiHelper(connectGPRSController, (ViewAnimator) this.apiClient.get());
            return connectGPRSController;
        }

        /**
         * ImageCache reaches the home screen through the homeMessagesHandler provider
         * read by HomeViewController.
         */
        public final ImageCache injectImageCache(ImageCache homeMessagesHandler2) {
            HomeMessagesHandlerMembersInjector.injectContext(homeMessagesHandler2, (Context) this.applicationContext.get());
            HomeMessagesHandlerMembersInjector.injectViewAnimator(homeMessagesHandler2, (ViewAnimator) this.apiClient.get());
            HomeMessagesHandlerMembersInjector.injectSessionPreferences(homeMessagesHandler2, (SessionPreferences) this.userSession.get());
            HomeMessagesHandlerMembersInjector.injectAccountRepository(homeMessagesHandler2, (LoginManager) this.accountRepository.get());
            return homeMessagesHandler2;
        }

        @Override
        public void visitLocaleManager(LocaleManager localeManager) {
            injectLocaleManager(localeManager);
        }

        @Override
        public void visitServiceInternetActivity(ServiceInternetActivity serviceInternetActivity) {
            injectServiceInternetActivity(serviceInternetActivity);
        }

        @Override
        public void visitCreatePinActivity(CreatePinActivity createPinActivity) {
            injectCreatePinActivity(createPinActivity);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectIKController injectConnectIKController(ConnectIKController connectIKController) {
            ConnectIKControllerInjector.injectConnectApi(connectIKController, (ServiceCallManager) this.serviceCallManager.get());
            ConnectIKControllerInjector.injectDialogHelper(connectIKController, (BillsRepository) this.stringProvider.get());
            ConnectIKControllerInjector.injectUiHelper(connectIKController, (ViewAnimator) this.apiClient.get());
            ConnectIKControllerInjector.injectStringUtils(connectIKController, (StringUtils) this.stringUtils.get());
            return connectIKController;
        }

        /**
         * Filled through OfferDetailsFormatterMembersInjector with the ViewAnimator and
         * StringUtils. ReportExporter is the type offerDetailsFormatter supplies to
         * OfferDetailsActivity.
         */
        public final ReportExporter injectReportExporter(ReportExporter offerDetailsFormatter2) {
            OfferDetailsFormatterMembersInjector.injectViewAnimator(offerDetailsFormatter2, (ViewAnimator) this.apiClient.get());
            OfferDetailsFormatterMembersInjector.injectStringUtils(offerDetailsFormatter2, (StringUtils) this.stringUtils.get());
            return offerDetailsFormatter2;
        }

        @Override
        public void visitVersionUpdateDialog(VersionUpdateDialog userNoticeHandler2) {
            injectVersionUpdateDialog(userNoticeHandler2);
        }

        @Override
        public void visitConnectOneController(ConnectOneController connectOneController2) {
            injectConnectOneController(connectOneController2);
        }

        @Override
        public void visitBaseActivity(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * Context first, then the four shared connect members.
         */
        public final ConnectOfficeController injectConnectOfficeController(ConnectOfficeController connectOfficeController2) {
            ConnectOfficeControllerInjector.injectContext(connectOfficeController2, (Context) this.applicationContext.get());
            ConnectOfficeControllerInjector.injectConnectApi(connectOfficeController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectOfficeControllerInjector.injectDialogHelper(connectOfficeController2, (BillsRepository) this.stringProvider.get());
            ConnectOfficeControllerInjector.injectUiHelper(connectOfficeController2, (ViewAnimator) this.apiClient.get());
            ConnectOfficeControllerInjector.injectStringUtils(connectOfficeController2, (StringUtils) this.stringUtils.get());
            return connectOfficeController2;
        }

        /**
         * Filled through OfferDetailsHelperMembersInjector with the ViewAnimator only.
         * CrashReporter2 is the type offerDetailsHelper supplies to OfferDetailsActivity.
         */
        public final CrashReporter2 injectCrashReporter2(CrashReporter2 offerDetailsHelper2) {
            OfferDetailsHelperMembersInjector.injectViewAnimator(offerDetailsHelper2, (ViewAnimator) this.apiClient.get());
            return offerDetailsHelper2;
        }

        /**
         * Empty: ServiceOtherController receives nothing, while the internet, TV and tariff
         * service controllers each get the shared ServiceViewController.
         */
        @Override
        public void visitServiceOtherController(ServiceOtherController serviceOtherController) {
        }

        @Override
        public void visitChatActivity(ChatActivity chatActivity) {
            injectChatActivity(chatActivity);
        }

        @Override
        public void visitDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity) {
            injectDeviceInfoActivity(deviceInfoActivity);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectOneController injectConnectOneController(ConnectOneController connectOneController2) {
            ConnectOneControllerInjector.injectConnectApi(connectOneController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectOneControllerInjector.injectDialogHelper(connectOneController2, (BillsRepository) this.stringProvider.get());
            ConnectOneControllerInjector.injectUiHelper(connectOneController2, (ViewAnimator) this.apiClient.get());
            ConnectOneControllerInjector.injectStringUtils(connectOneController2, (StringUtils) this.stringUtils.get());
            return connectOneController2;
        }

        /**
         * Reads app twice, so injectAnalytics and the base analytics member are one tracker. The
         * AnalyticsTracker2 comes in as navigation handler and the IntentLauncher as details
         * handler.
         */
        public final OfferActivity injectOfferActivity(OfferActivity offerActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(offerActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(offerActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(offerActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(offerActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(offerActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(offerActivity, (PdfDownloader) this.pdfDownloader.get());
            OfferActivityMembersInjector.injectOfferRepository(offerActivity, (AppDataCache) this.apiService.get());
            OfferActivityMembersInjector.injectMenuHandler(offerActivity, (LocaleManager) this.pdfDownloader2.get());
            OfferActivityMembersInjector.injectNavigationHandler(offerActivity, (AnalyticsTracker2) this.analyticsTracker2.get());
            OfferActivityMembersInjector.injectErrorBarHandler(offerActivity, (ErrorBarHandler) this.errorBarHandler.get());
            OfferActivityMembersInjector.injectRefreshHandler(offerActivity, (RefreshHandler) this.refreshHandler.get());
            OfferActivityMembersInjector.injectAnalytics(offerActivity, (AnalyticsTracker) this.app.get());
            OfferActivityMembersInjector.injectDetailsHandler(offerActivity, (IntentLauncher) this.networkMonitor.get());
            return offerActivity;
        }

        @Override
        public void visitPdfDownloader(PdfDownloader pdfDownloader3) {
            injectPdfDownloader(pdfDownloader3);
        }

        @Override
        public void visitImageCache(ImageCache homeMessagesHandler2) {
            injectImageCache(homeMessagesHandler2);
        }

        @Override
        public void visitTariffDetailsActivity(TariffDetailsActivity tariffDetailsActivity) {
            injectTariffDetailsActivity(tariffDetailsActivity);
        }

        /**
         * After the four shared members, injectPriceFormatter takes the SessionPreferences and
         * injectPeriodRepository the BillsPresenter.
         */
        public final ConnectPeriodController injectConnectPeriodController(ConnectPeriodController connectPeriodController2) {
            ConnectPeriodControllerInjector.injectConnectApi(connectPeriodController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectPeriodControllerInjector.injectDialogHelper(connectPeriodController2, (BillsRepository) this.stringProvider.get());
            ConnectPeriodControllerInjector.injectUiHelper(connectPeriodController2, (ViewAnimator) this.apiClient.get());
            ConnectPeriodControllerInjector.injectStringUtils(connectPeriodController2, (StringUtils) this.stringUtils.get());
            ConnectPeriodControllerInjector.injectPriceFormatter(connectPeriodController2, (SessionPreferences) this.userSession.get());
            ConnectPeriodControllerInjector.injectPeriodRepository(connectPeriodController2, (BillsPresenter) this.billsPresenter.get());
            return connectPeriodController2;
        }

        /**
         * The only reader of offerDetailsFormatter and offerDetailsHelper. It reads app twice, so
         * the second analytics member is the base tracker, and it takes the AnalyticsTracker2 as
         * router and the BillsRepository as flow controller.
         */
        public final OfferDetailsActivity injectOfferDetailsActivity(OfferDetailsActivity offerDetailsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(offerDetailsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(offerDetailsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(offerDetailsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(offerDetailsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(offerDetailsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(offerDetailsActivity, (PdfDownloader) this.pdfDownloader.get());
            OfferDetailsActivityMembersInjector.injectSubscriptionPresenter(offerDetailsActivity, (ReportExporter) this.offerDetailsFormatter.get());
            OfferDetailsActivityMembersInjector.injectConfirmController(offerDetailsActivity, (CrashReporter2) this.offerDetailsHelper.get());
            OfferDetailsActivityMembersInjector.injectMenuHandler(offerDetailsActivity, (LocaleManager) this.pdfDownloader2.get());
            OfferDetailsActivityMembersInjector.injectOfferRepository(offerDetailsActivity, (AppDataCache) this.apiService.get());
            OfferDetailsActivityMembersInjector.injectStringUtils(offerDetailsActivity, (StringUtils) this.stringUtils.get());
            OfferDetailsActivityMembersInjector.injectAnalytics(offerDetailsActivity, (AnalyticsTracker) this.app.get());
            OfferDetailsActivityMembersInjector.injectRouter(offerDetailsActivity, (AnalyticsTracker2) this.analyticsTracker2.get());
            OfferDetailsActivityMembersInjector.injectFlowController(offerDetailsActivity, (BillsRepository) this.stringProvider.get());
            OfferDetailsActivityMembersInjector.injectErrorBarHandler(offerDetailsActivity, (ErrorBarHandler) this.errorBarHandler.get());
            return offerDetailsActivity;
        }

        @Override
        public void visitBankListAdapter(BankListAdapter bankListAdapter) {
            injectBankListAdapter(bankListAdapter);
        }

        @Override
        public void visitPermissionHelper(PermissionHelper permissionHelper) {
            injectPermissionHelper(permissionHelper);
        }

        @Override
        public void visitConnectSMSController(ConnectSMSController connectSMSController) {
            injectConnectSMSController(connectSMSController);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectRedirController injectConnectRedirController(ConnectRedirController connectRedirController2) {
            ConnectRedirControllerInjector.injectConnectApi(connectRedirController2, (ServiceCallManager) this.serviceCallManager.get());
            ConnectRedirControllerInjector.injectDialogHelper(connectRedirController2, (BillsRepository) this.stringProvider.get());
            ConnectRedirControllerInjector.injectUiHelper(connectRedirController2, (ViewAnimator) this.apiClient.get());
            ConnectRedirControllerInjector.injectStringUtils(connectRedirController2, (StringUtils) this.stringUtils.get());
            return connectRedirController2;
        }

        /**
         * ServiceInjector sets the ApiClient2 under injectApi and the ErrorMapper under
         * injectErrorParser, the same pair the repository-style injectors receive.
         */
        public final AnalyticsTracker2 injectAnalyticsTracker2(AnalyticsTracker2 analyticsTracker2) {
            ServiceInjector.injectApi(analyticsTracker2, (ApiClient2) this.contactsService.get());
            ServiceInjector.injectErrorParser(analyticsTracker2, (ErrorMapper) this.imageLoader.get());
            return analyticsTracker2;
        }

        @Override
        public void visitBankActivity(BankActivity bankActivity) {
            injectBankActivity(bankActivity);
        }

        @Override
        public void visitEndpoints(Endpoints endpoints) {
            injectEndpoints(endpoints);
        }

        @Override
        public void visitServiceConnectActivity(ServiceConnectActivity serviceConnectActivity) {
            injectServiceConnectActivity(serviceConnectActivity);
        }

        /**
         * Same member set and order as ConnectGPRSController.
         */
        public final ConnectSMSController injectConnectSMSController(ConnectSMSController connectSMSController) {
            ConnectSMSControllerInjector.injectStringUtils(connectSMSController, (StringUtils) this.stringUtils.get());
            ConnectSMSControllerInjector.injectConnectApi(connectSMSController, (ServiceCallManager) this.serviceCallManager.get());
            ConnectSMSControllerInjector.injectDialogHelper(connectSMSController, (BillsRepository) this.stringProvider.get());
            ConnectSMSControllerInjector.injectUiHelper(connectSMSController, (ViewAnimator) this.apiClient.get());
            return connectSMSController;
        }

        /**
         * The same five members as AddFundsActivity, but with the session set second, right after
         * the BillsPresenter.
         */
        public final OfficeActivity injectOfficeActivity(OfficeActivity officeActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(officeActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(officeActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(officeActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(officeActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(officeActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(officeActivity, (PdfDownloader) this.pdfDownloader.get());
            OfficeActivityMembersInjector.injectPreferences(officeActivity, (BillsPresenter) this.billsPresenter.get());
            OfficeActivityMembersInjector.injectAppSettings(officeActivity, (SessionPreferences) this.userSession.get());
            OfficeActivityMembersInjector.injectSessionStore(officeActivity, (AppDataCache) this.apiService.get());
            OfficeActivityMembersInjector.injectStringUtils(officeActivity, (StringUtils) this.stringUtils.get());
            OfficeActivityMembersInjector.injectMenuHelper(officeActivity, (LocaleManager) this.pdfDownloader2.get());
            return officeActivity;
        }

        @Override
        public void visitLoginManager(LoginManager accountRepository2) {
            injectLoginManager(accountRepository2);
        }

        @Override
        public void visitInjectorTarget(InjectorTarget welcomeHandler2) {
            injectInjectorTarget(welcomeHandler2);
        }

        @Override
        public void visitTermsActivity(TermsActivity termsActivity) {
            injectTermsActivity(termsActivity);
        }

        /**
         * The four shared connect members, nothing more.
         */
        public final ConnectSSRController injectConnectSSRController(ConnectSSRController connectSSRController) {
            ConnectSSRControllerInjector.injectConnectApi(connectSSRController, (ServiceCallManager) this.serviceCallManager.get());
            ConnectSSRControllerInjector.injectDialogHelper(connectSSRController, (BillsRepository) this.stringProvider.get());
            ConnectSSRControllerInjector.injectUiHelper(connectSSRController, (ViewAnimator) this.apiClient.get());
            ConnectSSRControllerInjector.injectStringUtils(connectSSRController, (StringUtils) this.stringUtils.get());
            return connectSSRController;
        }

        /**
         * Payment draws on both bill repositories: BillsRepository2 from its own provider for
         * billing data, and BillsRepository from stringProvider. It also gets the ApiClient,
         * LoginManager and KeyboardHelper.
         */
        public final PaymentActivity injectPaymentActivity(PaymentActivity paymentActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(paymentActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(paymentActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(paymentActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(paymentActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(paymentActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(paymentActivity, (PdfDownloader) this.pdfDownloader.get());
            PaymentActivityMembersInjector.injectPaymentPresenter(paymentActivity, (BillsRepository2) this.billsRepository2.get());
            PaymentActivityMembersInjector.injectPaymentFlow(paymentActivity, (LoginManager) this.accountRepository.get());
            PaymentActivityMembersInjector.injectErrorBarHandler(paymentActivity, (ErrorBarHandler) this.errorBarHandler.get());
            // injectSessionStore receives the ApiClient from bankProvider and
            // injectBankListProvider the AppDataCache from apiService.
            PaymentActivityMembersInjector.injectSessionStore(paymentActivity, (ApiClient) this.bankProvider.get());
            PaymentActivityMembersInjector.injectKeyboardHelper(paymentActivity, (KeyboardHelper) this.pinManager.get());
            PaymentActivityMembersInjector.injectBankListProvider(paymentActivity, (AppDataCache) this.apiService.get());
            PaymentActivityMembersInjector.injectAmountFilter(paymentActivity, (StringUtils) this.stringUtils.get());
            PaymentActivityMembersInjector.injectUiThreadRunner(paymentActivity, (BillsRepository) this.stringProvider.get());
            return paymentActivity;
        }

        @Override
        public void visitPushTokenReceiver(PushTokenReceiver pushTokenReceiver) {
            injectPushTokenReceiver(pushTokenReceiver);
        }

        @Override
        public void visitOfferDetailsActivity(OfferDetailsActivity offerDetailsActivity) {
            injectOfferDetailsActivity(offerDetailsActivity);
        }

        @Override
        public void visitConnectionsListAdapter(ConnectionsListAdapter connectionsListAdapter) {
            injectConnectionsListAdapter(connectionsListAdapter);
        }

        /**
         * Context is this adapter's only member.
         */
        public final ConnectionsListAdapter injectConnectionsListAdapter(ConnectionsListAdapter connectionsListAdapter) {
            ConnectionsListAdapterInjector.injectContext(connectionsListAdapter, (Context) this.applicationContext.get());
            return connectionsListAdapter;
        }

        /**
         * BillsNotifier is read through the loginListener provider by LoginActivity,
         * BillsViewController, ContactsViewController and LoginViewController. Its own injection
         * adds SessionPreferences.
         */
        public final BillsNotifier injectBillsNotifier(BillsNotifier loginListener2) {
            LoginListenerMembersInjector.injectSessionPreferences(loginListener2, (SessionPreferences) this.userSession.get());
            return loginListener2;
        }

        @Override
        public void visitLoginAccountController(LoginAccountController loginAccountController) {
            injectLoginAccountController(loginAccountController);
        }

        @Override
        public void visitErrorMapper(ErrorMapper errorMapper) {
            injectErrorMapper(errorMapper);
        }

        @Override
        public void visitServiceHub(ServiceHub deviceHub2) {
            injectServiceHub(deviceHub2);
        }

        /**
         * Contacts screens read the one ContactsViewController from its provider: this activity,
         * ContactsContactsController, ContactsMapController and ContactsPagerAdapter.
         */
        public final ContactsActivity injectContactsActivity(ContactsActivity contactsActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(contactsActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(contactsActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(contactsActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(contactsActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(contactsActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(contactsActivity, (PdfDownloader) this.pdfDownloader.get());
            ContactsActivity_MembersInjector.injectMenuHelper(contactsActivity, (LocaleManager) this.pdfDownloader2.get());
            ContactsActivity_MembersInjector.injectViewController(contactsActivity, (ContactsViewController) this.contactsViewController.get());
            ContactsActivity_MembersInjector.injectAnalytics(contactsActivity, (AnalyticsTracker) this.app.get());
            return contactsActivity;
        }

        /**
         * The push receivers get only session-level members. PushTokenReceiver adds
         * LoginManager.
         */
        public final PushReceiver injectPushReceiver(PushReceiver pushReceiver) {
            PushReceiverMembersInjector.injectSessionPreferences(pushReceiver, (SessionPreferences) this.userSession.get());
            return pushReceiver;
        }

        @Override
        public void visitAdditionalServiceActivity(AdditionalServiceActivity additionalServiceActivity) {
            injectAdditionalServiceActivity(additionalServiceActivity);
        }

        @Override
        public void visitPinLauncher(PinLauncher notificationsService2) {
            injectPinLauncher(notificationsService2);
        }

        @Override
        public void visitBillsRepository(BillsRepository billsRepository) {
            injectBillsRepository(billsRepository);
        }

        /**
         * Set-style injector: the shared ContactsViewController, the IntentLauncher as helper and
         * the error bar.
         */
        public final ContactsContactsController injectContactsContactsController(ContactsContactsController contactsContactsController) {
            ContactsContactsInjector.setViewController(contactsContactsController, (ContactsViewController) this.contactsViewController.get());
            ContactsContactsInjector.setHelper(contactsContactsController, (IntentLauncher) this.networkMonitor.get());
            ContactsContactsInjector.setErrorBarHandler(contactsContactsController, (ErrorBarHandler) this.errorBarHandler.get());
            return contactsContactsController;
        }

        public final PushTokenReceiver injectPushTokenReceiver(PushTokenReceiver pushTokenReceiver) {
            PushTokenReceiverMembersInjector.injectSessionPreferences(pushTokenReceiver, (SessionPreferences) this.userSession.get());
            PushTokenReceiverMembersInjector.injectAccountRepository(pushTokenReceiver, (LoginManager) this.accountRepository.get());
            return pushTokenReceiver;
        }

        @Override
        public void visitTermsListAdapter(TermsListAdapter termsListAdapter) {
            injectTermsListAdapter(termsListAdapter);
        }

        @Override
        public void visitConnectCnibController(ConnectCnibController connectCnibController2) {
            injectConnectCnibController(connectCnibController2);
        }

        @Override
        public void visitHomeNotificationController(HomeNotificationController homeNotificationController) {
            injectHomeNotificationController(homeNotificationController);
        }

        /**
         * Widest contacts injection: besides the shared view controller it takes the
         * MarkerInfoPopup, IntentLauncher, KeyboardHelper, data cache, refresh, error bar, session
         * and presenter members.
         */
        public final ContactsMapController injectContactsMapController(ContactsMapController contactsMapController) {
            ContactsMapInjector.setViewController(contactsMapController, (ContactsViewController) this.contactsViewController.get());
            ContactsMapInjector.setContext(contactsMapController, (Context) this.applicationContext.get());
            ContactsMapInjector.setMapProvider(contactsMapController, (MarkerInfoPopup) this.contactsMapHelper.get());
            ContactsMapInjector.setHelper(contactsMapController, (IntentLauncher) this.networkMonitor.get());
            ContactsMapInjector.setMapSource(contactsMapController, (KeyboardHelper) this.pinManager.get());
            ContactsMapInjector.setDataStore(contactsMapController, (AppDataCache) this.apiService.get());
            ContactsMapInjector.setRefreshHandler(contactsMapController, (RefreshHandler) this.refreshHandler.get());
            ContactsMapInjector.setStringUtils(contactsMapController, (StringUtils) this.stringUtils.get());
            ContactsMapInjector.setErrorBarHandler(contactsMapController, (ErrorBarHandler) this.errorBarHandler.get());
            ContactsMapInjector.setSettings(contactsMapController, (SessionPreferences) this.userSession.get());
            ContactsMapInjector.setLocationSource(contactsMapController, (BillsPresenter) this.billsPresenter.get());
            return contactsMapController;
        }

        /**
         * The ViewAnimator is the RefreshHandler's only member.
         */
        public final RefreshHandler injectRefreshHandler(RefreshHandler refreshHandler2) {
            RefreshHandlerInjector.injectAnimator(refreshHandler2, (ViewAnimator) this.apiClient.get());
            return refreshHandler2;
        }

        @Override
        public void visitReportExporter(ReportExporter offerDetailsFormatter2) {
            injectReportExporter(offerDetailsFormatter2);
        }

        @Override
        public void visitSettingsChangePinActivity(SettingsChangePinActivity settingsChangePinActivity) {
            injectSettingsChangePinActivity(settingsChangePinActivity);
        }

        @Override
        public void visitSettingsContactInfoActivity(SettingsContactInfoActivity settingsContactInfoActivity) {
            injectSettingsContactInfoActivity(settingsContactInfoActivity);
        }

        /**
         * ContactsPagerAdapter gets only the shared ContactsViewController.
         */
        public final ContactsPagerAdapter injectContactsPagerAdapter(ContactsPagerAdapter contactsSection) {
            ContactsSectionMembersInjector.injectContactsViewController(contactsSection, (ContactsViewController) this.contactsViewController.get());
            return contactsSection;
        }

        /**
         * Filled through ActivityMembersInjector with five members: Context, the ConfigLoader
         * under injectBus, SessionPreferences under injectClient, the LanguageHelper under
         * injectRepository and AppPreferences. ApiClient2 is the type contactsService supplies to
         * every repository-style injector, Endpoints and LoginManager.
         */
        public final ApiClient2 injectApiClient2(ApiClient2 apiClient2) {
            ActivityMembersInjector.injectContext(apiClient2, (Context) this.applicationContext.get());
            ActivityMembersInjector.injectBus(apiClient2, (ConfigLoader) this.configLoader.get());
            ActivityMembersInjector.injectClient(apiClient2, (SessionPreferences) this.userSession.get());
            ActivityMembersInjector.injectRepository(apiClient2, (LanguageHelper) this.loginSession.get());
            ActivityMembersInjector.injectPreferences(apiClient2, (AppPreferences) this.appPreferences.get());
            return apiClient2;
        }

        @Override
        public void visitConnectDenyController(ConnectDenyController connectDenyController2) {
            injectConnectDenyController(connectDenyController2);
        }

        @Override
        public void visitBillsViewController(BillsViewController billsViewController2) {
            injectBillsViewController(billsViewController2);
        }

        @Override
        public void visitRoamingActivity(RoamingActivity roamingActivity) {
            injectRoamingActivity(roamingActivity);
        }

        /**
         * ContactsRepositoryMembersInjector sets the shared ApiClient2 and ErrorMapper pair plus
         * the AppDataCache.
         */
        public final ConnectionCache injectConnectionCache(ConnectionCache contactsRepository2) {
            ContactsRepositoryMembersInjector.injectApiClient(contactsRepository2, (ApiClient2) this.contactsService.get());
            ContactsRepositoryMembersInjector.injectErrorMapper(contactsRepository2, (ErrorMapper) this.imageLoader.get());
            ContactsRepositoryMembersInjector.injectAppDataCache(contactsRepository2, (AppDataCache) this.apiService.get());
            return contactsRepository2;
        }

        /**
         * Eleven own members after the extras. The member names map to the same providers as in
         * ServiceConnectActivity, except that there is no KeyboardHelper or connect controllers
         * and injectRoamingHelper takes the AnalyticsTracker from app, the same object as the base
         * analytics member.
         */
        public final RoamingActivity injectRoamingActivity(RoamingActivity roamingActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(roamingActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(roamingActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(roamingActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(roamingActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(roamingActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(roamingActivity, (PdfDownloader) this.pdfDownloader.get());
            RoamingActivityMembersInjector.injectServiceRepository(roamingActivity, (PermissionHelper) this.serviceHelper.get());
            RoamingActivityMembersInjector.injectPreferences(roamingActivity, (BillsPresenter) this.billsPresenter.get());
            RoamingActivityMembersInjector.injectAppSettings(roamingActivity, (SessionPreferences) this.userSession.get());
            RoamingActivityMembersInjector.injectSessionStore(roamingActivity, (AppDataCache) this.apiService.get());
            RoamingActivityMembersInjector.injectStringUtils(roamingActivity, (StringUtils) this.stringUtils.get());
            RoamingActivityMembersInjector.injectMenuHelper(roamingActivity, (LocaleManager) this.pdfDownloader2.get());
            RoamingActivityMembersInjector.injectRoamingHelper(roamingActivity, (AnalyticsTracker) this.app.get());
            RoamingActivityMembersInjector.injectNavigator(roamingActivity, (ViewAnimator) this.apiClient.get());
            RoamingActivityMembersInjector.injectNavigationHelper(roamingActivity, (ServiceCallManager) this.serviceCallManager.get());
            RoamingActivityMembersInjector.injectDialogManager(roamingActivity, (BillsRepository) this.stringProvider.get());
            RoamingActivityMembersInjector.injectErrorBarHandler(roamingActivity, (ErrorBarHandler) this.errorBarHandler.get());
            return roamingActivity;
        }

        @Override
        public void visitConnectRedirController(ConnectRedirController connectRedirController2) {
            injectConnectRedirController(connectRedirController2);
        }

        @Override
        public void visitBillsArchiveListAdapter(BillsArchiveListAdapter billsArchiveListAdapter) {
            injectBillsArchiveListAdapter(billsArchiveListAdapter);
        }

        @Override
        public void visitContactsMapController(ContactsMapController contactsMapController) {
            injectContactsMapController(contactsMapController);
        }

        /**
         * ContactsViewController takes the BillsNotifier, ConnectionCache and AppDataCache. The
         * contacts screens reach data through this object.
         */
        public final ContactsViewController injectContactsViewController(ContactsViewController contactsViewController2) {
            ContactsViewInjector.setPermissions(contactsViewController2, (BillsNotifier) this.loginListener.get());
            ContactsViewInjector.setDataLoader(contactsViewController2, (ConnectionCache) this.contactsRepository.get());
            ContactsViewInjector.setDataStore(contactsViewController2, (AppDataCache) this.apiService.get());
            return contactsViewController2;
        }

        /**
         * ViewAnimator and StringUtils. PermissionHelper is the type serviceHelper supplies.
         */
        public final PermissionHelper injectPermissionHelper(PermissionHelper permissionHelper) {
            PermissionHelperMembersInjector.injectViewAnimator(permissionHelper, (ViewAnimator) this.apiClient.get());
            PermissionHelperMembersInjector.injectStringUtils(permissionHelper, (StringUtils) this.stringUtils.get());
            return permissionHelper;
        }

        @Override
        public void visitContactsPagerAdapter(ContactsPagerAdapter contactsSection) {
            injectContactsPagerAdapter(contactsSection);
        }

        @Override
        public void visitDialogHelper(DialogHelper approvalHelper2) {
            injectDialogHelper(approvalHelper2);
        }

        @Override
        public void visitTermsWebActivity(TermsWebActivity termsWebActivity) {
            injectTermsWebActivity(termsWebActivity);
        }

        /**
         * Same members and order as AddFundsActivity.
         */
        public final CostControlActivity injectCostControlActivity(CostControlActivity costControlActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(costControlActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(costControlActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(costControlActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(costControlActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(costControlActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(costControlActivity, (PdfDownloader) this.pdfDownloader.get());
            CostControlActivityMembersInjector.injectPreferences(costControlActivity, (BillsPresenter) this.billsPresenter.get());
            CostControlActivityMembersInjector.injectSessionStore(costControlActivity, (AppDataCache) this.apiService.get());
            CostControlActivityMembersInjector.injectStringUtils(costControlActivity, (StringUtils) this.stringUtils.get());
            CostControlActivityMembersInjector.injectMenuHelper(costControlActivity, (LocaleManager) this.pdfDownloader2.get());
            CostControlActivityMembersInjector.injectAppSettings(costControlActivity, (SessionPreferences) this.userSession.get());
            return costControlActivity;
        }

        /**
         * The shared ServiceViewController, the session again under injectAppSettings, the
         * LocaleManager, and the AnalyticsTracker under injectRoamingHelper, the same pairing
         * RoamingActivity uses.
         */
        public final ServiceActivity injectServiceActivity(ServiceActivity serviceActivity) {
            BaseActivityMembersInjector.injectLanguageHelper(serviceActivity, (LanguageHelper) this.loginSession.get());
            BaseActivityMembersInjector.injectEndpoints(serviceActivity, (Endpoints) this.analytics.get());
            BaseActivityMembersInjector.injectNetworkMonitor(serviceActivity, (NetworkMonitor) this.pinScreenHandler.get());
            BaseActivityMembersInjector.injectAnalytics(serviceActivity, (AnalyticsTracker) this.app.get());
            BaseActivityExtrasInjector.injectSessionPreferences(serviceActivity, (SessionPreferences) this.userSession.get());
            BaseActivityExtrasInjector.injectPdfDownloader(serviceActivity, (PdfDownloader) this.pdfDownloader.get());
            ServiceActivityMembersInjector.injectServiceViewController(serviceActivity, (ServiceViewController) this.serviceViewController.get());
            ServiceActivityMembersInjector.injectAppSettings(serviceActivity, (SessionPreferences) this.userSession.get());
            ServiceActivityMembersInjector.injectMenuHelper(serviceActivity, (LocaleManager) this.pdfDownloader2.get());
            ServiceActivityMembersInjector.injectRoamingHelper(serviceActivity, (AnalyticsTracker) this.app.get());
            return serviceActivity;
        }
    }

    /**
     * Private, so AppComponent2 itself is never instantiated; only its nested types are.
     */
    private AppComponent2() {
    }

    /**
     * Returns a new builder on each call, with its appModule still null.
     */
    public static Builder builder() {
        return new Builder();
    }
}
