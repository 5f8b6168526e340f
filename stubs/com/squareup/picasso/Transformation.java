// Stand-in for the picasso library's Transformation: changes a loaded bitmap; its key is part of
// the cache key.
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {
  /** Returns the new bitmap (recycling the source if it is a different one). */
  Bitmap transform(Bitmap source);

  String key();
}
