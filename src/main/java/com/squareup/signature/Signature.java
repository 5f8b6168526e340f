/*
 * Holds a signature's size, color and mutable list of glyphs, and converts it to and from JSON
 * with Gson through the private Pickle snapshot. Encoding flattens each glyph into [x, y, time]
 * integer triples, with times relative to the first glyph's start time. Decoding restores size and
 * color into a Signature with no glyphs and hands the raw triples to a Rerenderer to rebuild them.
 */
package com.squareup.signature;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** 
 * An encodable and folded signature structure representation.
 * 
 */
public class Signature implements SignatureAsJson {
  private static final Gson gson = new Gson();

  /**
   * The Signature passed to the rerenderer has an empty glyph list; the rerenderer must refill it
   * from the arrays if it needs glyphs.
   */
  public static <T> T decode(String jsonString, Rerenderer<T> rerenderer) {
    Pickle pickle = gson.fromJson(jsonString, Pickle.class);
    Signature sig = new Signature(pickle.width, pickle.height, pickle.color);
    return rerenderer.rerender(sig, pickle.glyphs);
  }

  // it's image dimensions and color
  final public int width;
  final public int height;
  final public int color;
  
  final public List<Glyph> glyphs;

  public Signature(int width, int height, int color) {
    this.width = width;
    this.height = height;
    this.color = color;
    this.glyphs = new ArrayList<>();
  }

  @Override public String encode() {
    return gson.toJson(new Pickle(this));
  }

  private int[][][] toGlyphArray() {
    final int glyphCount = glyphs.size();

    // With zero glyphs the base is 0; otherwise each time is an offset from the first glyph's
    // startTime, e.g. start 1000 and point time 1250 store 250.
    final long signatureTime = (glyphCount == 0) ? 0 : glyphs.get(0).startTime;

    int[][][] out1 = new int[glyphCount][][];
    int g = 0;
    for (Glyph glyph : glyphs) {

      List<Point.Timestamped> points = new ArrayList<>(glyph.points.size());
      for (Point.Timestamped aPoint : glyph.points) {
        points.add(aPoint);
      }

      out1[g] = new int[points.size()][];
      int p = 0;
      for (Point.Timestamped point : points) {

        final int t = (int) (point.time - signatureTime);
        out1[g][p] = new int[3];
        // The casts truncate coordinates toward zero, so 12.7 is stored as 12.
        out1[g][p][0] = (int) point.x;
        out1[g][p][1] = (int) point.y;
        out1[g][p][2] = t;
        p++;

      }
      g++;
    }

    return out1;
  }

  /**
   * A glyph: a series of timestamped points.
   */
  public static class Glyph {
    public long startTime = -1;
    final public List<Point.Timestamped> points = new ArrayList<>();

  }

  /**
   * Interface that allows displaying a signature from this compressed format.
   */
  public static interface Rerenderer<T> {
    T rerender(Signature signature, int[][][] glyphs);
  }

  /**
   * A data structure used by GSON to encode.
   */
  private static class Pickle {
    final int width;
    final int height;
    final int color;
    final int[][][] glyphs;

    Pickle(Signature signature) {
      width = signature.width;
      height = signature.height;
      color = signature.color;
      glyphs = signature.toGlyphArray();
    }
  }
}
