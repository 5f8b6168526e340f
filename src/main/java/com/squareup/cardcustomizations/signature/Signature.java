package com.squareup.cardcustomizations.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import com.google.gson.Gson;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * A signature: the glyphs (strokes) drawn so far, each the list of its points, painted into a
 * bitmap of {@link #width} by {@link #height} pixels. Changes to the glyphs (a finished glyph, a
 * clear) can be undone one by one.
 */
public class Signature {
  /** Makes the bitmap a signature paints into. */
  public interface BitmapProvider {
    Bitmap createSignatureBitmap(int width, int height);
  }

  /** Makes the painter of the glyphs of a signature in {@code color} and {@code alpha}. */
  public interface PainterProvider {
    Painter createPainter(int alpha, int color, float strokeWidth);
  }

  /** Paints one glyph, through its points, and returns the area it painted. */
  public interface Painter {
    RectF paint(List<Point> points, Canvas canvas, Paint paint);
  }

  /** How far the signing has got. */
  public enum SignatureState {
    CLEAR,
    STARTED_SIGNING,
    SIGNED
  }

  public final int width;
  public final int height;
  private final float strokeWidth;
  private final int color;
  private final PainterProvider painterProvider;
  private final Painter painter;
  private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

  private final List<List<Point>> glyphs = new ArrayList<>();
  private final Deque<List<List<Point>>> history = new ArrayDeque<>();
  /** The glyph being drawn, or the one just finished, which may still take a last point. */
  private List<Point> currentGlyph;
  private boolean currentGlyphFinished;

  private Bitmap bitmap;
  private Canvas canvas;
  /** The bitmap as it was before the current glyph, painted over as the glyph grows. */
  private Bitmap beforeCurrentGlyph;

