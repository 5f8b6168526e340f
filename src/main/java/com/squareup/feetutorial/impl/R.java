package com.squareup.feetutorial.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int rate_dip_offset = 2131166763;
    public static final int rate_interac_card_bottom = 2131166764;
    public static final int rate_interac_card_top = 2131166765;
    public static final int rate_max_message_width = 2131166766;
    public static final int rate_tour_help_text_frame_height = 2131166767;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int contactless = 2131231065;
    public static final int interac_tap = 2131231582;
    public static final int rate_background = 2131232260;
    public static final int rate_cnp_aud = 2131232261;
    public static final int rate_cnp_cad = 2131232262;
    public static final int rate_cnp_eur = 2131232263;
    public static final int rate_cnp_gbp = 2131232264;
    public static final int rate_cnp_jpy = 2131232265;
    public static final int rate_cnp_usd = 2131232266;
    public static final int rate_dip = 2131232267;
    public static final int rate_dip_cad = 2131232268;
    public static final int rate_swipe_cad = 2131232269;
    public static final int rate_swipe_dollar = 2131232270;
    public static final int rate_tap_interac = 2131232271;
    public static final int rate_tap_visa = 2131232272;
    public static final int rotated_chip_reader_and_card = 2131232285;
    public static final int rotated_chip_reader_and_jcb = 2131232286;
    public static final int tap_phone = 2131232406;
    public static final int visa_ca = 2131232521;

    private drawable() {
    }
  }

  public static final class id {
    public static final int page_description = 2131365426;
    public static final int page_indicator = 2131365427;
    public static final int rate_content = 2131365833;
    public static final int rate_heading = 2131365834;
    public static final int rate_image = 2131365835;
    public static final int rate_subtitle = 2131365837;
    public static final int rate_title = 2131365838;
    public static final int tour_close_button = 2131366796;
    public static final int tour_help_button = 2131366797;
    public static final int tour_pager = 2131366798;

    private id() {
    }
  }

  public static final class layout {
    public static final int rate_page = 2131559703;
    public static final int rates_tour_view = 2131559704;

    private layout() {
    }
  }

  public static final class string {
    public static final int rate_tour_chippin_heading = 2131893185;
    public static final int rate_tour_chippin_title = 2131893186;
    public static final int rate_tour_cnp_heading = 2131893187;
    public static final int rate_tour_cnp_heading_credit = 2131893188;
    public static final int rate_tour_cnp_heading_type = 2131893189;
    public static final int rate_tour_cnp_heading_type_and_vat = 2131893190;
    public static final int rate_tour_cnp_message = 2131893191;
    public static final int rate_tour_cnp_message_higher = 2131893192;
    public static final int rate_tour_cnp_message_rate = 2131893193;
    public static final int rate_tour_cnp_message_working = 2131893194;
    public static final int rate_tour_cnp_message_working_higher = 2131893195;
    public static final int rate_tour_cnp_subtitle = 2131893196;
    public static final int rate_tour_cnp_subtitle_credit = 2131893197;
    public static final int rate_tour_cnp_subtitle_type = 2131893198;
    public static final int rate_tour_cnp_title = 2131893199;
    public static final int rate_tour_cnp_title_credit = 2131893200;
    public static final int rate_tour_cnp_title_type = 2131893201;
    public static final int rate_tour_cnp_title_type_and_vat = 2131893202;
    public static final int rate_tour_cp_heading = 2131893203;
    public static final int rate_tour_cp_heading_credit = 2131893204;
    public static final int rate_tour_cp_message = 2131893205;
    public static final int rate_tour_cp_subtitle = 2131893206;
    public static final int rate_tour_cp_subtitle_credit = 2131893207;
    public static final int rate_tour_cp_title = 2131893208;
    public static final int rate_tour_cp_title_credit = 2131893209;
    public static final int rate_tour_dip_jcb_heading = 2131893210;
    public static final int rate_tour_dip_jcb_message = 2131893211;
    public static final int rate_tour_dipswipe_heading = 2131893212;
    public static final int rate_tour_dipswipe_message = 2131893213;
    public static final int rate_tour_dipswipe_message_brands = 2131893214;
    public static final int rate_tour_dipswipe_subtitle = 2131893215;
    public static final int rate_tour_dipswipe_title = 2131893216;
    public static final int rate_tour_diptap_heading = 2131893217;
    public static final int rate_tour_diptap_heading_credit = 2131893218;
    public static final int rate_tour_diptap_heading_insert = 2131893219;
    public static final int rate_tour_diptap_message = 2131893220;
    public static final int rate_tour_diptap_message_all = 2131893221;
    public static final int rate_tour_diptap_message_credit = 2131893222;
    public static final int rate_tour_diptap_subtitle = 2131893223;
    public static final int rate_tour_diptap_subtitle_credit = 2131893224;
    public static final int rate_tour_diptap_subtitle_insert = 2131893225;
    public static final int rate_tour_diptap_title = 2131893226;
    public static final int rate_tour_diptap_title_credit = 2131893227;
    public static final int rate_tour_diptap_title_insert = 2131893228;
    public static final int rate_tour_help_button_description = 2131893229;
    public static final int rate_tour_help_url = 2131893230;
    public static final int rate_tour_interac_heading = 2131893231;
    public static final int rate_tour_interac_heading_with_limit = 2131893232;
    public static final int rate_tour_interac_message = 2131893233;
    public static final int rate_tour_interac_message_with_limit = 2131893234;
    public static final int rate_tour_interac_subtitle = 2131893235;
    public static final int rate_tour_interac_subtitle_with_limit = 2131893236;
    public static final int rate_tour_interac_title = 2131893237;
    public static final int rate_tour_interac_title_with_limit = 2131893238;
    public static final int rate_tour_tap_to_phone_heading = 2131893239;
    public static final int rate_tour_tap_to_phone_message = 2131893240;
    public static final int rate_tour_tap_to_phone_subtitle = 2131893241;
    public static final int rate_tour_tap_to_phone_title = 2131893242;
    public static final int rate_tour_tapdip_heading = 2131893243;
    public static final int rate_tour_tapdip_heading_and_vat = 2131893244;
    public static final int rate_tour_tapdip_message = 2131893245;
    public static final int rate_tour_tapdip_message_brands = 2131893246;
    public static final int rate_tour_tapdip_subtitle = 2131893247;
    public static final int rate_tour_tapdip_subtitle_chip_and_pin = 2131893248;
    public static final int rate_tour_tapdip_title = 2131893249;
    public static final int rate_tour_tapdip_title_and_vat = 2131893250;

    private string() {
    }
  }

  public static final class style {
    public static final int Rate_Subtitle = 2131952062;
    public static final int Rate_Title = 2131952063;

    private style() {
    }
  }
}
