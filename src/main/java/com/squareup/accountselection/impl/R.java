package com.squareup.accountselection.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int account_selection_application_wrapper = 2131362129;
    public static final int account_selection_buyer_action_bar = 2131362130;
    public static final int account_selection_container = 2131362131;
    public static final int switch_language_button = 2131366560;

    private id() {
    }
  }

  public static final class layout {
    public static final int account_type_selection_screen = 2131558435;

    private layout() {
    }
  }

  public static final class string {
    public static final int select_account = 2131893917;

    private string() {
    }
  }
}
