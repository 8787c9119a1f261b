/*
 * Two kinds of gesture state live in the fields between events. ACTION_DOWN and ACTION_POINTER_UP
 * store the anchor point lastX, lastY, and one-finger ACTION_MOVE shifts the view by the finger's
 * offset from that anchor. ACTION_POINTER_DOWN stores the finger spacing and the view's scale, and
 * two-finger ACTION_MOVE scales against that snapshot. Both axes always get the same scale.
 */
package com.dorvinia.photocutpaste;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two. Takes every event.
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * lastX and lastY are never updated on a move, because the view follows the finger.
     * startSpacing and startScale hold only while the second finger is down.
     */
    float lastX, lastY, startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on moving the view from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Scale is relative to the gesture's start rather than to the previous event,
                    // so rounding does not build up. For example, start scale 1 with fingers 40
                    // apart spread to 80 gives 1 * 80 / 40 = 2.
                    view.setScaleX(startScale * spacing(event) / startSpacing);
                    view.setScaleY(view.getScaleX());
                } else {
                    // The view moves with the finger, so the finger's point in the view stays at
                    // lastX, lastY; these are unscaled view coordinates.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - lastX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - lastY) * view.getScaleY());
                }
                break;
        }
        // Returning true for every action, including ones that are ignored, keeps the rest of the
        // gesture coming to this view.
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
