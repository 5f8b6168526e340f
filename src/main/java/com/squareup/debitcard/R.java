package com.squareup.debitcard;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int card_linking_failed=0x7f12045a;

    public static final int instant_deposits_app_update_message=0x7f120f7e;

    public static final int instant_deposits_app_update_title=0x7f120f7f;

    public static final int instant_deposits_app_update_update=0x7f120f80;

    public static final int instant_deposits_card_linked=0x7f120f85;

    public static final int instant_deposits_card_linked_message=0x7f120f86;

    public static final int instant_deposits_check_your_inbox=0x7f120f87;

    public static final int instant_deposits_link_card_url=0x7f120f8f;

    public static final int instant_deposits_link_debit_card=0x7f120f90;

    public static final int instant_deposits_link_debit_card_editor_hint=0x7f120f91;

    public static final int instant_deposits_link_debit_card_helper_text=0x7f120f92;

    public static final int instant_deposits_linking_debit_card=0x7f120f95;

    public static final int instant_deposits_resend_email=0x7f120f9a;

    public static final int instant_deposits_try_another_debit_card=0x7f120f9f;

    public static final int instant_deposits_verification_email_sent=0x7f120fa3;

    public static final int instant_deposits_verification_email_sent_message=0x7f120fa4;

    public static final int play_store_intent_uri=0x7f121aaa;

    private string() {
    }
  }
}
