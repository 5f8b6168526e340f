package com.squareup.giftcard;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int egiftcard_default_bg_color = 0x7f060124;
    public static final int egiftcard_design_border_color = 0x7f060125;

    private color() {
    }
  }

  public static final class dimen {
    public static final int egiftcard_design_border_size = 0x7f0701fd;

    private dimen() {
    }
  }

  public static final class string {
    public static final int cnp_invalid_credit_card_message = 0x7f1205e5;
    public static final int cnp_invalid_credit_card_title = 0x7f1205e6;
    public static final int cnp_invalid_gift_card_message = 0x7f1205e7;
    public static final int cnp_invalid_gift_card_title = 0x7f1205e8;

    private string() {
    }
  }
}
