package com.squareup.print.util;

import android.graphics.Bitmap;

import com.squareup.util.Strings;

/**
 * Converts a Bitmap to Star raster image data.
 */
public class StarBitmap {
  private static final byte WHITE_BYTE = (byte) 0xff;
  private static final int BLACK_BIT = 1;
  private static final int WHITE_BITS = 0;

  /** Range [0, 255]. Levels below this are printed black. */
  private static final int THRESHOLD = 200;

  /** One byte per pixel. Each row is wholly contained in a single array. */
  byte[] pixels;

  int linebytes; // pixels per line, padded to a multiple of 8
  int width, height;
  byte[] imageData;

  public StarBitmap(Bitmap image, int width) {
    int scaledHeight;
    if (image.getWidth() > width) {
      // If source image is wider than the widest line supported by printer, must scale.
      scaledHeight = image.getHeight() * width / image.getWidth();
      image = Bitmap.createScaledBitmap(image, width, scaledHeight, false);
    }

    this.width = image.getWidth();
    this.height = image.getHeight();

    int pixelsPerRow = image.getWidth();
    // Example: a 100-pixel row pads to 104, so 13 bytes per raster line.
    linebytes = (pixelsPerRow + 7) & ~7; // pad width to multiple of 8 (byte boundary)

    // Allocate one grayscale byte per pixel and fill it with the source image.
    pixels = new byte[(linebytes * height)];

    for (int y = 0, offset = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        pixels[offset++] = grayscale(image.getPixel(x, y));
      }

      // Unused pixels on this line (to pad to 8-bit boundary)
      for (int x = this.width; x < linebytes; x++) {
        // 0xff is above THRESHOLD, so padding pixels print white.
        pixels[offset++] = WHITE_BYTE;
      }
    }
  }

  /**
   * Returns in Star Bitmap Image Raster Data format, suitable for directly sending to the printer.
   */
  public byte[] getImageRasterDataForPrinting() {
    // The result is cached, so later calls return the same array.
    if (imageData != null) {
      return imageData;
    }

    int paddedWidthBytes = linebytes / 8;
    byte[] lineData = new byte[paddedWidthBytes + 3];
    imageData = new byte[height * lineData.length];

    int offset = 0, blankRowsBacklog = 0;

    for (int y = 0, o = 0; y < height; y++) {
      lineData[0] = 'b';
      // Width in bytes, low byte first: 576 pixels give 72 bytes, sent as 72 then 0.
      lineData[1] = (byte) ((paddedWidthBytes % 256));
      lineData[2] = (byte) (paddedWidthBytes / 256);

      boolean blank = true;
      for (int l = 3, xByte = 0; xByte < paddedWidthBytes; l++, xByte++) {
        byte line = 0;
        for (int bit = 0; bit < 8; bit++) {
          line <<= 1;
          // Bits are packed most significant first, so the leftmost pixel of each group of 8 is
          // the top bit.
          if ((pixels[o++] & 0xff) < THRESHOLD) {
            line |= BLACK_BIT;
            blank = false;
          }
        }
        lineData[l] = line;
      }

      // Blank rows are held back so a run of them can be emitted as one vertical move instead of
      // full raster rows.
      if (blank) {
        blankRowsBacklog += 1;
      } else {
        if (blankRowsBacklog > 0) {
          offset = emitBlankLines(imageData, offset, blankRowsBacklog, paddedWidthBytes);
        }

        blankRowsBacklog = 0;
        System.arraycopy(lineData, 0, imageData, offset, lineData.length);
        offset += lineData.length;
      }
    }

    if (blankRowsBacklog > 0) {
      offset = emitBlankLines(imageData, offset, blankRowsBacklog, paddedWidthBytes);
    }

    // The buffer is sized for every row as a full raster line. Each blank run takes no more bytes
    // than the rows it replaces, so offset never overruns it, and the array is trimmed to the
    // bytes used.
    if (offset < imageData.length) {
      byte[] resized = new byte[offset];
      System.arraycopy(imageData, 0, resized, 0, offset);
      imageData = resized;
    }

    return imageData;
  }

  private int emitBlankLines(byte[] imageData, int offset, int count, int paddedWidthBytes) {
    if (count == 1 && paddedWidthBytes < 3) {
      // A single empty raster row is shorter than the vertical move sequence here
      imageData[offset++] = (byte) 'b'; // Raster line sequence
      imageData[offset++] = (byte) paddedWidthBytes;
      imageData[offset++] = 0; // high byte of the width
      for (int i = 0; i < paddedWidthBytes; i++) {
        imageData[offset++] = 0;
      }
    } else {
      imageData[offset++] = 0x1b; // Move vertical sequence
      imageData[offset++] = 0x2a; // *
      imageData[offset++] = 0x72; // r
      imageData[offset++] = 0x59; // Y

      // The row count is written as ASCII decimal digits, terminated by a zero byte.
      byte[] nBlankSeq = Integer.toString(count).getBytes(Strings.US_ASCII);
      System.arraycopy(nBlankSeq, 0, imageData, offset, nBlankSeq.length);
      offset += nBlankSeq.length;
      imageData[offset++] = 0;
    }
    return offset;
  }

  private byte grayscale(int argb) {
    int r = (argb >> 16) & 0xFF;
    int g = (argb >> 8) & 0xFF;
    int b = (argb) & 0xFF;

    // The weights sum to 256, so the result stays in 0..255 and pure white maps to 255. Alpha is
    // ignored.
    return (byte) ((r * 77 + g * 151 + b * 28) >> 8);
  }
}
