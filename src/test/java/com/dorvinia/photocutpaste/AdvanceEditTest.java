/*
 * Each test puts a 200×200 red picture into CutActivity.resultBitmap before building AdvanceEdit,
 * then drives it only through its buttons, size bar and synthetic drags. The tests check four
 * things: done writes the erasing into the shared bitmap and moves on to PasteActivity, undo and
 * redo move a stroke, zoom mode moves the view instead of erasing, and a size of zero is raised to
 * 2 after the strokes are written into the bitmap. A missing cut-out shows the error toast and
 * finishes.
 */
package com.dorvinia.photocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Path;
import android.view.View;
import android.widget.SeekBar;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes getPixel return what was actually drawn, including pixels cleared by
 * the CLEAR paint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvanceEditTest {
    private AdvanceEdit start() {
        // This has to be set before buildActivity, because Second reads the field while the layout
        // inflates.
        CutActivity.resultBitmap = Inputs.picture(200, 200, Color.RED);
        return Robolectric.buildActivity(AdvanceEdit.class).setup().get();
    }

    @Test
    public void erasedStrokeIsTransparentWhenDone() {
        AdvanceEdit activity = start();
        // A horizontal stroke at y = 100 with the 30 px brush clears roughly y 85 to 115 between x
        // 20 and 180. Pixel (100,100) is inside it and (100,20) is well outside.
        Inputs.drag(activity.findViewById(R.id.view), 20, 100, 180, 100);
        activity.findViewById(R.id.done).performClick();
        // The assertion is on the shared resultBitmap, not just on the screen, so done must write
        // the pending paths into it.
        assertEquals(0, Color.alpha(CutActivity.resultBitmap.getPixel(100, 100)));
        assertEquals(Color.RED, CutActivity.resultBitmap.getPixel(100, 20));
        assertEquals(PasteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void undoTakesTheLastStrokeBackAndRedoBringsItBack() {
        AdvanceEdit activity = start();
        Second view = activity.findViewById(R.id.view);
        Inputs.drag(view, 20, 100, 180, 100);
        // Keep the stroke so that redo can be shown to bring back that same stroke.
        Path stroke = view.paths.get(0);
        activity.findViewById(R.id.undo).performClick();
        assertTrue(view.paths.isEmpty());
        activity.findViewById(R.id.redo).performClick();
        assertEquals(Collections.singletonList(stroke), view.paths);
    }

    @Test
    public void zoomMovesTheViewWithoutErasingAndShutsTheSizeBar() {
        AdvanceEdit activity = start();
        View view = activity.findViewById(R.id.view);
        View seek = activity.findViewById(R.id.seek);
        // The size button must show the seek bar before zoom can be checked to hide it.
        activity.findViewById(R.id.brushsize).performClick();
        assertEquals(View.VISIBLE, seek.getVisibility());

        activity.findViewById(R.id.zoom).performClick();
        assertEquals(View.GONE, seek.getVisibility());
        // In zoom mode a (30,20) drag at scale 1 becomes translation (30,20), and no path is
        // recorded.
        Inputs.drag(view, 50, 50, 80, 70);
        assertEquals(30, view.getTranslationX(), 0.01);
        assertEquals(20, view.getTranslationY(), 0.01);
        assertTrue(((Second) view).paths.isEmpty());

        // Pressing the size button again leaves zoom mode, so the next drag erases again.
        activity.findViewById(R.id.brushsize).performClick();
        assertEquals(View.VISIBLE, seek.getVisibility());
        Inputs.drag(view, 20, 100, 180, 100);
        assertEquals(1, ((Second) view).paths.size());
    }

    @Test
    public void sizeBarAtZeroBakesTheStrokesAndEndsAtWidthTwo() {
        AdvanceEdit activity = start();
        Second view = activity.findViewById(R.id.view);
        Inputs.drag(view, 20, 100, 180, 100);
        ((SeekBar) activity.findViewById(R.id.seek)).setProgress(0);
        assertEquals(2, view.strokePaint.getStrokeWidth(), 0);
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.seek)).getProgress());
        // The paths are empty and pixel (100,110) is cleared. A 2 px stroke at y = 100 would not
        // reach y = 110, so the stroke was written into the bitmap at its old 30 px width before
        // the width changed.
        assertTrue(view.paths.isEmpty());
        assertEquals(0, Color.alpha(view.sourceBitmap.getPixel(100, 110)));
        assertEquals(Color.RED, view.sourceBitmap.getPixel(100, 20));
    }

    @Test
    public void withoutCutOutShowsErrorAndFinishes() {
        CutActivity.resultBitmap = null;
        AdvanceEdit activity = Robolectric.buildActivity(AdvanceEdit.class).setup().get();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_msg)));
        assertTrue(activity.isFinishing());
    }
}
