package com.squareup.container;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int bodyLayout = 0x7f04006d;
    public static final int dropDownContainerStyle = 0x7f04015c;
    public static final int dropDownDuration = 0x7f04015d;
    public static final int glassCancel = 0x7f0401b8;
    public static final int scrimColor = 0x7f040399;

    private attr() {
    }
  }

  public static final class integer {
    public static final int config_activityShortDur = 0x7f0b0010;

    private integer() {
    }
  }

  public static final class layout {
    public static final int assert_never_shown_view = 0x7f0d0068;

    private layout() {
    }
  }

  public static final class string {
    public static final int drop_down_accessibility_action_collapsed = 0x7f120b6f;
    public static final int drop_down_accessibility_action_expanded = 0x7f120b70;

    private string() {
    }
  }

  public static final class styleable {
    public static final int CardScreenPhoneLayout_bodyLayout = 0;
    public static final int[] CardScreenPhoneLayout = new int[]{
        0x7f04006d
    };
    public static final int DropDownContainer_dropDownContainerStyle = 0;
    public static final int DropDownContainer_dropDownDuration = 1;
    public static final int DropDownContainer_glassCancel = 2;
    public static final int DropDownContainer_scrimColor = 3;
    public static final int[] DropDownContainer = new int[]{
        0x7f04015c, 0x7f04015d, 0x7f0401b8, 0x7f040399
    };

    private styleable() {
    }
  }
}
