package app.core;

import android.view.animation.Interpolator;

/**
 * A spring that overshoots and settles at 1: amplitude sets how fast the swing dies down,
 * frequency how often it swings.
 */
public class SpringConfig implements Interpolator {

    public final double amplitude;
    public final double frequency;

    public SpringConfig(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-Math.exp(-time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
