package com.squareup.common.card;

public final class R {
  private R() {
  }

  public static final class string {

    public static final int buyer_card_brand_amex = 0x7f1202dc;

    public static final int buyer_card_brand_amex_phrase = 0x7f1202dd;

    public static final int buyer_card_brand_cup = 0x7f1202de;

    public static final int buyer_card_brand_cup_phrase = 0x7f1202df;

    public static final int buyer_card_brand_diners_club = 0x7f1202e0;

    public static final int buyer_card_brand_diners_club_phrase = 0x7f1202e1;

    public static final int buyer_card_brand_discover = 0x7f1202e2;

    public static final int buyer_card_brand_discover_phrase = 0x7f1202e3;

    public static final int buyer_card_brand_gift_card = 0x7f1202e4;

    public static final int buyer_card_brand_gift_card_phrase = 0x7f1202e5;

    public static final int buyer_card_brand_interac = 0x7f1202e6;

    public static final int buyer_card_brand_interac_phrase = 0x7f1202e7;

    public static final int buyer_card_brand_jcb = 0x7f1202e8;

    public static final int buyer_card_brand_jcb_phrase = 0x7f1202e9;

    public static final int buyer_card_brand_mastercard = 0x7f1202ea;

    public static final int buyer_card_brand_square_capital_card = 0x7f1202eb;

    public static final int buyer_card_brand_square_capital_card_phrase = 0x7f1202ec;

    public static final int buyer_card_brand_unknown = 0x7f1202ed;

    public static final int buyer_card_brand_unknown_phrase = 0x7f1202ee;

    public static final int buyer_card_brand_visa = 0x7f1202ef;

    public static final int buyer_card_brand_visa_phrase = 0x7f1202f0;

    public static final int card_brand_amex = 0x7f120426;

    public static final int card_brand_amex_short = 0x7f120427;

    public static final int card_brand_amex_short_uppercase = 0x7f120428;

    public static final int card_brand_cup = 0x7f120429;

    public static final int card_brand_cup_uppercase = 0x7f12042a;

    public static final int card_brand_diners_club = 0x7f12042b;

    public static final int card_brand_diners_club_uppercase = 0x7f12042c;

    public static final int card_brand_discover = 0x7f12042d;

    public static final int card_brand_discover_uppercase = 0x7f12042e;

    public static final int card_brand_eftpos = 0x7f12042f;

    public static final int card_brand_felica = 0x7f120430;

    public static final int card_brand_felica_uppercase = 0x7f120431;

    public static final int card_brand_interac = 0x7f120432;

    public static final int card_brand_interac_uppercase = 0x7f120433;

    public static final int card_brand_jcb = 0x7f120434;

    public static final int card_brand_jcb_uppercase = 0x7f120435;

    public static final int card_brand_mastercard = 0x7f120436;

    public static final int card_brand_mastercard_uppercase = 0x7f120437;

    public static final int card_brand_square_capital_card = 0x7f120438;

    public static final int card_brand_square_capital_card_uppercase = 0x7f120439;

    public static final int card_brand_unknown = 0x7f12043a;

    public static final int card_brand_unknown_uppercase = 0x7f12043b;

    public static final int card_brand_visa = 0x7f12043c;

    public static final int card_brand_visa_uppercase = 0x7f12043d;

    public static final int card_formatted_first_last = 0x7f12044c;

    public static final int card_formatted_title_first = 0x7f12044d;

    public static final int card_formatted_title_first_last = 0x7f12044e;

    public static final int card_formatted_title_last = 0x7f12044f;

    public static final int electronic_gift_card = 0x7f120c83;

    public static final int gift_card = 0x7f120e57;

    public static final int gift_card_uppercase = 0x7f120e82;

    public static final int saved_card = 0x7f121e3e;

    private string() {
    }
  }
}
