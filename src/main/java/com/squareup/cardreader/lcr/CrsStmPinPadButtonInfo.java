/*
 * A mutable holder describing one PIN pad button's id, origin and size through getters and
 * setters.
 */
package com.squareup.cardreader.lcr;

/**
 * Where one button of the secure touch PIN pad is on screen, in pixels.
 */
public class CrsStmPinPadButtonInfo {
  private int button_id;
  /**
   * The position and size fields are short, so an int value must be cast and wraps past 32767:
   * (short) 40000 stores -25536.
   */
  private short x_start;
  private short y_start;
  private short x_size;
  private short y_size;

  public CrsStmPinPadButtonInfo() {
  }

  /**
   * The id is an int not checked against any button list.
   */
  public void setButton_id(int value) {
    this.button_id = value;
  }

  public int getButton_id() {
    return button_id;
  }

  public void setX_start(short value) {
    this.x_start = value;
  }

  public short getX_start() {
    return x_start;
  }

  public void setY_start(short value) {
    this.y_start = value;
  }

  public short getY_start() {
    return y_start;
  }

  public void setX_size(short value) {
    this.x_size = value;
  }

  public short getX_size() {
    return x_size;
  }

  public void setY_size(short value) {
    this.y_size = value;
  }

  public short getY_size() {
    return y_size;
  }
}
