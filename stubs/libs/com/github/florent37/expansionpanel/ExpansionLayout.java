/*
 * Stand-in for the expansionpanel library's ExpansionLayout: a container whose content is hidden
 * (height 0) until it is expanded, and which grows and shrinks with an animation.
 */
package com.github.florent37.expansionpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Starts collapsed. Expanded and at rest it takes its content's height, so content that changes
 * size keeps fitting. P tells whether it is expanded, Q is the running animation (null at rest).
 */
public class ExpansionLayout extends FrameLayout {

    public static final long ANIMATION_DURATION = 300L;

    /** Whether the layout is expanded. */
    public boolean P;
    /** The height animation under way, or null. */
    public ValueAnimator Q;

    /** Height set through D, or -1 to take the content's height. */
    private int fixedHeight = -1;
    private int animatedHeight;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives layout the height height until it is expanded or collapsed again.
     */
    public static void D(ExpansionLayout layout, int height) {
        layout.fixedHeight = height;
        layout.requestLayout();
    }

    public void toggle(boolean animated) {
        if (P)
            collapse(animated);
        else
            expand(animated);
    }

    public void expand(boolean animated) {
        if (P)
            return;
        P = true;
        animateTo(contentHeight(), animated);
    }

    public void collapse(boolean animated) {
        if (!P)
            return;
        P = false;
        animateTo(0, animated);
    }

    private void animateTo(int target, boolean animated) {
        int start = getHeight();
        if (Q != null) {
            start = animatedHeight;
            Q.cancel();
        }
        fixedHeight = -1;
        if (!animated) {
            Q = null;
            requestLayout();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            animatedHeight = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (Q == animator) {
                    Q = null;
                    requestLayout();
                }
            }
        });
        animatedHeight = start;
        Q = animator;
        animator.start();
    }

    /**
     * Height of the content laid out at this layout's width.
     */
    private int contentHeight() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        return height + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured at its own height; the layout then shows all of it (expanded at
        // rest), the animated height, the height set through D, or nothing (collapsed).
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (Q != null)
            setMeasuredDimension(getMeasuredWidth(), Math.max(0, animatedHeight));
        else if (!P)
            setMeasuredDimension(getMeasuredWidth(), 0);
        else if (fixedHeight >= 0)
            setMeasuredDimension(getMeasuredWidth(), fixedHeight);
    }
}
