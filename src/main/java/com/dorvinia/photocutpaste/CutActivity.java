/*
 * First cutting step. The user traces an outline over MainActivity.cutBitmap on a SomeView sized
 * to that image. The advance-edit button turns the traced points in the static SomeView.points
 * into a blurred, filled path. It draws the source image through that path with SRC_IN into a new
 * bitmap, stores it in the static resultBitmap, and opens AdvanceEdit. MainActivity.cutBitmap must
 * be set before this screen is created. Reset and onResume both clear the view and hide the brush
 * layout, so every return to this screen starts a fresh outline.
 */
package com.dorvinia.photocutpaste;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CutActivity extends Activity {
    SomeView drawView;
    Button advanceEditButton;
    Button resetButton;
    Typeface typeface;
    TextView instructionText;
    /**
     * Shown by SomeView, through its context, once the outline is drawn.
     */
    LinearLayout brushLayout;
    AdView adView;
    /**
     * Static hand-off that AdvanceEdit reads on creation and overwrites when its done button is
     * pressed. Each advance-edit click here replaces it.
     */
    static Bitmap resultBitmap;
    /**
     * Returns false when there is no active network; otherwise returns whether that network is
     * connected. It only decides whether the ad banner is hidden.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else
            return ni.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if(!isNetworkConnected()){
            adView.setVisibility(View.GONE);
        }
        drawView = findViewById(R.id.view);
        advanceEditButton = findViewById(R.id.adedit);
        resetButton = findViewById(R.id.reset);
        instructionText = findViewById(R.id.drawcut);
        brushLayout = findViewById(R.id.brel);
        // Stays hidden until an outline is finished, and is hidden again on reset and on resume.
        brushLayout.setVisibility(View.INVISIBLE);

        typeface = Typeface.createFromAsset(getAssets(), "Attic.ttf");
        instructionText.setTypeface(typeface);

        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drawView.getLayoutParams();
            // A null cutBitmap throws here. The catch shows the error and finishes the screen.
            params.width = MainActivity.cutBitmap.getWidth();
            params.height = MainActivity.cutBitmap.getHeight();
            drawView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            finish();
        }
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.msg), Toast.LENGTH_LONG).show();

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the traced outline. invalidate makes the cleared view redraw.
                drawView.reset();
                drawView.invalidate();
                brushLayout.setVisibility(View.INVISIBLE);


            }
        });

        advanceEditButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Same-size copy of the source image, used only as the SRC_IN source drawn
                    // onto the mask.
                    final Bitmap bitmap = Bitmap.createScaledBitmap(MainActivity.cutBitmap, MainActivity.cutBitmap.getWidth(), MainActivity.cutBitmap.getHeight(), false);
                    // Fresh canvas target with the same size and config as the source. Only the
                    // masked pixels end up in it.
                    final Bitmap mutable = Bitmap.createBitmap(MainActivity.cutBitmap.getWidth(), MainActivity.cutBitmap.getHeight(), bitmap.getConfig());

                    final Canvas c = new Canvas(mutable);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // The blur softens the mask's edge, so the cut fades out over about 5 pixels
                    // instead of ending sharply.
                    paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
                    Path path = new Path();
                    // The path starts at the first point. With no points the path is empty and
                    // the result is fully transparent.
                    for (int i = 0; i < SomeView.points.size(); i++) {
                        // The first point both starts the contour and adds a zero-length segment.
                        // Filling closes the contour: points (0,0), (100,0) and (100,100) fill a
                        // right triangle.
                        if (i == 0) path.moveTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                        path.lineTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                    }
                    c.drawPath(path, paint);
                    // SRC_IN keeps source pixels only where the path already has alpha, scaled by
                    // that alpha. Pixels outside the outline stay transparent, and the blurred
                    // edge is partly transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c.drawBitmap(bitmap, 0, 0, paint);
                    resultBitmap = mutable;
                    Intent i = new Intent(CutActivity.this, AdvanceEdit.class);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Also runs right after onCreate, and again each time the user comes back from AdvanceEdit. So
     * an earlier outline never carries over.
     */
    @Override
    protected void onResume() {

        super.onResume();
        drawView.reset();
        drawView.invalidate();
        brushLayout.setVisibility(View.INVISIBLE);
    }
}
