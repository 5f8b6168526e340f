package com.squareup.ui.tender.legacy;

public final class R {
  private R() {
  }
  public static final class id {
    public static final int card_on_file_card_expired_text = 2131362681;

    public static final int card_on_file_card_name_number = 2131362682;

    public static final int card_on_file_charge_button = 2131362683;

    public static final int choose_card_on_file_cards = 2131362856;

    public static final int choose_card_on_file_cards_label = 2131362857;

    public static final int choose_card_on_file_help_text = 2131362858;

    public static final int choose_cof_customer_contact_list = 2131362859;

    public static final int choose_cof_customer_search_box = 2131362860;

    public static final int choose_cof_customer_search_message = 2131362861;

    public static final int choose_cof_customer_search_progress_bar = 2131362862;

    public static final int choose_gift_card_on_file = 2131362865;

    public static final int cnp_disabled_view = 2131362887;

    public static final int customer_cards_on_file = 2131363402;

    public static final int enter_card_number_or_swipe = 2131363960;

    public static final int gift_card_purchase_hint = 2131364159;

    public static final int next_button_wrapper = 2131365001;

    public static final int order_name_cardholder_name_status = 2131365160;

    public static final int order_name_fetch_progress = 2131365161;

    public static final int order_ticket_name_field = 2131365183;

    public static final int order_ticket_next = 2131365184;

    public static final int pay_third_party_amount = 2131365530;

    public static final int pay_third_party_card_view = 2131365531;

    public static final int pay_third_party_helper_text = 2131365532;

    public static final int pay_third_party_tender_button = 2131365533;

    public static final int swipe_only_warning = 2131366555;

    private id() {
    }

  }

  public static final class layout {
    public static final int card_on_file_offline_not_available = 2131558616;

    public static final int crm_choose_card_on_file_view = 2131558738;

    public static final int customer_card_on_file_row = 2131558864;

    public static final int customer_no_cards_on_file_row = 2131558866;

    public static final int gift_card_select_screen_view = 2131559112;

    public static final int pay_card_cnp_disabled_view = 2131559629;

    public static final int pay_card_on_file_card_row = 2131559630;

    public static final int pay_card_swipe_only_view = 2131559631;

    public static final int pay_third_party_card_view = 2131559640;

    public static final int payment_choose_card_on_file_customer_view_crm_v2 = 2131559643;

    public static final int tender_order_ticket_name_view = 2131559900;

    private layout() {
    }

  }

  public static final class string {
    public static final int add_other = 2131886304;

    public static final int add_other_type = 2131886305;

    public static final int card_on_file_action_bar_title = 2131887199;

    public static final int card_on_file_charge_confirmation_body_with_type = 2131887201;

    public static final int crm_cardonfile_not_available_offline = 2131888193;

    public static final int customer_cards_on_file = 2131888609;

    public static final int customer_gift_card_on_file = 2131888611;

    public static final int customer_no_cards_on_file = 2131888612;

    public static final int customer_no_cards_on_file_help_text = 2131888613;

    public static final int customer_no_gift_cards_on_file = 2131888615;

    public static final int gift_card_enter_or_swipe = 2131889774;

    public static final int gift_card_on_file_action_bar_title = 2131889785;

    public static final int gift_card_order_url = 2131889786;

    public static final int kitchen_printing_cardholder_name_swipe = 2131890739;

    public static final int kitchen_printing_cardholder_name_swipe_or_insert = 2131890740;

    public static final int kitchen_printing_price_name_pattern = 2131890773;

    public static final int manual_card_entry = 2131891215;

    public static final int offline_mode_transaction_limit_title = 2131891683;

    public static final int pay_card_card_on_file_url = 2131892682;

    public static final int pay_card_on_file_title = 2131892691;

    public static final int pay_card_swipe_title = 2131892692;

    public static final int pay_gift_card_purchase_hint = 2131892700;

    public static final int payment_type_other = 2131892804;

    public static final int payment_type_other_tablet = 2131892805;

    public static final int reader_sdk_swipe_card = 2131893289;

    public static final int reader_sdk_swipe_dip_or_tap_card = 2131893290;

    public static final int reader_sdk_swipe_or_dip_card = 2131893291;

    public static final int record_payment = 2131893406;

    public static final int record_payment_action_label = 2131893407;

    public static final int split_tender_secondary_button = 2131894205;

    public static final int swipe_credit_card = 2131894499;

    public static final int uppercase_cards_on_file = 2131895046;

    public static final int uppercase_gift_card_on_file = 2131895079;

    public static final int uppercase_other = 2131895115;

    private string() {
    }

  }

}
