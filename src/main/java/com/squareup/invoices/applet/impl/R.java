package com.squareup.invoices.applet.impl;

/**
 * Convenience definitions for Resources.
 */
public final class R {
  private R() {
  }

  public static final class bool {
    public static final int prompt_invoices_app_download = 2131034129;

    private bool() {
    }
  }

  public static final class color {
    public static final int invoice_app_color = 2131100142;

    public static final int invoice_app_color_pressed = 2131100143;

    private color() {
    }
  }

  public static final class dimen {
    public static final int invoice_payment_type_logo_size = 2131165831;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int invoices_app_color = 2131231588;

    public static final int invoices_app_icon = 2131231589;

    public static final int invoices_applet = 2131231591;

    public static final int ipos_invoices_applet_icon = 2131231604;

    private drawable() {
    }
  }

  public static final class id {
    public static final int banner_close_button = 2131362466;

    public static final int banner_download_app = 2131362470;

    public static final int banner_icon = 2131362473;

    public static final int banner_message = 2131362477;

    public static final int banner_title = 2131362479;

    public static final int confirmation_glyph_message = 2131362961;

    public static final int crm_progress_bar = 2131363283;

    public static final int draft_amount = 2131363644;

    public static final int draft_container = 2131363645;

    public static final int draft_header = 2131363646;

    public static final int error_create_button = 2131363967;

    public static final int invoice_bill_history_view = 2131364435;

    public static final int invoice_detail_add_payment_button = 2131364438;

    public static final int invoice_detail_animator = 2131364439;

    public static final int invoice_detail_bill_to_section = 2131364440;

    public static final int invoice_detail_container = 2131364441;

    public static final int invoice_detail_content = 2131364442;

    public static final int invoice_detail_content_container = 2131364443;

    public static final int invoice_detail_error_message = 2131364445;

    public static final int invoice_detail_more_button = 2131364450;

    public static final int invoice_detail_progress_bar = 2131364451;

    public static final int invoice_filter_container = 2131364461;

    public static final int invoice_filter_drop_down_arrow = 2131364462;

    public static final int invoice_filter_dropdown = 2131364463;

    public static final int invoice_filter_listview = 2131364464;

    public static final int invoice_filter_options_container = 2131364465;

    public static final int invoice_filter_title = 2131364466;

    public static final int invoice_history_animator = 2131364470;

    public static final int invoice_history_list_container = 2131364471;

    public static final int invoice_history_progress_bar = 2131364472;

    public static final int invoice_list = 2131364475;

    public static final int invoice_reminder_confirmation_message = 2131364490;

    public static final int invoice_reminder_custom_message = 2131364491;

    public static final int invoice_reminder_custom_message_title = 2131364492;

    public static final int invoice_search = 2131364495;

    public static final int invoice_search_activator = 2131364496;

    public static final int invoices_list_error = 2131364501;

    public static final int invoices_list_error_message = 2131364502;

    public static final int no_search_results = 2131365016;

    public static final int outstanding_amount = 2131365406;

    public static final int outstanding_container = 2131365407;

    public static final int outstanding_header = 2131365408;

    public static final int overview_header = 2131365417;

    public static final int paid_amount = 2131365432;

    public static final int paid_container = 2131365433;

    public static final int paid_header = 2131365434;

    public static final int payment_amount_options_container = 2131365534;

    public static final int payment_type_button = 2131365554;

    public static final int payment_type_helper_text = 2131365556;

    public static final int payment_type_image = 2131365558;

    public static final int payment_type_subtitle = 2131365562;

    public static final int payment_type_title = 2131365564;

    public static final int progress_bar_load_invoice = 2131365732;

    private id() {
    }
  }

  public static final class layout {
    public static final int confirmation_view = 2131558710;

    public static final int estimates_banner = 2131559076;

    public static final int invoice_bill_history_view = 2131559226;

    public static final int invoice_confirm_button_container = 2131559233;

    public static final int invoice_detail_view = 2131559236;

    public static final int invoice_history_filter_view = 2131559241;

    public static final int invoice_history_list_view = 2131559242;

    public static final int invoice_mobile_analytics_row = 2131559243;

    public static final int invoice_payment_type_view = 2131559246;

    public static final int invoice_read_write_detail_view = 2131559250;

