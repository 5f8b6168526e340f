// Stand-in for the picasso library's Cache: the memory cache of loaded bitmaps.
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Cache {
  Bitmap get(String key);

  void set(String key, Bitmap bitmap);

  int size();

  int maxSize();

  void clear();
}
