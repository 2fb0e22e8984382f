/*
 * Turns a layout widget's sizing behaviour into Android measure specs, measures the widget's
 * companion view, and writes the size and baseline back into a MeasureRequest. The caller sets the
 * padding and max size fields before measuring. measure reads them together with the widget's
 * anchors, size limits and dimension ratio. When optimization flag 256 is on and the last specs
 * already give the required size, measure skips a new view.measure, using isSpecCompatible to
 * decide. needsSolverPass tells the caller whether the result differs from the requested
 * dimensions or baseline.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Measures the view behind a widget and writes the result into a measure request.
 */
public final class WidgetMeasurer {
    public final ConstraintLayout layout;
    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int verticalOffset;
    public int maxWidth;
    public int maxHeight;
    public ConstraintLayout container;

    public WidgetMeasurer(ConstraintLayout constraintLayout, ConstraintLayout constraintWidgetContainer) {
        this.layout = constraintLayout;
        this.container = constraintWidgetContainer;
    }

    // True when the old spec already yields the size an exact new spec asks for.
    public final boolean isSpecCompatible(int oldSpec, int newSpec, int size) {
        if (oldSpec == newSpec) {
            return true;
        }
        int oldMode = View.MeasureSpec.getMode(oldSpec);
        View.MeasureSpec.getSize(oldSpec);
        int newMode = View.MeasureSpec.getMode(newSpec);
        int newSize = View.MeasureSpec.getSize(newSpec);
        // 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED. An
        // exact request is met only when the old spec was loose and the size measured under it
        // equals the requested size. Example: old AT_MOST 500 and new EXACTLY 300 with size 300
        // gives true, while size 280 gives false.
        if (newMode == 1073741824) {
            if (oldMode == Integer.MIN_VALUE || oldMode == 0) {
                return size == newSize;
            }
            return false;
        }
        // Any non-exact new spec that differs from the old one counts as incompatible.
        return false;
    }

