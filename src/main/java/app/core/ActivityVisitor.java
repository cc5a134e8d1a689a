/*
 * Declares a visitor with one visit method for each of many concrete types: screens, their
 * controllers, list adapters, handlers, receivers and utilities imported from lv.lmt.manslmt
 * packages, plus types that resolve in app.core. A caller passes an object to the method named
 * after its type, so the logic for each type lives in the implementing visitor instead of in type
 * checks at the call site. Each method takes one argument and returns void, so a visitor that
 * builds up a result must keep it in its own fields across calls. No method has a default body, so
 * an implementation must define all 134 of them.
 */
package app.core;

import common.BillsPagerAdapter;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.BillsBankActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.bills.PaymentActivity;
import lv.lmt.manslmt.activities.bills.controllers.BillsArchiveController;
import lv.lmt.manslmt.activities.bills.controllers.BillsEstimateController;
import lv.lmt.manslmt.activities.bills.controllers.BillsReceiptController;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.contacts.ContactsActivity;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsContactsController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsMapController;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;
import lv.lmt.manslmt.activities.devices.DeviceActivity;
import lv.lmt.manslmt.activities.devices.DeviceInfoActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.home.controllers.HomeNotificationController;
import lv.lmt.manslmt.activities.home.controllers.HomeSectionButtonController;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;
import lv.lmt.manslmt.activities.login.BankActivity;
import lv.lmt.manslmt.activities.login.CodeSMSActivity;
import lv.lmt.manslmt.activities.login.CreatePinActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.login.TermsActivity;
import lv.lmt.manslmt.activities.login.controllers.LoginAccountController;
import lv.lmt.manslmt.activities.login.controllers.LoginBankController;
import lv.lmt.manslmt.activities.login.controllers.LoginInfoController;
import lv.lmt.manslmt.activities.login.controllers.LoginLanguageController;
import lv.lmt.manslmt.activities.login.controllers.LoginNumberController;
import lv.lmt.manslmt.activities.login.controllers.LoginViewController;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.offers.OfferDetailsActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.AdditionalServiceActivity;
import lv.lmt.manslmt.activities.service.CostControlActivity;
import lv.lmt.manslmt.activities.service.OfficeActivity;
import lv.lmt.manslmt.activities.service.RoamingActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceConnectActivity;
import lv.lmt.manslmt.activities.service.ServiceInternetActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;
import lv.lmt.manslmt.activities.service.controllers.ServiceInternetController;
import lv.lmt.manslmt.activities.service.controllers.ServiceOtherController;
import lv.lmt.manslmt.activities.service.controllers.ServiceTVController;
import lv.lmt.manslmt.activities.service.controllers.ServiceTariffController;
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
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalDetailsActivity;
import lv.lmt.manslmt.activities.settings.SettingsChangePinActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactAddressActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactDetailsActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivity;
import lv.lmt.manslmt.activities.settings.SettingsDeviceActivity;
import lv.lmt.manslmt.activities.settings.SettingsEmailActivity;
import lv.lmt.manslmt.activities.settings.SettingsLanguageActivity;
import lv.lmt.manslmt.activities.settings.SettingsNumberActivity;
import lv.lmt.manslmt.activities.tariff.TariffActivity;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity;
import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;
import lv.lmt.manslmt.activities.web.TermsWebActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;
import lv.lmt.manslmt.adapters.BankListAdapter;
import lv.lmt.manslmt.adapters.BillsArchiveListAdapter;
import lv.lmt.manslmt.adapters.ConnectionsListAdapter;
import lv.lmt.manslmt.adapters.InfoListAdapter;
import lv.lmt.manslmt.adapters.TermsListAdapter;
import lv.lmt.manslmt.handlers.AdHandler;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.receivers.PushReceiver;
import lv.lmt.manslmt.receivers.PushTokenReceiver;
import lv.lmt.manslmt.utils.AppPreferences;
import lv.lmt.manslmt.utils.IntentLauncher;
import lv.lmt.manslmt.utils.PdfDownloader;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Every method name is distinct, so nothing is overloaded. The method that runs is the one the
 * caller names, not one picked from the argument's static type. This matters for visitBaseActivity
 * and visitBaseSessionActivity, which accept the same parameter type.
 */
