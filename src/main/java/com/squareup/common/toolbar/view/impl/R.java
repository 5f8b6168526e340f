package com.squareup.common.toolbar.view.impl;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int toolbar_clickable_element_background = 2131100871;
    public static final int toolbar_clickable_element_foreground = 2131100872;
  }
  public static final class drawable {
    private drawable() {}

    public static final int toolbar_clickable_element_ripple_foreground = 2131232421;
  }
  public static final class dimen {
    private dimen() {}

    public static final int toolbar_button_width = 2131167092;
    public static final int toolbar_height = 2131167115;
  }
  public static final class id {
    private id() {}

    public static final int left_button = 2131364604;
    public static final int right_button = 2131366015;
    public static final int title = 2131366747;
    public static final int toolbar = 2131366769;
  }
  public static final class layout {
    private layout() {}

    public static final int toolbar = 2131559953;
  }
  public static final class style {
    private style() {}

    public static final int Toolbar = 2131952657;
    public static final int Toolbar_LeftButton = 2131952658;
    public static final int Toolbar_RightButton = 2131952659;
    public static final int Toolbar_Title = 2131952660;
  }
}
