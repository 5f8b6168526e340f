package com.squareup.util;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.File;
import java.io.OutputStream;

/** Helpers for images. */
public final class Images {
  private static final int JPEG_QUALITY = 90;

  private Images() {
    throw new AssertionError();
  }

  /** Writes {@code bitmap} to {@code file} as a JPEG, replacing what the file held. */
  public static void writeToFile(Bitmap bitmap, File file) throws IOException {
    try (OutputStream out = new FileOutputStream(file)) {
      if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
        throw new IOException("Could not write the image to " + file);
      }
    }
  }

  /**
   * The largest size with the image's aspect ratio that fits in {@code boundsWidth} by
   * {@code boundsHeight}, written to {@code outSize} as width then height.
   */
  public static void scaleImageToBounds(int imageWidth, int imageHeight, int boundsWidth,
      int boundsHeight, int[] outSize) {
    float scale = Math.min(boundsWidth / (float) imageWidth, boundsHeight / (float) imageHeight);
    outSize[0] = Math.round(imageWidth * scale);
    outSize[1] = Math.round(imageHeight * scale);
  }
}