public interface ActivityVisitor {
    /**
     * Methods are declared in no package order: bills, login, service and settings types are
     * spread through the list. The order has no effect on which method a call reaches. Like every
     * method here, it declares no checked exception, so an implementation can report failure only
     * by an unchecked throw.
     */
    void visitPaymentActivity(PaymentActivity paymentActivity);

    void visitHomeActivity(HomeActivity homeActivity);

    void visitBillsBankActivity(BillsBankActivity billsBankActivity);

    /**
     * Takes a StringUtils object from the utils package; AppPreferences, IntentLauncher and
     * PdfDownloader are the other utils types visited here.
     */
    void visitStringUtils(StringUtils stringUtils);

    void visitSettingsContactAddressActivity(SettingsContactAddressActivity settingsContactAddressActivity);

    /**
     * FingerprintController has no import, so Java resolves it in app.core, the package of this
     * interface.
     */
    void visitFingerprintController(FingerprintController fingerprintController);

    void visitBillsActivity(BillsActivity billsActivity);

    void visitLoginInfoController(LoginInfoController loginInfoController);

    void visitCodeSMSActivity(CodeSMSActivity codeSMSActivity);

    void visitLoginNumberController(LoginNumberController loginNumberController);

    void visitHomeSectionButtonController(HomeSectionButtonController homeSectionButtonController);

    /**
     * AnalyticsTracker2 and AnalyticsTracker get separate methods, so a visitor that wants the
     * same handling for both has to call shared code from each.
     */
    void visitAnalyticsTracker2(AnalyticsTracker2 analyticsTracker2);

    void visitSettingsDeviceActivity(SettingsDeviceActivity settingsDeviceActivity);

    void visitServiceActivity(ServiceActivity serviceActivity);

    /**
     * ApiClient and ApiClient2 are likewise separate parameter types with separate methods, both
     * resolved in app.core.
     */
    void visitApiClient(ApiClient apiClient);

    void visitMarkerInfoPopup(MarkerInfoPopup markerInfoPopup);

    void visitServiceTariffController(ServiceTariffController serviceTariffController);

    void visitSettingsEmailActivity(SettingsEmailActivity settingsEmailActivity);

    void visitBillsEstimateController(BillsEstimateController billsEstimateController);

    void visitContactsActivity(ContactsActivity contactsActivity);

    void visitOfferActivity(OfferActivity offerActivity);

    /**
     * SessionPreferences resolves in app.core, while AppPreferences comes from the utils package;
     * they are distinct types with distinct methods.
     */
    void visitSessionPreferences(SessionPreferences sessionPreferences);

    /**
     * PushReceiver and PushTokenReceiver are the two types visited from the receivers package.
     */
    void visitPushReceiver(PushReceiver pushReceiver);

    void visitApiClient2(ApiClient2 apiClient2);

    /**
     * One of thirteen methods for controllers in the service.controllers.connect package. Each
     * controller has its own method, so a visitor has no single hook covering all of them.
     */
    void visitConnectSSRController(ConnectSSRController connectSSRController);

    void visitServiceTVController(ServiceTVController serviceTVController);

    void visitBillsCache(BillsCache billsCache);

    void visitPaymentProcessor(PaymentProcessor paymentProcessor);

    void visitLoginViewController(LoginViewController loginViewController);

    /**
     * AdHandler, ErrorBarHandler and RefreshHandler are the three handlers-package types visited
     * here.
     */
    void visitAdHandler(AdHandler adHandler);

    void visitTariffViewController(TariffViewController tariffViewController);

    void visitLoginLanguageController(LoginLanguageController loginLanguageController);

    void visitSettingsNumberActivity(SettingsNumberActivity settingsNumberActivity);

    void visitBillsReceiptController(BillsReceiptController billsReceiptController);

    /**
     * Shares its parameter type with visitBaseSessionActivity. A call to one does not reach the
     * other's body through dispatch; the name used at the call site decides.
     */
    void visitBaseActivity(BaseActivity baseActivity);

    /**
     * BillsRepository2 and BillsRepository are separate methods for separate types, not an
     * overload pair.
     */
    void visitBillsRepository2(BillsRepository2 billsRepository2);

    void visitViewAnimator(ViewAnimator viewAnimator);

    void visitBillsNotifier(BillsNotifier billsNotifier);

