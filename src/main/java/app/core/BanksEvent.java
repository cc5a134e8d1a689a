package app.core;

import java.util.List;
import lv.lmt.manslmt.networking.login.models.BankModel;

/**
 * Posted with the banks offered for login.
 */
public class BanksEvent extends ResultEvent {
    public List<BankModel> banks;

    public BanksEvent(List<BankModel> banks) {
        this.banks = banks;
    }

    public List<BankModel> getBanks() {
        return banks;
    }
}