    public final void measure(LayoutWidget widget, MeasureRequest measure) {
        // A null widget leaves the request unchanged.
        if (widget == null) {
            return;
        }
        // 8 is View.GONE, so gone widgets report zero size and baseline without the view being
        // measured.
        if (widget.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // A widget without a parent is not measured and the request keeps its earlier values.
        if (widget.parent == null) {
            return;
        }
        int horizontalBehaviour = measure.horizontalBehaviour;
        int verticalBehaviour = measure.verticalBehaviour;
        int horizontalDimension = measure.horizontalDimension;
        int verticalDimension = measure.verticalDimension;
        // heightPadding is subtracted from maxHeight for the vertical spec and widthPadding from
        // maxWidth for the horizontal spec.
        int heightPadding = this.leftPadding + this.rightPadding;
        int widthPadding = this.topPadding;
        View view = (View) widget.companionView;
        int childMeasureSpec = 0;
        // Ordinal 0 uses the given dimension exactly, 1 wraps content within maxWidth, 2 wraps but
        // may switch to the widget's current width, and 3 matches the parent less padding and
        // anchor margins. Other values leave spec 0, which is UNSPECIFIED with size 0.
        int horizontalOrdinal = PriceFormatter.ordinalOf(horizontalBehaviour);
        if (horizontalOrdinal != 0) {
            if (horizontalOrdinal != 1) {
                if (horizontalOrdinal != 2) {
                    if (horizontalOrdinal == 3) {
                        int parentWidth = this.maxWidth;
                        int margins = 0;
                        WidgetAnchor leftAnchor = widget.leftAnchor;
                        if (leftAnchor != null) {
                            // maxWidth is passed to getChildMeasureSpec as the parent spec.
                            // Example: an EXACTLY 1000 parent with padding 20 and margins 8 and 12
                            // gives an EXACTLY 960 child spec.
                            margins = leftAnchor.margin + 0;
                        }
                        WidgetAnchor rightAnchor = widget.rightAnchor;
                        if (rightAnchor != null) {
                            margins += rightAnchor.margin;
                        }
                        childMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidth, widthPadding + margins, -1);
                    }
                } else {
                    childMeasureSpec = ViewGroup.getChildMeasureSpec(this.maxWidth, widthPadding, -2);
                    boolean wrapsWidth = widget.matchWidthDefault == 1;
                    int strategy = measure.strategy;
                    // Under strategy 1 or 2, the spec becomes EXACTLY at the widget's current
                    // width in any of these cases: the strategy is 2, the width default is not 1,
                    // the view's measured height already equals the widget height, or the widget
                    // is horizontally resolved.
                    if (strategy == 1 || strategy == 2) {
                        boolean heightStable = view.getMeasuredHeight() == widget.getHeight();
                        if (measure.strategy == 2 || !wrapsWidth || (wrapsWidth && heightStable) || widget.isHorizontallyResolved()) {
                            childMeasureSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                        }
                    }
                }
            } else {
                childMeasureSpec = ViewGroup.getChildMeasureSpec(this.maxWidth, widthPadding, -2);
            }
        } else {
            childMeasureSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
        }
        int childMeasureSpec2;
        int verticalOrdinal = PriceFormatter.ordinalOf(verticalBehaviour);
        if (verticalOrdinal != 0) {
            if (verticalOrdinal != 1) {
                if (verticalOrdinal != 2) {
                    if (verticalOrdinal != 3) {
                        // Unknown vertical behaviours leave spec 0, which is UNSPECIFIED with size
                        // 0.
                        childMeasureSpec2 = 0;
                    } else {
                        int parentHeight = this.maxHeight;
                        int margins = 0;
                        if (widget.topAnchor != null) {
                            margins = widget.topAnchor.margin + 0;
                        }
                        if (widget.bottomAnchor != null) {
                            margins += widget.bottomAnchor.margin;
                        }
                        childMeasureSpec2 = ViewGroup.getChildMeasureSpec(parentHeight, heightPadding + margins, -1);
                    }
                } else {
                    childMeasureSpec2 = ViewGroup.getChildMeasureSpec(this.maxHeight, heightPadding, -2);
                    boolean wrapsHeight = widget.matchHeightDefault == 1;
                    int strategy = measure.strategy;
                    // Mirrors the horizontal rule, checking the measured width against the widget
                    // width.
                    if (strategy == 1 || strategy == 2) {
                        boolean widthStable = view.getMeasuredWidth() == widget.getWidth();
                        if (measure.strategy == 2 || !wrapsHeight || (wrapsHeight && widthStable) || widget.isVerticallyResolved()) {
                            childMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                        }
                    }
                }
            } else {
                childMeasureSpec2 = ViewGroup.getChildMeasureSpec(this.maxHeight, heightPadding, -2);
            }
        } else {
            childMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
        }
        // Reuse needs the view to match the widget size while staying strictly smaller than the
        // parent, keep its baseline, not need a remeasure, and have last specs compatible with the
        // new ones; the stored size is then reported without calling view.measure.
        LayoutWidget parentWidget = (WidgetContainer) widget.parent;
        // Reuse the previous measurement when nothing relevant changed
        if (parentWidget != null && OptimizationFlags.isEnabled(this.layout.mOptimizationLevel, 256)
                && view.getMeasuredWidth() == widget.getWidth() && view.getMeasuredWidth() < parentWidget.getWidth()
                && view.getMeasuredHeight() == widget.getHeight() && view.getMeasuredHeight() < parentWidget.getHeight()
                && view.getBaseline() == widget.baselineDistance && !widget.needsRemeasure()
                && isSpecCompatible(widget.lastHorizontalSpec, childMeasureSpec, widget.getWidth())
                && isSpecCompatible(widget.lastVerticalSpec, childMeasureSpec2, widget.getHeight())) {
            measure.measuredWidth = widget.getWidth();
            measure.measuredHeight = widget.getHeight();
            measure.measuredBaseline = widget.baselineDistance;
            return;
        }
        // These tests compare the raw behaviour values, not the ordinals used to build the specs.
        boolean matchesWidth = horizontalBehaviour == 3;
        boolean matchesHeight = verticalBehaviour == 3;
        boolean heightFixed = verticalBehaviour == 4 || verticalBehaviour == 1;
        boolean widthFixed = horizontalBehaviour == 4 || horizontalBehaviour == 1;
        // A ratio applies only to a side with behaviour 3, and only when dimensionRatio is
        // positive.
        boolean widthFromRatio = matchesWidth && widget.dimensionRatio > 0.0f;
        boolean heightFromRatio = matchesHeight && widget.dimensionRatio > 0.0f;
        // A widget without a companion view returns here, leaving the request unchanged.
        if (view == null) {
            return;
        }
        ConstraintParams layoutParams = (ConstraintParams) view.getLayoutParams();
        int strategy = measure.strategy;
        int baseline;
        int width;
        int height;
        // When both sides have behaviour 3 with default 0 and the strategy is neither 1 nor 2, the
        // view is not measured and zero size and baseline are reported.
        if (strategy != 1 && strategy != 2 && matchesWidth && widget.matchWidthDefault == 0 && matchesHeight && widget.matchHeightDefault == 0) {
            baseline = 0;
            width = 0;
            height = 0;
        } else {
            // A self-measuring view paired with a FlowHelper widget measures itself against that
            // widget; every other view takes the standard measure.
            if (view instanceof SelfMeasuringView && widget instanceof FlowHelper) {
                ((SelfMeasuringView) view).measureWidget((FlowHelper) widget, childMeasureSpec, childMeasureSpec2);
            } else {
                view.measure(childMeasureSpec, childMeasureSpec2);
            }
            // The recorded specs are what isSpecCompatible later compares against, and clearing
            // measureRequested marks the widget as measured.
            widget.lastHorizontalSpec = childMeasureSpec;
            widget.lastVerticalSpec = childMeasureSpec2;
            widget.measureRequested = false;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            int minimumWidth = widget.minimumWidth;
            // A positive minimum raises the size and a positive maximum then lowers it, while zero
            // or negative limits are ignored. Example: measured 40 with minimum 48 and maximum 100
            // gives 48.
            width = minimumWidth > 0 ? Math.max(minimumWidth, measuredWidth) : measuredWidth;
            int maximumWidth = widget.maximumWidth;
            if (maximumWidth > 0) {
                width = Math.min(maximumWidth, width);
            }
            int minimumHeight = widget.minimumHeight;
            height = minimumHeight > 0 ? Math.max(minimumHeight, measuredHeight) : measuredHeight;
            int maximumHeight = widget.maximumHeight;
            if (maximumHeight > 0) {
                height = Math.min(maximumHeight, height);
            }
            // Unless flag 1 is set, a ratio side is derived from a fixed other side, rounded to
            // nearest. Example: height 100 with ratio 1.5 gives width 150, and width 150 with
            // ratio 1.5 gives height 100.
            if (!OptimizationFlags.isEnabled(this.layout.mOptimizationLevel, 1)) {
                if (widthFromRatio && heightFixed) {
                    width = (int) ((height * widget.dimensionRatio) + 0.5f);
                } else if (heightFromRatio && widthFixed) {
                    height = (int) ((width / widget.dimensionRatio) + 0.5f);
                }
            }
            // If clamping or the ratio changed a size, the view is measured again with EXACTLY
            // specs on the changed sides, and its new results replace the computed ones.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    childMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    childMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                view.measure(childMeasureSpec, childMeasureSpec2);
                widget.lastHorizontalSpec = childMeasureSpec;
                widget.lastVerticalSpec = childMeasureSpec2;
                widget.measureRequested = false;
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }
        // A baseline of -1 means the view has none; layout params that need a baseline force
        // hasBaseline true even then.
        boolean hasBaseline = baseline != -1;
        // Another solver pass is needed when the size differs from the requested dimensions; for
        // example, 200 requested but 180 measured sets it.
        measure.needsSolverPass = width != measure.horizontalDimension || height != measure.verticalDimension;
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        // A real baseline that differs from the widget's stored baseline also triggers another
        // pass.
        if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
            measure.needsSolverPass = true;
        }
        measure.measuredWidth = width;
        measure.measuredHeight = height;
        measure.measuredHasBaseline = hasBaseline;
        measure.measuredBaseline = baseline;
    }
}
