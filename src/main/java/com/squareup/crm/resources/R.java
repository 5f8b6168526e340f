package com.squareup.crm.resources;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int crm_cart_initials_background = 2131099845;
    public static final int crm_initials_background;
    public static final int crm_initials_foreground;

    static {
      crm_initials_background = 2131099846;
      crm_initials_foreground = 2131099847;
    }

    private color() {
    }
  }

  public static final class string {
    public static final int crm_add_customer_title;
    public static final int crm_add_to_sale;

    static {
      crm_add_customer_title = 2131888135;
      crm_add_to_sale = 2131888144;
    }

    private string() {
    }
  }
}
