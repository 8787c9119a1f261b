/*
 * Runs CutActivity with a red 200×200 photo in MainActivity.cutBitmap. A square outline is drawn
 * through SomeView and the advanced-edit button is pressed, which should keep the inside red,
 * clear the outside and open AdvanceEdit. The test then checks that reset empties the static
 * outline and hides the brush controls again. A second test covers the missing-photo path.
 */
package com.dorvinia.photocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutActivityTest {
    @Test
    public void cutKeepsOnlyTheOutlinedPartThenResetClearsTheOutline() {
        // This has to be set before the activity is built, because SomeView draws it.
        MainActivity.cutBitmap = Inputs.picture(200, 200, Color.RED);
        CutActivity activity = Robolectric.buildActivity(CutActivity.class).setup().get();
        View brushLayout = activity.findViewById(R.id.brel);
        // The brush controls stay hidden until a finger lifts from the outline.
        assertEquals(View.INVISIBLE, brushLayout.getVisibility());

        // The outline is the square from (100,100) to (180,180). The path is not closed, but the
        // cut still covers the region between the last point and the first.
        Inputs.drag(activity.findViewById(R.id.view), 100, 100, 180, 100, 180, 180, 100, 180);
        assertEquals(View.VISIBLE, brushLayout.getVisibility());
        activity.findViewById(R.id.adedit).performClick();
        // (140,140) is the centre of the square.
        assertEquals(Color.RED, CutActivity.resultBitmap.getPixel(140, 140));
        // Between the origin and the outline.
        assertEquals(0, Color.alpha(CutActivity.resultBitmap.getPixel(70, 100)));
        assertEquals(AdvanceEdit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.reset).performClick();
        assertTrue(SomeView.points.isEmpty());
        assertEquals(View.INVISIBLE, brushLayout.getVisibility());
    }

    @Test
    public void withoutPictureShowsErrorAndFinishes() {
        // With no photo, the activity should toast and finish instead of drawing.
        MainActivity.cutBitmap = null;
        CutActivity activity = Robolectric.buildActivity(CutActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_msg)));
        assertTrue(activity.isFinishing());
    }
}
