/*
 * Lets the user refine the cut image in CutActivity.resultBitmap on a Second view sized to that
 * bitmap, then passes the view's rendered pixels on to PasteActivity. The image comes in and goes
 * out through that same static field, so CutActivity must set it before this screen starts. The
 * zoom button and the brush-size button switch between two modes: the zoom button attaches an
 * ImageTouchListener to the view, and the brush-size button shows a seek bar. Each change of brush
 * width first bakes the current strokes into the view's sourceBitmap, then clears the stored
 * paths.
 */
package com.dorvinia.photocutpaste;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdvanceEdit extends Activity {
    /**
     * Second view whose sourceBitmap, strokePaint and paths fields are written directly by the
     * listeners below.
     */
    Second drawView;
    Button doneButton;
    Button zoomButton;
    Button undoButton, redoButton, brushSizeButton;
    TextView advanceEditLabel;
    Typeface typeface;
    /**
     * Read once from CutActivity.resultBitmap and used only to size the drawing view.
     */
    Bitmap bitmap;
    /**
     * True while its mode is off, so the next click turns it on. Both start true
     * and are never set to null, so unboxing them in the listeners cannot throw.
     */
    Boolean zoomOff = true, brushSizeOff = true;
    SeekBar brushSizeSeekBar;
    AdView adView;

    /**
     * Returns false when there is no active network; otherwise returns whether that network is
     * connected. Its only use is hiding the ad banner.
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
        setContentView(R.layout.activity_advanceedit);

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad request has already been sent at this point; being offline only hides the banner.
        if(!isNetworkConnected()){
           adView.setVisibility(View.GONE);
         }

        drawView = findViewById(R.id.view);
        doneButton = findViewById(R.id.done);
        zoomButton = findViewById(R.id.zoom);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        brushSizeButton = findViewById(R.id.brushsize);
        advanceEditLabel = findViewById(R.id.adedit);
        typeface = Typeface.createFromAsset(getAssets(), "Attic.ttf");
        advanceEditLabel.setTypeface(typeface);
        brushSizeSeekBar = findViewById(R.id.seek);

        // Progress runs from 0 to 80 and starts at 30. The listener turns 0 into 2, so the brush
        // width stays between 2 and 80.
        brushSizeSeekBar.setMax(80);
        brushSizeSeekBar.setProgress(30);

        // Static hand-off from CutActivity. If it is null, getWidth below throws, and the catch
        // shows the error and finishes the screen.
        bitmap = CutActivity.resultBitmap;
        try {
            // The cast requires the view's parent to be a RelativeLayout. A ClassCastException
            // here is handled by the same catch as a missing bitmap.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drawView.getLayoutParams();
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
            drawView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            finish();
        }
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zoom and the brush size bar are exclusive. Turning zoom on hides the bar and
                // resets brushSizeOff so the next brush click opens it again.
                if (zoomOff) {
                    // Each time zoom is turned on, a new listener is attached, so any state it
                    // holds starts over.
                    drawView.setOnTouchListener(new ImageTouchListener());
                    zoomOff = false;
                    zoomButton.setBackgroundResource(R.drawable.zoom1);
                    brushSizeSeekBar.setVisibility(View.GONE);
                    brushSizeOff = true;
                    brushSizeButton.setBackgroundResource(R.drawable.brush);
                } else {
                    // With no touch listener attached, touches go back to the view's own touch
                    // handling.
                    drawView.setOnTouchListener(null);
                    zoomOff = true;
                    zoomButton.setBackgroundResource(R.drawable.zoom);
                }
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // invalidate is needed so the view redraws and the undone state shows on screen.
                drawView.undo();
                drawView.invalidate();


            }
        });

        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawView.redo();
                drawView.invalidate();
            }
        });
        brushSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the bar also turns zoom off and detaches its touch listener. This
                // mirrors the zoom listener, so at most one of the two modes is on.
                if (brushSizeOff) {
                    brushSizeSeekBar.setVisibility(View.VISIBLE);
                    brushSizeOff = false;
                    brushSizeButton.setBackgroundResource(R.drawable.brush1);
                    drawView.setOnTouchListener(null);
                    zoomOff = true;
                    zoomButton.setBackgroundResource(R.drawable.zoom);
                } else {
                    brushSizeSeekBar.setVisibility(View.GONE);
                    brushSizeOff = true;
                    brushSizeButton.setBackgroundResource(R.drawable.brush);
                }
            }
        });
        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setProgress(2) fires this listener again with progress 2 before this branch goes
                // on. For example, a drag to 0 first bakes the strokes and sets the width to 2
                // through the else branch. It then bakes again here and sets the width to 2 again.
                if (progress == 0) {
                    brushSizeSeekBar.setProgress(2);
                    // Replaces sourceBitmap with the view's drawing cache, which still holds the
                    // strokes at their old width, then sets the new width and clears those paths.
                    // The cache is read between enabling and disabling it, because disabling it
                    // releases the cache.
                    drawView.setDrawingCacheEnabled(true);
                    drawView.sourceBitmap = Bitmap.createBitmap(
                            drawView.getDrawingCache());
                    drawView.setDrawingCacheEnabled(false);
                    drawView.strokePaint.setStrokeWidth(2);
                    drawView.paths.clear();
                    drawView.invalidate();
                } else {
                // Same bake-and-reset step for any nonzero value. For example, progress 45 leaves
                // the old strokes in sourceBitmap and draws new strokes 45 pixels wide.
                drawView.setDrawingCacheEnabled(true);
                drawView.sourceBitmap = Bitmap.createBitmap(
                        drawView.getDrawingCache());
                drawView.setDrawingCacheEnabled(false);
                drawView.strokePaint.setStrokeWidth(progress);

                drawView.paths.clear();
                drawView.invalidate();
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                try {
                    drawView.setDrawingCacheEnabled(true);
                    // The snapshot is taken while the drawing cache is enabled, as in the width
                    // change above. It replaces the static bitmap that was handed in.
                    CutActivity.resultBitmap = Bitmap.createBitmap(drawView.getDrawingCache());
                    drawView.setDrawingCacheEnabled(false);
                    Intent i = new Intent(AdvanceEdit.this, PasteActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }

                // Runs on success and on failure alike, so an error also closes this screen
                // instead of leaving it open.
                finish();
            }
        });
    }
}
