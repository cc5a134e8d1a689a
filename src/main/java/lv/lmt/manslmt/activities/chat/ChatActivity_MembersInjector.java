/*
 * Sets ChatActivity's injected fields by direct assignment, with one static method per field,
 * which is why those fields are package-private in the activity. The class keeps no state of its
 * own: each call takes the activity and one dependency. Every method writes a different field, so
 * the order of the calls does not matter.
 */
package lv.lmt.manslmt.activities.chat;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.ConnectionCache;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;

public abstract class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {

    public static void injectIntentLauncher(ChatActivity instance, IntentLauncher intentLauncher) {
        instance.intentLauncher = intentLauncher;
    }

    public static void injectErrorBarHandler(ChatActivity instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectRefreshHandler(ChatActivity instance, RefreshHandler refreshHandler) {
        instance.refreshHandler = refreshHandler;
    }

    public static void injectAnalytics(ChatActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectMessageRepository(ChatActivity instance, ConnectionCache messageRepository) {
        instance.messageRepository = messageRepository;
    }

    public static void injectChatDataSource(ChatActivity instance, AppDataCache chatDataSource) {
        instance.chatDataSource = chatDataSource;
    }

    /**
     * Field names differ from their types: BillsRepository goes into uiDispatcher, ConnectionCache
     * into messageRepository, AppDataCache into chatDataSource and SessionPreferences into
     * unreadCounter.
     */
    public static void injectUiDispatcher(ChatActivity instance, BillsRepository uiDispatcher) {
        instance.uiDispatcher = uiDispatcher;
    }

    public static void injectKeyboardHelper(ChatActivity instance, KeyboardHelper keyboardHelper) {
        instance.keyboardHelper = keyboardHelper;
    }

    public static void injectUnreadCounter(ChatActivity instance, SessionPreferences unreadCounter) {
        instance.unreadCounter = unreadCounter;
    }

}
