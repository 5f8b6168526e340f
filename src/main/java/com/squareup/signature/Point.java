/*
 * Immutable 2D float point with distance and one-third or two-thirds interpolation toward another
 * point; the Timestamped subclass adds a time and derives speed from the distance to an earlier
 * point.
 */
package com.squareup.signature;

class Point {

  final float x;
  final float y;

  Point(float x, float y) {
    this.x = x;
    this.y = y;
  }

  float distanceTo(Point other) {
    float dx = x - other.x;
    float dy = y - other.y;
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  Point oneThirdTo(Point p) {
    // The point a third of the way to p, e.g. (0,0) toward (3,6) gives (1,2).
    return new Point(x + (p.x - x) / 3, y + (p.y - y) / 3);
  }

  Point twoThirdsTo(Point p) {
    return new Point(x + 2 * (p.x - x) / 3, y + 2 * (p.y - y) / 3);
  }

  @Override public String toString() {
    return "(" + x + ", " + y + ")";
  }

  static final class Timestamped extends Point {
    final long time;

    Timestamped(float x, float y, long time) {
      super(x, y);
      this.time = time;
    }

    float velocityFrom(Timestamped start) {
      return distanceTo(start) / (time - start.time);
    }

    @Override public String toString() {
      return "(" + x + ", " + y + ") @ " + time;
    }
  }
}
