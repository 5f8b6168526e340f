package com.squareup.checkoutflow.selecttender.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int payment_type_action_bar = 2131365553;

    public static final int payment_type_view = 2131365565;

    public static final int select_payment_up_button = 2131366233;

    public static final int split_tender_button = 2131366396;

    public static final int title = 2131366747;

    private id() {
    }
  }

  public static final class layout {
    public static final int select_tender_view = 2131559790;

    private layout() {
    }
  }

  public static final class string {
    public static final int close = 2131887585;

    public static final int select_tender_title = 2131893948;

    public static final int split_tender = 2131894179;

    private string() {
    }
  }
}
