package com.squareup.signature;

/** Builds a {@link Signature} from strokes of timestamped points, as a signature pad records them. */
public final class SignatureBuilder {
  private final Signature signature;
  private Signature.Glyph glyph;

  public SignatureBuilder(int width, int height, int color) {
    signature = new Signature(width, height, color);
  }

  /** Starts a stroke; the points given next belong to it. */
  public SignatureBuilder startGlyph() {
    glyph = new Signature.Glyph();
    signature.glyphs.add(glyph);
    return this;
  }

  public SignatureBuilder addPoint(float x, float y, long time) {
    if (glyph.startTime == -1) {
      glyph.startTime = time;
    }
    glyph.points.add(new Point.Timestamped(x, y, time));
    return this;
  }

  public Signature build() {
    return signature;
  }
}
