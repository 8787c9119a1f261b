/*
 * Finds the launcher activity through the manifest, presses pick and checks the image request. It
 * then feeds back a cancelled result, which must change nothing. Last it feeds back a 900×1200 PNG
 * behind a content URI, which must be decoded small enough for the screen, keep its colour and
 * open CutActivity.
 */
package com.dorvinia.photocutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void launcherPicksPhotoFitsItToScreenAndOpensCut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest checks which activity really starts the app,
        // instead of assuming MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        activity.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Clearing the field first means the null check cannot pass or fail because of a bitmap
        // left by another test.
        MainActivity.cutBitmap = null;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(MainActivity.cutBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the decoded pixels stay exactly
        // blue.
        Inputs.picture(900, 1200, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        // The supplier gives a fresh stream on every call. MainActivity opens the URI twice, once
        // for bounds and once for pixels.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // A screen shorter than 1200 forces at least one halving, so the fit checks below test the
        // sampling loop.
        assertTrue(screen.heightPixels < 1200);
        assertTrue(MainActivity.cutBitmap.getWidth() <= screen.widthPixels);
        assertTrue(MainActivity.cutBitmap.getHeight() <= screen.heightPixels);
        assertEquals(Color.BLUE, MainActivity.cutBitmap.getPixel(10, 10));
        assertEquals(CutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
