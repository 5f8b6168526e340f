/*
 * Turns a stream of points into a chain of cubic Bezier segments, adding one segment for each new
 * point once four points exist. Each addPoint takes the last four points, solves a small 1-4-1
 * tridiagonal system per axis for B-spline control values, and adds a segment that ends at the
 * third of those points. Each new segment also reshapes the previous one so that the two meet at a
 * shared midpoint. A dirty rectangle gathers the points of each new segment until resetDirty
 * empties it, so callers can redraw only that area.
 */
package com.squareup.cardcustomizations.signature;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Computes cubic Bezier curves for a series of points using a B-Spline interpolation. */
public class Spliner {
  /**
   * Grows by one point for each addPoint, plus one artificial point inserted at the front on the
   * second call, and is never trimmed.
   */
  private final List<Point> points = new ArrayList<Point>();
  private final List<Bezier> beziers = new ArrayList<Bezier>();
  /**
   * Only ever grown, by union, until resetDirty empties it.
   */
  private final Rect dirtyRect = new Rect();

  public void addPoint(Point point) {
    points.add(point);

    /*
     * B-Spline interpolation requires four points to compute the initial curve.
     * If this is the second point, add an artificial first point as a control point.
     */
    if (points.size() == 2) {
      // With points (10,0) then (14,0), the reflection (6,0) goes in at index 0, making three
      // points, and the next call reaches four and yields the first curve.
      addArtificialPoint();
    }

    if (points.size() < 4) {
      return;
    }

    // There are always exactly four points here, so px and py have length two and each system is
    // 2x2.
    List<Point> p = points.subList(Math.max(0, points.size() - 4), points.size());

    float[] px = new float[p.size() - 2];
    // If all four x values are 1, px is [5, 5], and solving 4a+b=5, a+4b=5 gives a=b=1, so the
    // control x values match the points.
    px[0] = 6 * p.get(1).x - p.get(0).x;
    for (int i = 1; i < px.length - 1; ++i) {
      px[i] = 6 * p.get(i).x;
    }
    px[px.length - 1] = 6 * p.get(p.size() - 2).x - p.get(p.size() - 1).x;
    float[] bx = computeBSpline(px);

    float[] py = new float[p.size() - 2];
    py[0] = 6 * p.get(1).y - p.get(0).y;
    for (int i = 1; i < py.length - 1; ++i) {
      py[i] = 6 * p.get(i).y;
    }
    py[py.length - 1] = 6 * p.get(p.size() - 2).y - p.get(p.size() - 1).y;
    float[] by = computeBSpline(py);

    // The curve is anchored at the middle two of the four points, and the outer two only shape it.
    Point startPoint = p.get(p.size() - 3);
    Point endPoint = p.get(p.size() - 2);

    Point control1 = new Point(bx[bx.length - 2], by[by.length - 2]);
    Point control2 = new Point(bx[bx.length - 1], by[by.length - 1]);

    Point bezierControlPoint1 = control1.oneThirdTo(control2);
    Point bezierControlPoint2 = control1.twoThirdsTo(control2);

    if (!beziers.isEmpty()) {
      // Have the previous bezier curve terminate on a point that is halfway between the
      // two control points for the current and previous bezier curve.
      Bezier previousBezier = beziers.get(beziers.size() - 1);
      // That last segment is taken out so its reshaped copy, ending at the new midpoint, can be
      // appended in its place.
      beziers.remove(previousBezier);

      Point newControlPoint = previousBezier.control2.halfWayTo(bezierControlPoint1);
      beziers.add(
          new Bezier(
              previousBezier.startPoint,
              newControlPoint,
              previousBezier.control1,
              previousBezier.control2
          )
      );

      beziers.add(
          new Bezier(newControlPoint, endPoint, bezierControlPoint1, bezierControlPoint2));
    } else {
      beziers.add(
          new Bezier(startPoint, endPoint, bezierControlPoint1, bezierControlPoint2));
    }

    // The dirty area grows to cover the newest segment's four defining points.
    expandDirtyRect(beziers.get(beziers.size() - 1));
  }

