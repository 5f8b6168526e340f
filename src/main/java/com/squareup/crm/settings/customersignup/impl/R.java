package com.squareup.crm.settings.customersignup.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int action_bar = 2131362138;
    public static final int customer_signup_config_enabled_content_layout = 2131363426;
    public static final int customer_signup_config_event_blocking_view = 2131363427;
    public static final int customer_signup_config_help = 2131363428;
    public static final int customer_signup_config_progress_bar = 2131363429;
    public static final int customer_signup_config_recycler_view = 2131363430;
    public static final int customer_signup_config_toggle = 2131363431;

    private id() {
    }
  }

  public static final class layout {
    public static final int customer_signup = 2131558867;

    private layout() {
    }
  }

  public static final class string {
    public static final int customer_signup_config_help = 2131888618;
    public static final int customer_signup_config_initial_load_server_error_message = 2131888619;
    public static final int customer_signup_config_initial_load_server_error_message_retryable = 2131888620;
    public static final int customer_signup_config_initial_load_server_error_title = 2131888621;
    public static final int customer_signup_config_server_error_retry_now_message = 2131888622;
    public static final int customer_signup_config_title = 2131888623;
    public static final int customer_signup_config_toggle_label = 2131888624;

    private string() {
    }
  }
}
