/*
 * Holds an injected Context, which the app component fills when the constructor runs.
 */
package app.core;

import android.content.Context;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

public class HtmlTagHandler {
    @Inject
    Context context;

    public HtmlTagHandler() {
        App.getAppComponent().visitHtmlTagHandler(this);
    }
}
