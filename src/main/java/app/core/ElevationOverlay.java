/*
 * Tints surface-coloured backgrounds according to elevation, with settings read from theme
 * attributes or passed in directly. An elevation in pixels is converted to dp with the display
 * density and turned into a blend ratio. That ratio mixes the background toward the theme surface
 * colour, a faint overlay colour is laid on top, and the background's own alpha is restored at the
 * end. compositeOverlayIfNeeded applies this only when the overlay is enabled and the background
 * matches the surface colour.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay {
    /**
     * Math.round gives 5 on the 0–255 alpha scale, so the overlay colour is laid on almost
     * transparent.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int themeSurfaceColor;
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(Context context) {
        this(
                ThemeAttrs.resolveBoolean(context, Attrs.overlayEnabled, false),
                ColorTools.resolveColor(context, Attrs.themeSurfaceColor, 0),
                ColorTools.resolveColor(context, Attrs.overlayColor, 0),
                ColorTools.resolveColor(context, Attrs.surfaceColor, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(
            boolean enabled,
            int themeSurfaceColor,
            int overlayColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.themeSurfaceColor = themeSurfaceColor;
        this.overlayColor = overlayColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public float getOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float elevationDp = elevation / displayDensity;
        // Example: density 2 and elevation 8 px give 4 dp; ln(1 + 4) ≈ 1.609, times 4.5 plus 2 is
        // about 9.24, so the ratio is about 0.092, and the result is capped at 1.
        return Math.min(((4.5f * (float) Math.log1p(elevationDp)) + 2f) / 100f, 1f);
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        float alphaRatio = getOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        int backgroundColorOpaque = ColorAlpha.withAlpha(backgroundColor, 255);
        int compositeColor = ColorTools.blendWithAlpha(backgroundColorOpaque, themeSurfaceColor, alphaRatio);
        if (alphaRatio > 0.0f && overlayColor != Color.TRANSPARENT) {
            int overlayColorAlpha = ColorAlpha.withAlpha(overlayColor, OVERLAY_ALPHA);
            compositeColor = ColorTools.overlay(compositeColor, overlayColorAlpha);
        }
        return ColorAlpha.withAlpha(compositeColor, backgroundAlpha);
    }

    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        return enabled && isThemeSurfaceColor(backgroundColor) ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean isThemeSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so only an opaque surfaceColor can ever match.
        return ColorAlpha.withAlpha(color, 255) == surfaceColor;
    }

}
