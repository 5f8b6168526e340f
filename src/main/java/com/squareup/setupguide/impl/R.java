package com.squareup.setupguide.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int setup_guide_header_text_color = 2131100800;

    public static final int setup_guide_progress_end = 2131100801;

    public static final int setup_guide_progress_start = 2131100802;

    private color() {
    }
  }

  public static final class dimen {
    public static final int progress_header_spacing = 2131166754;

    public static final int setup_guide_header_container_bottom_margin = 2131166901;

    public static final int setup_guide_header_container_top_margin = 2131166902;

    public static final int setup_guide_progress_bar_height = 2131166905;

    public static final int setup_guide_row_icon_side = 2131166907;

    public static final int setup_guide_row_subtitle_margin_top = 2131166908;

    public static final int setup_guide_row_title_margin_left = 2131166909;

    public static final int setup_guide_row_title_margin_right = 2131166910;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int setup_guide_complete_dialog_icon = 2131232320;

    public static final int setup_guide_dismissal_dialog_icon = 2131232321;

    public static final int setup_guide_network_error = 2131232324;

    public static final int setup_guide_progress_bar = 2131232326;

    private drawable() {
    }
  }

  public static final class id {
    public static final int collapsing_app_bar_layout = 2131362891;

    public static final int coordinator_layout = 2131363010;

    public static final int disclosure = 2131363590;

    public static final int error = 2131363964;

    public static final int icon = 2131364352;

    public static final int loading_spinner = 2131364681;

    public static final int nested_scroll = 2131364987;

    public static final int primary_content_container = 2131365690;

    public static final int progress_bar_header = 2131365731;

    public static final int setup_guide_progress_bar = 2131366275;

    public static final int setup_intro_card = 2131366276;

    public static final int setup_order_reader_card = 2131366277;

    public static final int setup_subscription_upgrade_card = 2131366278;

    public static final int subtitle = 2131366547;

    public static final int title = 2131366747;

    private id() {
    }
  }

  public static final class integer {
    public static final int setup_guide_progress_bar_max = 2131427418;

    private integer() {
    }
  }

  public static final class layout {
    public static final int progress_bar_header_list_contents = 2131559690;

    public static final int setup_guide_layout = 2131559802;

    public static final int setup_guide_row = 2131559804;

    public static final int setup_guide_row_contents = 2131559805;

    private layout() {
    }
  }

  public static final class string {
    public static final int lets_get_setup = 2131890908;

    public static final int setup_complete_dialog_message = 2131894016;

    public static final int setup_complete_dialog_title = 2131894017;

    public static final int setup_guide_dismissal_dismiss_setup_guide = 2131894022;

    public static final int setup_guide_dismissal_keep_for_now = 2131894023;

    public static final int setup_guide_dismissal_message = 2131894024;

    public static final int setup_guide_dismissal_title = 2131894025;

    public static final int unable_to_connect_please_try_again_later = 2131894997;

    public static final int welcome = 2131895265;

    private string() {
    }
  }
}
