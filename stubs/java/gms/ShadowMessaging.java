package gms;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.UUID;

/**
 * Stand-in for the push messaging library, whose token comes from a server through the gms
 * services app, which this device lacks: getToken() answers with a token made once per install and
 * kept in the app's data. A Robolectric shadow of FirebaseMessaging, registered in robolectric.properties.
 */
@Implements(FirebaseMessaging.class)
public class ShadowMessaging {

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("push_token_stand_in", 0);
        if (!store.contains("token")) {
            store.edit().putString("token", UUID.randomUUID().toString()).apply();
        }
        return Tasks.forResult(store.getString("token", null));
    }
}
