/*
 * Declares the HTTP endpoints of a Retrofit client for home, bills, devices, settings, auth,
 * services, offers and contacts. Each method returns a Retrofit Call, and nothing is sent until
 * the caller executes or enqueues it. Paths are relative to the base URL of the Retrofit instance
 * that creates the implementation. Methods marked FormUrlEncoded send their Field arguments as a
 * form body, while Body arguments are serialized by the configured converter. Header parameters
 * add per-request headers, such as the refresh token on auth/refresh and the result token on
 * auth/banks/result.
 */
package app.core;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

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

/**
 * Retrofit builds the implementation at runtime from these annotations, so a method's path, verb
 * or field names must match what the server expects exactly. Changing them changes the request
 * sent, not just local code.
 */
public interface ApiService {

    // GET Home
    @GET("home")
    Call<HomeModel> getHome();

    // GET Bills Service
    @GET("bills")
    Call<BillsModel> getBills();

    // GET Bills Balance Service
    @GET("bills/balance")
    Call<BillsEstimateModel> getBillBalance();

    // GET Bills Balance Details Service
    @GET("bills/balance/{msisdn}")
    Call<BillsEstimateDetailsModel> getBillBalanceDetails(@Path("msisdn") String msisdn);

    // GET Bills Payments Service
    @GET("bills/payments")
    Call<BillsPaymentsModel> getBillsPayments();

    // GET Devices Service
    @GET("devices")
    Call<DeviceListModel> getDevices();

    // GET Settings Service
    @GET("settings")
    Call<SettingsModel> getSettings();

    // POST QueryToken
    @FormUrlEncoded
    @POST("auth/token")
    Call<TokenModel> login(@Field("msisdn") String msisdn, @Field("password") String password);

    // Refresh Token
    @FormUrlEncoded
    @POST("auth/refresh")
    Call<TokenModel> refreshToken(@Header("Lmt-Refresh-Token") String refreshToken,
            @Field("user_id_hash") String id);

    // Get Approvals Service
    @GET("auth/approvals")
    Call<SettingsApprovalModel> getApprovals();

    // Update Approvals
    @PUT("auth/approvals")
    Call<ResponseBody> updateApprovals(@Body List<SettingsPutApprovalModel> approvals);

    // Get Approvals detail Service
    @GET("auth/approvals/{code}")
    Call<SettingsApprovalsDetailsModel> getApprovalDetails(@Path("code") String code);

    // POST authorization
    @FormUrlEncoded
    @POST("auth/authorize")
    Call<BearerModel> authorize(@Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("app_version") String appVersion, @Field("app_os_version") String appOsVersion,
            @Field("api_version") String apiVersion, @Field("device_id") String deviceId,
            @Field("device_name") String deviceName);

    // POST smscode
    @FormUrlEncoded
    @POST("auth/smscode")
    Call<ResponseBody> requestSmsCode(@Field("msisdn") String msisdn);

    /**
     * Posts msisdn and smscode as form fields to auth/smscode/token and maps the reply to
     * TokenModel, the same type that login returns. It uses the same msisdn field name as
     * requestSmsCode.
     */
    @FormUrlEncoded
    @POST("auth/smscode/token")
    Call<TokenModel> verifySmsCode(@Field("msisdn") String msisdn, @Field("smscode") String smscode);

    /**
     * Deprecated, so any caller gets a compiler warning. It reads the list of TermModel entries
     * from GET auth/accepts, the same path that updateAcceptedTerms writes with PUT.
     */
    @Deprecated
    @GET("auth/accepts")
    Call<List<TermModel>> getAcceptedTerms();

    /**
     * Not form encoded, so the converter serializes the whole map as the request body, with keys
     * and values sent exactly as the caller puts them in the map.
     */
    @PUT("auth/accepts")
    Call<ResponseBody> updateAcceptedTerms(@Body Map<String, String> termsMap);

    // GET Service Details
    @GET("services/{msisdn}")
    Call<ServiceModel> getService(@Path("msisdn") String msisdn);

    // GET Service subscribers
    @GET("services/subscribers")
    Call<ServiceSubscribersModel> getServiceSubscribers();

