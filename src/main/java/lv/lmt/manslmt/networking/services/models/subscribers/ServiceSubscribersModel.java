package lv.lmt.manslmt.networking.services.models.subscribers;

import androidx.annotation.Keep;

/**
 * The client's numbers grouped for the services, TV and roaming screens.
 */
@Keep
public class ServiceSubscribersModel {
    private ServiceSubscriberModel services;
    private ServiceSubscriberModel tv;
    private ServiceSubscriberModel roam;

    public ServiceSubscriberModel getServices() {
        return services;
    }

    public ServiceSubscriberModel getTv() {
        return tv;
    }

    public ServiceSubscriberModel getRoam() {
        return roam;
    }
}
