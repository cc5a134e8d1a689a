package app.core;

import java.util.List;
import java.util.Map;

import lv.lmt.manslmt.networking.bills.models.BillsDelayedModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateDetailsModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.networking.bills.models.BillsPaymentsModel;
import lv.lmt.manslmt.networking.contacts.models.ContactsChatModel;
import lv.lmt.manslmt.networking.contacts.models.ContactsMapModel;
import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.networking.login.models.BankModel;
import lv.lmt.manslmt.networking.login.models.BankResultModel;
import lv.lmt.manslmt.networking.login.models.BankTokenModel;
import lv.lmt.manslmt.networking.login.models.BearerModel;
import lv.lmt.manslmt.networking.login.models.TermModel;
import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ServiceParamModel;
import lv.lmt.manslmt.networking.services.models.archive.ServiceHistoryModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscribersModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsPutApprovalModel;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;

public interface ApiService {

    // GET Home
    @HttpGet("home")
    ApiCall<HomeModel> getHome();

    // GET Bills Service
    @HttpGet("bills")
    ApiCall<BillsModel> getBills();

    // GET Bills Balance Service
    @HttpGet("bills/balance")
    ApiCall<BillsEstimateModel> getBillBalance();

    // GET Bills Balance Details Service
    @HttpGet("bills/balance/{msisdn}")
    ApiCall<BillsEstimateDetailsModel> getBillBalanceDetails(@PathParam("msisdn") String msisdn);

    // GET Bills Payments Service
    @HttpGet("bills/payments")
    ApiCall<BillsPaymentsModel> getBillsPayments();

    // GET Devices Service
    @HttpGet("devices")
    ApiCall<DeviceListModel> getDevices();

    // GET Settings Service
    @HttpGet("settings")
    ApiCall<SettingsModel> getSettings();

    // POST QueryToken
    @FormEncoded
    @HttpPost("auth/token")
    ApiCall<TokenModel> login(@FormField("msisdn") String msisdn, @FormField("password") String password);

    // Refresh Token
    @FormEncoded
    @HttpPost("auth/refresh")
    ApiCall<TokenModel> refreshToken(@HeaderParam("Lmt-Refresh-Token") String refreshToken,
            @FormField("user_id_hash") String id);

    // Get Approvals Service
    @HttpGet("auth/approvals")
    ApiCall<SettingsApprovalModel> getApprovals();

    // Update Approvals
    @HttpPut("auth/approvals")
    ApiCall<CacheUtils> updateApprovals(@BodyParam List<SettingsPutApprovalModel> approvals);

    // Get Approvals detail Service
    @HttpGet("auth/approvals/{code}")
    ApiCall<SettingsApprovalsDetailsModel> getApprovalDetails(@PathParam("code") String code);

    // POST authorization
    @FormEncoded
    @HttpPost("auth/authorize")
    ApiCall<BearerModel> authorize(@FormField("client_id") String clientId,
            @FormField("client_secret") String clientSecret,
            @FormField("app_version") String appVersion, @FormField("app_os_version") String appOsVersion,
            @FormField("api_version") String apiVersion, @FormField("device_id") String deviceId,
            @FormField("device_name") String deviceName);

    // POST smscode
    @FormEncoded
    @HttpPost("auth/smscode")
    ApiCall<CacheUtils> requestSmsCode(@FormField("msisdn") String msisdn);

    /**
     * Second step after requestSmsCode: the same msisdn plus the received code return a
     * TokenModel, as login does.
     */
    @FormEncoded
    @HttpPost("auth/smscode/token")
    ApiCall<TokenModel> verifySmsCode(@FormField("msisdn") String msisdn, @FormField("smscode") String smscode);

    /**
     * Shares the auth/accepts path with updateAcceptedTerms; only the HTTP method tells them
     * apart.
     */
    @Deprecated
    @HttpGet("auth/accepts")
    ApiCall<List<TermModel>> getAcceptedTerms();

    /**
     * The whole map is sent as the request body, not as form fields.
     */
    @HttpPut("auth/accepts")
    ApiCall<CacheUtils> updateAcceptedTerms(@BodyParam Map<String, String> termsMap);

