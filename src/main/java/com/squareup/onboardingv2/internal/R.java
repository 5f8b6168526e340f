package com.squareup.onboardingv2.internal;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int alert_warning_icon_color = 2131099690;

    public static final int onboarding_error_header_background = 2131100665;

    public static final int onboarding_hairline_color = 2131100666;

    public static final int onboarding_link_span_color = 2131100667;

    public static final int onboarding_page_background = 2131100668;

    private color() {
    }
  }

  public static final class dimen {
    public static final int alert_banner_icon_padding = 2131165321;

    public static final int focusable_text_field_screen_min_height = 2131165712;

    public static final int onboarding_error_screen_tablet_top_margin = 2131166519;

    public static final int onboarding_loading_dialog_spinner_size = 2131166523;

    public static final int onboarding_page_tablet_footer_top_margin = 2131166524;

    public static final int onboarding_page_tablet_landscape_min_width = 2131166525;

    public static final int onboarding_spacing_large = 2131166528;

    public static final int onboarding_spacing_medium = 2131166529;

    public static final int onboarding_spacing_small = 2131166530;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int choice_block_background_normal = 2131231022;

    public static final int choice_block_background_selected = 2131231023;

    public static final int drill_in = 2131231145;

    public static final int onboarding_spinner = 2131232124;

    public static final int selected = 2131232297;

    private drawable() {
    }
  }

  public static final class id {
    public static final int address_administrative_district_text_field = 2131362235;

    public static final int address_line_1_text_field = 2131362244;

    public static final int address_line_2_text_field = 2131362246;

    public static final int address_locality_text_field = 2131362247;

    public static final int address_postal_code_text_field = 2131362249;

    public static final int address_sublocality_text_field = 2131362260;

    public static final int loading_message = 2131364676;

    public static final int onboarding_primary_button = 2131365111;

    public static final int onboarding_search_text_field = 2131365113;

    public static final int onboarding_secondary_button = 2131365114;

    public static final int onboarding_up_button = 2131365118;

    public static final int spinner = 2131366360;

    private id() {
    }
  }

  public static final class layout {
    public static final int onboarding_loading_dialog = 2131559495;

    private layout() {
    }
  }

  public static final class string {
    public static final int address_apartment_field_title = 2131886353;

    public static final int address_ca_province_field_title = 2131886355;

    public static final int address_city_field_title = 2131886357;

    public static final int address_postal_code_field_title = 2131886373;

    public static final int address_street_field_title = 2131886381;

    public static final int address_us_postal_code_field_title = 2131886382;

    public static final int address_us_state_field_title = 2131886383;

    public static final int information_secured_footer = 2131890042;

    public static final int onboarding_alert_banner_back_not_allowed_subtitle = 2131891709;

    public static final int onboarding_alert_banner_back_not_allowed_title = 2131891710;

    public static final int onboarding_back = 2131891718;

    public static final int onboarding_cancel = 2131891722;

    public static final int onboarding_error_screen_button = 2131891730;

    public static final int onboarding_error_screen_message = 2131891731;

    public static final int onboarding_error_screen_title = 2131891732;

    public static final int onboarding_field_error_apartment = 2131891735;

    public static final int onboarding_field_error_ca_admin_district = 2131891736;

    public static final int onboarding_field_error_city = 2131891737;

    public static final int onboarding_field_error_date_of_birth = 2131891738;

    public static final int onboarding_field_error_full_sin = 2131891739;

    public static final int onboarding_field_error_full_ssn = 2131891740;

    public static final int onboarding_field_error_last_4_ssn = 2131891741;

    public static final int onboarding_field_error_legal_name = 2131891742;

    public static final int onboarding_field_error_phone_number = 2131891743;

    public static final int onboarding_field_error_postal_code = 2131891744;

    public static final int onboarding_field_error_street = 2131891745;

    public static final int onboarding_field_error_us_admin_district = 2131891746;

    public static final int onboarding_field_error_zip_code = 2131891747;

    public static final int onboarding_loading = 2131891753;

    public static final int onboarding_search_field_title = 2131891775;

    public static final int onboarding_server_error_screen_button = 2131891777;

    public static final int onboarding_server_error_screen_message = 2131891778;

    public static final int onboarding_server_error_screen_title = 2131891779;

    private string() {
    }
  }
}
