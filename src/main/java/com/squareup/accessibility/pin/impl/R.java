package com.squareup.accessibility.pin.impl;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int tutorial_pager_background_color = 2131100892;
  }

  public static final class dimen {
    private dimen() {}

    public static final int done_screen_button_height = 2131165687;

    public static final int done_screen_button_margin = 2131165688;

    public static final int noho_squid_keypad_action_bar_offset = 2131166448;

    public static final int page_indicator_margin_bottom = 2131166669;

    public static final int pager_height = 2131166670;

    public static final int t2_image_height = 2131167046;

    public static final int t2_image_left_offset = 2131167047;

    public static final int t2_image_vertical_offset = 2131167048;

    public static final int t2_image_width = 2131167049;

    public static final int t2_screen_image_height = 2131167050;

    public static final int t2_screen_image_vertical_offset = 2131167051;

    public static final int t2_screen_image_width = 2131167052;
  }

  public static final class drawable {
    private drawable() {}

    public static final int plug = 2131232213;

    public static final int t2 = 2131232404;

    public static final int tour_background = 2131232427;

    public static final int tutorial_screen_0 = 2131232439;

    public static final int tutorial_screen_1 = 2131232440;

    public static final int tutorial_screen_2 = 2131232441;

    public static final int tutorial_screen_3 = 2131232442;

    public static final int tutorial_screen_4 = 2131232443;

    public static final int tutorial_screen_5 = 2131232444;

    public static final int tutorial_screen_6 = 2131232445;

    public static final int tutorial_screen_7 = 2131232446;
  }

  public static final class id {
    private id() {}

    public static final int accessible_pin_tutorial_done_layout = 2131362112;

    public static final int accessible_pin_tutorial_step_layout = 2131362113;

    public static final int action_bar_guideline = 2131362141;

    public static final int cancel_button = 2131362639;

    public static final int done_button = 2131363637;

    public static final int message = 2131364893;

    public static final int page_indicator = 2131365427;

    public static final int paged_tutorial_views = 2131365430;

    public static final int restart_button = 2131365989;

    public static final int t2_body = 2131366566;

    public static final int t2_screen = 2131366568;

    public static final int title = 2131366747;

    public static final int tutorial_pager = 2131366853;

    public static final int tutorial_screen_image_view_template = 2131366854;

    public static final int view_pager = 2131367046;

    public static final int view_pager_content_container = 2131367048;
  }

  public static final class layout {
    private layout() {}

    public static final int accessible_pin_tutorial_done_layout = 2131558433;

    public static final int accessible_pin_tutorial_step_layout = 2131558434;

    public static final int tutorial_content = 2131559986;

    public static final int tutorial_screen_image = 2131559987;
  }

  public static final class string {
    private string() {}

    public static final int continue_to_enter_pin = 2131887826;

    public static final int empty_string = 2131889420;

    public static final int exit_tutorial_dialog_message = 2131889623;

    public static final int exit_tutorial_dialog_title = 2131889624;

    public static final int go_back = 2131889836;

    public static final int replay_tutorial = 2131893550;

    public static final int tutorial_content_description = 2131894903;

    public static final int tutorial_p0_message = 2131894908;

    public static final int tutorial_p0_title = 2131894909;

    public static final int tutorial_p1_message = 2131894910;

    public static final int tutorial_p1_title = 2131894911;

    public static final int tutorial_p2_message = 2131894912;

    public static final int tutorial_p2_title = 2131894913;

    public static final int tutorial_p3_message = 2131894914;

    public static final int tutorial_p3_title = 2131894915;

    public static final int tutorial_p4_message = 2131894916;

    public static final int tutorial_p4_title = 2131894917;

    public static final int tutorial_p5_message = 2131894918;

    public static final int tutorial_p5_title = 2131894919;

    public static final int tutorial_p6_message = 2131894920;

    public static final int tutorial_p6_title = 2131894921;
  }
}
