/*
 * Picks a Uri source by platform level: the legacy source below Android 7.0 (API level 24) and the
 * modern source from that level on.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public abstract class UriSourceFactory {

    public static UriSources.UriSourceBase create(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return new UriSources.UriSourceLegacy(context, uri);
        } else {
            return new UriSources.UriSourceModern(context, uri);
        }
    }

}
