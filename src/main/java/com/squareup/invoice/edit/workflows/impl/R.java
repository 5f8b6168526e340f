package com.squareup.invoice.edit.workflows.impl;

public final class R {
  /** Prevent accidental use of [new R()]. */
  private R() {}

  public final static class string {
    /** Prevent accidental use of [new R.string()]. */
    private string() {}

    public static final int edit_accepted_tenders_title = 2131889036;

    public static final int do_not_use_card_on_file = 2131888989;

    public static final int error_loading_invoice_templates = 2131889511;
    public static final int loading_invoice_templates = 2131890964;
    public static final int select_a_template = 2131893915;
    public static final int select_a_template_helper_message = 2131893916;

    public static final int send_updates_dialog_invoice_message = 2131893972;

    public static final int confirm_series_update_dialog_title = 2131887735;
    public static final int confirm_series_update_dialog_message = 2131887734;
    public static final int update_series = 2131895025;

    public static final int invoice_payment_conditions_subtitle = 2131890311;
    public static final int invoice_sms_confirm_consent_dialog_title = 2131890398;
    public static final int invoice_sms_confirm_consent_dialog_message = 2131890397;

    public static final int gift_card_title = 2131889791;
    public static final int gift_card_subtitle = 2131889790;
    public static final int card_title = 2131887251;
    public static final int edit_payment_methods_on_file_title = 2131889164;

    public static final int invoice_recurring_start_date_eom_error_title = 2131890346;
    public static final int invoice_recurring_start_date_eom_error_message = 2131890345;

    public static final int loading_invoice_defaults = 2131890963;
    public static final int error_loading_invoice_defaults = 2131889510;

    public static final int bank_transfer_title = 2131886650;
    public static final int ach_support_url = 2131886196;
    public static final int bank_transfer_message = 2131886649;
    public static final int bank_transfer_fee_message = 2131886647;
    public static final int bank_transfer_fee_message_with_min = 2131886648;
    public static final int bank_on_file_fee_message = 2131886643;
    public static final int bank_on_file_fee_message_with_min = 2131886644;

    public static final int card_fee_message = 2131887178;
    public static final int card_fee_message_with_vat = 2131887179;

    public static final int validation_error_message = 2131895168;
    public static final int validation_error_title = 2131895169;
    public static final int validation_error_confirmation_message = 2131895167;
  }

  public final static class id {
    /** Prevent accidental use of [new R.id()]. */
    private id() {}

    public static final int edit_payment_methods_recycler = 2131363763;
    public static final int edit_payment_conditions_field = 2131363762;
    public static final int tendersRecyclerView = 2131366635;
  }

  public final static class layout {
    /** Prevent accidental use of [new R.layout()]. */
    private layout() {}

    public static final int edit_accepted_tenders_view = 2131558948;
    public static final int loading_templates_layout = 2131559319;
  }
}
