/*
 * Draws a chart legend onto a Canvas from a LegendConfig, using label sizes, line sizes and
 * row-break flags already stored in that config. drawLegend sets up the label paint, computes a
 * starting x from the horizontal alignment, then walks the entries either in wrapping rows
 * (orientation ordinal 0) or down a column (ordinal 1). For each entry with a form it calls
 * drawLegendForm, and it draws each non-null label as text. A direction of 1 advances to the right
 * and 2 lays entries out leftward from the origin. Sizes given in dp are converted to pixels on
 * each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.ArrayList;

public final class LegendRenderer extends ModeSourceBase {
    public Paint formPaint;
    /**
     * Filled in place by getFontMetrics on each drawLegend call.
     */
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public LegendConfig legend;
    public Paint labelPaint;
    /**
     * Shared by line-shaped forms and reset before each use.
     */
    public Path path = new Path();
    public ArrayList entryBuffer = new ArrayList<>(16);

    public LegendRenderer(MatrixBounds vp, LegendConfig legend) {
        super(vp);

        this.legend = legend;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this text size is only a default, replaced by
        // legend.textSize on each drawLegend call.
        labelPaint = new Paint(1);
        labelPaint.setTextSize(ChartUtils.convertDpToPixel(9f));
        labelPaint.setTextAlign(Paint.Align.LEFT);

        formPaint = new Paint(1);
        formPaint.setStyle(Paint.Style.FILL);
    }

    public final void drawLegendForm(Canvas c, float x, float y, LegendItem entry, LegendConfig legend) {
        // these colors mark an entry that has no form to draw
        int color = entry.formColor;
        if (color == 1122868 || color == 1122867 || color == 0)
            return;

        // The canvas save and restore cover canvas state only; the paint style and stroke stay
        // changed, so each branch sets the style it needs.
        int saveCount = c.save();

        // An entry form of 3 means the entry uses the legend-wide form.
        int form = entry.form == 3
                ? legend.form
                : entry.form;

        formPaint.setColor(entry.formColor);

        // A NaN size on the entry falls back to the legend size, both in dp; a size of 16 px gives
        // half 8, so a circle drawn at x is centred at x+8 with radius 8.
        float formSize = Float.isNaN(entry.formSize) ? legend.formSize : entry.formSize;
        formSize = ChartUtils.convertDpToPixel(formSize);
        float half = formSize / 2f;

        // Ordinals 2 and 4 draw a filled circle, 3 a filled square and 5 a horizontal line; any
        // other ordinal draws nothing.
        switch (PriceFormatter.ordinal(form)) {
            case 2:
            case 4:
                formPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(x + half, y, half, formPaint);
                break;

            case 3:
                formPaint.setStyle(Paint.Style.FILL);
                // The square is formSize wide and vertically centred on y.
                c.drawRect(x, y - half, x + formSize, y + half, formPaint);
                break;

            case 5: {
                float formLineWidth
                        = Float.isNaN(entry.formLineWidth)
                        ? legend.formLineWidth
                        : entry.formLineWidth;
                formLineWidth = ChartUtils.convertDpToPixel(formLineWidth);

                formPaint.setStyle(Paint.Style.STROKE);
                formPaint.setStrokeWidth(formLineWidth);
                // Clears any path effect so the line is drawn solid.
                formPaint.setPathEffect(null);
                path.reset();
                // The line runs from x to x+formSize at height y, with its stroke width taken from
                // the entry or else from the legend.
                path.moveTo(x, y);
                path.lineTo(x + formSize, y);
                c.drawPath(path, formPaint);
                break;
            }
        }

        c.restoreToCount(saveCount);
    }

    public final void drawLegend(Canvas c) {
        if (!legend.enabled)
            return;

        Typeface tf = legend.typeface;

        // A null typeface keeps whatever typeface the paint already has.
        if (tf != null)
            labelPaint.setTypeface(tf);

        labelPaint.setTextSize(legend.textSize);
        labelPaint.setColor(legend.textColor);

        labelPaint.getFontMetrics(fontMetrics);
        // Ascent is negative, so ascent -20 and descent 5 give a line height of 25.
        float labelLineHeight = fontMetrics.descent - fontMetrics.ascent;
        labelPaint.getFontMetrics(fontMetrics);
        // The gap between rows comes from the font metrics: the space from top to ascent plus
        // bottom.
        float labelLineSpacing = fontMetrics.ascent - fontMetrics.top + fontMetrics.bottom
                + ChartUtils.convertDpToPixel(0f);

        // Offset from a row's top to the centre of its form; with line height 25 and an "ABC"
        // height of 14, forms are centred 18 px below the row top.
        float formYOffset = labelLineHeight - ChartUtils.calcTextHeight(labelPaint, "ABC") / 2f;

        LegendItem[] entries = legend.entries;
        float formToTextSpace = ChartUtils.convertDpToPixel(legend.formToTextSpace);
        float xEntrySpace = ChartUtils.convertDpToPixel(legend.xEntrySpace);

        int orientation = legend.orientation;
        int horizontalAlignment = legend.horizontalAlignment;
        int verticalAlignment = legend.verticalAlignment;
        int direction = legend.direction;

        float defaultFormSize = ChartUtils.convertDpToPixel(legend.formSize);
        float stackSpace = ChartUtils.convertDpToPixel(legend.stackSpace);
        // Both offsets are used as given and are not converted from dp.
        float yoffset = legend.yOffset;
        float xoffset = legend.xOffset;

        float originPosX;

        // Ordinal 0 anchors the origin at the left, 1 at the centre and 2 at the right; unless
        // orientation is 2, the content rectangle is used rather than the whole view.
        switch (PriceFormatter.ordinal(horizontalAlignment)) {
            case 0: {
                if (orientation != 2)
                    xoffset += ((MatrixBounds) scrollBounds).contentRect.left;

                // Leftward layout starts from the far end, so neededWidth 120 and xoffset 10 give
                // an origin of 130.
                if (direction == 2)
                    originPosX = legend.neededWidth + xoffset;
                else
                    originPosX = xoffset;

                break;
            }

            case 1: {
                float x;
                if (orientation == 2) {
                    x = ((MatrixBounds) scrollBounds).viewWidth / 2.0f;
                } else {
                    MatrixBounds bounds = (MatrixBounds) scrollBounds;
                    x = bounds.contentRect.left + bounds.getContentWidth() / 2.0f;
                }

                originPosX = x + (direction == 1 ? xoffset : -xoffset);

                // Orientation 2 shifts the origin back by half the legend width. For example, with
                // direction 1, x 200, neededWidth 100 and xoffset 5, the result is 205 - 50 + 5 =
                // 160.
                if (orientation == 2) {
                    originPosX += (direction == 1
                            ? -legend.neededWidth / 2.0 + xoffset
                            : legend.neededWidth / 2.0 - xoffset);
                }

                break;
            }

            case 2: {
                MatrixBounds bounds = (MatrixBounds) scrollBounds;
                // With direction 1 the origin moves left by neededWidth, so the entries end at the
                // right edge less xoffset.
                originPosX = (orientation == 2 ? bounds.viewWidth : bounds.contentRect.right) - xoffset;

                if (direction == 1)
                    originPosX -= legend.neededWidth;

                break;
            }

            default:
                // Any other alignment starts at x 0.
                originPosX = 0f;
        }

        switch (PriceFormatter.ordinal(orientation)) {
            case 0: {
                ArrayList calculatedLineSizes = legend.calculatedLineSizes;
                ArrayList calculatedLabelSizes = legend.calculatedLabelSizes;
                ArrayList calculatedLabelBreakPoints = legend.calculatedLabelBreakPoints;

                float posY;
                // With viewHeight 400, neededHeight 60 and yoffset 5, the centred case puts the
                // block top at 5 + 170 = 175.
                switch (PriceFormatter.ordinal(verticalAlignment)) {
                    case 0:
                        posY = yoffset;
                        break;
                    case 1:
                        posY = yoffset + (((MatrixBounds) scrollBounds).viewHeight - legend.neededHeight) / 2f;
                        break;
                    case 2:
                        posY = ((MatrixBounds) scrollBounds).viewHeight - yoffset - legend.neededHeight;
                        break;
                    default:
                        posY = 0f;
                }

                float posX = originPosX;
                int lineIndex = 0;

                for (int i = 0, count = entries.length; i < count; i++) {
                    LegendItem e = entries[i];
                    boolean drawingForm = e.form != 1;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartUtils.convertDpToPixel(e.formSize);

                    // A true flag at index i starts a new row before entry i, moving y down one
                    // line plus spacing and returning x to the origin; indices past the end of the
                    // list never break.
                    if (i < calculatedLabelBreakPoints.size() && (Boolean) calculatedLabelBreakPoints.get(i)) {
                        posY += labelLineHeight + labelLineSpacing;
                        posX = originPosX;
                    }

                    // centered lines start half their width away from the origin
                    if (posX == originPosX && horizontalAlignment == 2 && lineIndex < calculatedLineSizes.size()) {
                        float lineWidth = ((Dimension) calculatedLineSizes.get(lineIndex)).width;
                        posX += (direction == 2 ? lineWidth : -lineWidth) / 2f;
                        lineIndex++;
                    }

                    // A null label marks a stacked entry: only its form is drawn, and the next
                    // entry follows after stackSpace.
                    boolean isStacked = e.label == null;

                    if (drawingForm) {
                        // Leftward layout moves x before drawing so the form ends at the old x;
                        // rightward layout moves x after drawing.
                        if (direction == 2)
                            posX -= formSize;

                        drawLegendForm(c, posX, posY + formYOffset, e, legend);

                        if (direction == 1)
                            posX += formSize;
                    }

                    if (!isStacked) {
                        if (drawingForm)
                            posX += direction == 2 ? -formToTextSpace : formToTextSpace;

                        // calculatedLabelSizes is indexed by entry, so it needs a size at every
                        // labelled entry's index.
                        if (direction == 2)
                            posX -= ((Dimension) calculatedLabelSizes.get(i)).width;

                        // The text baseline is the row top plus labelLineHeight.
                        c.drawText(e.label, posX, posY + labelLineHeight, labelPaint);

                        if (direction == 1)
                            posX += ((Dimension) calculatedLabelSizes.get(i)).width;

                        posX += direction == 2 ? -xEntrySpace : xEntrySpace;
                    } else {
                        posX += direction == 2 ? -stackSpace : stackSpace;
                    }
                }

                break;
            }

            case 1: {
                // stack sums the widths of consecutive label-less forms so they sit side by side;
                // a labelled entry resets it to 0.
                float stack = 0f;
                boolean wasStacked = false;

                float posY;
                switch (PriceFormatter.ordinal(verticalAlignment)) {
                    case 0:
                        // Top alignment uses the content top plus yoffset, or 0 plus yoffset when
                        // horizontalAlignment is 2.
                        posY = (horizontalAlignment == 2 ? 0f : ((MatrixBounds) scrollBounds).contentRect.top) + yoffset;
                        break;
                    case 1:
                        posY = ((MatrixBounds) scrollBounds).viewHeight / 2f - legend.neededHeight / 2f + legend.yOffset;
                        break;
                    case 2: {
                        MatrixBounds bounds = (MatrixBounds) scrollBounds;
                        posY = (horizontalAlignment == 2 ? bounds.viewHeight : bounds.contentRect.bottom)
                                - (legend.neededHeight + yoffset);
                        break;
                    }
                    default:
                        posY = 0f;
                }

                for (int i = 0; i < entries.length; i++) {
                    LegendItem e = entries[i];
                    boolean drawingForm = e.form != 1;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartUtils.convertDpToPixel(e.formSize);

                    float posX = originPosX;

                    if (drawingForm) {
                        if (direction == 1)
                            posX += stack;
                        else
                            posX -= formSize - stack;

                        drawLegendForm(c, posX, posY + formYOffset, e, legend);

                        if (direction == 1)
                            posX += formSize;
                    }

                    if (e.label != null) {
                        // Once a label-less entry has been seen, wasStacked stays true for the
                        // rest of the loop; each later label then starts at originPosX and is
                        // drawn one line below posY.
                        if (drawingForm && !wasStacked)
                            posX += direction == 1 ? formToTextSpace : -formToTextSpace;
                        else if (wasStacked)
                            posX = originPosX;

                        if (direction == 2)
                            posX -= (int) labelPaint.measureText(e.label);

                        if (!wasStacked) {
                            c.drawText(e.label, posX, posY + labelLineHeight, labelPaint);
                        } else {
                            posY += labelLineHeight + labelLineSpacing;
                            c.drawText(e.label, posX, posY + labelLineHeight, labelPaint);
                        }

                        // step down to the next line
                        posY += labelLineHeight + labelLineSpacing;
                        stack = 0f;
                    } else {
                        // Label-less entries do not move y; they widen stack by formSize +
                        // stackSpace.
                        stack += formSize + stackSpace;
                        wasStacked = true;
                    }
                }

                break;
            }
        }
    }
}
