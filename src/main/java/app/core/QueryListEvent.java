/*
 * Result event for a search, holding either the result list with status left at success, or a
 * failure status and message from ResultEvent.
 */
package app.core;

import java.util.List;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted with the post index search results, or a failure.
 */
public class QueryListEvent extends ResultEvent {
    public List<SettingsQueryModel> results;

    public QueryListEvent(List<SettingsQueryModel> results) {
        this.results = results;
    }

    /**
     * Leaves results null, so readers check the status before reading the list.
     */
    public QueryListEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public List<SettingsQueryModel> getResults() {
        return results;
    }
}
