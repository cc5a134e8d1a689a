/*
 * Runnable that reports a received CloudMessage. If the message has an id, it sends a bundle
 * holding that id, any product id and a handled flag through IpcMessengerClient with code 2; if
 * not, it uses a result that is already complete. In both cases the latch is counted down when
 * that result completes, which releases any thread waiting on it.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.cloudmessaging.CloudMessage;

import java.util.concurrent.CountDownLatch;

public final class MessageDeliveryTask implements Runnable {
    public final Context context;
    public final CloudMessage message;
    public final CountDownLatch latch;

    public MessageDeliveryTask(Context context, CloudMessage message, CountDownLatch latch) {
        this.context = context;
        this.message = message;
        this.latch = latch;
    }

    public final void run() {
        AsyncResult task;
        // TextUtils.isEmpty treats both null and "" as empty, so such a message skips the send.
        // The ready result still releases the latch below.
        if (TextUtils.isEmpty(this.message.getMessageId())) {
            task = TaskResults.forResult(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("google.message_id", this.message.getMessageId());
            Integer num = this.message.getProductId();
            if (num != null) {
                bundle.putInt("google.product_id", num.intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            task = IpcMessengerClient.getInstance(this.context).sendMessage(2, bundle);
        }
        // Counts down the latch once the task completes, on the calling thread
        task.addCompletionListener(Runnable::run, new LatchCompleteListener(this.latch));
    }
}