    // GET Service Details
    @HttpGet("services/{msisdn}")
    ApiCall<ServiceModel> getService(@PathParam("msisdn") String msisdn);

    // GET Service subscribers
    @HttpGet("services/subscribers")
    ApiCall<ServiceSubscribersModel> getServiceSubscribers();

    // Streams the response of the given URL
    @HttpGet
    @StreamingResponse
    ApiCall<CacheUtils> submitRawRequest(@UrlParam String endpoint);

    /**
     * Parameter service fills {msisdn}, since binding follows the annotation value. sum travels as
     * a string, so any formatting is up to the caller.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/okchargesms")
    ApiCall<CacheUtils> requestOkChargeSms(@PathParam("msisdn") String service,
            @FormField("type") String type,
            @FormField("okarte_msisdn") String okarteMsisdn,
            @FormField("sum") String sum,
            @FormField("operation") String operationParam);

    /**
     * Same path as requestRedirectService; this variant also sends target_msisdn.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/redir")
    ApiCall<CacheUtils> requestRedirect(@PathParam("msisdn") String service,
            @FormField("target_msisdn") String targetService,
            @FormField("operation") String operationParam);

    /**
     * Same form fields as requestItService, but sent to the ssr path.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/ssr")
    ApiCall<CacheUtils> requestSsrService(@PathParam("msisdn") String service,
            @FormField("sve_id") String id,
            @FormField("operation") String operationParam);

    /**
     * Sends only spn_id, with no operation field.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/spn")
    ApiCall<CacheUtils> requestSpnService(@PathParam("msisdn") String service,
            @FormField("spn_id") String id);

    /**
     * Sends the new name as a form field; the number goes in the path.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/name")
    ApiCall<CacheUtils> requestNameChange(@PathParam("msisdn") String msisdn,
            @FormField("name") String name);

    /**
     * Same cnib path as requestCnibService, without the white_list field.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/cnib")
    ApiCall<CacheUtils> requestCnibOperation(@PathParam("msisdn") String service,
            @FormField("operation") String operationParam);

    /**
     * Same path as requestCnibOperation; adds white_list next to operation.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/cnib")
    ApiCall<CacheUtils> requestCnibService(@PathParam("msisdn") String service,
            @FormField("white_list") String whiteOperation,
            @FormField("operation") String operationParam);

    /**
     * Same redir path as requestRedirect, without target_msisdn.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/redir")
    ApiCall<CacheUtils> requestRedirectService(@PathParam("msisdn") String service,
            @FormField("operation") String operationParam);

    /**
     * Sends only an email form field for the number in the path.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/office365")
    ApiCall<CacheUtils> requestOffice365(@PathParam("msisdn") String msisdn,
            @FormField("email") String email);

    /**
     * Same form fields as requestSsrService, but sent to the it path.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/it")
    ApiCall<CacheUtils> requestItService(@PathParam("msisdn") String service,
            @FormField("sve_id") String id,
            @FormField("operation") String operationParam);

    /**
     * Sends only btt_id, with no operation field.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/roamic")
    ApiCall<CacheUtils> requestRoamIc(@PathParam("msisdn") String service,
            @FormField("btt_id") String id);

    /**
     * Same roamik path as requestRoamingInternet; this variant also sends sum.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/roamik")
    ApiCall<CacheUtils> requestRoamIkSum(@PathParam("msisdn") String msisdn,
            @FormField("sum") String sum,
            @FormField("operation") String operation);

    /**
     * Every value, times and inform_msisdns included, travels as a string; formats are up to the
     * caller.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/ikplus")
    ApiCall<CacheUtils> requestIkPlus(@PathParam("msisdn") String msisdnParam,
            @FormField("operation") String operationParam,
            @FormField("sum") String sumParam, @FormField("start_time") String fromTimeParam,
            @FormField("end_time") String toTimeParam, @FormField("inform_msisdns") String msisdnsParam);

    /**
     * Sends only operation for the number in the path.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/roamgprs")
    ApiCall<CacheUtils> requestRoamGprs(@PathParam("msisdn") String msisdnParam,
            @FormField("operation") String operationParam);

    /**
     * Sends only operation; parameter service fills {msisdn}.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/accesslevel")
    ApiCall<CacheUtils> requestAccessLevel(@PathParam("msisdn") String service,
            @FormField("operation") String operationParam);

    @HttpPut("services/irequest/{msisdn}/roamsms")
    ApiCall<CacheUtils> requestRoamingSms(@PathParam("msisdn") String msisdn,
            @BodyParam ServiceParamModel paramModel);

    /**
     * Same roamik path as requestRoamIkSum, without sum.
     */
    @FormEncoded
    @HttpPut("services/irequest/{msisdn}/roamik")
    ApiCall<CacheUtils> requestRoamingInternet(@PathParam("msisdn") String msisdn,
            @FormField("operation") String operation);

