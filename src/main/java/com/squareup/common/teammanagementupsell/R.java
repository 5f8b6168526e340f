package com.squareup.common.teammanagementupsell;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_plus;

    public static final int ic_up_right;

    public static final int upsell_rounded_bg = 2131232516;

    static {
      ic_plus = 2131231462;
      ic_up_right = 2131231478;
    }

    private drawable() {
    }
  }

  public static final class id {
    public static final int upsell_button;

    public static final int upsell_close_button;

    public static final int upsell_heading = 2131366953;

    public static final int upsell_paragraph = 2131366954;

    static {
      upsell_button = 2131366951;
      upsell_close_button = 2131366952;
    }

    private id() {
    }
  }

  public static final class layout {
    public static final int team_management_no_upsell;

    public static final int team_management_upsell = 2131559898;

    static {
      team_management_no_upsell = 2131559897;
    }

    private layout() {
    }
  }

  public static final class string {
    public static final int team_management_add_team_button;

    public static final int team_management_open_team_button;

    public static final int team_management_upsell_heading = 2131894626;

    public static final int team_management_upsell_paragraph = 2131894627;

    static {
      team_management_add_team_button = 2131894624;
      team_management_open_team_button = 2131894625;
    }

    private string() {
    }
  }
}
