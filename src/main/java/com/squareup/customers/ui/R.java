package com.squareup.customers.ui;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int receipt_sent_button_padding = 2131166772;
    public static final int receipt_sent_elevation = 2131166773;
    public static final int receipt_sent_gap = 2131166774;
    public static final int receipt_sent_gap_minus_button_padding = 2131166775;
    public static final int receipt_sent_padding = 2131166776;

    private dimen() {}
  }

  public static final class drawable {
    public static final int white_rounded_rectangle = 2131232524;

    private drawable() {}
  }

  public static final class id {
    public static final int checkout_receipt_sent_dismiss_label = 2131362838;
    public static final int checkout_receipt_sent_image_view = 2131362839;
    public static final int checkout_receipt_sent_label = 2131362840;

    private id() {}
  }

  public static final class layout {
    public static final int receipt_sent = 2131559715;

    private layout() {}
  }

  public static final class string {
    public static final int receipt_sent_content_description = 2131893372;
    public static final int receipt_sent_dismiss = 2131893373;

    private string() {}
  }
}
