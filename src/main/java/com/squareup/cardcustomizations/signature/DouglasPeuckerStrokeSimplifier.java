package com.squareup.cardcustomizations.signature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * Paints a glyph after dropping the points that add no shape to it: the Douglas-Peucker
 * simplification keeps the points farther than a quarter of the stroke width from the line through
 * their neighbours that it keeps. The rest is painted as {@link SplinePainter} paints.
 */
public class DouglasPeuckerStrokeSimplifier implements Signature.Painter {
  private final float tolerance;
  private final SplinePainter painter;

  public DouglasPeuckerStrokeSimplifier(int alpha, int color, float strokeWidth) {
    this.tolerance = strokeWidth / 4f;
    this.painter = new SplinePainter(alpha, color, strokeWidth);
  }

  @Override public RectF paint(List<Point> points, Canvas canvas, Paint paint) {
    return painter.paint(simplify(points, tolerance), canvas, paint);
  }

  /** The points of {@code points} that the simplification keeps, first and last always. */
  public static List<Point> simplify(List<Point> points, float tolerance) {
    if (points.size() < 3) return new ArrayList<>(points);
    boolean[] keep = new boolean[points.size()];
    keep[0] = true;
    keep[points.size() - 1] = true;
    mark(points, 0, points.size() - 1, tolerance, keep);
    List<Point> kept = new ArrayList<>();
    for (int i = 0; i < points.size(); i++) {
      if (keep[i]) kept.add(points.get(i));
    }
    return kept;
  }

  private static void mark(List<Point> points, int first, int last, float tolerance,
      boolean[] keep) {
    if (last - first < 2) return;
    Point a = points.get(first);
    Point b = points.get(last);
    float farthest = -1f;
    int index = -1;
    for (int i = first + 1; i < last; i++) {
      float distance = distanceToSegment(points.get(i), a, b);
      if (distance > farthest) {
        farthest = distance;
        index = i;
      }
    }
    if (farthest > tolerance) {
      keep[index] = true;
      mark(points, first, index, tolerance, keep);
      mark(points, index, last, tolerance, keep);
    }
  }

  private static float distanceToSegment(Point p, Point a, Point b) {
    float dx = b.x - a.x;
    float dy = b.y - a.y;
    float lengthSquared = dx * dx + dy * dy;
    if (lengthSquared == 0f) return p.distanceTo(a);
    float t = ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared;
    t = Math.max(0f, Math.min(1f, t));
    return (float) Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
  }
}
