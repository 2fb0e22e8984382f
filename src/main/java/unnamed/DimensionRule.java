/*
 * Places a guide widget along one axis inside a graph of layout resolution nodes. The constructor
 * clears the widget's own horizontal and vertical runs and copies the guide's orientation. apply
 * links this rule's start node to the parent's start or end edge with a margin, or to the parent's
 * end for a percentage position, and makes the widget's run follow it. update computes the
 * percentage position once its dependency has a value. applyToWidget then writes the resolved
 * value into x or y.
 */
package unnamed;

public final class DimensionRule extends SourceDelegate {
    public DimensionRule(LayoutWidget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((GuideWidget) widget).orientation;
    }

    @Override
    public final void update(NodeDependency dependency) {
        // Nothing happens until the start node has been marked updated, and a node that is already
        // resolved is left as it is.
        ResolutionNode start = this.start;
        if (!start.updated || start.resolved) {
            return;
        }
        // The first dependency is the parent edge that apply linked.
        ResolutionNode target = (ResolutionNode) start.dependencies.get(0);
        GuideWidget guide = (GuideWidget) this.widget;
        // The value is rounded by adding 0.5 before truncating: an edge at 402 with a percent of
        // 0.25 gives 100.5 + 0.5 = 101.
        int value = (int) (target.value * guide.relativePercent + 0.5f);
        this.start.resolved(value);
    }

    @Override
    public final void apply() {
        LayoutWidget widget = this.widget;
        GuideWidget guide = (GuideWidget) widget;
        int beginMargin = guide.relativeBegin;
        int endMargin = guide.relativeEnd;
        SourceDelegate run;
        // Orientation 1 works on the horizontal runs and later writes x. Any other value uses the
        // vertical runs and y.
        if (guide.orientation == 1) {
            ResolutionNode start = this.start;
            // A value of -1 means unset. A begin margin ties the guide to the parent's start with
            // a positive margin. Failing that, an end margin ties it to the parent's end with the
            // margin negated.
            if (beginMargin != -1) {
                start.dependencies.add(widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(this.start);
                this.start.margin = beginMargin;
            } else if (endMargin != -1) {
                start.dependencies.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
                this.start.margin = -endMargin;
            } else {
                // With neither margin set, the node is marked simple and depends on the parent's
                // end, and update resolves it as a percentage.
                start.isSimple = true;
                start.dependencies.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
            }
            // Makes both the start and the end of the widget's own run depend on this rule's start
            // node.
            addDependency(this.widget.horizontalRun.start);
            run = this.widget.horizontalRun;
        } else {
            ResolutionNode start = this.start;
            if (beginMargin != -1) {
                start.dependencies.add(widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(this.start);
                this.start.margin = beginMargin;
            } else if (endMargin != -1) {
                start.dependencies.add(widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
                this.start.margin = -endMargin;
            } else {
                start.isSimple = true;
                start.dependencies.add(widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
            }
            addDependency(this.widget.verticalRun.start);
            run = this.widget.verticalRun;
        }
        addDependency(run.end);
    }

    @Override
    public final void applyToWidget() {
        LayoutWidget widget = this.widget;
        if (((GuideWidget) widget).orientation == 1) {
            widget.x = this.start.value;
        } else {
            widget.y = this.start.value;
        }
    }

    @Override
    public final void clear() {
        this.start.reset();
    }

    @Override
    public final boolean supportsWrapComputation() {
        // Reports that this rule takes no part in wrap-size computation.
        return false;
    }

    /**
     * Records the link on both sides, so the node lists this start node as a dependency and this
     * start node lists the node as a dependent.
     */
    public final void addDependency(ResolutionNode node) {
        this.start.dependents.add(node);
        node.dependencies.add(this.start);
    }
}
