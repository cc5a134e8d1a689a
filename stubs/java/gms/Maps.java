/*
 * Lets a test drive the maps screen: getMapAsync gives each fragment one recorded map, delivered
 * in a later main-looper task, and shown() and tap() read and trigger the markers and listeners of
 * the visible fragment's map.
 */
package gms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the maps library, whose map runs in the gms services app, which this device lacks:
 * the map fragment hands the app a map that keeps its markers (position, tag, visibility), its
 * camera target and its click listeners, and draws nothing. Robolectric shadows, registered in
 * robolectric.properties; a run taps a marker or the map through tap().
 */
public class Maps {

    /** The markers that the screen's map shows, in the order they were added. */
    public static List<Marker> shown(Activity activity) {
        return map(activity).markers.stream().filter(Marker::isVisible).collect(Collectors.toList());
    }

    /** The user taps the N-th marker that the screen's map shows, or for N < 0 the map itself. */
    public static void tap(Activity activity, int marker) {
        ShadowMap map = map(activity);
        if (marker >= 0 && map.markerClick != null) {
            // The listener's result is ignored; when it returns false, the real map also centres
            // on the marker and opens its info window.
            map.markerClick.onMarkerClick(shown(activity).get(marker));
        } else if (marker < 0 && map.mapClick != null) {
            // The real map passes the tapped point; here it is the last camera target, which is
            // null before any camera move.
            map.mapClick.onMapClick(map.target);
        }
    }

    private static ShadowMap map(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            GoogleMap map = fragment instanceof SupportMapFragment ? ((ShadowMapFragment) Shadow.extract(fragment)).map : null;
            if (map != null && fragment.getView().isShown()) {
                return Shadow.extract(map);
            }
        }
        throw new IllegalStateException("no map shown on " + activity.getClass().getSimpleName());
    }

    @Implements(SupportMapFragment.class)
    public static class ShadowMapFragment {
        GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (map == null) {
                map = Shadow.newInstanceOf(GoogleMap.class);
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    @Implements(GoogleMap.class)
    public static class ShadowMap {
        final List<Marker> markers = new ArrayList<>();
        GoogleMap.OnMarkerClickListener markerClick;
        GoogleMap.OnMapClickListener mapClick;
        LatLng target;

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = Shadow.newInstanceOf(Marker.class);
            marker.setPosition(options.getPosition());
            // Only position and visibility are copied; the real map also takes the title, icon and
            // other options.
            marker.setVisible(options.isVisible());
            markers.add(marker);
            return marker;
        }

        @Implementation
        protected void clear() {
            markers.clear();
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
            target = (LatLng) ObjectWrapper.unwrap(update.zza());
        }

        @Implementation
        protected void animateCamera(CameraUpdate update) {
            moveCamera(update);
        }

        @Implementation
        protected void setPadding(int left, int top, int right, int bottom) {
            // nothing is drawn
        }

        @Implementation
        protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            markerClick = listener;
        }

        @Implementation
        protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
            mapClick = listener;
        }
    }

    @Implements(Marker.class)
    public static class ShadowMarker {
        private LatLng position;
        private Object tag;
        private boolean visible;

        @Implementation protected LatLng getPosition() { return position; }
        @Implementation protected void setPosition(LatLng position) { this.position = position; }
        @Implementation protected Object getTag() { return tag; }
        @Implementation protected void setTag(Object tag) { this.tag = tag; }
        @Implementation protected boolean isVisible() { return visible; }
        @Implementation protected void setVisible(boolean visible) { this.visible = visible; }
    }

    /** A camera update holds the point the camera moves to. */
    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            return ReflectionHelpers.callConstructor(CameraUpdate.class,
                    ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(target)));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
            // Padding is ignored and the camera target is the bounds' centre, with the zoom
            // dropped as in newLatLngZoom.
            return newLatLngZoom(bounds.getCenter(), 0);
        }
    }

    /** A marker icon holds its resource id. */
    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        @Implementation
        protected static BitmapDescriptor fromResource(int resourceId) {
            return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
        }
    }
}
