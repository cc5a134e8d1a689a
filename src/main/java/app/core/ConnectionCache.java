/*
 * Fetches data through Retrofit services built by ApiClient2 and reports the outcome on the
 * default EventBus. Each request is asynchronous. On success the body is written into AppDataCache
 * first and only then is an event without a status posted, so subscribers read fresh data from the
 * cache. On an HTTP error or a network failure, a STATUS_FAIL event carries the text from
 * ErrorMapper.
 */
package app.core;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.contacts.models.ContactsChatModel;
import lv.lmt.manslmt.networking.contacts.models.ContactsMapModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Loads the customer centres (MapDataEvent) and the chat with customer service (ChatEvent). The
 * results go into the AppDataCache before the event is posted.
 */
public class ConnectionCache {

    @Inject
    ApiClient2 api;
    @Inject
    AppDataCache cache;
    @Inject
    ErrorMapper errorMapper;

    public ConnectionCache() {
        App.getAppComponent().visitConnectionCache(this);
    }

    public void load() {
        api.createService(ApiService.class).getContactMap().enqueue(new Callback<List<ContactsMapModel>>() {
            @Override
            public void onResponse(Call<List<ContactsMapModel>> call, Response<List<ContactsMapModel>> response) {
                if (response.isSuccessful()) {
                    cache.setServiceList(response.body());
                    EventBus.getDefault().post(new MapDataEvent());
                } else {
                    // An HTTP error body is parsed by the client before mapping; onFailure has no
                    // response and maps null instead.
                    EventBus.getDefault().post(new MapDataEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(api.parseError(response))));
                }
            }

            @Override
            public void onFailure(Call<List<ContactsMapModel>> call, Throwable t) {
                EventBus.getDefault().post(new MapDataEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * A null cursor asks for the latest messages. isModal merges the page in as older messages.
     */
    public void loadMessages(String cursor, boolean isModal) {
        // The server gets an empty string in place of a null cursor.
        api.createService(ApiService.class).getContactChat(cursor != null ? cursor : "").enqueue(chatCallback(isModal));
    }

    public void sendMessage(String message) {
        // The response to a sent message is merged as the newest page, not as older history.
        api.createService(ApiService.class).sendChatMessage(message).enqueue(chatCallback(false));
    }

    /**
     * Shared by loading and sending, so both update the cache and post ChatEvent the same way;
     * isModal is captured for the merge.
     */
    private Callback<ContactsChatModel> chatCallback(final boolean isModal) {
        return new Callback<ContactsChatModel>() {
            @Override
            public void onResponse(Call<ContactsChatModel> call, Response<ContactsChatModel> response) {
                if (response.isSuccessful()) {
                    cache.mergeContactsChat(response.body(), isModal);
                    EventBus.getDefault().post(new ChatEvent());
                } else {
                    EventBus.getDefault().post(new ChatEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(api.parseError(response))));
                }
            }

            @Override
            public void onFailure(Call<ContactsChatModel> call, Throwable t) {
                EventBus.getDefault().post(new ChatEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        };
    }
}
