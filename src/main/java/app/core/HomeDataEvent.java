package app.core;

import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the home data is loaded, or fails.
 */
public class HomeDataEvent extends ResultEvent {
    public HomeModel model;

    public HomeDataEvent(HomeModel model) {
        this.model = model;
    }

    public HomeDataEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public HomeModel getModel() {
        return model;
    }
}
