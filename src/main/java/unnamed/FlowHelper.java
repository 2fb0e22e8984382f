/*
 * Places a helper's child widgets for a constraint layout solver. updateLayout picks a strategy by
 * wrapMode. Modes 0, 1 and 3 hand the work to the FlowHelperListener entries in helpers. Mode 2
 * builds a grid: it chains one head widget per column and per row between the helper's own
 * anchors, then pins every other cell to its column and row heads. measureWidth and measureHeight
 * resolve a child size when its behaviour is 3 and may call measureWidget, which runs the parent
 * container's measurer through one reused parameter object.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowHelper extends ChildContainer {
    public int topMargin = 0;
    public int bottomMargin = 0;
    public int startPadding = 0;
    public int endPadding = 0;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public boolean needsLayout = false;
    public int maxElements = 0;
    public int wrapCount = 0;
    /**
     * Shared parameter object for every measureWidget call; its outputs are overwritten by the
     * next call.
     */
    public MeasureParams measurer = new MeasureParams();
    /**
     * Taken from the parent container on the first measureWidget call and kept after that.
     */
    public WidgetMeasurer measurerWidget = null;
    /**
     * Grid cells for mode 2, stored row by row or column by column depending on orientation.
     */
    public ConstraintWidget[] children2;
    public int horizontalStyle = -1;
    public int verticalStyle = -1;
    public int horizontalRef = -1;
    public int verticalRef = -1;
    public int horizontalAnchor = -1;
    public int verticalAnchor = -1;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public float startBias = 0.5f;
    public float endBias = 0.5f;
    public float topBias = 0.5f;
    public float bottomBias = 0.5f;
    public int horizontalGap = 0;
    public int verticalGap = 0;
    public int horizontalSizing = 2;
    public int verticalSizing = 2;
    public int wrapMode = 0;
    public int maxRows = -1;
    public int orientation = 0;
    public ArrayList<FlowHelperListener> helpers = new ArrayList<>();
    /**
     * Chain head per row in mode 2, indexed by row.
     */
    public ConstraintWidget[] verticalChains = null;
    /**
     * Chain head per column in mode 2, indexed by column.
     */
    public ConstraintWidget[] horizontalChains = null;
    /**
     * In mode 2, entry 0 is the column count and entry 1 the row count.
     */
    public int[] chainSizes = null;
    /**
     * Number of leading children2 entries whose anchors are reset before mode 2 reconnects them.
     */
    public int chainCount = 0;

    @Override
    public final void markDirty() {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (widget != null) {
                widget.dirty = true;
            }
        }
    }

    @Override
    public final void updateLayout(LinearSystem system, boolean optimizedMeasure) {
        // The base layout runs first; the RTL flag is read from the parent only when one is set,
        // and otherwise stays left-to-right.
        super.updateLayout(system, optimizedMeasure);
        boolean isRtl = false;
        if (layoutParent != null) {
            isRtl = ((ContainerWidget) layoutParent).rtl;
        }
        switch (wrapMode) {
            case 0: {
                if (helpers.size() > 0) {
                    // Mode 0 applies just the first entry, passing index 0 and true as the last
                    // argument.
                    helpers.get(0).apply(isRtl, 0, true);
                }
                break;
            }
            case 1: {
                final int count = helpers.size();
                // Every entry is applied in order with its index; only the final one gets true as
                // the last argument.
                for (int i = 0; i < count; i++) {
                    FlowHelperListener flowHelper = helpers.get(i);
                    flowHelper.apply(isRtl, i, i == (count - 1));
                }
                break;
            }
            case 2: {
                // Mode 2 does nothing until all three grid arrays exist.
                if (chainSizes == null || horizontalChains == null || verticalChains == null) {
                    break;
                }
                for (int j = 0; j < chainCount; j++) {
                    // Anchors of the first chainCount cells are reset before the new connections
                    // below are made.
                    children2[j].resetAnchors();
                }
                int countMatrixHorizontal = chainSizes[0];
                int countMatrixVertical = chainSizes[1];
                ConstraintWidget previous = null;
                for (int col = 0; col < countMatrixHorizontal; col++) {
                    int horizontalPosition = col;
                    float horizontalChainBias = horizontalBias;
                    // In RTL the columns are visited from last to first and the bias is mirrored;
                    // with 3 columns, col 0 takes column 2, and a bias of 0.3 becomes 0.7.
                    if (isRtl) {
                        horizontalPosition = countMatrixHorizontal - col - 1;
                        horizontalChainBias = 1.0f - horizontalBias;
                    }
                    ConstraintWidget chain = horizontalChains[horizontalPosition];
                    // 8 marks a hidden widget
                    if (chain == null || chain.visibility == 8) {
                        continue;
                    }
                    // The head at col 0 attaches to the helper's left anchor with leftMargin and
                    // carries the chain style and bias for the whole row of columns.
                    if (col == 0) {
                        chain.connect(chain.leftAnchor, leftAnchor, leftMargin);
                        chain.horizontalChainStyle = horizontalStyle;
                        chain.horizontalChainBias = horizontalChainBias;
                    }
                    if (col == countMatrixHorizontal - 1) {
                        chain.connect(chain.rightAnchor, rightAnchor, rightMargin);
                    }
                    // Links are made in both directions, this-to-previous with horizontalGap and
                    // previous-to-this with 0, which forms a chain rather than a one-way
                    // attachment.
                    if (col > 0 && previous != null) {
                        chain.connect(chain.leftAnchor, previous.rightAnchor, horizontalGap);
                        previous.connect(previous.rightAnchor, chain.leftAnchor, 0);
                    }
                    previous = chain;
                }
                // Rows are chained the same way between the top and bottom anchors, without RTL
                // mirroring, using verticalStyle, verticalBias and verticalGap.
                for (int col = 0; col < countMatrixVertical; col++) {
                    ConstraintWidget chain = verticalChains[col];
                    if (chain == null || chain.visibility == 8) {
                        continue;
                    }
                    if (col == 0) {
                        chain.connect(chain.topAnchor, topAnchor, topMargin);
                        chain.verticalChainStyle = verticalStyle;
                        chain.verticalChainBias = verticalBias;
                    }
                    if (col == countMatrixVertical - 1) {
                        chain.connect(chain.bottomAnchor, bottomAnchor, bottomMargin);
                    }
                    if (col > 0 && previous != null) {
                        chain.connect(chain.topAnchor, previous.bottomAnchor, verticalGap);
                        previous.connect(previous.bottomAnchor, chain.topAnchor, 0);
                    }
                    previous = chain;
                }
                for (int col = 0; col < countMatrixHorizontal; col++) {
                    for (int row = 0; row < countMatrixVertical; row++) {
                        // Orientation 0 reads cells row by row and orientation 1 column by column;
                        // with 3 columns and 2 rows, the cell at col 1, row 1 is index 4 in the
                        // first case and 3 in the second.
                        int index = col + row * countMatrixHorizontal;
                        if (orientation == 1) {
                            index = row + col * countMatrixVertical;
                        }
                        // Indexes past the end of children2 are skipped, which leaves trailing
                        // grid cells empty.
                        if (index < children2.length) {
                            ConstraintWidget w = children2[index];
                            if (w == null || w.visibility == 8) {
                                continue;
                            }
                            ConstraintWidget horizontalHelper = horizontalChains[col];
                            ConstraintWidget verticalHelper = verticalChains[row];
                            // A cell that is itself a chain head is not connected to itself; every
                            // other cell spans exactly its column head's left and right and its
                            // row head's top and bottom.
                            if (w != horizontalHelper) {
                                w.connect(w.leftAnchor, horizontalHelper.leftAnchor, 0);
                                w.connect(w.rightAnchor, horizontalHelper.rightAnchor, 0);
                            }
                            if (w != verticalHelper) {
                                w.connect(w.topAnchor, verticalHelper.topAnchor, 0);
                                w.connect(w.bottomAnchor, verticalHelper.bottomAnchor, 0);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                final int count = helpers.size();
                for (int i = 0; i < count; i++) {
                    FlowHelperListener flowHelper = helpers.get(i);
                    flowHelper.apply(isRtl, i, i == (count - 1));
                }
                break;
            }
        }
        // Cleared after every mode, including when mode 2 stops early because an array is missing.
        needsLayout = false;
    }

    /**
     * Returns the height the widget will take. Null gives 0, and any vertical behaviour other than
     * 3 returns the current height. With behaviour 3, verticalMatchMode decides: 2 scales the
     * given size by verticalPercent, 1 keeps the current height, 3 derives the height from width
     * and dimensionRatio, 0 gives 0, and any other value gives the current height.
     */
    public final int measureHeight(ConstraintWidget widget, int widthConstraints) {
        if (widget == null) {
            return 0;
        }
        int mode = widget.dimensionBehaviors[1];
        if (mode != 3) {
            return widget.getHeight();
        }
        int mHeightOverridden = widget.verticalMatchMode;
        switch (mHeightOverridden) {
            case 2: {
                // Height as a share of the given size
                int heightConstraints = (int) (widget.verticalPercent * widthConstraints);
                // Only a changed height triggers a remeasure, with vertical behaviour 1 and the
                // new height, while the width keeps its behaviour and size; a percent of 0.5 of
                // 400 gives 200.
                if (heightConstraints != widget.getHeight()) {
                    widget.needsMeasure = true;
                    measureWidget(widget,
                        widget.dimensionBehaviors[0],
                        widget.getWidth(),
                        1,
                        heightConstraints);
                }
                return heightConstraints;
            }
            case 1: {
                return widget.getHeight();
            }
            case 3: {
                float ratio = widget.dimensionRatio;
                // Rounded half up by adding 0.5 before truncation: width 101 and ratio 0.5 give
                // 50.5 + 0.5 = 51.
                return (int) (widget.getWidth() * ratio + 0.5f);
            }
            case 0:
                return 0;
        }
        return widget.getHeight();
    }

    /**
     * Mirror of measureHeight on the other axis, reading horizontalMatchMode, horizontalPercent
     * and the width behaviour; in ratio mode the width is height times dimensionRatio.
     */
    public final int measureWidth(ConstraintWidget widget, int heightConstraints) {
        if (widget == null) {
            return 0;
        }
        int mode = widget.dimensionBehaviors[0];
        if (mode != 3) {
            return widget.getWidth();
        }
        int mWidthOverridden = widget.horizontalMatchMode;
        switch (mWidthOverridden) {
            case 2: {
                // Width as a share of the given size
                int widthConstraints = (int) (widget.horizontalPercent * heightConstraints);
                // A changed width is remeasured with horizontal behaviour 1, keeping the vertical
                // behaviour and the height.
                if (widthConstraints != widget.getWidth()) {
                    widget.needsMeasure = true;
                    measureWidget(widget,
                        1,
                        widthConstraints,
                        widget.dimensionBehaviors[1],
                        widget.getHeight());
                }
                return widthConstraints;
            }
            case 1: {
                return widget.getWidth();
            }
            case 3: {
                float ratio = widget.dimensionRatio;
                return (int) (widget.getHeight() * ratio + 0.5f);
            }
            case 0:
                return 0;
        }
        return widget.getWidth();
    }

    /**
     * Measures one widget through the parent's measurer, which is looked up from layoutParent only
     * while none is cached, so the helper keeps the first one it finds.
     */
    public final void measureWidget(ConstraintWidget widget, int horizontalBehaviour, int horizontalDimension, int verticalBehaviour, int verticalDimension) {
        ConstraintWidget parent = layoutParent;
        while (measurerWidget == null && parent != null) {
            measurerWidget = ((ContainerWidget) parent).widgetMeasurer;
        }
        // The shared parameters are filled with the requested behaviours and sizes, and after
        // measure the outputs are copied into the widget: width, height, whether a baseline
        // exists, and the baseline.
        measurer.horizontalBehavior = horizontalBehaviour;
        measurer.verticalBehavior = verticalBehaviour;
        measurer.horizontalDimension = horizontalDimension;
        measurer.verticalDimension = verticalDimension;
        measurerWidget.measure(widget, measurer);
        widget.setWidth(measurer.measuredWidth);
        widget.setHeight(measurer.measuredHeight);
        widget.baselineDefined = measurer.hasBaseline;
        widget.setBaseline(measurer.baseline);
    }

}