    // Log out
    @HttpGet("auth/logout")
    ApiCall<CacheUtils> logout();

    // Check session
    @HttpGet("auth/check-session")
    ApiCall<CacheUtils> checkSession();

    // Set push notification status
    @HttpPut("settings/push-notif-status/{name}/{status}")
    ApiCall<CacheUtils> setPushNotificationStatus(@PathParam("name") String name,
            @PathParam("status") String status);

    // Update push token
    @FormEncoded
    @HttpPut("auth/push-register")
    ApiCall<CacheUtils> registerPushToken(@FormField("push_token") String fToken);

    // GET Offers Service
    @HttpGet("offers")
    ApiCall<List<OfferModel>> getOffers();

    // Activate offer
    @FormEncoded
    @HttpPut("offers/{msisdn}")
    ApiCall<CacheUtils> activateOffer(@PathParam("msisdn") String msisdn, @FormField("offer_id") String offerId);

    // Unlink device
    @HttpDelete("auth/unlink-device/{device_id}")
    ApiCall<CacheUtils> unlinkDevice(@PathParam("device_id") String deviceId);

    // GET BANKS
    @HttpGet("auth/banks")
    ApiCall<List<BankModel>> getBanks();

    // GET BANK TOKEN
    @HttpGet("auth/banks/token")
    ApiCall<BankTokenModel> getBankToken();

    //GET BANK TOKEN RESULT
    @HttpGet("auth/banks/result")
    ApiCall<BankResultModel> getBankResult(@HeaderParam("Lmt-Result-Token") String token);

    // GET SERVICE HISTORY
    @HttpGet("services/history")
    ApiCall<List<ServiceHistoryModel>> getServiceHistory();

    // Send contacts chat message
    @FormEncoded
    @HttpPut("contacts/chat")
    ApiCall<ContactsChatModel> sendChatMessage(@FormField("message") String message);

    // GET contacts map
    @HttpGet("contacts/kc")
    ApiCall<List<ContactsMapModel>> getContactMap();

    // GET contacts chat
    @HttpGet("contacts/chat/{cursor_id}")
    ApiCall<ContactsChatModel> getContactChat(@PathParam("cursor_id") String id);

    // Update contact info
    @FormEncoded
    @HttpPut("settings/contact-info")
    ApiCall<CacheUtils> updateContactInfo(@FormField("phone") String cellPhone,
            @FormField("phone_additional") String otherPhone,
            @FormField("email") String email, @FormFieldMap Map<String, String> notifs);

    // Add bill email
    @FormEncoded
    @HttpPut("settings/bill-email")
    ApiCall<CacheUtils> setBillEmail(@FormField("email") String email);

    // DELETE Bill email
    @HttpDelete("settings/bill-email/{email_id}")
    ApiCall<CacheUtils> deleteBillEmail(@PathParam("email_id") String id);

    // Bill payment email infopay
    @HttpPut("services/irequest/ctr/infopay")
    ApiCall<CacheUtils> requestInfoPay(@BodyParam BillsDelayedModel model);

    // POST Query Settings Address index
    @FormEncoded
    @HttpPost("settings/address-index")
    ApiCall<List<SettingsQueryModel>> querySettingsAddressIndex(@FormField("address_id") String id,
            @FormField("home") String home);

    // POST Query Settings Address address
    @FormEncoded
    @HttpPost("settings/address")
    ApiCall<List<SettingsQueryModel>> querySettingsAddress(@FormField("query") String query);
}
