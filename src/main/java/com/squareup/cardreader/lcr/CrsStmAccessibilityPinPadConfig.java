/*
 * A mutable holder of four int settings for the accessibility PIN pad, read and written through
 * plain getters and setters.
 */
package com.squareup.cardreader.lcr;

/**
 * The secure touch accessibility PIN pad's area, border and center button, in pixels.
 */
public class CrsStmAccessibilityPinPadConfig {
  private int x_max;
  private int y_max;
  private int border_width;
  private int center_button_radius;

  /**
   * All four fields start at 0 and no setter checks its value, so a caller must set each one;
   * negative sizes are stored as given.
   */
  public CrsStmAccessibilityPinPadConfig() {
  }

  public void setX_max(int value) {
    this.x_max = value;
  }

  public int getX_max() {
    return x_max;
  }

  public void setY_max(int value) {
    this.y_max = value;
  }

  public int getY_max() {
    return y_max;
  }

  public void setBorder_width(int value) {
    this.border_width = value;
  }

  public int getBorder_width() {
    return border_width;
  }

  public void setCenter_button_radius(int value) {
    this.center_button_radius = value;
  }

  public int getCenter_button_radius() {
    return center_button_radius;
  }
}
