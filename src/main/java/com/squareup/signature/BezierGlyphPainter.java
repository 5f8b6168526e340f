package com.squareup.signature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws one glyph onto a canvas as its points arrive, smoothing the stroke: each new point closes
 * a curve from the end of the last curve to the midpoint between the two latest points, bent
 * toward the point before, so the line passes through the midpoints with no corners.
 */
class BezierGlyphPainter {
  private final Canvas canvas;
  private final Paint paint;
  private final Signature.Glyph glyph;

  /** Where the last drawn curve ended; null before the first point. */
  private Point lastEnd;
  /** The area drawn since the last invalidate, in canvas coordinates, when hasDirty. */
  private final RectF dirty = new RectF();
  private boolean hasDirty;

  BezierGlyphPainter(Canvas canvas, Paint paint, Signature.Glyph glyph) {
    this.canvas = canvas;
    this.paint = paint;
    this.glyph = glyph;
  }

  void addPoint(Point.Timestamped point) {
    if (glyph.startTime == -1) {
      glyph.startTime = point.time;
    }
    glyph.points.add(point);

    if (lastEnd == null) {
      // A glyph of one point is a dot.
      canvas.drawPoint(point.x, point.y, paint);
      lastEnd = point;
      markDirty(point, point);
      return;
    }

    Point previous = glyph.points.get(glyph.points.size() - 2);
    Point mid = new Point((previous.x + point.x) / 2, (previous.y + point.y) / 2);
    // The quadratic curve lastEnd -> mid with control point previous, written as a cubic.
    Point control1 = lastEnd.twoThirdsTo(previous);
    Point control2 = mid.twoThirdsTo(previous);
    Path path = new Path();
    path.moveTo(lastEnd.x, lastEnd.y);
    path.cubicTo(control1.x, control1.y, control2.x, control2.y, mid.x, mid.y);
    canvas.drawPath(path, paint);
    markDirty(lastEnd, previous);
    markDirty(mid, mid);
    lastEnd = mid;
  }

  /** Draws the rest of the stroke, from the last curve's end to the last point. */
  void finish() {
    int count = glyph.points.size();
    if (count < 2 || lastEnd == null) {
      return;
    }
    Point last = glyph.points.get(count - 1);
    canvas.drawLine(lastEnd.x, lastEnd.y, last.x, last.y, paint);
    markDirty(lastEnd, last);
    lastEnd = last;
  }

  int getPointCount() {
    return glyph.points.size();
  }

  /** Redraws the part of the view this glyph changed since the last call. */
  void invalidate(View view) {
    if (!hasDirty) {
      return;
    }
    float pad = paint.getStrokeWidth();
    view.invalidate((int) Math.floor(dirty.left - pad), (int) Math.floor(dirty.top - pad),
        (int) Math.ceil(dirty.right + pad), (int) Math.ceil(dirty.bottom + pad));
    hasDirty = false;
  }

  private void markDirty(Point a, Point b) {
    float left = Math.min(a.x, b.x);
    float top = Math.min(a.y, b.y);
    float right = Math.max(a.x, b.x);
    float bottom = Math.max(a.y, b.y);
    if (hasDirty) {
      dirty.union(left, top, right, bottom);
    } else {
      dirty.set(left, top, right, bottom);
      hasDirty = true;
    }
  }
}
