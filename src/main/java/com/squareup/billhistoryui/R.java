package com.squareup.billhistoryui;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int instant_transfer_button_text_blue = 0x7f0601ea;

    public static final int instant_transfer_button_text_white = 0x7f0601eb;

    public static final int transaction_details_tender_customer_name = 0x7f0604d1;

    public static final int transactions_history_divider = 0x7f0604d2;

    public static final int transactions_history_header_background = 0x7f0604d3;

    public static final int transactions_history_row_subtitle = 0x7f0604d4;

    public static final int transactions_history_search_bar_icon = 0x7f0604d5;

    public static final int transactions_history_search_bar_tap_disabled_text = 0x7f0604d6;

    public static final int transactions_history_search_bar_tap_enabled_text = 0x7f0604d7;

    public static final int transactions_history_search_bar_text = 0x7f0604d8;

    public static final int transactions_history_search_bar_text_hint = 0x7f0604d9;

    public static final int transactions_history_top_message_panel_message_text = 0x7f0604da;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int activity_applet_list_top_message_panel_horizontal_padding = 0x7f070059;

    public static final int activity_applet_list_top_message_panel_message_text_size = 0x7f07005a;

    public static final int activity_applet_list_top_message_panel_tap_state_message_top_padding = 0x7f07005b;

    public static final int activity_applet_list_top_message_panel_title_bottom_padding = 0x7f07005c;

    public static final int activity_applet_list_top_message_panel_title_text_size = 0x7f07005d;

    public static final int activity_applet_list_top_message_panel_vertical_padding = 0x7f07005e;

    public static final int activity_applet_sticky_header_height = 0x7f07005f;

    public static final int activity_applet_sticky_header_padding = 0x7f070060;

    public static final int bill_history_detail_empty_view_spacing_between_icon_and_text = 0x7f0700ac;

    public static final int bill_history_detail_tender_cashier_row_top_padding = 0x7f0700ad;

    public static final int bill_history_detail_tender_customer_circle_diameter = 0x7f0700ae;

    public static final int bill_history_detail_tender_customer_circle_margin_end = 0x7f0700af;

    public static final int bill_history_detail_tender_customer_circle_vertical_padding = 0x7f0700b0;

    public static final int bill_history_detail_tender_customer_initials = 0x7f0700b1;

    public static final int bill_history_detail_tender_customer_name = 0x7f0700b2;

    public static final int bulk_settle_button_badge_center_offset = 0x7f0700bc;

    public static final int bulk_settle_tender_row_amount_width = 0x7f0700bd;

    public static final int bulk_settle_tender_row_field_spacing = 0x7f0700be;

    public static final int bulk_settle_tender_row_receipt_number_width = 0x7f0700bf;

    public static final int bulk_settle_tender_row_time_width = 0x7f0700c0;

    public static final int instant_deposits_progress_bar = 0x7f070281;

    public static final int transactions_history_after_search_bar_icon_padding = 0x7f070799;

    public static final int transactions_history_before_search_bar_icon_margin = 0x7f07079b;

    public static final int transactions_history_divider = 0x7f07079c;

    public static final int transactions_history_divider_offset = 0x7f07079d;

    public static final int transactions_history_header_bottom_padding = 0x7f07079e;

    public static final int transactions_history_header_height = 0x7f07079f;

    public static final int transactions_history_header_horizontal_padding = 0x7f0707a0;

    public static final int transactions_history_header_text_size = 0x7f0707a1;

    public static final int transactions_history_header_top_padding = 0x7f0707a2;

    public static final int transactions_history_list_row_height = 0x7f0707a3;

    public static final int transactions_history_list_row_horizontal_padding = 0x7f0707a4;

    public static final int transactions_history_list_row_subtitle_text_size = 0x7f0707a5;

    public static final int transactions_history_list_row_title_bottom_padding = 0x7f0707a6;

    public static final int transactions_history_list_row_title_text_size = 0x7f0707a7;

    public static final int transactions_history_list_row_value_text_size = 0x7f0707a8;

    public static final int transactions_history_search_bar_height = 0x7f0707a9;

    public static final int transactions_history_search_bar_magnifying_glass_icon_large_height = 0x7f0707aa;

    public static final int transactions_history_search_bar_magnifying_glass_icon_large_width = 0x7f0707ab;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int badge_expiring = 0x7f0800bb;

    public static final int badge_expiring_selected = 0x7f0800bc;

    public static final int badge_offline_payment_failure = 0x7f0800bd;

    public static final int badge_offline_payment_failure_selected = 0x7f0800be;

    public static final int badge_pending = 0x7f0800bf;

    public static final int badge_pending_actionbar = 0x7f0800c0;

    public static final int badge_pending_actionbar_pressed = 0x7f0800c1;

    public static final int bill_details_empty_state_icon = 0x7f0800ec;

    public static final int bill_details_tender_customer_circle = 0x7f0800ed;

    public static final int instant_transfer_button_background_blue = 0x7f08035c;

    public static final int instant_transfer_button_background_white = 0x7f08035d;

    public static final int magnifying_glass = 0x7f08038c;

    public static final int selector_badge_pending_actionbar = 0x7f08062d;

    public static final int selector_payment_badge_expiring = 0x7f080630;

    public static final int selector_payment_badge_failure = 0x7f080631;

    public static final int selector_payment_badge_pending = 0x7f080632;

    public static final int transactions_applet_row_bottom_border = 0x7f0806b1;

    public static final int transactions_history_list_header_row_background = 0x7f0806b2;

    public static final int transactions_history_list_row_divider = 0x7f0806b3;
  }

  public static final class id {
    private id() {
    }

    public static final int activity_applet_bulk_adjust_badge = 0x7f0a0182;

    public static final int activity_applet_bulk_adjust_button_glyph = 0x7f0a0183;

    public static final int activity_applet_list_center_message_panel = 0x7f0a0186;

    public static final int activity_applet_list_top_message_panel = 0x7f0a0187;

    public static final int activity_applet_list_top_message_panel_deprecated = 0x7f0a0188;

    public static final int activity_applet_list_top_message_panel_message = 0x7f0a0189;

    public static final int activity_applet_list_top_message_panel_tap_state_message = 0x7f0a018a;

    public static final int activity_applet_list_top_message_panel_title = 0x7f0a018b;

    public static final int activity_applet_receipt_content = 0x7f0a018c;

    public static final int activity_applet_receipt_message_panel = 0x7f0a018d;

    public static final int activity_applet_search_clickable_text = 0x7f0a0190;

    public static final int activity_applet_search_message = 0x7f0a0191;

    public static final int bill_details_loading_panel = 0x7f0a02c4;

    public static final int bill_history_detail_empty_view_container = 0x7f0a02c5;

    public static final int bill_history_loyalty_section_row_subtitle = 0x7f0a02c6;

    public static final int bill_history_loyalty_section_row_title = 0x7f0a02c7;

    public static final int bill_history_loyalty_section_row_value = 0x7f0a02c8;

    public static final int bill_history_loyalty_section_title = 0x7f0a02c9;

    public static final int bill_history_view = 0x7f0a02ca;

    public static final int bill_history_view_content = 0x7f0a02cb;

    public static final int bill_history_view_loading_panel = 0x7f0a02cc;

    public static final int bulk_adjust_content = 0x7f0a02f8;

    public static final int bulk_adjust_focused_spacer = 0x7f0a02f9;

    public static final int bulk_adjust_glyph_message = 0x7f0a02fa;

    public static final int bulk_adjust_loading = 0x7f0a02fb;

    public static final int bulk_adjust_primary_button = 0x7f0a02fc;

    public static final int bulk_adjust_quicktip_editor = 0x7f0a02fd;

    public static final int bulk_adjust_search = 0x7f0a02fe;

    public static final int bulk_adjust_secondary_button = 0x7f0a02ff;

    public static final int bulk_adjust_sort_amount = 0x7f0a0300;

    public static final int bulk_adjust_sort_employee = 0x7f0a0301;

    public static final int bulk_adjust_sort_options = 0x7f0a0302;

    public static final int bulk_adjust_sort_time = 0x7f0a0303;

    public static final int bulk_adjust_tender_amount = 0x7f0a0304;

    public static final int bulk_adjust_tender_employee_name = 0x7f0a0305;

    public static final int bulk_adjust_tender_receipt_number = 0x7f0a0306;

    public static final int bulk_adjust_tender_row_total = 0x7f0a0307;

    public static final int bulk_adjust_tender_time_with_employee_name = 0x7f0a0308;

    public static final int bulk_adjust_tender_time_with_no_employee_name = 0x7f0a0309;

    public static final int bulk_adjust_tenders_list = 0x7f0a030a;

    public static final int bulk_adjust_tenders_list_container = 0x7f0a030b;

    public static final int bulk_adjust_time_and_employee_name_container = 0x7f0a030c;

    public static final int bulk_adjust_up_button = 0x7f0a030d;

    public static final int bulk_adjust_up_text = 0x7f0a030e;

    public static final int bulk_adjust_view_all_button = 0x7f0a030f;

    public static final int bulk_adjust_view_all_container = 0x7f0a0310;

    public static final int bulk_settle_header = 0x7f0a0311;

    public static final int button_container = 0x7f0a0329;

    public static final int circle = 0x7f0a0437;

    public static final int circle_initials_text = 0x7f0a0438;

    public static final int crm_customer_display_name = 0x7f0a053b;

    public static final int customer_row = 0x7f0a0660;

    public static final int customer_row_container = 0x7f0a0661;

    public static final int fee_amount = 0x7f0a08bf;

    public static final int fee_container = 0x7f0a08c0;

    public static final int fee_learn_more = 0x7f0a08c1;

    public static final int fee_rate = 0x7f0a08c2;

    public static final int fee_section_container = 0x7f0a08c3;

    public static final int fee_section_title = 0x7f0a08c4;

    public static final int fee_total = 0x7f0a08c5;

    public static final int free_processing = 0x7f0a0902;

    public static final int free_processing_container = 0x7f0a0903;

    public static final int free_processing_learn_more = 0x7f0a0904;

    public static final int gross = 0x7f0a0967;

    public static final int header_text_view = 0x7f0a0987;

    public static final int instant_deposit_button = 0x7f0a0a24;

    public static final int instant_deposit_container = 0x7f0a0a25;

    public static final int instant_deposit_hint = 0x7f0a0a26;

    public static final int instant_deposit_progress = 0x7f0a0a27;

    public static final int instant_deposits_done_button = 0x7f0a0a28;

    public static final int instant_deposits_glyph_message = 0x7f0a0a29;

    public static final int instant_deposits_learn_more_button = 0x7f0a0a2a;

    public static final int instant_deposits_progress = 0x7f0a0a2e;

    public static final int issue_refund_button = 0x7f0a0a99;

    public static final int items_title = 0x7f0a0ac6;

    public static final int label = 0x7f0a0aea;

    public static final int loading_panel = 0x7f0a0b47;

    public static final int loyalty_container = 0x7f0a0b6c;

    public static final int net = 0x7f0a0c7c;

    public static final int old_receipt_detail_fee_container = 0x7f0a0cdc;

    public static final int print_gift_receipt_button = 0x7f0a0f47;

    public static final int receipt_detail_add_tip_button = 0x7f0a0fee;

    public static final int receipt_detail_adjust_tips_section = 0x7f0a0fef;

    public static final int receipt_detail_fee_container = 0x7f0a0ff0;

    public static final int receipt_detail_items_container = 0x7f0a0ff1;

    public static final int receipt_detail_quicktip_editor = 0x7f0a0ff2;

    public static final int receipt_detail_tax_breakdown_container = 0x7f0a0ff3;

    public static final int receipt_detail_tax_breakdown_eu_headers = 0x7f0a0ff4;

    public static final int receipt_detail_tax_breakdown_rest_of_world_headers = 0x7f0a0ff5;

    public static final int receipt_detail_tender_tip_title = 0x7f0a0ff6;

    public static final int receipt_detail_total_container = 0x7f0a0ff7;

    public static final int receipt_details_view_animator = 0x7f0a0ff8;

    public static final int receipt_list_row_amount = 0x7f0a0ffa;

    public static final int receipt_list_row_color_strip = 0x7f0a0ffb;

    public static final int receipt_list_row_subtitle = 0x7f0a0ffc;

    public static final int receipt_list_row_thumbnail = 0x7f0a0ffd;

    public static final int receipt_list_row_title_and_quantity = 0x7f0a0ffe;

    public static final int receipt_list_row_title_and_subtitle_container = 0x7f0a0fff;

    public static final int refund_past_deadline = 0x7f0a1030;

    public static final int refund_title = 0x7f0a1036;

    public static final int refunds_container = 0x7f0a103f;

    public static final int related_bill_container = 0x7f0a1041;

    public static final int related_bill_employee = 0x7f0a1042;

    public static final int related_bill_timestamp = 0x7f0a1043;

    public static final int reprint_ticket_button = 0x7f0a1058;

    public static final int sales_history_view = 0x7f0a10a3;

    public static final int select_gift_receipt_tender_view = 0x7f0a114d;

    public static final int select_receipt_tender_view = 0x7f0a115b;

    public static final int select_refund_tenders_container = 0x7f0a115c;

    public static final int send_receipt_button = 0x7f0a1175;

    public static final int status_container = 0x7f0a1273;

    public static final int status_message = 0x7f0a1278;

    public static final int status_title = 0x7f0a127a;

    public static final int swipe_refresh = 0x7f0a129c;

    public static final int tax = 0x7f0a12c9;

    public static final int tender_employee = 0x7f0a12e1;

    public static final int tender_employee_deprecated = 0x7f0a12e2;

    public static final int tender_section_tax_breakdown_container = 0x7f0a12e4;

    public static final int tender_section_total_container = 0x7f0a12e5;

    public static final int tender_timestamp = 0x7f0a12e7;

    public static final int tender_type = 0x7f0a12e8;

    public static final int tenders_container = 0x7f0a12ec;

    public static final int ticket_note = 0x7f0a1325;

    public static final int tip_amount_editor = 0x7f0a134d;

    public static final int tip_option_custom = 0x7f0a1354;

    public static final int tip_options_view = 0x7f0a1355;

    public static final int total_title = 0x7f0a1389;

    public static final int transactions_history_animator = 0x7f0a1396;

    public static final int transactions_history_list = 0x7f0a1397;

    public static final int transactions_history_search_bar = 0x7f0a1398;

    public static final int transactions_search_field = 0x7f0a1399;

    public static final int upsell_transaction = 0x7f0a142b;
  }

  public static final class integer {
    private integer() {
    }

    public static final int receipt_auto_finish_delay_millis = 0x7f0b0053;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_applet_bill_history_detail_view = 0x7f0d002e;

    public static final int activity_applet_bill_history_view = 0x7f0d002f;

    public static final int activity_applet_bill_history_view_loyalty_section = 0x7f0d0030;

    public static final int activity_applet_bulk_adjust_button = 0x7f0d0031;

    public static final int activity_applet_bulk_adjust_header_row = 0x7f0d0032;

    public static final int activity_applet_bulk_adjust_sort_row = 0x7f0d0033;

    public static final int activity_applet_bulk_adjust_tender_row = 0x7f0d0034;

    public static final int activity_applet_bulk_adjust_view = 0x7f0d0035;

    public static final int activity_applet_bulk_adjust_view_all_row = 0x7f0d0036;

    public static final int activity_applet_instant_deposit_row_list = 0x7f0d0037;

    public static final int activity_applet_instant_deposit_row_sidebar = 0x7f0d0038;

    public static final int activity_applet_list_header_padding_row = 0x7f0d003c;

    public static final int activity_applet_list_header_row = 0x7f0d003d;

    public static final int activity_applet_list_row = 0x7f0d003e;

    public static final int activity_applet_quicktip_editor = 0x7f0d003f;

    public static final int activity_applet_select_gift_receipt_tender_view = 0x7f0d0045;

    public static final int activity_applet_select_receipt_tender_view = 0x7f0d0046;

    public static final int activity_applet_select_refund_tender_view = 0x7f0d0047;

    public static final int activity_applet_sidebar_search_message = 0x7f0d0048;

    public static final int activity_applet_tip_options_view = 0x7f0d0049;

    public static final int activity_applet_transactions_history_list = 0x7f0d004a;

    public static final int activity_applet_transactions_history_view = 0x7f0d004b;

    public static final int bill_history_entry_row_contents = 0x7f0d0095;

    public static final int bill_history_fee_section = 0x7f0d0096;

    public static final int bill_history_fee_section_old = 0x7f0d0097;

    public static final int bill_history_items_section = 0x7f0d0098;

    public static final int bill_history_related_bill_section = 0x7f0d0099;

    public static final int bill_history_related_bill_section_header = 0x7f0d009a;

    public static final int bill_history_tax_breakdown_row = 0x7f0d009b;

    public static final int bill_history_tax_breakdown_section = 0x7f0d009c;

    public static final int bill_history_tax_breakdown_section_eu_vat = 0x7f0d009d;

    public static final int bill_history_tender_section = 0x7f0d009e;

    public static final int bill_history_tender_section_customer_row = 0x7f0d009f;

    public static final int bill_history_tender_section_header = 0x7f0d00a0;

    public static final int bill_history_total_section = 0x7f0d00a1;

    public static final int instant_deposits_result_view = 0x7f0d0332;

    public static final int receipt_detail_adjust_tip_row = 0x7f0d0520;

    public static final int receipt_detail_adjust_tip_row_contents = 0x7f0d0521;

    public static final int transactions_history_list_header_row = 0x7f0d061d;

    public static final int transactions_history_list_row = 0x7f0d061e;

    public static final int transactions_history_sidebar_list_row = 0x7f0d061f;
  }

  public static final class string {
    private string() {
    }

    public static final int activity_applet_custom_tip = 0x7f120094;

    public static final int activity_applet_load_all_activity = 0x7f120095;

    public static final int activity_applet_network_error_message = 0x7f120096;

    public static final int activity_applet_network_error_title = 0x7f120097;

    public static final int activity_applet_no_payments_message = 0x7f120098;

    public static final int activity_applet_no_payments_title = 0x7f120099;

    public static final int activity_applet_no_previous_transactions_message = 0x7f12009a;

    public static final int activity_applet_no_previous_transactions_title = 0x7f12009b;

    public static final int activity_applet_search_dip = 0x7f12009c;

    public static final int activity_applet_search_dip_tap = 0x7f12009d;

    public static final int activity_applet_search_no_network_connection = 0x7f12009e;

    public static final int activity_applet_search_no_payments_message = 0x7f12009f;

    public static final int activity_applet_search_no_payments_title = 0x7f1200a0;

    public static final int activity_applet_search_no_payments_title_deprecated = 0x7f1200a1;

    public static final int activity_applet_search_none = 0x7f1200a2;

    public static final int activity_applet_search_swipe = 0x7f1200a3;

    public static final int activity_applet_search_swipe_dip = 0x7f1200a4;

    public static final int activity_applet_search_swipe_dip_tap = 0x7f1200a5;

    public static final int activity_applet_search_swipe_tap = 0x7f1200a6;

    public static final int activity_applet_search_tap = 0x7f1200a7;

    public static final int activity_applet_search_with_card_reader = 0x7f1200a8;

    public static final int activity_applet_search_without_card_reader = 0x7f1200a9;

    public static final int activity_applet_search_x2_swipe_dip = 0x7f1200aa;

    public static final int activity_applet_search_x2_swipe_dip_tap = 0x7f1200ab;

    public static final int activity_applet_tap_disabled = 0x7f1200ac;

    public static final int activity_applet_tap_enabled = 0x7f1200ad;

    public static final int add_tip = 0x7f1200ed;

    public static final int add_tip_button = 0x7f1200ee;

    public static final int additional_tip = 0x7f120102;

    public static final int awaiting_tip = 0x7f1201e2;

    public static final int bill_history_cashier_employee_name = 0x7f120251;

    public static final int bill_history_empty_view_with_dip_card_reader = 0x7f120252;

    public static final int bill_history_empty_view_with_swipe_and_dip_card_readers = 0x7f120253;

    public static final int bill_history_empty_view_with_swipe_card_reader = 0x7f120254;

    public static final int bill_history_empty_view_without_card_reader = 0x7f120255;

    public static final int bill_history_loyalty_earned = 0x7f120256;

    public static final int bill_history_loyalty_earned_reward_plural = 0x7f120257;

    public static final int bill_history_loyalty_earned_reward_single = 0x7f120258;

    public static final int bill_history_loyalty_earned_singular = 0x7f120259;

    public static final int bill_history_loyalty_earned_zero = 0x7f12025a;

    public static final int bill_history_loyalty_enrolled_in_loyalty = 0x7f12025b;

    public static final int bill_history_loyalty_title_uppercase = 0x7f12025c;

    public static final int bill_history_loyalty_zero_earned_reason_buyer_declined = 0x7f12025d;

    public static final int bill_history_loyalty_zero_earned_reason_client_disabled_loyalty = 0x7f12025e;

    public static final int bill_history_loyalty_zero_earned_reason_missing_loyalty_info = 0x7f12025f;

    public static final int bill_history_loyalty_zero_earned_reason_not_yet_subscribed = 0x7f120260;

    public static final int bill_history_loyalty_zero_earned_reason_offline_mode = 0x7f120261;

    public static final int bill_history_loyalty_zero_earned_reason_purchase_did_not_qualify = 0x7f120262;

    public static final int bill_history_loyalty_zero_earned_reason_returned_from_loyalty_screen = 0x7f120263;

    public static final int bill_history_loyalty_zero_earned_reason_returned_from_receipt_screen = 0x7f120264;

    public static final int bill_history_loyalty_zero_earned_reason_skipped_screen = 0x7f120265;

    public static final int bill_history_loyalty_zero_earned_reason_spend_too_low = 0x7f120266;

    public static final int bulk_save_failed_body_many = 0x7f120283;

    public static final int bulk_save_failed_body_one = 0x7f120284;

    public static final int bulk_settle_add_tips_title = 0x7f120285;

    public static final int bulk_settle_button_hint = 0x7f120286;

    public static final int bulk_settle_confirm_settle_button = 0x7f120287;

    public static final int bulk_settle_finish_unsaved_changes = 0x7f120288;

    public static final int bulk_settle_finish_unsaved_changes_discard = 0x7f120289;

    public static final int bulk_settle_finish_unsaved_keep_editing = 0x7f12028a;

    public static final int bulk_settle_finish_unsettled_body_many = 0x7f12028b;

    public static final int bulk_settle_finish_unsettled_body_one = 0x7f12028c;

    public static final int bulk_settle_finish_unsettled_discard_changes = 0x7f12028d;

    public static final int bulk_settle_finish_unsettled_discard_tips_many = 0x7f12028e;

    public static final int bulk_settle_finish_unsettled_discard_tips_one = 0x7f12028f;

    public static final int bulk_settle_finish_unsettled_title_many = 0x7f120290;

    public static final int bulk_settle_finish_unsettled_title_one = 0x7f120291;

    public static final int bulk_settle_no_payments = 0x7f120292;

    public static final int bulk_settle_receipt_number = 0x7f120293;

    public static final int bulk_settle_search_hint = 0x7f120294;

    public static final int bulk_settle_settle_button_nonzero = 0x7f120295;

    public static final int bulk_settle_settle_button_zero = 0x7f120296;

    public static final int bulk_settle_settle_failed_body_many = 0x7f120297;

    public static final int bulk_settle_settle_failed_body_one = 0x7f120298;

    public static final int bulk_settle_tender_row_total = 0x7f120299;

    public static final int bulk_settle_tender_row_total_with_percentage = 0x7f12029a;

    public static final int bulk_settle_uppercase_header_all_tips = 0x7f12029b;

    public static final int bulk_settle_uppercase_header_your_tips = 0x7f12029c;

    public static final int bulk_settle_uppercase_sort_amount = 0x7f12029d;

    public static final int bulk_settle_uppercase_sort_employee = 0x7f12029e;

    public static final int bulk_settle_uppercase_sort_time = 0x7f12029f;

    public static final int bulk_settle_view_all_button = 0x7f1202a0;

    public static final int buyer_send_receipt_email = 0x7f12036b;

    public static final int buyer_send_receipt_printed = 0x7f12036c;

    public static final int buyer_send_receipt_text = 0x7f12036e;

    public static final int card_entry_method_card_on_file = 0x7f120444;

    public static final int card_entry_method_inserted = 0x7f120445;

    public static final int card_entry_method_keyed = 0x7f120446;

    public static final int card_entry_method_other = 0x7f120447;

    public static final int card_entry_method_swiped = 0x7f120448;

    public static final int card_entry_method_tapped = 0x7f120449;

    public static final int card_info = 0x7f120451;

    public static final int cart_fulfillment_already_exists_error_message = 0x7f1204c4;

    public static final int cart_fulfillment_already_exists_title = 0x7f1204c5;

    public static final int collected_by = 0x7f1205e9;

    public static final int comp_reason_attributed = 0x7f120617;

    public static final int comp_reason_default = 0x7f120618;

    public static final int diagnostics_logged = 0x7f120ac6;

    public static final int employee_name = 0x7f120d02;

    public static final int fee_amount = 0x7f120e04;

    public static final int fee_amount_details = 0x7f120e05;

    public static final int fee_dialog_message_cnp = 0x7f120e06;

    public static final int fee_dialog_message_cp = 0x7f120e07;

    public static final int fee_dialog_message_generic = 0x7f120e08;

    public static final int fee_dialog_negative_button = 0x7f120e09;

    public static final int fee_dialog_positive_button = 0x7f120e0a;

    public static final int fee_dialog_title_cnp = 0x7f120e0b;

    public static final int fee_dialog_title_cp = 0x7f120e0c;

    public static final int fee_dialog_title_generic = 0x7f120e0d;

    public static final int fee_learn_more = 0x7f120e0e;

    public static final int fee_rate = 0x7f120e0f;

    public static final int fee_total_amount = 0x7f120e10;

    public static final int fee_transparency_free_processing_amount = 0x7f120e11;

    public static final int fee_transparency_learn_more_fees = 0x7f120e12;

    public static final int fee_transparency_learn_more_free_processing = 0x7f120e13;

    public static final int fee_transparency_processing_fee_detail = 0x7f120e14;

    public static final int fee_transparency_vat_on_fees_detail = 0x7f120e15;

    public static final int fee_url = 0x7f120e16;

    public static final int free_processing_amount = 0x7f120e40;

    public static final int free_processing_info_url = 0x7f120e41;

    public static final int gift_card_checking = 0x7f120e5d;

    public static final int gift_card_checking_failure = 0x7f120e5e;

    public static final int gift_card_checking_failure_not_active_desc = 0x7f120e5f;

    public static final int gift_card_checking_failure_not_active_title = 0x7f120e60;

    public static final int google_play_square_pos_url = 0x7f120eae;

    public static final int instant_deposits_processing_deposit = 0x7f120f99;

    public static final int no_internet_connection = 0x7f121577;

    public static final int offline_mode_url = 0x7f1215e6;

    public static final int open_tickets_title = 0x7f1216aa;

    public static final int open_tickets_title_with_number = 0x7f1216ab;

    public static final int paper_signature_save_failed_title = 0x7f121954;

    public static final int paper_signature_settle_failed_title = 0x7f121955;

    public static final int parenthesis = 0x7f121962;

    public static final int partial_refund_help_text = 0x7f121988;

    public static final int partial_refund_help_url = 0x7f121989;

    public static final int payment_expiring = 0x7f1219ea;

    public static final int payment_expiring_message = 0x7f1219eb;

    public static final int payment_note_tip = 0x7f1219fa;

    public static final int payment_note_tip_itemized = 0x7f1219fb;

    public static final int please_remove_card = 0x7f121ab0;

    public static final int print_gift_receipt = 0x7f121b20;

    public static final int printing_hud = 0x7f121b80;

    public static final int receipt_detail_card_declined_message = 0x7f121c49;

    public static final int receipt_detail_card_declined_message_learn_more = 0x7f121c4a;

    public static final int receipt_detail_card_declined_message_partial = 0x7f121c4b;

    public static final int receipt_detail_card_declined_title = 0x7f121c4c;

    public static final int receipt_detail_employee_name = 0x7f121c4d;

    public static final int receipt_detail_eu_vat_tax_breakdown_excluding_vat_uppercase = 0x7f121c4e;

    public static final int receipt_detail_eu_vat_tax_breakdown_including_vat_uppercase = 0x7f121c4f;

    public static final int receipt_detail_eu_vat_tax_breakdown_tax_rate_uppercase = 0x7f121c50;

    public static final int receipt_detail_eu_vat_tax_breakdown_vat_amount_uppercase = 0x7f121c51;

    public static final int receipt_detail_id = 0x7f121c52;

    public static final int receipt_detail_invoice_number = 0x7f121c53;

    public static final int receipt_detail_items_dining_option = 0x7f121c54;

    public static final int receipt_detail_not_sent = 0x7f121c55;

    public static final int receipt_detail_payment_forwarded_message = 0x7f121c58;

    public static final int receipt_detail_payment_forwarded_title = 0x7f121c59;

    public static final int receipt_detail_payment_pending_message = 0x7f121c5a;

    public static final int receipt_detail_payment_pending_title = 0x7f121c5b;

    public static final int receipt_detail_refunded = 0x7f121c5c;

    public static final int receipt_detail_rounding = 0x7f121c5d;

    public static final int receipt_detail_save_tip_failed_body = 0x7f121c5e;

    public static final int receipt_detail_save_tip_popup_title = 0x7f121c5f;

    public static final int receipt_detail_settle_additional_tip_title = 0x7f121c60;

    public static final int receipt_detail_settle_tip_confirm = 0x7f121c61;

    public static final int receipt_detail_settle_tip_failed_body = 0x7f121c62;

    public static final int receipt_detail_settle_tip_popup_title = 0x7f121c63;

    public static final int receipt_detail_settle_tip_title = 0x7f121c64;

    public static final int receipt_detail_tax_breakdown_net_uppercase = 0x7f121c65;

    public static final int receipt_detail_tax_breakdown_tax_rate_uppercase = 0x7f121c66;

    public static final int receipt_detail_tax_breakdown_tax_uppercase = 0x7f121c67;

    public static final int receipt_detail_tax_breakdown_total_uppercase = 0x7f121c68;

    public static final int receipt_detail_tax_multiple_included = 0x7f121c69;

    public static final int receipt_detail_tax_multiple_included_eu_vat = 0x7f121c6a;

    public static final int receipt_detail_total = 0x7f121c6b;

    public static final int receipt_detail_total_deposited = 0x7f121c6c;

    public static final int receipt_detail_total_fees = 0x7f121c6d;

    public static final int receipt_detail_total_sale = 0x7f121c6e;

    public static final int refund_card_presence_required_hint = 0x7f121ce5;

    public static final int refund_connect_reader_message = 0x7f121ce7;

    public static final int refund_connect_reader_title = 0x7f121ce8;

    public static final int refund_gift_card_line_item = 0x7f121cf5;

    public static final int refund_help_url = 0x7f121cfa;

    public static final int refund_past_deadline_message = 0x7f121d00;

    public static final int refund_past_deadline_message_plural = 0x7f121d01;

    public static final int refund_past_deadline_title = 0x7f121d02;

    public static final int refund_requested_toast = 0x7f121d09;

    public static final int refund_server_4xx_message = 0x7f121d0b;

    public static final int refund_server_4xx_title = 0x7f121d0c;

    public static final int refund_tenders_awaiting_tip_message = 0x7f121d14;

    public static final int refund_total_refundable_amount = 0x7f121d15;

    public static final int reprint_ticket = 0x7f121d4c;

    public static final int restore_connectivity_to_refund = 0x7f121d72;

    public static final int restore_connectivity_to_save_plural = 0x7f121d73;

    public static final int restore_connectivity_to_save_single = 0x7f121d74;

    public static final int restore_connectivity_to_settle_plural = 0x7f121d75;

    public static final int restore_connectivity_to_settle_plural_noperiod = 0x7f121d76;

    public static final int restore_connectivity_to_settle_single = 0x7f121d77;

    public static final int return_or_exchange_in_progress_message = 0x7f121d7c;

    public static final int return_or_exchange_in_progress_title = 0x7f121d7d;

    public static final int search_history_hint_deprecated = 0x7f121e7c;

    public static final int search_history_hint_rw = 0x7f121e7d;

    public static final int search_history_x2_hint = 0x7f121e7e;

    public static final int search_transactions_history_hint = 0x7f121e87;

    public static final int search_transactions_history_hint_offline = 0x7f121e88;

    public static final int select_location_hint = 0x7f121ea3;

    public static final int selected_locations_all_locations_title = 0x7f121ec3;

    public static final int selected_locations_title = 0x7f121ec4;

    public static final int tax_included = 0x7f12214b;

    public static final int tax_included_amount = 0x7f12214c;

    public static final int tax_name_default = 0x7f122157;

    public static final int tip_percentage = 0x7f1221bb;

    public static final int titlecase_activity = 0x7f1221d8;

    public static final int transactions_history_activity = 0x7f1221fe;

    public static final int uppercase_fees_on_this_transaction = 0x7f122322;

    public static final int uppercase_items_and_services = 0x7f12233d;

    public static final int uppercase_offline_payments_history_header = 0x7f122348;

    public static final int uppercase_offline_payments_history_header_one = 0x7f122349;

    public static final int uppercase_receipt_detail_refund_timestamp = 0x7f122358;

    public static final int uppercase_receipt_detail_tender_payment_timestamp = 0x7f122359;

    public static final int uppercase_receipt_detail_tender_payment_type = 0x7f12235a;

    public static final int uppercase_total = 0x7f122365;

    public static final int vat_fee_amount = 0x7f12238a;

    public static final int void_reason_attributed = 0x7f1223b2;

    public static final int void_reason_default = 0x7f1223b3;

    public static final int void_transactions_history = 0x7f1223b7;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_TransactionDetails_Tender_CashierRow = 0x7f13032d;

    public static final int TextAppearance_TransactionDetails_Tender_CustomerRow_Initials = 0x7f13032e;

    public static final int TextAppearance_TransactionDetails_Tender_CustomerRow_Name = 0x7f13032f;

    public static final int TextAppearance_TransactionsHistory_SearchBar = 0x7f130330;

    public static final int TextAppearance_TransactionsHistory_SmartLine_Subtitle = 0x7f130331;

    public static final int TextAppearance_TransactionsHistory_SmartLine_Title = 0x7f130332;

    public static final int TextAppearance_TransactionsHistory_SmartLine_Value = 0x7f130333;

    public static final int TextAppearance_TransactionsHistory_StickyHeaders = 0x7f130334;

    public static final int TextAppearance_TransactionsHistory_TopMessagePanel_Message = 0x7f130335;

    public static final int TextAppearance_TransactionsHistory_TopMessagePanel_TapDisabledMessage = 0x7f130336;

    public static final int TextAppearance_TransactionsHistory_TopMessagePanel_TapEnabledMessage = 0x7f130337;

    public static final int TextAppearance_TransactionsHistory_TopMessagePanel_Title = 0x7f130338;

    public static final int Widget_Marin_HorizontalDividers = 0x7f130557;

    public static final int Widget_Noho_TransactionsHistory_SearchBar = 0x7f1306ad;
  }
}
