package com.squareup.charts.piechart;

public final class R {
  private R() {}

  public static final class color {
    public static final int default_background_slice_color = 0x7f0600cf;

    private color() {}
  }

  public static final class integer {
    public static final int default_animation_duration = 0x7f0b0025;

    private integer() {}
  }
}
