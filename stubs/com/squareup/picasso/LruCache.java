// Stand-in for the picasso library's LruCache: a memory Cache that keeps at most maxSize bytes of
// bitmaps, dropping the least recently used.
package com.squareup.picasso;

import android.graphics.Bitmap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache implements Cache {
  private final int maxSize;
  private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(16, 0.75f, true);
  private int size;

  public LruCache(int maxSize) {
    if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive.");
    this.maxSize = maxSize;
  }

  @Override public synchronized Bitmap get(String key) {
    return map.get(key);
  }

  @Override public synchronized void set(String key, Bitmap bitmap) {
    Bitmap previous = map.put(key, bitmap);
    size += bitmap.getAllocationByteCount();
    if (previous != null) size -= previous.getAllocationByteCount();
    Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator();
    // Picasso refuses a bitmap larger than maxSize and keeps the other entries; here eviction then
    // empties the whole map.
    while (size > maxSize && it.hasNext()) {
      size -= it.next().getValue().getAllocationByteCount();
      it.remove();
    }
  }

  @Override public synchronized int size() {
    return size;
  }

  @Override public int maxSize() {
    return maxSize;
  }

  @Override public synchronized void clear() {
    map.clear();
    size = 0;
  }
}
