/*
 * Draws a signature onto a lazily created bitmap while recording the same points into a Signature
 * for encoding. Each glyph goes through startGlyph, extendGlyph and finishGlyph, which create and
 * feed a BezierGlyphPainter sharing this renderer's canvas and paint. decode and
 * convertIfNecessary rebuild a renderer by replaying stored points through that same sequence. The
 * signature's glyph list, the bitmap, its canvas and the current painter are shared state that
 * clear resets together.
 */
package com.squareup.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.squareup.ui.Bitmaps;

import java.util.List;

/**
 * Render a signature to a bitmap from user input points.
 * Logically a signature is a collection of glyphs, a glyph is a series of connected points.
 *
 */
public class SignatureRenderer {

  public enum SignatureState {
    CLEAR,

    // The signer has started drawing a signature
    STARTED_SIGNING,

    // Successful completion of signing
    SIGNED
  }

  public interface BitmapProvider {
    Bitmap createSignatureBitmap(int width, int height);
  }

  private final Signature signature;
  private final float strokeWidth;

  /**
   * Black.
   */
  public static final int DEFAULT_SIGNATURE_COLOR_INT = 0xFF000000;

  /**
   * The largest point count of any finished glyph.
   */
  private int segmentCount;

  /**
   * Shared by every glyph painter, so the color, round caps and joins and stroke width set in the
   * constructor apply to all strokes.
   */
  private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private Bitmap bitmap;
  private Canvas canvas;

  private BezierGlyphPainter currentGlyphPainter;

  /**
   * Rebuilds a renderer from an encoded signature.
   */
  public static SignatureRenderer decode(String jsonString, float strokeWidth) {
    // Replays each stored glyph; restored points get integer coordinates and times relative to the
    // first glyph's start.
    return Signature.decode(jsonString, (sig, glyphs) -> {
      SignatureRenderer sr = new SignatureRenderer(sig, strokeWidth);
      for (int[][] glyph : glyphs) {
        sr.startGlyph();
        for (int[] pointAndTime : glyph) {
          sr.extendGlyph(pointAndTime[0], pointAndTime[1], pointAndTime[2]);
        }
        sr.finishGlyph();
      }
      return sr;
    });
  }

  public SignatureRenderer(Signature signature, float strokeWidth) {
    this.signature = signature;
    this.strokeWidth = strokeWidth;
    bitmapPaint.setColor(signature.color);
    bitmapPaint.setStyle(Paint.Style.STROKE);
    bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
    bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
    bitmapPaint.setStrokeWidth(strokeWidth);
  }

  public void startGlyph() {
    Signature.Glyph glyph = new Signature.Glyph();
    // Asking for the canvas creates the bitmap on the first glyph; the glyph joins the signature
    // before any point, so an empty glyph is still encoded.
    this.currentGlyphPainter = new BezierGlyphPainter(getCanvas(), bitmapPaint, glyph);
    signature.glyphs.add(glyph);
  }

  public void finishGlyph() {
    if (currentGlyphPainter != null) {
      currentGlyphPainter.finish();
      // Tracks the longest finished glyph, e.g. glyphs of 5 and 12 points leave 12.
      segmentCount = Math.max(segmentCount, currentGlyphPainter.getPointCount());
    }
  }

  public void extendGlyph(float x, float y, long time) {
    // The first point starts a glyph implicitly; since finishGlyph keeps the painter, later points
    // without startGlyph extend the same glyph.
    if (currentGlyphPainter == null) {
      startGlyph();
    }
    Point.Timestamped point = new Point.Timestamped(x, y, time);
    currentGlyphPainter.addPoint(point);
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public Bitmap getBitmap() {
    if (bitmap == null) {
      // ALPHA_8 keeps alpha only, sized to the signature's width and height.
      bitmap = Bitmap.createBitmap(signature.width, signature.height, Bitmap.Config.ALPHA_8);
    }
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void clear() {
    segmentCount = 0;
    currentGlyphPainter = null;
    signature.glyphs.clear();
    clearBitmap();
    // The canvas wrapped the recycled bitmap, so dropping it makes the next glyph build a new
    // canvas over a fresh bitmap.
    canvas = null;
  }

  /**
   * Removes the bitmap if one exists, but leaves the glyphs.
   */
  public void clearBitmap() {
    Bitmaps.safeRecycle(bitmap);
    bitmap = null;
  }

  /**
   * Converts or creates glyph's for the current signature state, duplicates the glyphs that are
   * present, and makes new bitmaps.
   *
   * @param bitmapProvider  abstracts away the bitmap creation.
   */
  public static SignatureRenderer convertIfNecessary(SignatureRenderer oldSignatureRenderer, int width, int height,
      float strokeWidth, int color,
      BitmapProvider bitmapProvider) {
    // An exact match of size and stroke width returns the same instance; color is not compared, so
    // a color change alone keeps the old renderer.
    if (oldSignatureRenderer.signature.width == width && oldSignatureRenderer.signature.height == height && oldSignatureRenderer.strokeWidth == strokeWidth) {
      return oldSignatureRenderer; // No need to rescale
    }
    oldSignatureRenderer.clearBitmap();
    Signature signature = new Signature(width, height, color);
    SignatureRenderer fatMattRenderer = new SignatureRenderer(signature, strokeWidth);

    Bitmap fatMattBitmap = bitmapProvider.createSignatureBitmap(width, height);
    int fatMattWidth = fatMattBitmap.getWidth();
    int fatMattHeight = fatMattBitmap.getHeight();
    fatMattRenderer.setBitmap(fatMattBitmap);

    // Scales by the provider's actual bitmap size, which need not equal width and height; e.g. old
    // width 300 and a 600-wide bitmap give scaleX 2, moving x 40 to 80, while times are copied
    // unchanged.
    float scaleX = (float) fatMattWidth / oldSignatureRenderer.signature.width;
    float scaleY = (float) fatMattHeight / oldSignatureRenderer.signature.height;


    for (int g = 0, glyphCount = oldSignatureRenderer.signature.glyphs.size(); g < glyphCount; g++) {
      fatMattRenderer.startGlyph();
      List<Point.Timestamped> points = oldSignatureRenderer.signature.glyphs.get(g).points;
      for (int p = 0, pointCount = points.size(); p < pointCount; p++) {
        Point.Timestamped point = points.get(p);
        fatMattRenderer.extendGlyph(point.x * scaleX, point.y * scaleY, point.time);

      }
      fatMattRenderer.finishGlyph();
    }
    return fatMattRenderer;
  }

  public SignatureAsJson getSignature() {
    return signature;
  }

  public boolean hasGlyphs() {
    return !signature.glyphs.isEmpty();
  }

  /**
   * Needs a current glyph from startGlyph or extendGlyph; before one, or after clear,
   * currentGlyphPainter is null.
   */
  public void invalidateCurrentGlyph(View view) {
    currentGlyphPainter.invalidate(view);
  }

  private Canvas getCanvas() {
    if (canvas == null) {
      canvas = new Canvas(getBitmap());
    }
    return canvas;
  }

}
