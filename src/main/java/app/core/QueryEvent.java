package app.core;

import java.util.List;

import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted with the address search results and the text they were searched for, or a failure.
 */
public class QueryEvent extends ResultEvent {
    public List<SettingsQueryModel> results;
    public String query;

    public QueryEvent(List<SettingsQueryModel> results, String query) {
        this.results = results;
        this.query = query;
    }

    public QueryEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public List<SettingsQueryModel> getResults() {
        return results;
    }

    public String getQuery() {
        return query;
    }
}
