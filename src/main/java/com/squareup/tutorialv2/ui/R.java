package com.squareup.tutorialv2.ui;

public final class R {
  private R() {}
  public static final class dimen {
    public static final int tooltip_arrow_height=0x7f07078c;
    public static final int tooltip_arrow_margin=0x7f07078d;
    public static final int tooltip_arrow_width=0x7f07078e;
    public static final int tooltip_elevation=0x7f070790;
    public static final int tooltip_tip_margin_horizontal=0x7f070795;
    public static final int tutorial2_button_corner_radius=0x7f0707ac;
    public static final int tutorial2_button_height=0x7f0707ad;
    public static final int tutorial2_button_min_width=0x7f0707ae;
    public static final int tutorial2_height=0x7f0707af;
    public static final int tutorial2_tooltip_margin=0x7f0707b0;
    public static final int tutorial2_tooltip_width=0x7f0707b1;
    private dimen() {}
  }

  public static final class drawable {
    public static final int tutorial2_button_background=0x7f0806b5;
    private drawable() {}
  }

  public static final class id {
    public static final int tutorial2_bar=0x7f0a13b2;
    public static final int tutorial2_baseline=0x7f0a13b3;
    public static final int tutorial2_bottom_barrier=0x7f0a13b4;
    public static final int tutorial2_bottom_space=0x7f0a13b5;
    public static final int tutorial2_cancel=0x7f0a13b6;
    public static final int tutorial2_content=0x7f0a13b7;
    public static final int tutorial2_primary_button=0x7f0a13b8;
    public static final int tutorial2_progress_text=0x7f0a13b9;
    public static final int tutorial2_secondary_button=0x7f0a13ba;
    public static final int tutorial2_tooltip=0x7f0a13bb;
    public static final int tutorial2_top_space=0x7f0a13bc;
    public static final int tutorial_arrow_bottom=0x7f0a13bd;
    public static final int tutorial_arrow_top=0x7f0a13be;
    public static final int tutorial_dialog_content=0x7f0a13c0;
    public static final int tutorial_dialog_icon=0x7f0a13c1;
    public static final int tutorial_dialog_primary=0x7f0a13c2;
    public static final int tutorial_dialog_secondary=0x7f0a13c3;
    public static final int tutorial_dialog_title=0x7f0a13c4;
    public static final int tutorial_tooltip_content_root=0x7f0a13c7;
    private id() {}
  }

  public static final class layout {
    public static final int tutorial2_banner_view=0x7f0d062f;
    public static final int tutorial2_dialog=0x7f0d0630;
    public static final int tutorial2_tooltip_view=0x7f0d0631;
    private layout() {}
  }

  public static final class style {
    public static final int TutorialBar2=0x7f130416;
    public static final int TutorialTooltip=0x7f130417;
    public static final int TutorialTooltipArrow=0x7f130418;
    public static final int Widget_Marin_Button_TutorialClose=0x7f1304fa;
    private style() {}
  }

  public static final class string {
    public static final int tutorial_progress=0x7f12228a;
    private string() {}
  }
}
