package com.squareup.features.invoices.shared.edit.workflow;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int invoice_attachment_default_name = 2131890150;

    public static final int invoice_automatic_reminders = 2131890158;

    public static final int invoice_automatic_reminders_off = 2131890160;

    public static final int invoice_delivery_method_manual_support = 2131890195;

    public static final int invoice_delivery_method_title = 2131890199;

    public static final int service_date_in_14_days = 2131893986;

    public static final int service_date_in_30_days = 2131893987;

    public static final int service_date_in_7_days = 2131893988;

    public static final int sms_delivery_warning_message = 2131894136;

    private string() {
    }
  }
}
