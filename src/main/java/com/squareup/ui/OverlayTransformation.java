/*
 * Applies a Picasso transformation that paints one color over the entire bitmap, drawing on a
 * mutable copy when the source cannot be drawn on.
 */
package com.squareup.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.squareup.picasso.Transformation;

/** Overlays the whole image with the given color. */
public class OverlayTransformation implements Transformation {
  private final int color;

  public OverlayTransformation(int color) {
    this.color = color;
  }

  @Override public Bitmap transform(Bitmap bitmap) {
    Bitmap mutable;
    if (bitmap.isMutable()) {
      mutable = bitmap;
    } else {
      Bitmap.Config config = bitmap.getConfig();
      // A null config falls back to ARGB_8888. The source is recycled because Picasso expects a
      // transformation to recycle its input when it returns a different bitmap.
      mutable = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
      bitmap.recycle();
    }
    Canvas canvas = new Canvas(mutable);
    // drawColor blends over the existing pixels, so a translucent color tints the image and an
    // opaque one hides it.
    canvas.drawColor(color);
    return mutable;
  }

  @Override public String key() {
    // The color is part of the cache key, so overlays in different colors are cached separately.
    return "overlay-transformation:" + color;
  }
}
