package com.squareup.checkoutflow.emoney;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int emoney_brand_id = 0x7f120ca1;

    public static final int emoney_brand_id_activate_on_dashboard = 0x7f120ca2;

    public static final int emoney_brand_id_online_only = 0x7f120ca3;

    public static final int emoney_brand_quicpay = 0x7f120ca4;

    public static final int emoney_brand_quicpay_activate_on_dashboard = 0x7f120ca5;

    public static final int emoney_brand_quicpay_online_only = 0x7f120ca6;

    public static final int emoney_brand_suica = 0x7f120ca7;

    public static final int emoney_brand_suica_activate_on_dashboard = 0x7f120ca8;

    public static final int emoney_brand_suica_online_only = 0x7f120ca9;

    public static final int emoney_brand_suica_over_limit = 0x7f120caa;

    private string() {
    }
  }
}
