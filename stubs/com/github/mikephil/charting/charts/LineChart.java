// Stand-in for the chart library's LineChart (not served by any registry here): a View that draws
// each data set of its LineData as a line scaled to its bounds, with the set's label. Like the
// library's chart, setData only stores the data: the caller invalidates to redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.BLUE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, unlike the library's chart, which shows its
        // no-data text.
        if (data == null) {
            return;
        }
        float top = 0;
        // Labels are stacked at the top left here, whereas the library's chart shows them in a
        // legend alongside its axes.
        for (ILineDataSet set : data.getDataSets()) {
            top += labelPaint.getTextSize();
            canvas.drawText(set.getLabel(), 0, top, labelPaint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (Entry e : set.getValues()) {
                if (Float.isFinite(e.getY())) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
            float scaleX = (getWidth() - 1) / Math.max(maxX - minX, Float.MIN_NORMAL);
            float scaleY = (getHeight() - 1 - top) / Math.max(maxY - minY, Float.MIN_NORMAL);
            Path path = new Path();
            boolean drawing = false;
            for (Entry e : set.getValues()) {
                if (!Float.isFinite(e.getY())) {
                    drawing = false;
                    continue;
                }
                float x = (e.getX() - minX) * scaleX;
                float y = getHeight() - 1 - (e.getY() - minY) * scaleY;
                if (drawing) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    drawing = true;
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
