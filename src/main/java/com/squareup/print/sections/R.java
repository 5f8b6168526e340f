package com.squareup.print.sections;

public final class R {
  public static final class string {
    public static final int app_version_label = 2131886437;
    public static final int applied_discount = 2131886439;
    public static final int applied_discounts = 2131886440;
    public static final int business_id_label = 2131886768;
    public static final int buyer_printed_receipt_additions_label_and_price = 2131886874;
    public static final int buyer_printed_receipt_aid = 2131886875;
    public static final int buyer_printed_receipt_application_transaction_counter = 2131886876;
    public static final int buyer_printed_receipt_authorization_number = 2131886877;
    public static final int buyer_printed_receipt_comp = 2131886878;
    public static final int buyer_printed_receipt_discount = 2131886879;
    public static final int buyer_printed_receipt_disposition_approved_uppercase = 2131886880;
    public static final int buyer_printed_receipt_invoice = 2131886886;
    public static final int buyer_printed_receipt_invoice_number = 2131886887;
    public static final int buyer_printed_receipt_keypad_item_name = 2131886888;
    public static final int buyer_printed_receipt_label_and_price = 2131886889;
    public static final int buyer_printed_receipt_non_taxable = 2131886890;
    public static final int buyer_printed_receipt_number = 2131886891;
    public static final int buyer_printed_receipt_original_price = 2131886892;
    public static final int buyer_printed_receipt_primary_application_sequence_number = 2131886893;
    public static final int buyer_printed_receipt_remaining_balance = 2131886894;
    public static final int buyer_printed_receipt_rounding = 2131886895;
    public static final int buyer_printed_receipt_savings = 2131886896;
    public static final int buyer_printed_receipt_simplified_invoice = 2131886897;
    public static final int buyer_printed_receipt_simplified_invoice_number = 2131886898;
    public static final int buyer_printed_receipt_subtotal = 2131886899;
    public static final int buyer_printed_receipt_subtotal_purchase = 2131886900;
    public static final int buyer_printed_receipt_subtotal_return = 2131886901;
    public static final int buyer_printed_receipt_tax_id = 2131886902;
    public static final int buyer_printed_receipt_tax_invoice = 2131886903;
    public static final int buyer_printed_receipt_taxes_included_items = 2131886904;
    public static final int buyer_printed_receipt_taxes_included_items_format = 2131886905;
    public static final int buyer_printed_receipt_taxes_included_total = 2131886906;
    public static final int buyer_printed_receipt_taxes_included_total_format = 2131886907;
    public static final int buyer_printed_receipt_taxes_inclusive_tax_format = 2131886908;
    public static final int buyer_printed_receipt_tender_amount = 2131886909;
    public static final int buyer_printed_receipt_tender_change = 2131886915;
    public static final int buyer_printed_receipt_ticket = 2131886920;
    public static final int buyer_printed_receipt_tip = 2131886921;
    public static final int buyer_printed_receipt_total = 2131886923;
    public static final int buyer_printed_receipt_verification_method_on_device = 2131886925;
    public static final int buyer_printed_receipt_verification_method_pin = 2131886926;
    public static final int comp_initial_label = 2131887636;
    public static final int device_id_label = 2131888794;
    public static final int discount_name_and_value = 2131888897;
    public static final int discount_receipt_format = 2131888904;
    public static final int eu_vat_tax_breakdown_price_excluding_vat_header = 2131889601;
    public static final int eu_vat_tax_breakdown_price_including_vat_header = 2131889602;
    public static final int eu_vat_tax_breakdown_tax_rate_header = 2131889603;
    public static final int eu_vat_tax_breakdown_vat_amount_header = 2131889604;
    public static final int individual_ticket_index_of_total = 2131890041;
    public static final int jp_formal_receipt_item_header = 2131890716;
    public static final int jp_formal_receipt_name = 2131890717;
    public static final int jp_formal_receipt_received_confirmation = 2131890718;
    public static final int jp_formal_receipt_title = 2131890719;
    public static final int jp_formal_receipt_total = 2131890720;
    public static final int order_fulfillment_curbside_header = 2131891964;
    public static final int order_fulfillment_pickup_header = 2131891969;
    public static final int order_fulfillment_recipient_shipment_header = 2131891970;
    public static final int paper_signature_quick_tip_calculated_amount_and_total_pattern = 2131892554;
    public static final int paper_signature_quick_tip_calculated_total_pattern = 2131892555;
    public static final int paper_signature_quick_tip_no_tip_label = 2131892557;
    public static final int paper_signature_quick_tip_percentage_pattern = 2131892558;
    public static final int paper_signature_quick_tip_tip_label = 2131892561;
    public static final int paper_signature_quick_tip_title_label = 2131892562;
    public static final int paper_signature_quick_tip_total_label = 2131892563;
    public static final int paper_signature_traditional_additional_tip_label = 2131892574;
    public static final int paper_signature_traditional_tip_label = 2131892576;
    public static final int paper_signature_traditional_total_label = 2131892577;
    public static final int printed_ticket_void = 2131893042;
    public static final int receipt_felica_reprint = 2131893360;
    public static final int receipt_header_purchase = 2131893362;
    public static final int receipt_header_purchase_transaction_type = 2131893363;
    public static final int receipt_header_refund_transaction_type = 2131893364;
    public static final int receipt_header_return = 2131893365;
    public static final int receipt_reprint_label = 2131893371;
    public static final int tax_breakdown_table_net_header = 2131894583;
    public static final int tax_breakdown_table_total = 2131894584;
    public static final int tax_breakdown_table_total_header = 2131894585;
    public static final int tax_breakdown_table_vat_header = 2131894586;
    public static final int tax_breakdown_table_vat_rate_header = 2131894587;
    public static final int tax_breakdown_table_vat_rate_name_and_percentage = 2131894588;
    public static final int tax_name = 2131894614;
    public static final int ticket_name_number = 2131894661;
    public static final int ticket_reprint_label = 2131894662;
    public static final int uppercase_receipt_customer_copy = 2131895127;
    public static final int uppercase_receipt_merchant_copy = 2131895131;

    private string() {
    }
  }

  private R() {
  }
}
