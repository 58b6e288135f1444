/*
 * ImageView that keeps an ordered list of image layers and paints them after its own image, so
 * later layers cover earlier ones. Touch handling follows the same order. On ACTION_DOWN it
 * hit-tests from the end of the list and takes the first layer containing the point as both the
 * dragged and the selected layer. Each move then shifts that layer by the finger's offset since
 * the previous event. addLayer and deleteSelectedLayer change the list and repaint.
 */
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import editor.image.layers.model.ImageLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView that draws its layers over its own image, in the order they were added. While the
 * view is enabled, a drag moves the topmost layer under the finger, and that layer becomes
 * selectedLayer.
 */
public class DraggableImageView extends ImageView {
    /**
     * Public, so callers can change it directly, but they then need to call invalidate for the
     * screen to follow.
     */
    public final List<ImageLayer> layers = new ArrayList<ImageLayer>();
    /**
     * The layer last added or touched; null when there is none.
     */
    public ImageLayer selectedLayer;
    private ImageLayer dragged;
    private float lastX, lastY;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds the layer on top and selects it. Once the view has a size, the layer is shrunk to fit
     * it if it is larger, and centred.
     */
    public void addLayer(ImageLayer layer) {
        // Before the first layout the width and height are 0, so the layer keeps its own scale and
        // position. An 800x400 bitmap in a 400x300 view gets scale min(1, 0.5, 0.75) = 0.5;
        // bitmaps smaller than the view stay at 1.
        if (getWidth() > 0 && getHeight() > 0) {
            layer.scale = Math.min(1f, Math.min((float) getWidth() / layer.bitmap.getWidth(),
                    (float) getHeight() / layer.bitmap.getHeight()));
            layer.x = (getWidth() - layer.getWidth()) / 2;
            layer.y = (getHeight() - layer.getHeight()) / 2;
        }
        layers.add(layer);
        selectedLayer = layer;
        invalidate();
    }

    /**
     * Removes the selected layer, if any; nothing is selected afterwards.
     */
    public void deleteSelectedLayer() {
        layers.remove(selectedLayer);
        selectedLayer = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageLayer layer : layers) {
            layer.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the touch pass on and leaves the layers where they
        // are.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that misses every layer drags nothing but keeps the previous selection.
                dragged = null;
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).contains(x, y)) {
                        dragged = layers.get(i);
                        selectedLayer = dragged;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.x += x - lastX;
                    dragged.y += y - lastY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                break;
        }
        // Stored on every event, including DOWN, so the first MOVE measures from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
