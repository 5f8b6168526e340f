package com.squareup.disputes.impl;

public final class R {
  private R() {}

  public static final class color {
    public static final int dispute_blank_image_background = 2131099909;
    public static final int dispute_form_text_answer = 2131099910;
    public static final int dispute_header = 2131099911;
    public static final int dispute_lost = 2131099912;
    public static final int dispute_pending = 2131099913;
    public static final int dispute_row_value = 2131099914;
    public static final int dispute_won = 2131099915;
    public static final int text_dispute_description = 2131100861;
    public static final int dispute_actionable = 2131099908;

    private color() {}
  }

  public static final class dimen {
    public static final int disputes_header_top_margin = 2131165685;
    public static final int disputes_list_padding = 2131165686;

    private dimen() {}
  }

  public static final class drawable {
    public static final int icon_document_128 = 2131231527;

    private drawable() {}
  }

  public static final class id {
    public static final int header_row = 2131364230;
    public static final int dispute_row = 2131363629;
    public static final int disputed_row = 2131363631;
    public static final int disputed_amount_row = 2131363630;
    public static final int transaction_date_row = 2131366800;
    public static final int reason_row = 2131365867;
    public static final int receipt_row = 2131365888;
    public static final int answer_row = 2131362354;
    public static final int file_category_row = 2131364044;
    public static final int spinner = 2131366360;
    public static final int overview_row = 2131365418;
    public static final int held_amount_row = 2131364237;
    public static final int held_amount_description = 2131364236;
    public static final int deadline_row = 2131363476;
    public static final int card_row = 2131362697;
    public static final int count_row = 2131363013;
    public static final int challenge_button = 2131362767;
    public static final int challenge_summary = 2131362768;
    public static final int accept_button = 2131362066;
    public static final int transaction_amount_row = 2131366799;
    public static final int view_submission = 2131367055;
    public static final int disputes_error_container = 2131363633;
    public static final int disputes_error = 2131363632;
    public static final int disputes_list = 2131363634;
    public static final int disputes_summary_section = 2131363635;

    private id() {}
  }

  public static final class layout {
    public static final int row_header = 2131559740;
    public static final int row_dispute = 2131559738;
    public static final int row_text_answer = 2131559743;
    public static final int row_file_upload = 2131559739;
    public static final int row_title = 2131559744;
    public static final int row_summary = 2131559742;
    public static final int challenge_summary_view = 2131558652;
    public static final int row_load_more = 2131559741;
    public static final int disputes_error = 2131558932;
    public static final int all_disputes_view = 2131558491;
    public static final int disputes_detail_view = 2131558931;

    private layout() {}
  }

  public static final class string {
    public static final int dispute_detail_description_pending = 2131888935;
    public static final int dispute_action_dialog_title = 2131888925;
    public static final int dispute_detail_description_under_review = 2131888937;
    public static final int dispute_view_submission = 2131888976;
    public static final int dispute_detail_title_under_review = 2131888943;
    public static final int support_center = 2131894479;
    public static final int dispute_reason_not_received = 2131888969;
    public static final int dispute_reason_dissatisfied = 2131888963;
    public static final int dispute_list_summary_total = 2131888952;
    public static final int dispute_reason_amount_differs = 2131888959;
    public static final int uppercase_closed_disputes = 2131895067;
    public static final int dispute_date = 2131888929;
    public static final int dispute_card_type = 2131888926;
    public static final int dispute_list_summary_funds = 2131888951;
    public static final int dispute_reason_unknown = 2131888972;
    public static final int dispute_load_more_error_title = 2131888954;
    public static final int dispute_reason_ach_credit_not_processed = 2131888956;
    public static final int dispute_reason_emv_liability_shift = 2131888965;
    public static final int dispute_reason_customer_requests_credit = 2131888962;
    public static final int dispute_reason = 2131888955;
    public static final int dispute_reason_paid_by_other_means = 2131888970;
    public static final int dispute_reason_cancelled = 2131888960;
    public static final int dispute_detail_description_no_action_low = 2131888933;
    public static final int disputes_empty_message = 2131888978;
    public static final int dispute_reason_compliance = 2131888961;
    public static final int dispute_receipt = 2131888973;
    public static final int dispute_reason_fraud = 2131888966;
    public static final int dispute_reason_duplicate = 2131888964;
    public static final int dispute_reason_ach_insufficient_funds = 2131888957;
    public static final int uppercase_transaction = 2131895142;
    public static final int disputed_amount = 2131888977;
    public static final int dispute_detail_held_description = 2131888939;
    public static final int dispute_list_action_required = 2131888945;
    public static final int dispute_skipped_file_upload = 2131888975;
    public static final int dispute_challenge_submission = 2131888928;
    public static final int dispute_detail_description_lost = 2131888932;
    public static final int dispute_reason_not_as_described = 2131888968;
    public static final int disputes_learn_more_url = 2131888983;
    public static final int disputes_notification_dialog_primary = 2131888985;
    public static final int disputes_notification_dialog_title = 2131888986;
    public static final int dispute_reason_ach_unauthorized = 2131888958;
    public static final int uppercase_overview = 2131895116;
    public static final int dispute_held_amount = 2131888944;
    public static final int dispute_list_resolved_cardholder = 2131888948;
    public static final int dispute_detail_title_open = 2131888941;
    public static final int disputes_empty_title = 2131888979;
    public static final int dispute_detail_description_accepted = 2131888931;
    public static final int dispute_accept = 2131888922;
    public static final int disputes_screen_title = 2131888987;
    public static final int dispute_reason_unauthorized = 2131888971;
    public static final int dispute_action_dialog_button = 2131888923;
    public static final int dispute_list_pending = 2131888946;
    public static final int uppercase_open_disputes = 2131895114;
    public static final int dispute_load_more_error_body = 2131888953;
    public static final int dispute_action_dialog_message = 2131888924;
    public static final int dispute_deadline = 2131888930;
    public static final int disputes_error_try_again = 2131888981;
    public static final int dispute_list_resolved_merchant = 2131888949;
    public static final int empty_disputes_title = 2131889418;
    public static final int dispute_challenge = 2131888927;
    public static final int dispute_detail_title_closed = 2131888940;
    public static final int dispute_reason_no_knowledge = 2131888967;
    public static final int dispute_list_resolved_reversed = 2131888950;
    public static final int dispute_receipt_token = 2131888974;
    public static final int dispute_detail_description_reopened = 2131888936;
    public static final int disputes_error_title = 2131888980;
    public static final int disputes_learn_more = 2131888982;
    public static final int dispute_list_resolved_accepted = 2131888947;
    public static final int disputes_notification_dialog_content = 2131888984;
    public static final int dispute_detail_title_pending = 2131888942;
    public static final int dispute_detail_description_no_action_refunded = 2131888934;
    public static final int dispute_detail_description_won = 2131888938;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Disputes_Row_Link = 2131952289;
    public static final int DisputesNohoScrollViewPaddingBySize = 2131951902;
    public static final int RecyclerViewPaddingBySize = 2131952075;
    public static final int TextAppearance_Disputes_Row_Value_Bold = 2131952291;
    public static final int TextAppearance_Disputes_Description_Won = 2131952288;
    public static final int TextAppearance_Disputes_Description_Lost = 2131952286;
    public static final int TextAppearance_Disputes_Description_Actionable = 2131952285;
    public static final int TextAppearance_Disputes_Row_Value = 2131952290;
    public static final int TextAppearance_Disputes_Description_Pending = 2131952287;
    public static final int Disputes_Row_ShorterEdges = 2131951901;

    private style() {}
  }
}
