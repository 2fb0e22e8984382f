/*
 * Stand-in for CARTO's AnimationStyle: how a marker fades and grows in when it is added.
 */
package com.carto.styles;

/**
 * Fade and size easing and the phase-in and phase-out durations in seconds.
 */
public class AnimationStyle {

    public final AnimationType fadeAnimationType;
    public final AnimationType sizeAnimationType;
    public final float phaseInDuration;
    public final float phaseOutDuration;

    public AnimationStyle(AnimationType fadeAnimationType, AnimationType sizeAnimationType,
                          float phaseInDuration, float phaseOutDuration) {
        this.fadeAnimationType = fadeAnimationType;
        this.sizeAnimationType = sizeAnimationType;
        this.phaseInDuration = phaseInDuration;
        this.phaseOutDuration = phaseOutDuration;
    }
}
