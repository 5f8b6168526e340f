package com.squareup.speedtest.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int speedtest_failure_glyph_color = 2131100812;

    public static final int speedtest_link_color = 2131100813;

    public static final int speedtest_success_glyph_color = 2131100814;

    private color() {
    }
  }

  public static final class dimen {
    public static final int tutorial_x_button = 2131167154;

    private dimen() {
    }
  }

  public static final class id {
    public static final int glyph_message = 2131364185;

    public static final int glyph_title = 2131364191;

    public static final int speed_test_primary_button = 2131366357;

    public static final int speed_test_secondary_button = 2131366358;

    public static final int speedtest_up_button = 2131366359;

    public static final int spinner_glyph = 2131366361;

    private id() {
    }
  }

  public static final class layout {
    public static final int tmn_speed_test = 2131559947;

    private layout() {
    }
  }

  public static final class string {
    public static final int speed_test_checking_connection = 2131894161;

    public static final int speed_test_complete_message = 2131894162;

    public static final int speed_test_complete_title = 2131894163;

    public static final int speed_test_failure_message = 2131894165;

    public static final int speed_test_failure_title = 2131894166;

    public static final int speed_test_failure_url = 2131894167;

    public static final int speed_test_in_progress = 2131894168;

    public static final int speed_test_retry = 2131894169;

    public static final int speed_test_success_url = 2131894170;

    public static final int speed_test_support_link_text = 2131894171;

    private string() {
    }
  }
}