    void visitBillsPresenter(BillsPresenter billsPresenter);

    void visitConnectPeriodController(ConnectPeriodController connectPeriodController);

    void visitConnectCostController(ConnectCostController connectCostController);

    void visitAppPreferences(AppPreferences appPreferences);

    /**
     * The only parameter type imported from the common package. Its counterpart
     * ContactsPagerAdapter has no import and resolves in app.core.
     */
    void visitBillsPagerAdapter(BillsPagerAdapter billsPagerAdapter);

    void visitConnectIKController(ConnectIKController connectIKController);

    void visitSecurityChecker(SecurityChecker securityChecker);

    void visitDeviceActivity(DeviceActivity deviceActivity);

    void visitWebViewActivity(WebViewActivity webViewActivity);

    void visitSettingsContactDetailsActivity(SettingsContactDetailsActivity settingsContactDetailsActivity);

    /**
     * InfoListAdapter is one of five types imported from the adapters package, each visited
     * through its own method.
     */
    void visitInfoListAdapter(InfoListAdapter infoListAdapter);

    void visitConnect909Controller(Connect909Controller connect909Controller);

    void visitConfigLoader(ConfigLoader configLoader);

    void visitEnterPinActivity(EnterPinActivity enterPinActivity);

    void visitArchiveActivity(ArchiveActivity archiveActivity);

    void visitSettingsLanguageActivity(SettingsLanguageActivity settingsLanguageActivity);

    void visitServiceSubscriberActivity(ServiceSubscriberActivity serviceSubscriberActivity);

    void visitConnectGPRSController(ConnectGPRSController connectGPRSController);

    void visitConnectOfficeController(ConnectOfficeController connectOfficeController);

    void visitTariffActivity(TariffActivity tariffActivity);

    void visitServiceInternetController(ServiceInternetController serviceInternetController);

    void visitIntentLauncher(IntentLauncher intentLauncher);

    void visitRefreshHandler(RefreshHandler refreshHandler);

    /**
     * One of eleven settings-package activities, each visited through its own method.
     */
    void visitSettingsActivity(SettingsActivity settingsActivity);

    void visitNetworkMonitor(NetworkMonitor networkMonitor);

    void visitEstimateActivity(EstimateActivity estimateActivity);

    void visitLoginBankController(LoginBankController loginBankController);

    void visitContactsViewController(ContactsViewController contactsViewController);

    void visitServiceViewController(ServiceViewController serviceViewController);

    /**
     * App is the one type imported from the root lv.lmt.manslmt package rather than a subpackage.
     */
    void visitApp(App app);

    void visitSettingsApprovalActivity(SettingsApprovalActivity settingsApprovalActivity);

    void visitAddFundsActivity(AddFundsActivity addFundsActivity);

    void visitAppDataCache(AppDataCache appDataCache);

    /**
     * CrashReporter2 resolves in app.core; no method for an unsuffixed CrashReporter is declared
     * here.
     */
    void visitCrashReporter2(CrashReporter2 crashReporter2);

    void visitConnect900Controller(Connect900Controller connect900Controller);

    void visitHomeViewController(HomeViewController homeViewController);

    void visitAnalyticsTracker(AnalyticsTracker analyticsTracker);

    void visitCostControlActivity(CostControlActivity costControlActivity);

    void visitEstimateViewController(EstimateViewController estimateViewController);

    /**
     * LoginActivity comes from the login package together with BankActivity, CodeSMSActivity,
     * CreatePinActivity, EnterPinActivity and TermsActivity, each with its own method.
     */
    void visitLoginActivity(LoginActivity loginActivity);

    void visitOfficeActivity(OfficeActivity officeActivity);

    void visitSettingsApprovalDetailsActivity(SettingsApprovalDetailsActivity settingsApprovalDetailsActivity);

    void visitSettingsRequestManager(SettingsRequestManager settingsRequestManager);

    void visitServiceCallManager(ServiceCallManager serviceCallManager);

    void visitConnectionCache(ConnectionCache connectionCache);

    void visitLanguageHelper(LanguageHelper languageHelper);

    void visitContactsContactsController(ContactsContactsController contactsContactsController);

    void visitErrorBarHandler(ErrorBarHandler errorBarHandler);

    void visitKeyboardHelper(KeyboardHelper keyboardHelper);

