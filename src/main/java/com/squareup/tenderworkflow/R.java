package com.squareup.tenderworkflow;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int confirm_and_pay_button_height = 2131165505;

    public static final int confirm_and_pay_button_text_size = 2131165506;

    public static final int split_tender_banner_height = 2131166960;

    public static final int split_tender_banner_text_size = 2131166961;

    public static final int split_tender_edit_amount_internal_padding = 2131166962;
  }

  public static final class id {
    private id() {
    }

    public static final int change_glyph = 2131362772;

    public static final int seller_cash_received_continue = 2131366253;

    public static final int seller_cash_received_subtitle = 2131366254;

    public static final int seller_cash_received_title = 2131366255;
  }

  public static final class layout {
    private layout() {
    }

    public static final int seller_cash_received_layout = 2131559793;
  }

  public static final class string {
    private string() {
    }

    public static final int card_on_file_charge_confirmation_body = 2131887200;

    public static final int payment_methods_prompt_nfc_enabled = 2131892723;

    public static final int payment_methods_prompt_swipe_or_dip = 2131892727;

    public static final int split_tender_total_amount = 2131894206;

    public static final int tender = 2131894628;
  }
}
