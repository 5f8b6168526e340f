package com.squareup.invoices.estimates.detail.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int mark_as_accepted_spacing = 2131166108;

    private dimen() {
    }
  }

  public static final class id {
    public static final int accept_button = 2131362066;

    public static final int package_recycler = 2131365424;

    private id() {
    }
  }

  public static final class layout {
    public static final int convert_or_accept_view = 2131558718;

    private layout() {
    }
  }

  public static final class string {
    public static final int accept = 2131886114;

    public static final int autoconvert_prompt_message = 2131886529;

    public static final int autoconvert_prompt_title = 2131886530;

    public static final int convert = 2131887857;

    public static final int mark_as_accepted_title = 2131891225;

    public static final int notify_recipients_accept_footer = 2131891645;

    public static final int notify_recipients_no_email_message = 2131891647;

    public static final int package_default_title = 2131892502;

    public static final int select_package_to_accept_header = 2131893945;

    public static final int select_package_to_convert_header = 2131893946;

    private string() {
    }
  }
}
