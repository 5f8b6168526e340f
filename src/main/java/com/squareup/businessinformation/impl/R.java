package com.squareup.businessinformation.impl;

public final class R {

  private R() {}

  public static final class array {
    public static final int business_information_logo_options = 0x7f030011;

    public static final int business_information_logo_options_with_remove = 0x7f030012;

    private array() {}
  }

  public static final class color {
    public static final int icon_background = 0x7f0601e8;

    private color() {}
  }

  public static final class dimen {
    public static final int featured_picture_height = 0x7f07020d;

    public static final int featured_picture_width = 0x7f07020e;

    public static final int merchant_logo_width_business_information = 0x7f0703ac;

    private dimen() {}
  }

  public static final class id {
    public static final int address_city = 0x7f0a01be;

    public static final int address_line_1 = 0x7f0a01c3;

    public static final int address_line_2 = 0x7f0a01c5;

    public static final int address_state = 0x7f0a01d0;

    public static final int address_zip_code = 0x7f0a01e8;

    public static final int business_address = 0x7f0a0312;

    public static final int business_address_header = 0x7f0a0315;

    public static final int business_address_hint = 0x7f0a0317;

    public static final int business_bio = 0x7f0a031f;

    public static final int business_bio_label = 0x7f0a0320;

    public static final int business_name = 0x7f0a0324;

    public static final int business_name_label = 0x7f0a0325;

    public static final int change_logo_button = 0x7f0a03d6;

    public static final int contact_information = 0x7f0a049e;

    public static final int email = 0x7f0a0820;

    public static final int error_message_view = 0x7f0a0883;

    public static final int facebook = 0x7f0a08af;

    public static final int featured_image = 0x7f0a08ba;

    public static final int featured_image_header = 0x7f0a08bb;

    public static final int featured_image_hint = 0x7f0a08bc;

    public static final int featured_image_toggle = 0x7f0a08bd;

    public static final int instagram = 0x7f0a0a23;

    public static final int internal_nickname = 0x7f0a0a3d;

    public static final int language = 0x7f0a0aed;

    public static final int logo_hint = 0x7f0a0b5d;

    public static final int mobile_business = 0x7f0a0c37;

    public static final int mobile_business_hint = 0x7f0a0c39;

    public static final int nickname = 0x7f0a0c8d;

    public static final int nickname_label = 0x7f0a0c8e;

    public static final int phone = 0x7f0a0eec;

    public static final int preferred_language = 0x7f0a0f21;

    public static final int preferred_language_header = 0x7f0a0f22;

    public static final int preferred_language_hint = 0x7f0a0f23;

    public static final int profile_image = 0x7f0a0f5d;

    public static final int profile_image_header = 0x7f0a0f5e;

    public static final int show_photo = 0x7f0a1199;

    public static final int twitter = 0x7f0a13e5;

    public static final int website = 0x7f0a14a9;

    private id() {}
  }

  public static final class integer {
    public static final int business_bio_length = 0x7f0b0006;

    public static final int business_information_multiline_edit_text_max_lines = 0x7f0b0007;

    public static final int field_length = 0x7f0b002e;

    public static final int name_length = 0x7f0b004d;

    private integer() {}
  }

  public static final class layout {
    public static final int display_error = 0x7f0d020c;

    public static final int edit_business_information = 0x7f0d0225;

    public static final int fetching_business_information = 0x7f0d02b2;

    public static final int save_loading = 0x7f0d0552;

    public static final int view_business_information = 0x7f0d064e;

    private layout() {}
  }

  public static final class string {
    public static final int address_city_hint = 0x7f120116;

    public static final int address_line_1_hint = 0x7f120121;

    public static final int address_line_2_hint = 0x7f120122;

    public static final int address_state_hint = 0x7f12012a;

    public static final int address_zip_code_hint = 0x7f120134;

    public static final int business_address = 0x7f1202a1;

    public static final int business_address_hint = 0x7f1202a4;

    public static final int business_bio = 0x7f1202ad;

    public static final int business_bio_hint = 0x7f1202ae;

    public static final int business_information = 0x7f1202b3;

    public static final int business_information_display_error_message = 0x7f1202b4;

    public static final int business_information_display_error_title = 0x7f1202b5;

    public static final int business_information_name_hint = 0x7f1202b6;

    public static final int business_name = 0x7f1202b8;

    public static final int change_logo_button = 0x7f120584;

    public static final int contact_information = 0x7f120695;

    public static final int display_error_button = 0x7f120b16;

    public static final int edit_business_information = 0x7f120b8e;

    public static final int edit_title = 0x7f120c65;

    public static final int email_hint = 0x7f120c8d;

    public static final int email_title = 0x7f120c9c;

    public static final int facebook = 0x7f120deb;

    public static final int facebook_hint = 0x7f120dec;

    public static final int featured_image = 0x7f120e01;

    public static final int featured_image_hint = 0x7f120e02;

    public static final int featured_image_toggle = 0x7f120e03;

    public static final int instagram = 0x7f120f7c;

    public static final int internal_nickname = 0x7f120fbd;

    public static final int language = 0x7f1212bc;

    public static final int logo_hint = 0x7f12135e;

    public static final int mobile_business = 0x7f1214dc;

    public static final int mobile_business_hint = 0x7f1214dd;

    public static final int nickname_hint = 0x7f121566;

    public static final int no_text = 0x7f121587;

    public static final int phone = 0x7f121a91;

    public static final int phone_hint = 0x7f121a92;

    public static final int popup_button_discard = 0x7f121ac3;

    public static final int popup_button_resume = 0x7f121ac4;

    public static final int popup_message = 0x7f121ac8;

    public static final int popup_title = 0x7f121acb;

    public static final int preferred_language = 0x7f121b0c;

    public static final int preferred_language_hint = 0x7f121b0d;

    public static final int profile_image = 0x7f121b92;

    public static final int save_title = 0x7f121e3d;

    public static final int show_photo = 0x7f121f27;

    public static final int twitter = 0x7f12228c;

    public static final int username_hint = 0x7f12236f;

    public static final int website = 0x7f1223d5;

    public static final int website_hint = 0x7f1223d6;

    public static final int yes_text = 0x7f1223f9;

    private string() {}
  }

  public static final class style {
    public static final int BusinessInformation = 0x7f1300f0;

    public static final int BusinessInformationErrorTitle = 0x7f1300f1;

    private style() {}
  }
}
