// Stand-in for the printer vendor's command library (not served). The job bytes are the stand-in
// printer's own simple format: 'B' + width + height (2 bytes each) then rows of 1-bit pixels (dark
// pixels set, most significant bit first), 'C' + the cut action's ordinal, and 'D'/'E' framing.
package com.starmicronics.starioextension;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.ByteArrayOutputStream;

public final class StarIoExt {
  public enum Emulation {
    StarPRNT, StarLine, StarGraphic, EscPos
  }

  private StarIoExt() {
  }

  public static ICommandBuilder createCommandBuilder(Emulation emulation) {
    return new RasterCommandBuilder();
  }

  private static final class RasterCommandBuilder implements ICommandBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Override public void beginDocument() {
      out.write('D');
    }

    @Override public void appendBitmap(Bitmap bitmap, boolean diffusion) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      out.write('B');
      writeShort(width);
      writeShort(height);
      int rowBytes = (width + 7) / 8;
      for (int y = 0; y < height; y++) {
        byte[] row = new byte[rowBytes];
        for (int x = 0; x < width; x++) {
          int pixel = bitmap.getPixel(x, y);
          int luminance =
              (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
          boolean dark = Color.alpha(pixel) >= 128 && luminance < 128;
          if (dark) row[x / 8] |= (byte) (0x80 >> (x % 8));
        }
        out.write(row, 0, rowBytes);
      }
    }

    @Override public void appendCutPaper(CutPaperAction action) {
      out.write('C');
      out.write(action.ordinal());
    }

    @Override public void endDocument() {
      out.write('E');
    }

    @Override public byte[] getCommands() {
      return out.toByteArray();
    }

    private void writeShort(int value) {
      out.write((value >> 8) & 0xff);
      out.write(value & 0xff);
    }
  }
}
