package com.squareup.widgets_definitions;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static final int sq_aspectRatio = 2130969653;

    public static final int sq_aspectRatioEnabled = 2130969654;

    public static final int sq_glyphColor = 2130969656;

    public static final int sq_labelText = 2130969658;

    public static final int sq_noteText = 2130969660;

    public static final int sq_valueColor = 2130969664;

    public static final int sq_valueText = 2130969665;
  }
}