    public static final int invoice_state_filter_dropdown_header = 2131559252;

    public static final int invoices_applet_invoice_filter_master_view = 2131559255;

    public static final int invoices_applet_invoice_history_view = 2131559256;

    public static final int invoices_create_invoice_button = 2131559260;

    public static final int invoices_list_header_row = 2131559263;

    public static final int no_invoice_search_results = 2131559433;

    public static final int pay_invoice_keypad_layout = 2131559638;

    public static final int send_reminder_view = 2131559794;

    private layout() {
    }
  }

  public static final class string {
    public static final int archive_invoice = 2131886451;

    public static final int content_description_search_invoices = 2131887823;

    public static final int create_recurring_series = 2131888107;

    public static final int download_invoice_pdf_path = 2131888996;

    public static final int drafts = 2131888997;

    public static final int estimate_banner_download_invoices_app = 2131889518;

    public static final int estimate_banner_message_has_estimates = 2131889519;

    public static final int estimate_banner_message_no_estimates = 2131889520;

    public static final int estimate_banner_title_has_estimates = 2131889521;

    public static final int estimate_banner_title_no_estimates = 2131889522;

    public static final int estimate_banner_view_in_invoices_app = 2131889523;

    public static final int invoice_archived = 2131890149;

    public static final int invoice_cancel_title = 2131890166;

    public static final int invoice_canceled = 2131890167;

    public static final int invoice_connection_error_message = 2131890179;

    public static final int invoice_detail_delete_draft = 2131890214;

    public static final int invoice_detail_delete_draft_confirmation = 2131890215;

    public static final int invoice_detail_delete_draft_recurring_confirmation = 2131890216;

    public static final int invoice_detail_download_invoice = 2131890217;

    public static final int invoice_detail_edit_button = 2131890220;

    public static final int invoice_detail_end_series = 2131890222;

    public static final int invoice_detail_end_series_confirmation = 2131890223;

    public static final int invoice_detail_series_title = 2131890230;

    public static final int invoice_end_series = 2131890271;

    public static final int invoice_history_title = 2131890290;

    public static final int invoice_no_search_results_message = 2131890305;

    public static final int invoice_reminder_sent = 2131890357;

    public static final int invoice_reminder_title = 2131890358;

    public static final int invoice_search_active_series = 2131890372;

    public static final int invoice_search_draft_series = 2131890376;

    public static final int invoice_search_in_series = 2131890378;

    public static final int invoice_search_inactive_series = 2131890379;

    public static final int invoice_send_reminder_button = 2131890386;

    public static final int invoice_send_reminder_confirmation_message = 2131890387;

    public static final int invoice_send_reminder_custom_message_placeholder = 2131890388;

    public static final int invoice_send_reminder_custom_message_title = 2131890389;

    public static final int invoice_send_reminder_title = 2131890390;

    public static final int invoice_series_ended = 2131890393;

    public static final int invoice_timeline_title = 2131890414;

    public static final int invoice_unarchived = 2131890416;

    public static final int invoices_app_landing_page_url = 2131890433;

    public static final int issue_refund = 2131890466;

    public static final int last_days = 2131890878;

    public static final int payment_amount_option_next_payment = 2131892702;

    public static final int payment_amount_option_other_amount = 2131892703;

    public static final int payment_amount_option_remaining_amount = 2131892704;

    public static final int pending_payment_message_no_amount = 2131892843;

    public static final int pending_payment_message_no_new_payment = 2131892844;

    public static final int pending_payment_message_with_amount = 2131892845;

    public static final int recurring_state_filter_active = 2131893424;

    public static final int recurring_state_filter_active_short = 2131893425;

    public static final int recurring_state_filter_draft = 2131893426;

    public static final int recurring_state_filter_draft_short = 2131893427;

    public static final int recurring_state_filter_inactive = 2131893428;

    public static final int recurring_state_filter_inactive_short = 2131893429;

    public static final int recurring_state_filter_unknown = 2131893430;

    public static final int titlecase_invoices = 2131894747;

    public static final int titlecase_recurring_series = 2131894750;

    public static final int unarchive_invoice = 2131895003;

    public static final int uppercase_overview = 2131895116;

    public static final int zero_amount_error = 2131895296;

    public static final int zero_amount_error_body = 2131895297;

    private string() {
    }
  }
}
