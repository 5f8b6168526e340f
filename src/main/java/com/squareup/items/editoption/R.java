package com.squareup.items.editoption;

public final class R {
  private R() {
  }

  public static final class integer {
    public static final int maximum_length_of_option_value_names;

    static {
      maximum_length_of_option_value_names = 2131427392;
    }

    private integer() {
    }
  }

  public static final class string {
    public static final int item_options_learn_more_url;

    public static final int option_value_number_limit_help_text;

    public static final int option_number_limit_alert_message;

    public static final int option_number_limit_alert_title;

    static {
      item_options_learn_more_url = 2131890596;
      option_number_limit_alert_message = 2131891910;
      option_number_limit_alert_title = 2131891911;
      option_value_number_limit_help_text = 2131891912;
    }

    private string() {
    }
  }
}
