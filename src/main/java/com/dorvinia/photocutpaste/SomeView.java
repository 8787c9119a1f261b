/*
 * Every touch event, whatever its action, adds a point to the static list. onDraw rebuilds the
 * whole outline from the list each frame, on top of the photo. Lifting the finger shows
 * CutActivity's brushLayout. reset empties the list but does not redraw.
 */
package com.dorvinia.photocutpaste;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows MainActivity.cutBitmap and the outline the finger draws over it. The touched points, in
 * the bitmap's coordinates, stay in the static points list that CutActivity cuts along.
 */
public class SomeView extends View {
    /**
     * The list is static, so it outlives this view and its activity. A new CutActivity starts with
     * the old outline unless reset is called.
     */
    static List<PointF> points = new ArrayList<PointF>();
    Paint paint = new Paint();

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is drawn at the origin and unscaled, so view coordinates equal bitmap
        // coordinates.
        canvas.drawBitmap(MainActivity.cutBitmap, 0, 0, null);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // The first point gets both moveTo and lineTo, a zero-length start. The path is left
            // open.
            if (i == 0) path.moveTo(points.get(i).x, points.get(i).y);
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no break between strokes, so a second drag is joined to the first by a straight
        // line. The UP event also adds a point, repeating the last one.
        points.add(new PointF(event.getX(), event.getY()));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((CutActivity) getContext()).brushLayout.setVisibility(View.VISIBLE);
        }
        invalidate();
        return true;
    }

    public void reset() {
        points.clear();
    }
}
