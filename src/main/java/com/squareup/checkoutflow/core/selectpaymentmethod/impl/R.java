package com.squareup.checkoutflow.core.selectpaymentmethod.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int tender_option_button_height = 2131167053;
    public static final int payment_options_swipe_insert_tap = 2131166695;
    public static final int payment_type_icon_size = 2131166715;
    public static final int payment_options_row_text_size = 2131166692;
    public static final int payment_options_scroll_view_shadow_length = 2131166693;
    public static final int payment_options_container_margin_bottom = 2131166687;
    private dimen() {
    }
  }

  public static final class id {
    public static final int cash_option_custom = 2131362745;
    public static final int nfc_prompt = 2131365003;
    public static final int select_method_transaction_total = 2131366223;
    public static final int action_button = 2131362147;
    public static final int split_tender_button = 2131366396;
    public static final int split_tender_transaction_total = 2131366406;
    public static final int swipe_insert_tap_prompt = 2131366554;
    public static final int payment_type_options_scroll_view = 2131365560;
    public static final int payment_type_status_header = 2131365561;
    public static final int payment_type_action_bar = 2131365553;
    public static final int payment_type_icon = 2131365557;
    public static final int scrollView = 2131366150;
    public static final int payment_type_view = 2131365565;
    public static final int payment_type_more_view = 2131365559;
    public static final int select_payment_container = 2131366232;
    public static final int select_payment_up_button = 2131366233;
    public static final int no_cards_on_file = 2131365008;
    private id() {
    }
  }

  public static final class layout {
    public static final int customer_card_on_file = 2131558863;
    public static final int customer_no_cards_on_file = 2131558865;
    public static final int payment_cash_options_view = 2131559642;
    public static final int tender_options_view = 2131559899;
    public static final int payment_type_layout = 2131559659;
    public static final int payment_type_more_layout = 2131559660;
    public static final int select_method_content_layout = 2131559783;
    private layout() {
    }
  }

  public static final class string {
    public static final int contactless_payment_methods_available_after_tip = 2131887783;
    public static final int card_on_file_charge_confirmation_body = 2131887200;
    public static final int current_customer_cards_on_file = 2131888571;
    public static final int payment_prompt_choose_option = 2131892736;
    public static final int split_tender = 2131894179;
    public static final int payment_type_above_maximum_card = 2131892787;
    public static final int contactless_payment_methods_not_ready = 2131887784;
    public static final int manual_credit_card_entry = 2131891216;
    public static final int current_customer_cards_on_file_offline_mode = 2131888572;
    public static final int contactless_payment_methods_ready = 2131887785;
    public static final int manual_gift_card_entry = 2131891221;
    public static final int record_card_payment = 2131893402;
    public static final int payment_type_below_minimum_card = 2131892794;
    public static final int record_payment_amount = 2131893408;
    public static final int split_tender_warning_ok = 2131894210;
    public static final int payment_prompt_ecr = 2131892738;
    public static final int new_card = 2131891536;
    public static final int keep = 2131890721;
    public static final int accept_cash = 2131886115;
    public static final int payment_prompt_no_payment_options = 2131892743;
    public static final int payment_prompt_all_options = 2131892733;
    public static final int invoice_offline_mode = 2131890306;
    public static final int split_tender_unavailable_title = 2131894209;
    public static final int payment_prompt_swipe = 2131892744;
    public static final int contactless_payment_methods_ready_show_contactless_row = 2131887787;
    public static final int secondary_payment_title_amount = 2131893900;
    public static final int pay_cash_custom_button = 2131892694;
    public static final int payment_prompt_insert = 2131892740;
    public static final int more = 2131891458;
    public static final int confirm_collect_cash_message = 2131887721;
    public static final int payment_prompt_choose_option_x2 = 2131892737;
    public static final int back = 2131886564;
    public static final int payment_prompt_all_options_single_message = 2131892734;
    public static final int cancel_transaction = 2131887045;
    public static final int manual_gift_card_entry_offline_mode = 2131891222;
    public static final int cancel_split_tender_transaction_title = 2131887035;
    public static final int cancel_split_tender_transaction_message = 2131887034;
    public static final int invoice_unavailable_for_split_tender = 2131890419;
    public static final int contactless_payment_methods_ready_ecr_supported = 2131887786;
    public static final int split_tender_total_subtitle = 2131894207;
    public static final int payment_prompt_insert_single_message = 2131892742;
    public static final int split_tender_unavailable_message = 2131894208;
    public static final int confirm_collect_cash_title = 2131887722;
    public static final int invoice_unavailable_for_exchanges = 2131890417;
    public static final int payment_prompt_insert_and_tap = 2131892741;
    public static final int split_tender_again = 2131894180;
    public static final int split_tender_edit_split = 2131894198;
    public static final int payment_methods_prompt_offline_mode_help_text = 2131892726;
    public static final int payment_type_above_maximum_card_offline = 2131892788;
    public static final int payment_prompt_swipe_and_insert = 2131892745;
    public static final int customer_card_on_file_offline_mode = 2131888608;
    public static final int invoice_unavailable_for_order = 2131890418;
    public static final int payment_methods_prompt_nfc_not_enabled = 2131892724;
    public static final int payment_prompt_ecr_and_swipe = 2131892739;
    public static final int customer_no_cards_on_file_v2 = 2131888614;
    public static final int customer_card_on_file = 2131888607;
    public static final int customer_number_of_cards_on_file_many = 2131888616;
    public static final int customer_number_of_cards_on_file_one = 2131888617;
    public static final int payment_type_contactless_row_phone = 2131892801;
    public static final int manual_credit_card_entry_offline_mode = 2131891217;
    public static final int connect_reader_offline_instruction = 2131887749;
    private string() {
    }
  }
}
