package com.squareup.jail.impl;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int jail_link_color = 2131100169;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int determinate_progress_circle_thickness = 2131165672;

    public static final int jail_spacing_medium = 2131165855;

    public static final int jail_spacing_small = 2131165856;
  }

  public static final class id {
    private id() {
    }

    public static final int jail_loading_percentage_circle = 2131364551;

    public static final int jail_loading_percentage_text = 2131364552;

    public static final int jail_loading_text = 2131364553;

    public static final int jail_progress_container = 2131364554;

    public static final int jail_view = 2131364555;
  }

  public static final class layout {
    private layout() {
    }

    public static final int jailkeeper_syncing_view = 2131559270;
  }

  public static final class string {
    private string() {
    }

    public static final int jail_customer_support_url = 2131890712;

    public static final int loading_register = 2131890965;

    public static final int loading_register_failed_button_configure_settings = 2131890966;

    public static final int loading_register_failed_button_sign_out = 2131890967;

    public static final int loading_register_failed_button_try_again = 2131890968;

    public static final int loading_register_failed_error_code = 2131890969;

    public static final int loading_register_failed_first_failure_description = 2131890970;

    public static final int loading_register_failed_link_customer_support = 2131890971;

    public static final int loading_register_failed_screen_subtitle = 2131890972;

    public static final int loading_register_failed_screen_title = 2131890973;

    public static final int loading_register_failed_sign_out_dialog_cancel = 2131890974;

    public static final int loading_register_failed_sign_out_dialog_confirm = 2131890975;

    public static final int loading_register_failed_sign_out_dialog_message = 2131890976;

    public static final int loading_register_failed_sign_out_dialog_title = 2131890977;

    public static final int loading_register_failed_subsequent_failure_description = 2131890978;

    public static final int loading_register_sync_percent = 2131890979;
  }
}
