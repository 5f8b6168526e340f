package com.squareup.splash;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int splash_page_page_indicator_highlight_color = 2131100815;

    private color() {
    }
  }

  public static final class dimen {
    public static final int landing_button_height = 2131165875;

    public static final int splash_page_button_bar_bottom_margin = 2131166942;

    public static final int splash_page_button_bar_button_height = 2131166943;

    public static final int splash_page_button_bar_button_text_size = 2131166944;

    public static final int splash_page_button_bar_button_top_margin = 2131166945;

    public static final int splash_page_button_bar_page_indicator_bottom_margin = 2131166946;

    public static final int splash_page_button_bar_side_margin = 2131166947;

    public static final int splash_page_button_bar_width = 2131166948;

    public static final int splash_page_image_bottom_margin = 2131166949;

    public static final int splash_page_logo_size = 2131166950;

    public static final int splash_page_logo_top_margin = 2131166951;

    public static final int splash_page_text_bottom_margin = 2131166952;

    public static final int splash_page_text_line_height_multiplier = 2131166953;

    public static final int splash_page_text_side_margin = 2131166954;

    public static final int splash_page_text_size = 2131166955;

    public static final int splash_page_text_width = 2131166956;

    public static final int text_above_image_splash_page_image_top_margin = 2131167055;

    public static final int text_above_image_splash_page_logo_top_margin = 2131167056;

    public static final int text_above_image_splash_page_text_top_margin = 2131167057;

    public static final int world_landing_horizontal_padding = 2131167226;

    public static final int world_landing_vertical_padding = 2131167227;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_logo = 2131231452;

    public static final int splash_page_accept_payments_content = 2131232340;

    public static final int splash_page_accept_payments_items = 2131232341;

    public static final int splash_page_build_trust = 2131232342;

    public static final int splash_page_reports = 2131232343;

    public static final int splash_page_sell_in_minute_items = 2131232344;

    public static final int splash_page_sell_in_minutes = 2131232345;

    public static final int splash_page_sell_in_minutes_content = 2131232346;

    public static final int text_above_image_splash_screen_gradient = 2131232409;

    public static final int text_above_image_splash_screen_gradient_for_fullscreen = 2131232410;

    private drawable() {
    }
  }

  public static final class id {
    public static final int create_account = 2131363030;

    public static final int ctaContainer = 2131363368;

    public static final int page_indicator = 2131365427;

    public static final int sign_in = 2131366302;

    public static final int splash_image_accept_payments_content = 2131366373;

    public static final int splash_image_accept_payments_items = 2131366374;

    public static final int splash_image_build_trust = 2131366375;

    public static final int splash_image_reports = 2131366376;

    public static final int splash_image_sell_in_minutes = 2131366377;

    public static final int splash_image_sell_in_minutes_content = 2131366378;

    public static final int splash_image_sell_in_minutes_items = 2131366379;

    public static final int splash_image_square_logo = 2131366380;

    public static final int splash_page_icon = 2131366381;

    public static final int splash_page_image = 2131366382;

    public static final int splash_page_text = 2131366383;

    public static final int splash_pager = 2131366384;

    public static final int splash_screen_gradient = 2131366385;

    public static final int splash_view = 2131366390;

    private id() {
    }
  }

  public static final class layout {
    public static final int splash_page_accept_payments = 2131559827;

    public static final int splash_page_build_trust = 2131559828;

    public static final int splash_page_button_bar = 2131559829;

    public static final int splash_page_container = 2131559830;

    public static final int splash_page_reports = 2131559831;

    public static final int splash_page_sell_in_minutes = 2131559832;

    public static final int text_above_image_splash_page = 2131559911;

    public static final int text_above_image_splash_page_button_bar = 2131559912;

    public static final int text_above_image_splash_page_container = 2131559913;

    private layout() {
    }
  }

  public static final class string {
    public static final int landing_pointofsale_logo = 2131890875;

    public static final int splash_page_accept_payments = 2131894172;

    public static final int splash_page_build_trust = 2131894173;

    public static final int splash_page_create_account = 2131894174;

    public static final int splash_page_reports = 2131894175;

    public static final int splash_page_sell_in_minutes = 2131894176;

    public static final int splash_page_sign_in = 2131894177;

    private string() {
    }
  }

  public static final class style {
    public static final int SplashScreenImage = 2131952150;

    public static final int SplashScreenText = 2131952151;

    public static final int Widget_LandingButton = 2131952823;

    public static final int Widget_LandingButton_BlueBackground = 2131952824;

    public static final int Widget_LandingButton_BlueBackground_Darker = 2131952825;

    public static final int Widget_LandingButton_Bordered = 2131952826;

    public static final int Widget_LandingLogoText = 2131952827;

    public static final int Widget_LandingLogoText_World = 2131952828;

    private style() {
    }
  }
}
