package com.squareup.instantdeposit.impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int instrument_changed_warning = 2131364408;
  }

  public static final class layout {
    private layout() {
    }

    public static final int instrument_changed_view = 2131559219;
  }

  public static final class string {
    private string() {
    }

    public static final int confirm_transfer = 2131887741;

    public static final int instrument_changed_message = 2131890095;

    public static final int instrument_changed_title = 2131890096;

    public static final int link_a_different_account = 2131890925;
  }
}