  public Signature(int width, int height, float strokeWidth, int color,
      PainterProvider painterProvider) {
    this.width = width;
    this.height = height;
    this.strokeWidth = strokeWidth;
    this.color = color;
    this.painterProvider = painterProvider;
    this.painter = painterProvider != null
        ? painterProvider.createPainter(Color.alpha(color), color, strokeWidth)
        : new SplinePainter(Color.alpha(color), color, strokeWidth);
    bitmapPaint.setColor(color);
    bitmapPaint.setStrokeWidth(strokeWidth);
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public int getColor() {
    return color;
  }

  public PainterProvider getPainterProvider() {
    return painterProvider;
  }

  /** The paint the glyphs are painted with. */
  public Paint getBitmapPaint() {
    return bitmapPaint;
  }

  /** The bitmap the glyphs are painted into; a transparent one is made where none was set. */
  public Bitmap getBitmap() {
    if (bitmap == null) {
      setBitmap(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height),
          Bitmap.Config.ARGB_8888));
    }
    return bitmap;
  }

  /** Paints the glyphs into {@code bitmap}, over what it holds, and paints into it from now on. */
  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    this.canvas = new Canvas(bitmap);
    beforeCurrentGlyph = null;
    for (List<Point> glyph : glyphs) {
      painter.paint(glyph, canvas, bitmapPaint);
    }
  }

  /** The glyphs, oldest first. */
  public List<List<Point>> glyphs() {
    return Collections.unmodifiableList(glyphs);
  }

  public boolean hasGlyphs() {
    return !glyphs.isEmpty();
  }

  /** Starts a new glyph; its points come through {@link #extendGlyph}. */
  public void startGlyph() {
    history.push(copyOf(glyphs));
    currentGlyph = new ArrayList<>();
    currentGlyphFinished = false;
    glyphs.add(currentGlyph);
    if (bitmap != null) beforeCurrentGlyph = bitmap.copy(Bitmap.Config.ARGB_8888, false);
  }

  /**
   * Adds a point to the current glyph, and repaints it. A point that comes right after
   * {@link #finishGlyph} still ends the glyph just finished; one with no glyph starts one.
   */
  public void extendGlyph(float x, float y, long time) {
    if (currentGlyph == null) startGlyph();
    currentGlyph.add(new Point(x, y, time));
    paintCurrentGlyph();
  }

  /** Ends the current glyph; only a last point may still be added to it. */
  public void finishGlyph() {
    currentGlyphFinished = true;
  }

  private void paintCurrentGlyph() {
    if (bitmap == null || currentGlyph == null) return;
    if (beforeCurrentGlyph != null) {
      bitmap.eraseColor(Color.TRANSPARENT);
      canvas.drawBitmap(beforeCurrentGlyph, 0f, 0f, null);
    }
    painter.paint(currentGlyph, canvas, bitmapPaint);
  }

  /** Redraws the part of {@code view} that the current glyph covers. */
  public void invalidateCurrentGlyph(View view) {
    if (currentGlyph == null || currentGlyph.isEmpty()) {
      view.invalidate();
      return;
    }
    RectF area = boundsOf(Collections.singletonList(currentGlyph));
    view.invalidate((int) Math.floor(area.left), (int) Math.floor(area.top),
        (int) Math.ceil(area.right), (int) Math.ceil(area.bottom));
    if (currentGlyphFinished && currentGlyph.size() > 1) {
      // The glyph has its last point: the next point starts a new one.
      currentGlyph = null;
      beforeCurrentGlyph = null;
    }
  }

  /** Removes every glyph; {@link #undo} brings them back. */
  public void clear() {
    history.push(copyOf(glyphs));
    glyphs.clear();
    currentGlyph = null;
    beforeCurrentGlyph = null;
    if (bitmap != null) bitmap.eraseColor(Color.TRANSPARENT);
  }

  /** Takes back the last change: the last glyph drawn, or the last clear. */
  public void undo() {
    if (history.isEmpty()) return;
    List<List<Point>> previous = history.pop();
    glyphs.clear();
    glyphs.addAll(previous);
    currentGlyph = null;
    beforeCurrentGlyph = null;
    if (bitmap != null) {
      bitmap.eraseColor(Color.TRANSPARENT);
      for (List<Point> glyph : glyphs) {
        painter.paint(glyph, canvas, bitmapPaint);
      }
    }
  }

  /** The area the glyphs cover, with half the stroke width around them; empty with no glyphs. */
  public RectF bounds() {
    return boundsOf(glyphs);
  }

  private RectF boundsOf(List<List<Point>> of) {
    RectF bounds = null;
    for (List<Point> glyph : of) {
      for (Point point : glyph) {
        if (bounds == null) {
          bounds = new RectF(point.x, point.y, point.x, point.y);
        } else {
          bounds.union(point.x, point.y);
        }
      }
    }
    if (bounds == null) return new RectF();
    bounds.inset(-strokeWidth / 2f, -strokeWidth / 2f);
    return bounds;
  }

  /** This signature as JSON: its size, stroke, color and glyphs. */
  public String encode(Gson gson) {
    Encoded encoded = new Encoded();
    encoded.width = width;
    encoded.height = height;
    encoded.strokeWidth = strokeWidth;
    encoded.color = color;
    encoded.glyphs = new ArrayList<>();
    for (List<Point> glyph : glyphs) {
      List<double[]> points = new ArrayList<>();
      for (Point point : glyph) {
        points.add(new double[] { point.x, point.y, point.time });
      }
      encoded.glyphs.add(points);
    }
    return gson.toJson(encoded);
  }

  /**
   * The signature that {@link #encode} wrote; its bitmap comes from {@code bitmapProvider} where
   * one is given.
   */
  public static Signature decode(Gson gson, String json, BitmapProvider bitmapProvider,
      PainterProvider painterProvider) {
    Encoded encoded = gson.fromJson(json, Encoded.class);
    Signature signature = new Signature(encoded.width, encoded.height, encoded.strokeWidth,
        encoded.color, painterProvider);
    if (encoded.glyphs != null) {
      for (List<double[]> points : encoded.glyphs) {
        List<Point> glyph = new ArrayList<>();
        for (double[] point : points) {
          glyph.add(new Point((float) point[0], (float) point[1],
              point.length > 2 ? (long) point[2] : 0L));
        }
        signature.glyphs.add(glyph);
      }
    }
    if (bitmapProvider != null && encoded.width > 0 && encoded.height > 0) {
      signature.setBitmap(bitmapProvider.createSignatureBitmap(encoded.width, encoded.height));
    }
    return signature;
  }

  /**
   * {@code signature} where it already has the given size, stroke, color and painter provider;
   * otherwise a signature of those with its glyphs and history, its bitmap from
   * {@code bitmapProvider} where one is given.
   */
  public static Signature convertIfNecessary(Signature signature, int width, int height,
      float strokeWidth, int color, BitmapProvider bitmapProvider,
      PainterProvider painterProvider) {
    if (signature.width == width
        && signature.height == height
        && signature.strokeWidth == strokeWidth
        && signature.color == color
        && signature.painterProvider == painterProvider
        && signature.bitmap != null) {
      return signature;
    }
    Signature converted = new Signature(width, height, strokeWidth, color, painterProvider);
    converted.glyphs.addAll(copyOf(signature.glyphs));
    for (List<List<Point>> entry : signature.history) {
      converted.history.addLast(copyOf(entry));
    }
    if (bitmapProvider != null && width > 0 && height > 0) {
      converted.setBitmap(bitmapProvider.createSignatureBitmap(width, height));
    }
    return converted;
  }

  private static List<List<Point>> copyOf(List<List<Point>> glyphs) {
    List<List<Point>> copy = new ArrayList<>(glyphs.size());
    for (List<Point> glyph : glyphs) {
      copy.add(new ArrayList<>(glyph));
    }
    return copy;
  }

  /** The JSON form of a signature. */
  private static class Encoded {
    int width;
    int height;
    float strokeWidth;
    int color;
    List<List<double[]>> glyphs;
  }
}
