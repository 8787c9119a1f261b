/*
 * drag sends one finger as a single-pointer MotionEvent sequence straight to the view. picture
 * makes a solid ARGB_8888 bitmap, so the tests can check exact colours and alpha.
 */
package com.dorvinia.photocutpaste;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

/** What the tests hand the app: a finger's drag and a solid picture. */
final class Inputs {
    /** One finger down at the first x, y pair, moved through the others and lifted at the last. */
    static void drag(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Times and meta state are 0. Only the action and position matter to the listeners
            // under test.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        // The arguments need at least one x, y pair and an even count. The UP event repeats the
        // final point, so the view gets one extra event there.
        int last = xy.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    static Bitmap picture(int width, int height, int color) {
        // ARGB_8888 has an alpha channel, so cleared pixels read back as alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
