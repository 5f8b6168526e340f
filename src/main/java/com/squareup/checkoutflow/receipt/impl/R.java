package com.squareup.checkoutflow.receipt.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int buyer_action_container = 2131362609;

    public static final int ccpa_notice = 2131362759;

    public static final int receipt_content = 2131365869;

    public static final int switch_language_button = 2131366560;

    public static final int switch_language_button_container = 2131366561;

    public static final int view_ccpa_button = 2131367033;

    public static final int view_ccpa_button_container = 2131367034;

    private id() {
    }
  }

  public static final class layout {
    public static final int ccpa = 2131558651;

    public static final int receipt_complete_view = 2131559711;

    public static final int receipt_selection_view = 2131559714;

    private layout() {
    }
  }

  public static final class color {
    public static final int buyer_flow_merchant_background_translucent = 2131099736;

    public static final int ccpa_disclaimer_text_color = 2131099772;

    private color() {
    }
  }

  public static final class string {
    public static final int buyer_receipt_add_customer = 2131886928;

    public static final int buyer_receipt_email = 2131886929;

    public static final int buyer_receipt_email_hint = 2131886930;

    public static final int buyer_receipt_invalid_email = 2131886931;

    public static final int buyer_receipt_invalid_input = 2131886932;

    public static final int buyer_receipt_invalid_sms = 2131886933;

    public static final int buyer_receipt_no_receipt = 2131886934;

    public static final int buyer_receipt_print = 2131886935;

    public static final int buyer_receipt_print_formal = 2131886936;

    public static final int buyer_receipt_printed = 2131886937;

    public static final int buyer_receipt_send_receipt = 2131886938;

    public static final int buyer_receipt_sent = 2131886939;

    public static final int buyer_receipt_text = 2131886940;

    public static final int buyer_receipt_text_hint = 2131886941;

    public static final int buyer_receipt_view_customer = 2131886943;

    public static final int ccpa_link = 2131887465;

    public static final int ccpa_notice = 2131887466;

    public static final int sms_marketing_already_enrolled_subtitle = 2131894138;

    public static final int sms_marketing_already_enrolled_title = 2131894139;

    public static final int sms_marketing_check_your_texts = 2131894140;

    public static final int sms_marketing_transaction_complete = 2131894152;

    public static final int sms_marketing_youre_all_set = 2131894154;

    public static final int view_ccpa_notice = 2131895204;

    private string() {
    }
  }
}
