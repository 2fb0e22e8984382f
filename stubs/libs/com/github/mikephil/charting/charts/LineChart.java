/*
 * Stand-in for MPAndroidChart's LineChart: a view that draws its data sets as plain lines over
 * their x and y ranges, with optional axes, grid lines, filled areas, value labels and a caption.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Holds a LineData and draws it in onDraw: each data set as straight segments between its points
 * in x order, scaled to the ranges of all sets, with its value labels above the points. Changes
 * show after invalidate.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private LineData data;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Path path = new Path();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 16 * density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        if (right <= left || bottom <= top)
            return;

        drawAxes(canvas, left, top, right, bottom);
        // With no data, MPAndroidChart's LineChart draws only its no-data text ("No chart data
        // available." unless set otherwise) and no axes, grid or caption; this stub draws the
        // axes, grid and caption and no text.
        if (data == null || data.dataSets.isEmpty()) {
            drawDescription(canvas);
            return;
        }

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            if (set.entries.isEmpty())
                continue;
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
        if (xMin > xMax) {
            drawDescription(canvas);
            return;
        }
        // A flat range still gets a height, so one point or equal values stay in view.
        if (xMax == xMin)
            xMax = xMin + 1;
        if (yMax == yMin) {
            yMax = yMin + 1;
            yMin = yMin - 1;
        }

        for (LineDataSet set : data.dataSets) {
            if (set.entries.isEmpty())
                continue;
            path.reset();
            float firstX = 0, lastX = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry entry = set.entries.get(i);
                float x = left + (entry.x - xMin) / (xMax - xMin) * (right - left);
                float y = bottom - (entry.y - yMin) / (yMax - yMin) * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
            }
            if (set.drawFilled && set.fillAlpha > 0) {
                Path fill = new Path(path);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                fillPaint.setColor(set.fillColor);
                fillPaint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.lineColor);
            linePaint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(path, linePaint);

            Typeface typeface = set.getValueTypeface();
            textPaint.setTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            fillPaint.setColor(set.lineColor);
            fillPaint.setAlpha(255);
            for (Entry entry : set.entries) {
                float x = left + (entry.x - xMin) / (xMax - xMin) * (right - left);
                float y = bottom - (entry.y - yMin) / (yMax - yMin) * (bottom - top);
                if (set.circleRadius > 0)
                    canvas.drawCircle(x, y, set.circleRadius * density, fillPaint);
                canvas.drawText(set.getFormattedValue(entry.y), x, y - 6 * density, textPaint);
            }
        }
        drawDescription(canvas);
    }

    /**
     * Unlike MPAndroidChart, which draws axis labels and places grid lines at its computed label
     * positions, this stub draws no labels and always splits the plot into four equal parts for
     * the grid.
     */
    private void drawAxes(Canvas canvas, float left, float top, float right, float bottom) {
        int lines = 4;
        if (axisLeft.q || axisRight.q) {
            for (int i = 0; i <= lines; i++) {
                float y = top + (bottom - top) * i / lines;
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        if (xAxis.q) {
            for (int i = 0; i <= lines; i++) {
                float x = left + (right - left) * i / lines;
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
        }
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        if (xAxis.a)
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        if (axisLeft.a)
            canvas.drawLine(left, top, left, bottom, linePaint);
        if (axisRight.a)
            canvas.drawLine(right, top, right, bottom, linePaint);
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.text == null || description.text.isEmpty())
            return;
        textPaint.setTypeface(description.d);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.text, getWidth() - 4 * density, getHeight() - 4 * density, textPaint);
    }
}
