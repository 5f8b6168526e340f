package com.squareup.balance.transferin.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int add_money_card_image = 0x7f0800a5;
    public static final int add_money_check_image = 0x7f0800a6;

    private drawable() {
    }
  }

  public static final class string {
    public static final int add_amount_add_funding_source = 0x7f1200b4;
    public static final int add_amount_button_text = 0x7f1200b5;
    public static final int add_amount_help_text = 0x7f1200b6;
    public static final int add_amount_help_text_deposit_settings = 0x7f1200b7;
    public static final int add_amount_source = 0x7f1200b8;
    public static final int add_amount_success_message = 0x7f1200b9;
    public static final int add_amount_title = 0x7f1200ba;
    public static final int add_money_debit_card_required_message = 0x7f1200cc;
    public static final int add_money_debit_card_required_primary_button = 0x7f1200cd;
    public static final int add_money_debit_card_required_title = 0x7f1200ce;
    public static final int add_money_entry_check_deposit_description = 0x7f1200cf;
    public static final int add_money_entry_check_deposit_label = 0x7f1200d0;
    public static final int add_money_entry_debit_card_description = 0x7f1200d1;
    public static final int add_money_entry_debit_card_label = 0x7f1200d2;
    public static final int add_money_entry_message = 0x7f1200d3;
    public static final int add_money_loading_message = 0x7f1200d4;
    public static final int add_money_over_daily_check_limit = 0x7f1200d5;
    public static final int add_money_over_daily_deposit_limit = 0x7f1200d6;
    public static final int add_money_pending_card_message = 0x7f1200d7;
    public static final int add_money_pending_card_primary_button = 0x7f1200d8;
    public static final int add_money_pending_card_title = 0x7f1200d9;
    public static final int add_money_transfer_result_error_message = 0x7f1200dc;
    public static final int add_money_transfer_result_error_title = 0x7f1200dd;

    private string() {
    }
  }

  public static final class dimen {
    public static final int add_money_small_spacing = 0x7f070068;

    private dimen() {
    }
  }

  public static final class id {
    public static final int add_amount_button = 0x7f0a0198;
    public static final int add_amount_help_text = 0x7f0a0199;
    public static final int add_amount_input_field = 0x7f0a019a;
    public static final int add_amount_source = 0x7f0a019b;
    public static final int add_money_entry_check_deposit = 0x7f0a01a0;
    public static final int add_money_entry_debit = 0x7f0a01a1;
    public static final int add_money_over_limit_message_view = 0x7f0a01a3;
    public static final int over_daily_deposit_limit_message = 0x7f0a0e21;

    private id() {
    }
  }

  public static final class layout {
    public static final int add_amount_to_account = 0x7f0d004c;
    public static final int add_money_entry_screen_layout = 0x7f0d004d;
    public static final int add_money_over_limit_layout = 0x7f0d004e;

    private layout() {
    }
  }

  public static final class style {
    public static final int AddAmountValueButton = 0x7f130000;

    private style() {
    }
  }
}
