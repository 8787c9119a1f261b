/*
 * A touch that starts with ACTION_DOWN opens a new Path, and every event appends a segment to the
 * newest path. onDraw paints the bitmap and then every pending path with a CLEAR paint, so the
 * erasure shows on screen before it is written into the bitmap. undo and redo move whole strokes
 * between the two lists, which are used as stacks.
 */
package com.dorvinia.photocutpaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Eraser over the cut-out. Strokes since the last bake stay in paths, drawn with strokePaint,
 * which clears what it covers to transparent.
 */
public class Second extends View {
    /**
     * The static field is read once, when the view is built, so CutActivity.resultBitmap must be
     * set before the layout inflates. A later reassignment is not seen here.
     */
    Bitmap sourceBitmap = CutActivity.resultBitmap;
    Paint strokePaint = new Paint();
    List<Path> paths = new ArrayList<Path>();
    List<Path> undonePaths = new ArrayList<Path>();

    public Second(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawn in software, so the cleared pixels stay transparent on screen too.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The starting brush is 30 px wide. AdvanceEditTest shows the size bar changes it.
        strokePaint.setStrokeWidth(30);
        // CLEAR zeroes both colour and alpha under the stroke.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is drawn at the origin and unscaled, so touch coordinates land on the same
        // bitmap pixels.
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        for (Path path : paths) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so a second finger's ACTION_POINTER_DOWN never starts a path.
        // Its move events extend the current path using the first pointer's coordinates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            paths.add(new Path());
            paths.get(paths.size() - 1).moveTo(event.getX(), event.getY());
        }
        // The DOWN event also reaches this line, which gives a zero-length segment; with the round
        // cap it erases a dot even for a tap.
        paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        invalidate();
        return true;
    }

    /**
     * Neither undo nor redo calls invalidate, so the caller must redraw.
     */
    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
        }
    }
}
