package com.squareup.cardreader.lcr;

/**
 * The screen the regular secure touch PIN pad is drawn on: its orientation and size in pixels.
 */
public class CrsStmScreenConfigType {
  private short orientation;
  private int x_display_max;
  private int y_display_max;

  public CrsStmScreenConfigType() {
  }

  public void setOrientation(short value) {
    this.orientation = value;
  }

  public short getOrientation() {
    return orientation;
  }

  public void setX_display_max(int value) {
    this.x_display_max = value;
  }

  public int getX_display_max() {
    return x_display_max;
  }

  public void setY_display_max(int value) {
    this.y_display_max = value;
  }

  public int getY_display_max() {
    return y_display_max;
  }
}
