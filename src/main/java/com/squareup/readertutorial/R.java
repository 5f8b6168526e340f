package com.squareup.readertutorial;

public final class R {
  private R() {}

  public static final class color {
    public static final int r6_first_time_video_background = 2131100723;
    public static final int r6_first_time_video_fallback_blue = 2131100724;
    public static final int r6_first_time_video_subtitle = 2131100725;

    private color() {}
  }

  public static final class dimen {
    public static final int r6_first_time_video_text_margin_top = 2131166761;
    public static final int r6_first_time_video_text_size = 2131166762;

    private dimen() {}
  }

  public static final class drawable {
    public static final int r12_education_amber_led_animation = 2131232221;
    public static final int r12_education_cable = 2131232222;
    public static final int r12_education_chip_card = 2131232223;
    public static final int r12_education_dots_amber_1 = 2131232224;
    public static final int r12_education_dots_amber_2 = 2131232225;
    public static final int r12_education_dots_amber_3 = 2131232226;
    public static final int r12_education_dots_amber_4 = 2131232227;
    public static final int r12_education_dots_green_1 = 2131232228;
    public static final int r12_education_dots_green_2 = 2131232229;
    public static final int r12_education_dots_green_3 = 2131232230;
    public static final int r12_education_dots_green_4 = 2131232231;
    public static final int r12_education_dots_orange_1 = 2131232232;
    public static final int r12_education_dots_orange_2 = 2131232233;
    public static final int r12_education_dots_orange_3 = 2131232234;
    public static final int r12_education_dots_orange_4 = 2131232235;
    public static final int r12_education_phone_apple_pay = 2131232236;
    public static final int r12_education_phone_r4 = 2131232237;
    public static final int r12_education_r12 = 2131232238;
    public static final int r12_education_sticker = 2131232239;
    public static final int r12_education_sticker_au = 2131232240;
    public static final int r12_education_sticker_ca = 2131232241;
    public static final int r12_education_sticker_gb = 2131232242;
    public static final int r12_education_sticker_ie = 2131232243;
    public static final int r12_education_sticker_jp = 2131232244;
    public static final int r12_education_swipe_card = 2131232245;
    public static final int r12_education_tap_card_with_hand = 2131232246;
    public static final int r12_education_video = 2131232247;
    public static final int r6_first_time_still = 2131232259;

    private drawable() {}
  }

  public static final class id {
    public static final int r12_education_cable = 2131365794;
    public static final int r12_education_charge = 2131365795;
    public static final int r12_education_chip_card = 2131365796;
    public static final int r12_education_dip = 2131365797;
    public static final int r12_education_dip_matte_container = 2131365798;
    public static final int r12_education_dots_green = 2131365799;
    public static final int r12_education_dots_orange = 2131365800;
    public static final int r12_education_image = 2131365801;
    public static final int r12_education_learn_even_more = 2131365802;
    public static final int r12_education_mag_card = 2131365803;
    public static final int r12_education_matte = 2131365804;
    public static final int r12_education_message = 2131365805;
    public static final int r12_education_next = 2131365806;
    public static final int r12_education_pager = 2131365807;
    public static final int r12_education_pager_indicator = 2131365808;
    public static final int r12_education_phone_apple_pay = 2131365809;
    public static final int r12_education_phone_r4 = 2131365810;
    public static final int r12_education_r12 = 2131365811;
    public static final int r12_education_start_selling = 2131365812;
    public static final int r12_education_sticker = 2131365813;
    public static final int r12_education_swipe = 2131365814;
    public static final int r12_education_tap = 2131365815;
    public static final int r12_education_tap_card_with_hand = 2131365816;
    public static final int r12_education_title = 2131365817;
    public static final int r12_education_video = 2131365818;
    public static final int r12_education_video_play = 2131365819;
    public static final int r12_education_video_preview = 2131365820;
    public static final int r12_education_welcome = 2131365821;
    public static final int r12_education_x_phone = 2131365822;
    public static final int r12_education_x_tablet = 2131365823;
    public static final int r6_first_time_video_done = 2131365824;
    public static final int r6_first_time_video_fallback_background = 2131365825;
    public static final int r6_first_time_video_layout_container = 2131365826;
    public static final int r6_first_time_video_surface_view = 2131365827;
    public static final int r6_first_time_video_text_container = 2131365828;
    public static final int r6_first_time_video_text_layer = 2131365829;

    private id() {}
  }

  public static final class layout {
    public static final int r12_education_panel_charge = 2131559693;
    public static final int r12_education_panel_dip = 2131559694;
    public static final int r12_education_panel_start_selling = 2131559695;
    public static final int r12_education_panel_swipe = 2131559696;
    public static final int r12_education_panel_tap = 2131559697;
    public static final int r12_education_panel_video = 2131559698;
    public static final int r12_education_panel_welcome = 2131559699;
    public static final int r12_education_view = 2131559700;
    public static final int r6_first_time_video_view = 2131559702;

    private layout() {}
  }

  public static final class raw {
    public static final int r6_first_time_video = 2131820546;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2131886435;
    public static final int r12_education_charge_message = 2131893157;
    public static final int r12_education_charge_title = 2131893158;
    public static final int r12_education_dip_message = 2131893159;
    public static final int r12_education_dip_title = 2131893160;
    public static final int r12_education_start_button = 2131893161;
    public static final int r12_education_start_message = 2131893162;
    public static final int r12_education_start_title = 2131893163;
    public static final int r12_education_swipe_message = 2131893164;
    public static final int r12_education_swipe_message_au = 2131893165;
    public static final int r12_education_swipe_title = 2131893166;
    public static final int r12_education_swipe_title_au = 2131893167;
    public static final int r12_education_tap_message = 2131893168;
    public static final int r12_education_tap_title = 2131893169;
    public static final int r12_education_video_message = 2131893170;
    public static final int r12_education_video_title = 2131893171;
    public static final int r12_education_welcome_button = 2131893172;
    public static final int r12_education_welcome_message_standard = 2131893173;
    public static final int r12_education_welcome_message_updating = 2131893174;
    public static final int r12_education_welcome_title_standard = 2131893175;
    public static final int r12_education_welcome_title_updating = 2131893176;
    public static final int r12_video_option_connect = 2131893177;
    public static final int r12_video_option_message = 2131893178;
    public static final int r12_video_option_title = 2131893179;
    public static final int r12_video_option_watch = 2131893180;
    public static final int r6_first_time_video_subtitle = 2131893181;
    public static final int r6_first_time_video_title = 2131893182;
    public static final int speed_test_continue_to_walkthrough = 2131894164;
    public static final int stop_movie = 2131894459;

    private string() {}
  }
}
