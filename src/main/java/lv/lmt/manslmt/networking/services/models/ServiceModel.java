/*
 * Gathers the per-category service blocks of one response behind plain getters: additional, ik,
 * it, office, okcharge, roam, spn, ssr, and a list of tv packs. Each block is its own model class.
 * toString nests each block's own toString output, so the whole tree prints as one JSON-like
 * string.
 */
package lv.lmt.manslmt.networking.services.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import lv.lmt.manslmt.networking.services.models.additional.ServiceAdditionalModel;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItModel;
import lv.lmt.manslmt.networking.services.models.office.ServiceOfficeModel;
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKChargeModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnModel;
import lv.lmt.manslmt.networking.services.models.ssr.ServiceSsrModel;
import lv.lmt.manslmt.networking.services.models.tv.ServiceTvModel;

@Keep
public class ServiceModel {

    private ServiceAdditionalModel additional;

    private ServiceIKModel ik;

    private ServiceItModel it;

    private ServiceOfficeModel office;

    private ServiceOKChargeModel okcharge;

    private ServiceRoamingModel roam;

    private ServiceSpnModel spn;

    private ServiceSsrModel ssr;

    /**
     * Unlike the other blocks this one is a list; getTvPacks hands out this list object itself, so
     * changes made through it change this model.
     */
    private ArrayList<ServiceTvModel> tvpacks;

    public ServiceAdditionalModel getAdditional() {
        return additional;
    }

    public ServiceIKModel getIk() {
        return ik;
    }

    public ServiceItModel getIt() {
        return it;
    }

    public ServiceOfficeModel getOffice() {
        return office;
    }

    public ServiceOKChargeModel getOkcharge() {
        return okcharge;
    }

    public ServiceRoamingModel getRoam() {
        return roam;
    }

    public ServiceSpnModel getSpn() {
        return spn;
    }

    public ServiceSsrModel getSsr() {
        return ssr;
    }

    public ArrayList<ServiceTvModel> getTvPacks() {
        return tvpacks;
    }

    @Override
    @NonNull
    public String toString() {
        // Each child is joined through its own toString, so a null block prints as the bare word
        // null, and the list prints as [a, b] using each element's toString; the key order here
        // differs from the field order.
        return "{" +
                "\"ssr\":" + ssr +
                ", \"spn\":" + spn +
                ", \"tvpacks\":" + tvpacks +
                ", \"it\":" + it +
                ", \"roam\":" + roam +
                ", \"office\":" + office +
                ", \"ik\":" + ik +
                ", \"okcharge\":" + okcharge +
                ", \"additional\":" + additional +
                "}";
    }

}
