package com.squareup.invoices.applet;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int no_invoices = 2131231987;

    private drawable() {
    }
  }

  public static final class id {
    public static final int cancel_invoice_button = 2131362641;

    public static final int confirmation_text = 2131362962;

    public static final int notify_recipients = 2131365066;

    public static final int notify_recipients_helper_text = 2131365067;

    public static final int null_state_image = 2131365074;

    public static final int null_state_message = 2131365075;

    public static final int null_state_title = 2131365077;

    private id() {
    }
  }

  public static final class layout {
    public static final int cancel_invoice_view = 2131558596;

    public static final int invoice_null_state = 2131559244;

    private layout() {
    }
  }

  public static final class string {
    public static final int cancel_and_issue_refund = 2131886995;

    public static final int cancel_invoice_confirmation_text = 2131887023;

    public static final int cancel_invoice_confirmation_text_partial_payment = 2131887024;

    public static final int cancel_invoice_notify_recipients = 2131887025;

    public static final int create_invoice = 2131888095;

    public static final int invoice_delete_series_title = 2131890187;

    public static final int invoice_delete_title = 2131890188;

    public static final int invoice_deleted = 2131890189;

    public static final int invoice_deleted_series = 2131890190;

    public static final int invoice_display_state_archived = 2131890238;

    public static final int invoice_display_state_canceled = 2131890239;

    public static final int invoice_display_state_draft = 2131890240;

    public static final int invoice_display_state_failed = 2131890241;

    public static final int invoice_display_state_overdue = 2131890242;

    public static final int invoice_display_state_paid = 2131890243;

    public static final int invoice_display_state_partially_paid = 2131890244;

    public static final int invoice_display_state_payment_pending = 2131890245;

    public static final int invoice_display_state_recurring = 2131890246;

    public static final int invoice_display_state_refunded = 2131890247;

    public static final int invoice_display_state_scheduled = 2131890248;

    public static final int invoice_display_state_undelivered = 2131890249;

    public static final int invoice_display_state_unknown = 2131890250;

    public static final int invoice_display_state_unpaid = 2131890251;

    public static final int invoice_edit_cancel = 2131890254;

    public static final int invoice_frequency_end = 2131890277;

    public static final int invoice_frequency_repeat_every_day = 2131890278;

    public static final int invoice_frequency_repeat_every_days = 2131890279;

    public static final int invoice_frequency_repeat_every_month = 2131890280;

    public static final int invoice_frequency_repeat_every_months = 2131890281;

    public static final int invoice_frequency_repeat_every_week = 2131890282;

    public static final int invoice_frequency_repeat_every_weeks = 2131890283;

    public static final int invoice_frequency_repeat_every_year = 2131890284;

    public static final int invoice_frequency_repeat_every_years = 2131890285;

    public static final int invoice_no_invoice_null_state_subtitle = 2131890301;

    public static final int invoice_no_invoice_null_state_title = 2131890302;

    public static final int invoice_no_invoices_for_filter_message = 2131890303;

    public static final int invoice_no_invoices_for_filter_title = 2131890304;

    public static final int invoice_search_all_invoices = 2131890373;

    public static final int invoice_search_all_outstanding = 2131890374;

    public static final int invoice_search_archived = 2131890375;

    public static final int invoice_search_drafts = 2131890377;

    public static final int invoice_search_paid = 2131890380;

    public static final int invoice_search_partially_paid = 2131890381;

    public static final int invoice_search_payment_pending = 2131890382;

    public static final int invoice_search_scheduled = 2131890383;

    public static final int invoice_state_filter_all_outstanding = 2131890402;

    public static final int invoice_state_filter_all_sent = 2131890403;

    public static final int invoice_state_filter_unsuccessful = 2131890404;

    public static final int invoice_update_settings_failure_title = 2131890424;

    public static final int notify_recipients_no_email_help_text = 2131891646;

    private string() {
    }
  }
}
