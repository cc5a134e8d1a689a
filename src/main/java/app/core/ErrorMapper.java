package app.core;

import android.content.Context;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.models.ErrorModel;

/**
 * Gives the text to show for a failed request: the server's public message when it sent one,
 * otherwise the default error. A null model means no answer came at all.
 */
public class ErrorMapper {

    @Inject
    Context context;

    public ErrorMapper() {
        App.getAppComponent().visitErrorMapper(this);
    }

    public String mapError(ErrorModel error) {
        if (error != null && error.getPublicMessage() != null) {
            return error.getPublicMessage();
        }
        return context.getString(R.string.ERR_default_network_error);
    }
}
