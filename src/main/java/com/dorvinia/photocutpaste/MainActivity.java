/*
 * The button sends an ACTION_GET_CONTENT request for any image and tags it with PICK_IMAGE.
 * onActivityResult ignores other request codes and cancellations. It reads the photo's size in a
 * bounds-only pass, chooses a power-of-two sample size, decodes the photo into the static
 * cutBitmap and starts CutActivity. Any exception on that path, such as missing result data or an
 * unreadable URI, only logs and shows the error toast, and no activity is started.
 */
package com.dorvinia.photocutpaste;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Launcher. Picks a photo, keeps it in the static cutBitmap for CutActivity and opens it.
 */
public class MainActivity extends Activity {
    /**
     * This code is compared against the request code in onActivityResult.
     */
    static final int PICK_IMAGE = 1;
    /**
     * The field is static, so CutActivity, SomeView and PasteActivity read the same bitmap without
     * passing it in an intent. It keeps its last value until another pick replaces it.
     */
    static Bitmap cutBitmap;
    Button pickButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pickButton = findViewById(R.id.pick);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves cutBitmap as it was and starts nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        try {
            // CutActivity sizes its drawing view to the bitmap, so the photo is decoded at the
            // largest halving that fits the screen.
            Uri uri = data.getData();
            DisplayMetrics screen = getResources().getDisplayMetrics();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight. The URI is
            // opened a second time below because this stream has been consumed.
            BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
            options.inSampleSize = 1;
            // The sample size doubles until both sides fit the screen. For example, a 900×1200
            // photo on a 480×800 screen fails at 1 (1200 > 800), passes at 2 (900 ≤ 960 and 1200 ≤
            // 1600) and decodes at 450×600.
            while (options.outWidth > screen.widthPixels * options.inSampleSize
                    || options.outHeight > screen.heightPixels * options.inSampleSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            cutBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
            startActivity(new Intent(MainActivity.this, CutActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        }
    }
}
