/*
 * Puts a blue photo and a red piece into the two static bitmaps and checks that PasteActivity
 * shows them as given. It then checks that a one-finger drag translates the piece and a two-finger
 * spread scales it. No native graphics mode is needed, because only bitmap identity and view
 * transforms are read, never pixels.
 */
package com.dorvinia.photocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasteActivityTest {
    @Test
    public void showsTheCutOutOverThePhotoAndADragMovesIt() {
        MainActivity.cutBitmap = Inputs.picture(200, 200, Color.BLUE);
        CutActivity.resultBitmap = Inputs.picture(200, 200, Color.RED);
        PasteActivity activity = Robolectric.buildActivity(PasteActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.photo);
        ImageView piece = activity.findViewById(R.id.piece);
        assertSame(MainActivity.cutBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertSame(CutActivity.resultBitmap, ((BitmapDrawable) piece.getDrawable()).getBitmap());

        // DOWN at (10,10) sets the anchor. The move to (40,30) at scale 1 shifts the piece by
        // (30,20).
        Inputs.drag(piece, 10, 10, 40, 30);
        assertEquals(30, piece.getTranslationX(), 0.01);
        assertEquals(20, piece.getTranslationY(), 0.01);

        // Two fingers 40 apart, spread to 80, scale the cut-out twice as large.
        pinch(piece, MotionEvent.ACTION_DOWN, 0);
        // The second finger's index, 1, is packed into the action bits, as Android does for
        // ACTION_POINTER_DOWN. Fingers at x 50 and 90 give a start spacing of 40 at scale 1.
        pinch(piece, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40);
        // The fingers at x 50 and 130 are 80 apart, so the scale becomes 1 * 80 / 40 = 2.
        pinch(piece, MotionEvent.ACTION_MOVE, 80);
        assertEquals(2, piece.getScaleX(), 0.01);
        assertEquals(2, piece.getScaleY(), 0.01);
    }

    private static void pinch(ImageView view, int action, float spacing) {
        // DOWN carries one pointer and the later events carry two, as in a real two-finger
        // gesture.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer i sits spacing × i to the right of (50,50), so the distance between the two
            // pointers is exactly spacing.
            coords[i].x = 50 + i * spacing;
            coords[i].y = 50;
        }
        // The arguments after coords are meta state, button state, x and y precision 1, device,
        // edge flags, source and flags, all 0 apart from the precisions.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