    void visitBillsArchiveController(BillsArchiveController billsArchiveController);

    void visitHtmlTagHandler(HtmlTagHandler htmlTagHandler);

    void visitLocaleManager(LocaleManager localeManager);

    void visitServiceInternetActivity(ServiceInternetActivity serviceInternetActivity);

    void visitCreatePinActivity(CreatePinActivity createPinActivity);

    void visitVersionUpdateDialog(VersionUpdateDialog versionUpdateDialog);

    void visitConnectOneController(ConnectOneController connectOneController);

    /**
     * The parameter type is BaseActivity, the same one visitBaseActivity takes, so any
     * BaseActivity may be passed to either. The method name chosen at the call site decides which
     * body runs.
     */
    void visitBaseSessionActivity(BaseActivity baseSessionActivity);

    void visitServiceOtherController(ServiceOtherController serviceOtherController);

    void visitChatActivity(ChatActivity chatActivity);

    void visitDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity);

    void visitPdfDownloader(PdfDownloader pdfDownloader);

    /**
     * ImageCache resolves in app.core, like BillsCache, AppDataCache and ConnectionCache, and each
     * of them is visited separately.
     */
    void visitImageCache(ImageCache imageCache);

    void visitTariffDetailsActivity(TariffDetailsActivity tariffDetailsActivity);

    void visitBankListAdapter(BankListAdapter bankListAdapter);

    void visitPermissionHelper(PermissionHelper permissionHelper);

    void visitConnectSMSController(ConnectSMSController connectSMSController);

    void visitBankActivity(BankActivity bankActivity);

    void visitEndpoints(Endpoints endpoints);

    void visitServiceConnectActivity(ServiceConnectActivity serviceConnectActivity);

    void visitLoginManager(LoginManager loginManager);

    void visitInjectorTarget(InjectorTarget injectorTarget);

    void visitTermsActivity(TermsActivity termsActivity);

    void visitPushTokenReceiver(PushTokenReceiver pushTokenReceiver);

    void visitOfferDetailsActivity(OfferDetailsActivity offerDetailsActivity);

    void visitConnectionsListAdapter(ConnectionsListAdapter connectionsListAdapter);

    void visitLoginAccountController(LoginAccountController loginAccountController);

    void visitErrorMapper(ErrorMapper errorMapper);

    /**
     * ServiceHub and ServiceCallManager both resolve in app.core and are separate from the
     * service-package activities and controllers.
     */
    void visitServiceHub(ServiceHub serviceHub);

    void visitAdditionalServiceActivity(AdditionalServiceActivity additionalServiceActivity);

    void visitPinLauncher(PinLauncher pinLauncher);

    void visitBillsRepository(BillsRepository billsRepository);

    void visitTermsListAdapter(TermsListAdapter termsListAdapter);

    void visitConnectCnibController(ConnectCnibController connectCnibController);

    void visitHomeNotificationController(HomeNotificationController homeNotificationController);

    void visitReportExporter(ReportExporter reportExporter);

    void visitSettingsChangePinActivity(SettingsChangePinActivity settingsChangePinActivity);

    void visitSettingsContactInfoActivity(SettingsContactInfoActivity settingsContactInfoActivity);

    void visitConnectDenyController(ConnectDenyController connectDenyController);

    /**
     * One of five bills.controllers types, together with the BillsArchive, BillsEstimate,
     * BillsReceipt and EstimateView controllers.
     */
    void visitBillsViewController(BillsViewController billsViewController);

    void visitRoamingActivity(RoamingActivity roamingActivity);

    void visitConnectRedirController(ConnectRedirController connectRedirController);

    void visitBillsArchiveListAdapter(BillsArchiveListAdapter billsArchiveListAdapter);

    /**
     * ContactsMapController, ContactsContactsController and ContactsViewController are the three
     * contacts controllers, each with its own method.
     */
    void visitContactsMapController(ContactsMapController contactsMapController);

    void visitContactsPagerAdapter(ContactsPagerAdapter contactsPagerAdapter);

    void visitDialogHelper(DialogHelper dialogHelper);

    /**
     * The last of the 134 methods. Adding a method to this interface breaks every existing
     * implementation, because none of the methods has a default body.
     */
    void visitTermsWebActivity(TermsWebActivity termsWebActivity);
}
