/*
 * Stand-in for CARTO's AnimationStyleBuilder.
 */
package com.carto.styles;

/**
 * Collects the settings of an AnimationStyle; no easing and no durations until set.
 */
public class AnimationStyleBuilder {

    private AnimationType fadeAnimationType;
    private AnimationType sizeAnimationType;
    private float phaseInDuration;
    private float phaseOutDuration;

    public AnimationStyleBuilder() {
    }

    public void setFadeAnimationType(AnimationType type) {
        this.fadeAnimationType = type;
    }

    public void setSizeAnimationType(AnimationType type) {
        this.sizeAnimationType = type;
    }

    /** Seconds. */
    public void setPhaseInDuration(float seconds) {
        this.phaseInDuration = seconds;
    }

    /** Seconds. */
    public void setPhaseOutDuration(float seconds) {
        this.phaseOutDuration = seconds;
    }

    public AnimationStyle buildStyle() {
        return new AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration);
    }
}