    // Streams the response of the given URL
    @GET
    @Streaming
    Call<ResponseBody> submitRawRequest(@Url String endpoint);

    /**
     * The {msisdn} placeholder is filled from the parameter named service, and Retrofit
     * URL-encodes it. A Field argument passed as null is left out of the form body, so callers can
     * send only some of type, okarte_msisdn, sum and operation.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/okchargesms")
    Call<ResponseBody> requestOkChargeSms(@Path("msisdn") String service,
            @Field("type") String type,
            @Field("okarte_msisdn") String okarteMsisdn,
            @Field("sum") String sum,
            @Field("operation") String operationParam);

    /**
     * Shares the redir path with requestRedirectService and differs only in also sending
     * target_msisdn alongside operation.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/redir")
    Call<ResponseBody> requestRedirect(@Path("msisdn") String service,
            @Field("target_msisdn") String targetService,
            @Field("operation") String operationParam);

    /**
     * Sends the sve_id and operation fields to the ssr request. requestItService sends the same
     * field pair to the it path.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/ssr")
    Call<ResponseBody> requestSsrService(@Path("msisdn") String service,
            @Field("sve_id") String id,
            @Field("operation") String operationParam);

    /**
     * Sends only spn_id, with no operation field, to the spn request for the given number.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/spn")
    Call<ResponseBody> requestSpnService(@Path("msisdn") String service,
            @Field("spn_id") String id);

    /**
     * Sends the new value in the name field, and the number is taken from the msisdn path
     * parameter.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/name")
    Call<ResponseBody> requestNameChange(@Path("msisdn") String msisdn,
            @Field("name") String name);

    /**
     * Shares the cnib path with requestCnibService. This variant sends only operation, while the
     * other also sends white_list.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/cnib")
    Call<ResponseBody> requestCnibOperation(@Path("msisdn") String service,
            @Field("operation") String operationParam);

    /**
     * Same cnib path as requestCnibOperation, with the additional white_list field in the form
     * body.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/cnib")
    Call<ResponseBody> requestCnibService(@Path("msisdn") String service,
            @Field("white_list") String whiteOperation,
            @Field("operation") String operationParam);

    /**
     * Same redir path as requestRedirect but without target_msisdn, so the body holds only the
     * operation field.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/redir")
    Call<ResponseBody> requestRedirectService(@Path("msisdn") String service,
            @Field("operation") String operationParam);

    /**
     * Sends a single email field to the office365 request for the given number.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/office365")
    Call<ResponseBody> requestOffice365(@Path("msisdn") String msisdn,
            @Field("email") String email);

    /**
     * Sends the same sve_id and operation field names as requestSsrService, but to the it path.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/it")
    Call<ResponseBody> requestItService(@Path("msisdn") String service,
            @Field("sve_id") String id,
            @Field("operation") String operationParam);

    /**
     * Sends only btt_id to the roamic request. Note that roamic and roamik are distinct paths.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/roamic")
    Call<ResponseBody> requestRoamIc(@Path("msisdn") String service,
            @Field("btt_id") String id);

    /**
     * Shares the roamik path with requestRoamingInternet and adds the sum field. A null sum is
     * omitted, so the two methods then send the same body.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/roamik")
    Call<ResponseBody> requestRoamIkSum(@Path("msisdn") String msisdn,
            @Field("sum") String sum,
            @Field("operation") String operation);

    /**
     * Sends operation, sum, start_time, end_time and inform_msisdns as form fields. Any of them
     * passed as null is dropped from the body, and the time and list values go out as the strings
     * given.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/ikplus")
    Call<ResponseBody> requestIkPlus(@Path("msisdn") String msisdnParam,
            @Field("operation") String operationParam,
            @Field("sum") String sumParam, @Field("start_time") String fromTimeParam,
            @Field("end_time") String toTimeParam, @Field("inform_msisdns") String msisdnsParam);

    /**
     * Sends only the operation field to the roamgprs request for the number in the path.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/roamgprs")
    Call<ResponseBody> requestRoamGprs(@Path("msisdn") String msisdnParam,
            @Field("operation") String operationParam);

    /**
     * Sends only the operation field to the accesslevel request. The path number comes from the
     * parameter named service.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/accesslevel")
    Call<ResponseBody> requestAccessLevel(@Path("msisdn") String service,
            @Field("operation") String operationParam);

    /**
     * The only irequest method without FormUrlEncoded. ServiceParamModel is serialized by the
     * converter as the body instead of form fields.
     */
    @PUT("services/irequest/{msisdn}/roamsms")
    Call<ResponseBody> requestRoamingSms(@Path("msisdn") String msisdn,
            @Body ServiceParamModel paramModel);

