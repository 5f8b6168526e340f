package com.squareup.transaction;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int cart_fulfillment_title = 2131887302;

    public static final int additional = 2131886329;

    public static final int buyer_banner_item_edited = 2131886810;

    public static final int buyer_banner_item_removed = 2131886811;

    public static final int buyer_cart_section_header_purchase = 2131886842;

    public static final int buyer_cart_section_header_return = 2131886843;

    public static final int buyer_printed_receipt_tender_cash = 2131886914;

    public static final int buyer_printed_receipt_tender_no_sale = 2131886916;

    public static final int buyer_remaining_card_balance = 2131886946;

    public static final int buyer_remaining_card_balance_for_hud = 2131886947;

    public static final int cart_discounts = 2131887299;

    public static final int cart_gratuity_title_buyer_facing = 2131887303;

    public static final int cart_shipping_fee_title = 2131887317;

    public static final int cart_tax_row = 2131887319;

    public static final int cart_taxes_title = 2131887323;

    public static final int cash_app_tender_declined = 2131887332;

    public static final int cash_app_tender_name = 2131887333;

    public static final int emv_pin_blocked_msg = 2131889447;

    public static final int emv_pin_blocked_title = 2131889448;

    public static final int kitchen_printing_order = 2131890772;

    public static final int offline_mode_cnp_card_not_accepted = 2131891661;

    public static final int offline_mode_declined = 2131891662;

    public static final int offline_mode_invalid_location = 2131891667;

    public static final int offline_mode_non_whitelisted_brand = 2131891673;

    public static final int offline_mode_transaction_limit_message = 2131891682;

    public static final int paper_signature_card_issuer_agreement = 2131892553;

    public static final int split_tender_card_brand_and_digits = 2131894189;

    public static final int split_tender_card_declined = 2131894190;

    public static final int split_tender_card_declined_no_digits = 2131894191;

    public static final int split_tender_card_tendered = 2131894192;

    public static final int split_tender_card_tendered_plus_tip = 2131894193;

    public static final int split_tender_cash_declined = 2131894194;

    public static final int split_tender_cash_tendered = 2131894195;

    public static final int split_tender_other_declined = 2131894202;

    public static final int split_tender_other_tendered = 2131894203;

    public static final int tip = 2131894699;

    public static final int upload_transaction_ledger_empty = 2131895034;
  }
}