  /**
   * Builds an n-by-n matrix with 4 on the diagonal and 1 beside it, as uniform cubic B-spline
   * interpolation uses, and solves it against r, which solve overwrites.
   */
  private static float[] computeBSpline(float[] r) {
    int n = r.length;
    float[][] a = new float[n][n];

    for (int i = 0; i < n; ++i) {
      if (i > 0) {
        a[i][i - 1] = 1;
      }
      a[i][i] = 4;
      if (i < n - 1) {
        a[i][i + 1] = 1;
      }
    }

    return solve(a, r);
  }

  private void addArtificialPoint() {
    if (points.size() < 2) {
      return;
    }

    Point p1 = points.get(0);
    Point p2 = points.get(1);

    // Add an artificial starting point to seed the B-spline.
    Point artificialPoint = new Point(p1.x * 2 - p2.x, p1.y * 2 - p2.y);
    points.add(0, artificialPoint);
  }

  /**
   * Gaussian elimination without pivoting, then back substitution, modifying A and B in place, and
   * it relies on nonzero pivots, which the diagonally dominant 1-4-1 matrix gives.
   */
  private static float[] solve(float[][] A, float[] B) {
    final int n = A.length;

    for (int k = 0; k < n; ++k) {
      for (int i = k + 1; i < n; ++i) {
        float t = A[i][k] / A[k][k];
        for (int j = k; j < n; ++j) {
          A[i][j] = A[i][j] - t * A[k][j];
        }
        B[i] = B[i] - t * B[k];
      }
    }

    float[] x = new float[n];
    for (int i = n - 1; i >= 0; --i) {
      float t = 0;
      for (int j = i + 1; j < n; ++j) {
        t += A[i][j] * x[j];
      }
      x[i] = (B[i] - t) / A[i][i];
    }

    return x;
  }

  public void expandDirtyRect(Bezier bezier) {
    expandDirtyRect(bezier.startPoint, bezier.endPoint, bezier.control1, bezier.control2);
  }

  private void expandDirtyRect(Point... points) {
    for (Point p : points) {
      // Each coordinate is cast to int, dropping the fraction, before the union.
      this.dirtyRect.union((int) p.x, (int) p.y);
    }
  }

  public boolean isDirty() {
    return !this.dirtyRect.isEmpty();
  }

  public Rect getDirtyRect() {
    return this.dirtyRect;
  }

  public void resetDirty() {
    // Zeroing all four sides makes the rect empty, so isDirty returns false.
    this.dirtyRect.bottom = this.dirtyRect.top = this.dirtyRect.right = this.dirtyRect.left = 0;
  }

  public List<Bezier> getBeziers() {
    // A read-only view of the live list, so it shows segments added later.
    return Collections.unmodifiableList(this.beziers);
  }

  /** A cubic Bezier curve defined by two start/end points and two control points. */
  public static class Bezier {
    private final Point startPoint;
    private final Point endPoint;
    private final Point control1;
    private final Point control2;
    /**
     * One path is reused and rebuilt on every draw.
     */
    private final Path path;

    public Bezier(Point startPoint, Point endPoint, Point control1, Point control2) {
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.control1 = control1;
      this.control2 = control2;

      this.path = new Path();
    }

    public void draw(Canvas canvas, Paint paint) {
      // The reset on each call keeps the path from gathering segments across draws.
      this.path.reset();
      this.path.moveTo(startPoint.x, startPoint.y);
      this.path.cubicTo(
          control1.x, control1.y,
          control2.x, control2.y,
          endPoint.x, endPoint.y
      );

      canvas.drawPath(this.path, paint);
    }

    public RectF bounds() {
      RectF bounds = new RectF();
      // The bounds come from the path as draw last built it, and with exact set to false they are
      // taken from its points, including control points.
      this.path.computeBounds(bounds, false);
      return bounds;
    }
  }
}
