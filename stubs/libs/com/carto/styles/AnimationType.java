/*
 * Stand-in for CARTO's AnimationType: how a marker's appearing and disappearing is eased.
 */
package com.carto.styles;

/**
 * SMOOTHSTEP eases in and out; SPRING overshoots a little before settling.
 */
public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING;

    /**
     * The eased progress for a linear progress t from 0 to 1.
     */
    public float ease(float t) {
        t = Math.max(0f, Math.min(1f, t));
        if (this == ANIMATION_TYPE_SPRING)
            return (float) (1 - Math.cos(t * Math.PI * 2.5) * Math.exp(-5 * t));
        return t * t * (3 - 2 * t);
    }
}
