package com.squareup.giftcard.activation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int giftcard_card_magstripe_swipe = 0x7f080277;

    private drawable() {
    }
  }

  public static final class id {
    public static final int card_container = 0x7f0a0373;
    public static final int cash_out_reason = 0x7f0a03ba;
    public static final int clear_balance_button = 0x7f0a043a;
    public static final int gc_add_value_button = 0x7f0a091d;
    public static final int gc_current_balance_label = 0x7f0a091e;
    public static final int gc_current_balance_value = 0x7f0a091f;
    public static final int gc_history_event_container = 0x7f0a0920;
    public static final int gc_history_row_amount = 0x7f0a0921;
    public static final int gc_history_row_date = 0x7f0a0922;
    public static final int gc_history_row_description = 0x7f0a0923;
    public static final int gift_card_balance_contents = 0x7f0a092b;
    public static final int gift_card_brand_with_unmasked_digits = 0x7f0a092c;
    public static final int gift_card_clear_balance_button = 0x7f0a092d;
    public static final int gift_card_clear_balance_contents = 0x7f0a092e;
    public static final int gift_card_clear_balance_progress_bar = 0x7f0a092f;
    public static final int gift_card_clear_reason_other_text = 0x7f0a0930;
    public static final int gift_card_clear_reason_title = 0x7f0a0931;
    public static final int gift_card_custom_amount_button = 0x7f0a0932;
    public static final int gift_card_custom_amount_container = 0x7f0a0933;
    public static final int gift_card_custom_amount_field = 0x7f0a0934;
    public static final int gift_card_figure = 0x7f0a0937;
    public static final int gift_card_history_contents = 0x7f0a0938;
    public static final int gift_card_number = 0x7f0a0939;
    public static final int gift_card_order_hint = 0x7f0a093c;
    public static final int gift_card_preset_amount_container = 0x7f0a093d;
    public static final int gift_card_progress_bar = 0x7f0a093e;
    public static final int gift_card_type_check_balance = 0x7f0a0941;
    public static final int gift_card_type_container = 0x7f0a0942;
    public static final int gift_card_type_egc = 0x7f0a0943;
    public static final int gift_card_type_physical = 0x7f0a0944;
    public static final int gift_card_type_swipe_helper_text = 0x7f0a0945;
    public static final int gift_card_type_swipe_image = 0x7f0a0946;
    public static final int invalid_gift_card = 0x7f0a0a45;
    public static final int lost_card_reason = 0x7f0a0b5f;
    public static final int other_reason = 0x7f0a0e19;
    public static final int reason_checkable_group = 0x7f0a0fe8;
    public static final int reset_card_reason = 0x7f0a105e;

    private id() {
    }
  }

  public static final class layout {
    public static final int gift_card_add_value_view = 0x7f0d02c0;
    public static final int gift_card_choose_type_view = 0x7f0d02c1;
    public static final int gift_card_clear_balance_view = 0x7f0d02c2;
    public static final int gift_card_history_header_row = 0x7f0d02c4;
    public static final int gift_card_history_row = 0x7f0d02c5;
    public static final int gift_card_history_view = 0x7f0d02c6;
    public static final int gift_card_lookup_view = 0x7f0d02c7;

    private layout() {
    }
  }

  public static final class string {
    public static final int duplicate_gift_card_message = 0x7f120b7b;
    public static final int gift_card_activation_hint = 0x7f120e58;
    public static final int gift_card_activity_header_caps = 0x7f120e59;
    public static final int gift_card_add_value = 0x7f120e5a;
    public static final int gift_card_add_value_uppercase = 0x7f120e5b;
    public static final int gift_card_check_balance = 0x7f120e5c;
    public static final int gift_card_choose_type_hint = 0x7f120e61;
    public static final int gift_card_clear_balance = 0x7f120e62;
    public static final int gift_card_clear_balance_amount = 0x7f120e63;
    public static final int gift_card_clear_balance_failure = 0x7f120e64;
    public static final int gift_card_clear_balance_reason_cash_out = 0x7f120e65;
    public static final int gift_card_clear_balance_reason_lost_gift_card = 0x7f120e66;
    public static final int gift_card_clear_balance_reason_other = 0x7f120e67;
    public static final int gift_card_clear_balance_reason_other_hint = 0x7f120e68;
    public static final int gift_card_clear_balance_reason_reset_gift_card = 0x7f120e69;
    public static final int gift_card_clear_balance_reason_title_caps = 0x7f120e6a;
    public static final int gift_card_clear_balance_warning = 0x7f120e6b;
    public static final int gift_card_current_balance_label = 0x7f120e6c;
    public static final int gift_card_custom_amount = 0x7f120e6d;
    public static final int gift_card_history_load_failure = 0x7f120e70;
    public static final int gift_card_invalid_subtitle = 0x7f120e71;
    public static final int gift_card_invalid_title = 0x7f120e72;
    public static final int gift_card_load = 0x7f120e73;
    public static final int gift_card_lookup_hint = 0x7f120e74;
    public static final int gift_card_name_balance_format = 0x7f120e75;
    public static final int gift_card_number_hint = 0x7f120e76;
    public static final int gift_card_number_hint_enter_card = 0x7f120e77;
    public static final int gift_card_sell_e_gift_card = 0x7f120e7c;
    public static final int gift_card_sell_physical_gift_card = 0x7f120e7d;
    public static final int gift_card_unsupported_message = 0x7f120e80;
    public static final int gift_card_unsupported_message_keyed = 0x7f120e81;

    private string() {
    }
  }
}
