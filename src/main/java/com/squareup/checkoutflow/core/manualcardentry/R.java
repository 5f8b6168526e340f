package com.squareup.checkoutflow.core.manualcardentry;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int ce_card_number_hint_present_card = 2131887469;

    public static final int ce_card_number_hint_with_dip = 2131887470;

    public static final int ce_card_number_hint_with_dip_and_tap = 2131887471;

    public static final int ce_card_number_hint_with_only_dip_and_tap = 2131887472;

    public static final int ce_card_number_hint_with_only_swipe_and_dip = 2131887473;

    public static final int pay_card_title = 2131892693;

    public static final int swipe_only_hint = 2131894507;
  }
}
