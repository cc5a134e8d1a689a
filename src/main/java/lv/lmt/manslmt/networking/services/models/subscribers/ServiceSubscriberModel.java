/*
 * The count is kept as the server sent it and is not worked out from the list, so the two can
 * differ.
 */
package lv.lmt.manslmt.networking.services.models.subscribers;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ServiceSubscriberModel {
    private int count;
    private List<ServiceSubscriberDataModel> subscribers;

    public int getCount() {
        return count;
    }

    public List<ServiceSubscriberDataModel> getSubscribers() {
        return subscribers;
    }
}
