/*
 * Both static bitmaps must already be set. The full photo comes from MainActivity.cutBitmap and
 * the edited piece from CutActivity.resultBitmap. Only the piece gets a touch listener, so the
 * photo stays fixed while the piece is dragged and pinched over it.
 */
package com.dorvinia.photocutpaste;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Last step. Shows the edited cut-out over the photo it was cut from; a finger moves and pinches it.
 */
public class PasteActivity extends Activity {
    ImageView photoView;
    ImageView pieceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paste);

        photoView = findViewById(R.id.photo);
        photoView.setImageBitmap(MainActivity.cutBitmap);
        pieceView = findViewById(R.id.piece);
        pieceView.setImageBitmap(CutActivity.resultBitmap);
        // Each view needs its own listener, because the listener keeps per-gesture state in
        // fields.
        pieceView.setOnTouchListener(new ImageTouchListener());
    }
}
