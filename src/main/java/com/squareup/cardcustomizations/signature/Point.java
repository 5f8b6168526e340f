package com.squareup.cardcustomizations.signature;

/** A point of a signature glyph: where the pen was, and when (in uptime milliseconds). */
public class Point {
  public final float x;
  public final float y;
  public final long time;

  public Point(float x, float y) {
    this(x, y, 0L);
  }

  public Point(float x, float y, long time) {
    this.x = x;
    this.y = y;
    this.time = time;
  }

  /** The point a third of the way from this point to {@code other}. */
  public Point oneThirdTo(Point other) {
    return between(other, 1f / 3f);
  }

  /** The point two thirds of the way from this point to {@code other}. */
  public Point twoThirdsTo(Point other) {
    return between(other, 2f / 3f);
  }

  /** The point half way from this point to {@code other}. */
  public Point halfWayTo(Point other) {
    return between(other, 0.5f);
  }

  /** The straight-line distance from this point to {@code other}. */
  public float distanceTo(Point other) {
    return (float) Math.hypot(other.x - x, other.y - y);
  }

  private Point between(Point other, float fraction) {
    return new Point(x + (other.x - x) * fraction, y + (other.y - y) * fraction);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Point)) return false;
    Point point = (Point) o;
    return point.x == x && point.y == y && point.time == time;
  }

  @Override public int hashCode() {
    int result = Float.floatToIntBits(x);
    result = 31 * result + Float.floatToIntBits(y);
    return 31 * result + (int) (time ^ (time >>> 32));
  }

  @Override public String toString() {
    return "Point{x=" + x + ", y=" + y + ", time=" + time + '}';
  }
}
