package com.squareup.ordercreation.settings.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int ordercreation_settings_enabled = 2131365188;

    public static final int ordercreation_settings_explanation = 2131365189;

    private id() {
    }
  }

  public static final class layout {
    public static final int order_creation_settings = 2131559508;

    private layout() {
    }
  }

  public static final class string {
    public static final int ordercreation_allow = 2131892038;

    public static final int ordercreation_allow_explanation = 2131892039;

    public static final int ordercreation_allow_explanation_link_text = 2131892040;

    public static final int ordercreation_settings_title = 2131892042;

    private string() {
    }
  }
}
