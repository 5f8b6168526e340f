package com.squareup.activity;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int activity_applet_issue_refund_view = 2131362180;
    public static final int activity_applet_issue_refund_view_glyph_view = 2131362181;
    public static final int activity_applet_refund_tender_row_v2 = 2131362190;
    public static final int activity_applet_restock_on_itemized_refund_view = 2131362191;
    public static final int amount = 2131362341;
    public static final int amount_button = 2131362342;
    public static final int amount_container = 2131362347;
    public static final int bottom_panel = 2131362532;
    public static final int card_container = 2131362675;
    public static final int card_present_refund_view = 2131362687;
    public static final int cash_drawer_warning = 2131362740;
    public static final int checkbox = 2131362796;
    public static final int content_view = 2131362991;
    public static final int email_disclaimer = 2131363883;
    public static final int email_receipt_field = 2131363889;
    public static final int error_message_panel = 2131363970;
    public static final int fees_help = 2131364040;
    public static final int frame = 2131364093;
    public static final int gift_card_brand_with_unmasked_digits = 2131364140;
    public static final int gift_card_figure = 2131364151;
    public static final int gift_card_number = 2131364153;
    public static final int gift_card_refund_amount = 2131364160;
    public static final int glyph = 2131364182;
    public static final int help_text = 2131364238;
    public static final int inline_amount = 2131364384;
    public static final int issue_receipt_subtitle = 2131364504;
    public static final int issue_refund_errors_bar = 2131364506;
    public static final int issue_refund_view = 2131364507;
    public static final int items = 2131364542;
    public static final int items_button = 2131364544;
    public static final int items_container = 2131364545;
    public static final int items_taxes_and_discounts_help = 2131364549;
    public static final int name = 2131364971;
    public static final int note = 2131365041;
    public static final int notification_payment = 2131365057;
    public static final int partial_refunds_not_supported_helper = 2131365481;
    public static final int print_formal_receipt_button = 2131365702;
    public static final int print_receipt_button = 2131365710;
    public static final int reasons = 2131365868;
    public static final int receipt_digital_hint = 2131365881;
    public static final int refund_amount_editor = 2131365929;
    public static final int refund_amount_help = 2131365930;
    public static final int refund_amount_max = 2131365931;
    public static final int refund_amount_remaining = 2131365932;
    public static final int refund_cards_required = 2131365933;
    public static final int refund_error_action_button = 2131365934;
    public static final int refund_legal = 2131365935;
    public static final int refund_tax_information = 2131365940;
    public static final int refund_tender_row_radio_button = 2131365941;
    public static final int refund_to_gc_button = 2131365943;
    public static final int refund_to_gc_title = 2131365944;
    public static final int refund_to_gift_card_helper_text = 2131365945;
    public static final int refund_type_radio_group = 2131365947;
    public static final int refunded_items = 2131365948;
    public static final int refunded_items_container = 2131365949;
    public static final int refunded_items_title = 2131365950;
    public static final int restockable_items = 2131365990;
    public static final int sms_disclaimer = 2131366344;
    public static final int sms_receipt_field = 2131366348;
    public static final int switch_language_button = 2131366560;
    public static final int tender_name = 2131366627;
    public static final int tender_type = 2131366632;
    public static final int tender_type_vector = 2131366633;
    public static final int tenders = 2131366634;
    public static final int title = 2131366747;
    public static final int top_panel = 2131366787;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_applet_issue_receipt_view = 2131558457;
    public static final int activity_applet_issue_refund_done_view = 2131558458;
    public static final int activity_applet_issue_refund_view = 2131558459;
    public static final int activity_applet_refund_error_view = 2131558464;
    public static final int activity_applet_refund_itemizations_view = 2131558465;
    public static final int activity_applet_refund_tender_row = 2131558466;
    public static final int activity_applet_refund_tender_row_v2 = 2131558467;
    public static final int activity_applet_restock_on_itemized_refund_view = 2131558468;
    public static final int itemization_row = 2131559266;
    public static final int refund_to_gift_card_section = 2131559725;
    public static final int refund_to_section = 2131559726;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_gift_card_or_swipe = 2131886278;
    public static final int cash_drawer_warning_text = 2131887348;
    public static final int contactless_ready_to_tap = 2131887794;
    public static final int dialog_try_again = 2131888843;
    public static final int emoney_no_partial_refunds = 2131889336;
    public static final int exchange = 2131889605;
    public static final int exchange_with_reason = 2131889606;
    public static final int failed_restock_attempt = 2131889647;
    public static final int items_from_multiple_source_bills_warning = 2131890706;
    public static final int partial_refund_constrained = 2131892615;
    public static final int processing_payments_expiring_many = 2131893129;
    public static final int processing_payments_expiring_one = 2131893130;
    public static final int processing_payments_text = 2131893134;
    public static final int receipt_email = 2131893359;
    public static final int receipt_new = 2131893366;
    public static final int receipt_paper = 2131893368;
    public static final int receipt_paper_formal = 2131893369;
    public static final int receipt_reissue = 2131893370;
    public static final int receipt_sms = 2131893381;
    public static final int refund = 2131893471;
    public static final int refund_amount = 2131893472;
    public static final int refund_amount_help = 2131893473;
    public static final int refund_amount_max = 2131893474;
    public static final int refund_complete = 2131893478;
    public static final int refund_custom_amount = 2131893481;
    public static final int refund_failed = 2131893485;
    public static final int refund_fees = 2131893486;
    public static final int refund_felica_id = 2131893487;
    public static final int refund_felica_quicpay = 2131893488;
    public static final int refund_gift_card = 2131893489;
    public static final int refund_gift_card_credit_card_hint = 2131893490;
    public static final int refund_gift_card_help = 2131893491;
    public static final int refund_gift_card_hint = 2131893492;
    public static final int refund_gift_card_many_line_items = 2131893494;
    public static final int refund_gift_card_many_line_items_subtext = 2131893495;
    public static final int refund_gift_card_split_tender_hint = 2131893496;
    public static final int refund_help_text_url = 2131893497;
    public static final int refund_includes_taxes_and_discounts = 2131893499;
    public static final int refund_issue = 2131893501;
    public static final int refund_legal = 2131893503;
    public static final int refund_reason_other_hint = 2131893510;
    public static final int refund_reason_other_title = 2131893511;
    public static final int refund_select_all_items = 2131893514;
    public static final int refund_tap_contactless_card = 2131893518;
    public static final int refund_tax_help = 2131893521;
    public static final int refund_taxes_and_fees = 2131893522;
    public static final int refund_tender_type_and_amount = 2131893523;
    public static final int refund_with_max_amount_help = 2131893526;
    public static final int refund_with_max_amount_with_tax_info_help = 2131893527;
    public static final int refunded_amount = 2131893528;
    public static final int refunded_section_header = 2131893529;
    public static final int refunding = 2131893530;
    public static final int restock_items = 2131893614;
    public static final int restock_recoverable_failure_message = 2131893615;
    public static final int restock_select_all_items = 2131893616;
    public static final int restock_skip_restock = 2131893617;
    public static final int return_or_exchange = 2131893627;
    public static final int tip = 2131894699;
    public static final int tip_for_card = 2131894704;
    public static final int uppercase_amount_to_refund = 2131895039;
    public static final int uppercase_card_number = 2131895044;
    public static final int uppercase_exchange = 2131895073;
    public static final int uppercase_gift_card = 2131895078;
    public static final int uppercase_refund = 2131895133;
    public static final int uppercase_refund_failed = 2131895134;
    public static final int uppercase_refund_pending = 2131895135;
    public static final int uppercase_refund_reason = 2131895136;
    public static final int uppercase_refund_to = 2131895137;
    public static final int view_details = 2131895205;

    private string() {
    }
  }
}
