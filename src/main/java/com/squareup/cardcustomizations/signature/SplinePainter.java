package com.squareup.cardcustomizations.signature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.List;

/**
 * Paints a glyph as smooth strokes: B-spline curves through its points (see {@link Spliner}), a
 * straight segment to the last point, and a dot for a glyph of one point.
 */
public class SplinePainter implements Signature.Painter {
  private final int alpha;
  private final int color;
  private final float strokeWidth;

  public SplinePainter(int alpha, int color, float strokeWidth) {
    this.alpha = alpha;
    this.color = color;
    this.strokeWidth = strokeWidth;
  }

  @Override public RectF paint(List<Point> points, Canvas canvas, Paint paint) {
    RectF drawn = new RectF();
    if (points.isEmpty()) return drawn;
    paint.setColor(color);
    paint.setAlpha(alpha);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);

    Point first = points.get(0);
    drawn.set(first.x, first.y, first.x, first.y);
    if (points.size() == 1) {
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(first.x, first.y, strokeWidth / 2f, paint);
    } else {
      paint.setStyle(Paint.Style.STROKE);
      Spliner spliner = new Spliner();
      for (Point point : points) {
        spliner.addPoint(point);
      }
      List<Spliner.Bezier> beziers = spliner.getBeziers();
      Point tailStart;
      if (beziers.isEmpty()) {
        // Too few points for a curve: straight segments through them.
        for (int i = 1; i < points.size() - 1; i++) {
          Point a = points.get(i - 1);
          Point b = points.get(i);
          canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
        tailStart = points.get(points.size() - 2);
      } else {
        for (Spliner.Bezier bezier : beziers) {
          bezier.draw(canvas, paint);
          drawn.union(bezier.bounds());
        }
        // The curves end at the next to last point.
        tailStart = points.get(points.size() - 2);
      }
      Point last = points.get(points.size() - 1);
      canvas.drawLine(tailStart.x, tailStart.y, last.x, last.y, paint);
    }
    for (Point point : points) {
      drawn.union(point.x, point.y);
    }
    drawn.inset(-strokeWidth, -strokeWidth);
    return drawn;
  }
}
