package com.squareup.cardonfile;

public final class R {

  private R() {
  }

  public static final class string {

    private string() {
    }

    public static final int buyer_card_on_file_auth_message = 2131886833;
    public static final int buyer_card_on_file_auth_message_au = 2131886834;
    public static final int buyer_card_on_file_email_message = 2131886835;
    public static final int buyer_card_on_file_email_message_us = 2131886836;
    public static final int buyer_card_on_file_postal_code_message = 2131886837;
    public static final int buyer_card_on_file_postal_code_message_au = 2131886838;
  }
}