    /**
     * Same roamik path as requestRoamIkSum, with only the operation field.
     */
    @FormUrlEncoded
    @PUT("services/irequest/{msisdn}/roamik")
    Call<ResponseBody> requestRoamingInternet(@Path("msisdn") String msisdn,
            @Field("operation") String operation);

    // Log out
    @GET("auth/logout")
    Call<ResponseBody> logout();

    // Check session
    @GET("auth/check-session")
    Call<ResponseBody> checkSession();

    // Set push notification status
    @PUT("settings/push-notif-status/{name}/{status}")
    Call<ResponseBody> setPushNotificationStatus(@Path("name") String name,
            @Path("status") String status);

    // Update push token
    @FormUrlEncoded
    @PUT("auth/push-register")
    Call<ResponseBody> registerPushToken(@Field("push_token") String fToken);

    // GET Offers Service
    @GET("offers")
    Call<List<OfferModel>> getOffers();

    // Activate offer
    @FormUrlEncoded
    @PUT("offers/{msisdn}")
    Call<ResponseBody> activateOffer(@Path("msisdn") String msisdn, @Field("offer_id") String offerId);

    // Unlink device
    @DELETE("auth/unlink-device/{device_id}")
    Call<ResponseBody> unlinkDevice(@Path("device_id") String deviceId);

    // GET BANKS
    @GET("auth/banks")
    Call<List<BankModel>> getBanks();

    // GET BANK TOKEN
    @GET("auth/banks/token")
    Call<BankTokenModel> getBankToken();

    //GET BANK TOKEN RESULT
    @GET("auth/banks/result")
    Call<BankResultModel> getBankResult(@Header("Lmt-Result-Token") String token);

    // GET SERVICE HISTORY
    @GET("services/history")
    Call<List<ServiceHistoryModel>> getServiceHistory();

    // Send contacts chat message
    @FormUrlEncoded
    @PUT("contacts/chat")
    Call<ContactsChatModel> sendChatMessage(@Field("message") String message);

    // GET contacts map
    @GET("contacts/kc")
    Call<List<ContactsMapModel>> getContactMap();

    // GET contacts chat
    @GET("contacts/chat/{cursor_id}")
    Call<ContactsChatModel> getContactChat(@Path("cursor_id") String id);

    // Update contact info
    @FormUrlEncoded
    @PUT("settings/contact-info")
    Call<ResponseBody> updateContactInfo(@Field("phone") String cellPhone,
            @Field("phone_additional") String otherPhone,
            @Field("email") String email, @FieldMap Map<String, String> notifs);

    // Add bill email
    @FormUrlEncoded
    @PUT("settings/bill-email")
    Call<ResponseBody> setBillEmail(@Field("email") String email);

    // DELETE Bill email
    @DELETE("settings/bill-email/{email_id}")
    Call<ResponseBody> deleteBillEmail(@Path("email_id") String id);

    // Bill payment email infopay
    @PUT("services/irequest/ctr/infopay")
    Call<ResponseBody> requestInfoPay(@Body BillsDelayedModel model);

    // POST Query Settings Address index
    @FormUrlEncoded
    @POST("settings/address-index")
    Call<List<SettingsQueryModel>> querySettingsAddressIndex(@Field("address_id") String id,
            @Field("home") String home);

    // POST Query Settings Address address
    @FormUrlEncoded
    @POST("settings/address")
    Call<List<SettingsQueryModel>> querySettingsAddress(@Field("query") String query);
}
