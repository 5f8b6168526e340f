package com.squareup.invoices.estimates;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int estimates_applet_icon = 2131231150;

    public static final int no_estimates = 2131231985;

    private drawable() {}
  }

  public static final class id {
    public static final int confirmation_glyph_message = 2131362961;

    public static final int copy_link = 2131363012;

    public static final int error_create_button = 2131363967;

    public static final int estimate_detail_animator = 2131363980;

    public static final int estimate_detail_content = 2131363981;

    public static final int estimate_detail_error_message = 2131363982;

    public static final int estimate_filter_search_container = 2131363983;

    public static final int estimate_history_animator = 2131363984;

    public static final int estimate_history_progress_bar = 2131363985;

    public static final int estimate_list = 2131363986;

    public static final int estimate_list_error = 2131363987;

    public static final int estimate_list_error_message = 2131363988;

    public static final int estimates_detail_section_container = 2131363990;

    public static final int filter_container = 2131364052;

    public static final int filter_drop_down_arrow = 2131364053;

    public static final int filter_dropdown = 2131364054;

    public static final int filter_options_container = 2131364057;

    public static final int filter_title = 2131364059;

    public static final int more_options = 2131364944;

    public static final int no_search_results = 2131365016;

    public static final int progress_loading_estimate = 2131365737;

    public static final int search = 2131366169;

    public static final int search_activator = 2131366170;

    public static final int sections_container = 2131366212;

    public static final int share_link_email_sent_helper = 2131366279;

    private id() {}
  }

  public static final class layout {
    public static final int create_estimate_button = 2131558724;

    public static final int edit_estimate_view = 2131558964;

    public static final int estimate_confirmation_view = 2131559074;

    public static final int estimate_detail_view = 2131559075;

    public static final int estimates_history_view = 2131559077;

    public static final int estimates_list_header_row = 2131559078;

    public static final int no_estimate_search_results = 2131559432;

    private layout() {}
  }

  public static final class string {
    public static final int add_customer_to_estimate_title = 2131886275;

    public static final int archive_estimate = 2131886450;

    public static final int cancel_estimate = 2131887022;

    public static final int canel_estimate_confirmation = 2131887075;

    public static final int choose_expiration_date = 2131887570;

    public static final int confirm_delete_estimate = 2131887724;

    public static final int content_description_search_estimates = 2131887822;

    public static final int converted_to_invoice_failed_to_get = 2131887858;

    public static final int create_new_estimate = 2131888104;

    public static final int default_package_title = 2131888701;

    public static final int due_days_after_invoice_date = 2131889010;

    public static final int due_days_after_invoice_date_no_label = 2131889011;

    public static final int due_days_after_invoice_date_singular = 2131889012;

    public static final int due_days_after_invoice_date_singular_no_label = 2131889013;

    public static final int due_upon_invoice_date = 2131889014;

    public static final int due_upon_invoice_date_no_label = 2131889015;

    public static final int edit_estimate_copy_link = 2131889048;

    public static final int edit_estimate_create = 2131889049;

    public static final int edit_estimate_id = 2131889050;

    public static final int edit_estimate_message = 2131889051;

    public static final int edit_estimate_more_options_all_caps = 2131889052;

    public static final int edit_estimate_title = 2131889054;

    public static final int edit_estimate_update = 2131889055;

    public static final int estimate_add_attachment = 2131889515;

    public static final int estimate_attachment_default_name = 2131889516;

    public static final int estimate_attachments_uppercase = 2131889517;

    public static final int estimate_canceled = 2131889524;

    public static final int estimate_confirmation_archive_estimate = 2131889525;

    public static final int estimate_confirmation_delete_draft_success = 2131889526;

    public static final int estimate_confirmation_deliver_estimate = 2131889527;

    public static final int estimate_confirmation_save_draft = 2131889528;

    public static final int estimate_confirmation_save_draft_error = 2131889529;

    public static final int estimate_confirmation_share_link_helper = 2131889530;

    public static final int estimate_confirmation_unarchive_estimate = 2131889531;

    public static final int estimate_confirmation_updated = 2131889532;

    public static final int estimate_connection_error = 2131889533;

    public static final int estimate_connection_error_message = 2131889534;

    public static final int estimate_created = 2131889535;

    public static final int estimate_delivery_method_title = 2131889539;

    public static final int estimate_detail_connection_error_message = 2131889540;

    public static final int estimate_detail_convert_to_invoice = 2131889541;

    public static final int estimate_detail_converting_estimate = 2131889542;

    public static final int estimate_detail_customer = 2131889543;

    public static final int estimate_detail_duplicate = 2131889544;

    public static final int estimate_detail_email = 2131889545;

    public static final int estimate_detail_estimate_date = 2131889546;

    public static final int estimate_detail_estimate_details_all_caps = 2131889547;

    public static final int estimate_detail_estimate_number_title = 2131889548;

    public static final int estimate_detail_expires = 2131889549;

    public static final int estimate_detail_expires_never = 2131889550;

    public static final int estimate_detail_id = 2131889551;

    public static final int estimate_detail_line_items_all_caps = 2131889552;

    public static final int estimate_detail_rejected_packages_all_caps = 2131889553;

    public static final int estimate_detail_share = 2131889555;

    public static final int estimate_detail_title = 2131889556;

    public static final int estimate_details = 2131889557;

    public static final int estimate_display_state_accepted = 2131889559;

    public static final int estimate_display_state_canceled = 2131889560;

    public static final int estimate_display_state_draft = 2131889561;

    public static final int estimate_display_state_expired = 2131889562;

    public static final int estimate_display_state_invoiced = 2131889563;

    public static final int estimate_display_state_pending = 2131889564;

    public static final int estimate_display_state_scheduled = 2131889565;

    public static final int estimate_display_state_undelivered = 2131889566;

    public static final int estimate_display_state_unknown = 2131889567;

    public static final int estimate_failed_to_load = 2131889568;

    public static final int estimate_list_multiple_packages = 2131889569;

    public static final int estimate_message_default = 2131889570;

    public static final int estimate_multiple_package_edit_warning = 2131889571;

    public static final int estimate_no_estimate_null_state_subtitle = 2131889572;

    public static final int estimate_no_estimate_null_state_title = 2131889573;

    public static final int estimate_no_estimates_for_filter_message = 2131889574;

    public static final int estimate_no_estimates_for_filter_title = 2131889575;

    public static final int estimate_no_search_results_message = 2131889576;

    public static final int estimate_package_service_date = 2131889577;

    public static final int estimate_preview_title = 2131889578;

    public static final int estimate_scheduled = 2131889579;

    public static final int estimate_state_filter_accepted = 2131889583;

    public static final int estimate_state_filter_all = 2131889584;

    public static final int estimate_state_filter_archived = 2131889585;

    public static final int estimate_state_filter_canceled = 2131889586;

    public static final int estimate_state_filter_draft = 2131889587;

    public static final int estimate_state_filter_expired = 2131889588;

    public static final int estimate_state_filter_invoiced = 2131889589;

    public static final int estimate_state_filter_pending = 2131889590;

    public static final int estimate_state_filter_scheduled = 2131889591;

    public static final int estimate_state_filter_unknown = 2131889592;

    public static final int estimate_state_filter_unsuccessful = 2131889593;

    public static final int estimate_timeline_title = 2131889594;

    public static final int estimate_to_customer = 2131889595;

    public static final int estimate_total = 2131889596;

    public static final int estimates_applet_name = 2131889599;

    public static final int estimates_support_center_url = 2131889600;

    public static final int mark_as_accepted = 2131891223;

    public static final int mark_as_accepted_helper_text = 2131891224;

    public static final int marked_as_accepted_confirmation = 2131891227;

    public static final int payment_type_above_maximum_estimate = 2131892789;

    public static final int payment_type_below_minimum_estimate = 2131892795;

    public static final int preview_estimate = 2131893010;

    public static final int search_accepted_estimates = 2131893876;

    public static final int search_all_estimates = 2131893877;

    public static final int search_archived_estimates = 2131893878;

    public static final int search_canceled_estimates = 2131893879;

    public static final int search_draft_estimates = 2131893880;

    public static final int search_expired_estimates = 2131893881;

    public static final int search_invoiced_estimates = 2131893887;

    public static final int search_pending_estimates = 2131893893;

    public static final int search_scheduled_estimates = 2131893894;

    public static final int search_unsuccessful_estimates = 2131893897;

    public static final int unable_to_preview_estimate = 2131894999;

    public static final int unarchive_estimate = 2131895002;

    private string() {}
  }
}
