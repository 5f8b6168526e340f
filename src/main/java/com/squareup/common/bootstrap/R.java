package com.squareup.common.bootstrap;

public final class R {
  private R() {
  }

  public static final class anim {

    public static final int api_activity_enter = 0x7f01000c;

    private anim() {
    }
  }

  public static final class bool {

    public static final int app_version_code_should_match = 0x7f050002;

    private bool() {
    }
  }

  public static final class color {

    public static final int location_button_fill_default = 0x7f060226;

    public static final int location_button_fill_pressed = 0x7f060227;

    public static final int location_button_stroke_default = 0x7f060228;

    public static final int location_button_stroke_pressed = 0x7f060229;

    private color() {
    }
  }

  public static final class dimen {

    public static final int enable_device_settings_button_height = 0x7f0701ff;

    public static final int enable_device_settings_button_padding = 0x7f070200;

    public static final int enable_device_settings_button_width = 0x7f070201;

    public static final int location_button_border = 0x7f0702bd;

    public static final int location_margin = 0x7f0702be;

    public static final int message_new_line_spacing = 0x7f0703ce;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int location_background = 0x7f08037d;

    public static final int location_button_background_default = 0x7f08037e;

    public static final int location_button_background_pressed = 0x7f08037f;

    public static final int location_button_background_selector = 0x7f080380;

    private drawable() {
    }
  }

  public static final class id {

    public static final int about_device_setting_container = 0x7f0a0108;

    public static final int about_device_settings_location = 0x7f0a0109;

    public static final int about_device_settings_phone = 0x7f0a010a;

    public static final int about_device_settings_storage = 0x7f0a010b;

    public static final int enable_device_settings_learn_more = 0x7f0a0861;

    public static final int enable_device_settings_location_button = 0x7f0a0862;

    public static final int enable_device_settings_phone_button = 0x7f0a0863;

    public static final int enable_device_settings_storage_button = 0x7f0a0864;

    public static final int image = 0x7f0a0a0a;

    public static final int location_settings_button = 0x7f0a0b52;

    public static final int message = 0x7f0a0c1d;

    public static final int permission_denied_body = 0x7f0a0ed7;

    public static final int permission_denied_button = 0x7f0a0ed8;

    public static final int permission_denied_glyph = 0x7f0a0ed9;

    public static final int permission_denied_title = 0x7f0a0eda;

    public static final int pos_api_progress_bar = 0x7f0a0f14;

    public static final int title = 0x7f0a135b;

    public static final int why_message = 0x7f0a14ad;

    private id() {
    }
  }

  public static final class layout {

    public static final int about_device_settings_view = 0x7f0d001e;

    public static final int activity_api = 0x7f0d002d;

    public static final int enable_device_settings_view = 0x7f0d0293;

    public static final int location_activity = 0x7f0d0399;

    public static final int system_permission_revoked_view = 0x7f0d05cf;

    private layout() {
    }
  }

  public static final class string {

    public static final int about_device_settings_device_storage = 0x7f12001d;

    public static final int about_device_settings_location_services = 0x7f12001e;

    public static final int about_device_settings_phone_access = 0x7f12001f;

    public static final int about_device_settings_title = 0x7f120020;

    public static final int complete_payment_in_progress_message = 0x7f120627;

    public static final int complete_payment_in_progress_title = 0x7f120628;

    public static final int enable_device_settings_description = 0x7f120d41;

    public static final int enable_device_settings_learn_more = 0x7f120d42;

    public static final int enable_device_settings_title = 0x7f120d43;

    public static final int location_go_to_location_settings = 0x7f121325;

    public static final int location_off_message = 0x7f121326;

    public static final int location_off_title = 0x7f121327;

    public static final int location_use_gps_satellites = 0x7f12132e;

    public static final int location_use_wireless_networks = 0x7f12132f;

    public static final int location_waiting_message = 0x7f121330;

    public static final int location_waiting_speed_up_message = 0x7f121331;

    public static final int location_waiting_title = 0x7f121332;

    public static final int location_why = 0x7f121333;

    private string() {
    }
  }

  public static final class style {

    public static final int Theme_Register_Root = 0x7f1303da;

    public static final int Theme_Register_Root_Api = 0x7f1303db;

    private style() {
    }
  }
}
