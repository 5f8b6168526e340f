package com.squareup.invoice.edit.workflows;

public final class R {

  public static final class string {
    public static final int bank_on_file_payment_method_value = 2131886645;
    public static final int card_on_file_payment_method_value =
        2131887204;
    public static final int exit_confirmation_message = 2131889620;
    public static final int exit_confirmation_positive =
        2131889621;
    public static final int exit_confirmation_title = 2131889622;
    public static final int add_a_card_on_file = 2131886256;

    private string() {
    }
  }

  private R() {
  }
}
