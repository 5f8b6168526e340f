package com.squareup.checkout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int halfGutterBlocks = 0x7f0401c6;

    private attr() {
    }
  }

  public static final class color {
    public static final int buyer_facing_glyph_title_text = 0x7f060057;

    public static final int fulfillment_row_background = 0x7f06013a;

    public static final int glyph_warning_text = 0x7f06013d;

    private color() {
    }
  }

  public static final class dimen {
    public static final int buyer_action_container_helper_text = 0x7f0700c1;

    public static final int buyer_action_container_margin = 0x7f0700c2;

    public static final int buyer_facing_action_bar_medium_text_size = 0x7f0700cf;

    public static final int buyer_facing_bar_button_height = 0x7f0700d0;

    public static final int buyer_facing_bar_button_margin = 0x7f0700d1;

    public static final int buyer_facing_call_to_action_margin = 0x7f0700d2;

    public static final int buyer_facing_input_margin = 0x7f0700d4;

    public static final int buyer_facing_input_padding = 0x7f0700d5;

    public static final int buyer_facing_margin = 0x7f0700d6;

    public static final int buyer_facing_text_size_secondary = 0x7f0700d7;

    public static final int buyer_facing_text_size_tile_button = 0x7f0700d8;

    public static final int buyer_facing_tile_button_height = 0x7f0700d9;

    public static final int buyer_facing_title_size = 0x7f0700da;

    public static final int buyer_noho_action_bar_condensed_height = 0x7f0700db;

    public static final int discount_tag_gap = 0x7f0701f0;

    public static final int gutter_sheet_horizontal = 0x7f070233;

    public static final int multiline_spacing = 0x7f07048e;

    public static final int payment_flow_spacing_horizontal = 0x7f0705dd;

    public static final int payment_flow_spacing_vertical = 0x7f0705de;

    public static final int payment_options_container_margin_horizontal = 0x7f0705e0;

    public static final int payment_options_container_margin_vertical = 0x7f0705e1;

    public static final int payment_options_divider_height = 0x7f0705e2;

    public static final int payment_options_row_height = 0x7f0705e3;

    public static final int receipt_disclaimer_gap = 0x7f070632;

    public static final int receipt_disclaimer_text_size = 0x7f070633;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int payment_divider = 0x7f0805c1;

    private drawable() {
    }
  }

  public static final class id {
    public static final int auth_spinner_glyph = 0x7f0a0247;

    public static final int buyer_action_options = 0x7f0a0332;

    public static final int cart_entry_row_amount = 0x7f0a0397;

    public static final int cart_entry_row_name_and_quantity = 0x7f0a0398;

    public static final int cart_entry_row_sub_label = 0x7f0a0399;

    public static final int checkout_glyph = 0x7f0a03f5;

    public static final int glyph_container = 0x7f0a0957;

    public static final int glyph_message = 0x7f0a0959;

    public static final int glyph_subtitle = 0x7f0a095e;

    public static final int glyph_title = 0x7f0a095f;

    public static final int glyph_warning = 0x7f0a0960;

    public static final int helper_text = 0x7f0a098f;

    public static final int merchant_image = 0x7f0a0c0d;

    public static final int noho_buyer_action_container_call_to_action = 0x7f0a0ca3;

    public static final int primary_action_container = 0x7f0a0f37;

    public static final int secondary_action_container = 0x7f0a1133;

    private id() {
    }
  }

  public static final class layout {
    public static final int auth_spinner_glyph = 0x7f0d006e;

    public static final int buyer_action_container = 0x7f0d00b5;

    public static final int cart_entry_row = 0x7f0d00e7;

    public static final int cart_entry_row_contents = 0x7f0d00e8;

    public static final int checkout_glyph_view = 0x7f0d010a;

    public static final int glyph_title_message = 0x7f0d02d0;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_customer = 0x7f1200c1;

    public static final int any_amount_over = 0x7f120162;

    public static final int authorization_failed = 0x7f1201b2;

    public static final int auto_gratuity_description_auto_apply = 0x7f1201b6;

    public static final int auto_gratuity_description_seat_count = 0x7f1201b7;

    public static final int auto_gratuity_disclosure = 0x7f1201b8;

    public static final int auto_gratuity_disclosure_always_applied = 0x7f1201b9;

    public static final int auto_gratuity_name_customer_facing = 0x7f1201ba;

    public static final int auto_gratuity_name_customer_facing_disabled = 0x7f1201bb;

    public static final int auto_gratuity_name_merchant_facing = 0x7f1201bc;

    public static final int auto_gratuity_name_merchant_facing_disabled = 0x7f1201bd;

    public static final int buyer_add_a_tip = 0x7f1202d3;

    public static final int buyer_approved = 0x7f1202d5;

    public static final int buyer_authorizing = 0x7f1202d8;

    public static final int buyer_auto_gratuity_name = 0x7f1202d9;

    public static final int buyer_payment_note_tip = 0x7f120317;

    public static final int buyer_printed_receipt_entry_method_contactless = 0x7f120321;

    public static final int buyer_printed_receipt_entry_method_emv = 0x7f120322;

    public static final int buyer_printed_receipt_entry_method_keyed = 0x7f120323;

    public static final int buyer_printed_receipt_entry_method_on_file = 0x7f120324;

    public static final int buyer_printed_receipt_entry_method_swipe = 0x7f120325;

    public static final int buyer_printed_receipt_tender_card = 0x7f12033e;

    public static final int buyer_printed_receipt_tender_card_detail_all = 0x7f12033f;

    public static final int buyer_printed_receipt_tender_card_detail_no_entry_method = 0x7f120340;

    public static final int buyer_printed_receipt_tender_card_detail_no_suffix = 0x7f120341;

    public static final int buyer_printed_receipt_tender_cash = 0x7f120342;

    public static final int buyer_printed_receipt_tender_other = 0x7f120345;

    public static final int buyer_processing = 0x7f12034f;

    public static final int buyer_remaining_payment_due = 0x7f120364;

    public static final int buyer_send_receipt_subtitle = 0x7f12036d;

    public static final int buyer_send_receipt_title = 0x7f12036f;

    public static final int buyer_send_receipt_title_cash_change_only = 0x7f120371;

    public static final int buyer_send_receipt_title_no_change = 0x7f120373;

    public static final int buyer_send_receipt_title_no_change_sub = 0x7f120374;

    public static final int buyer_send_receipt_title_no_change_sub_with_remaining_balance = 0x7f120375;

    public static final int buyer_service_charge_name = 0x7f120376;

    public static final int buyer_signature_disclaimer = 0x7f120377;

    public static final int buyer_signature_disclaimer_no_auth = 0x7f120378;

    public static final int buyer_signature_disclaimer_no_name = 0x7f120379;

    public static final int buyer_signature_disclaimer_no_name_no_auth = 0x7f12037a;

    public static final int buyer_tip_additional_tip = 0x7f120381;

    public static final int buyer_tip_custom = 0x7f120382;

    public static final int buyer_tip_no_additional_tip = 0x7f120383;

    public static final int buyer_tip_no_tip = 0x7f120384;

    public static final int buyer_tip_no_tip_amount_plus_auto_grat = 0x7f120385;

    public static final int buyer_tip_no_tip_plus_auto_grat_plus_discount = 0x7f120387;

    public static final int buyer_tip_no_tip_plus_discount = 0x7f120388;

    public static final int buyer_tip_plus_amount = 0x7f120389;

    public static final int buyer_tip_plus_auto_grat_plus_amount = 0x7f12038a;

    public static final int buyer_tip_plus_auto_grat_plus_amount_plus_discount = 0x7f12038b;

    public static final int buyer_tip_plus_discount = 0x7f12038c;

    public static final int cart_comps = 0x7f1204c2;

    public static final int charge = 0x7f120588;

    public static final int comped_with_reason = 0x7f120623;

    public static final int configure_item_summary_quantity_only = 0x7f120652;

    public static final int conversational_mode_add = 0x7f1206ea;

    public static final int conversational_mode_allergy = 0x7f1206eb;

    public static final int conversational_mode_extra = 0x7f1206ec;

    public static final int conversational_mode_no = 0x7f1206ed;

    public static final int conversational_mode_side = 0x7f1206ee;

    public static final int conversational_mode_sub = 0x7f1206ef;

    public static final int conversational_mode_unknown = 0x7f1206f0;

    public static final int coupon_discount_description_format_amount = 0x7f1207b7;

    public static final int coupon_discount_description_format_percentage = 0x7f1207b8;

    public static final int coupon_discount_description_format_percentage_and_amount = 0x7f1207b9;

    public static final int coupon_free_item = 0x7f1207bb;

    public static final int coupon_name_cart_scope_format_amount = 0x7f1207bc;

    public static final int coupon_name_cart_scope_format_percentage = 0x7f1207bd;

    public static final int coupon_name_cart_scope_format_percentage_and_amount = 0x7f1207be;

    public static final int coupon_name_item_scope_format_amount = 0x7f1207bf;

    public static final int coupon_name_item_scope_format_percentage = 0x7f1207c0;

    public static final int coupon_name_item_scope_format_percentage_and_amount = 0x7f1207c1;

    public static final int curbside_label = 0x7f1209b9;

    public static final int custom_surcharge_amount = 0x7f1209da;

    public static final int custom_surcharge_percentage = 0x7f1209db;

    public static final int discard_payment_prompt_cancel = 0x7f120aeb;

    public static final int discard_payment_prompt_confirm = 0x7f120aec;

    public static final int discard_payment_prompt_title = 0x7f120aef;

    public static final int edit_fulfillment = 0x7f120ba0;

    public static final int employee_resource_format = 0x7f120d03;

    public static final int emv_reader_disconnected_msg = 0x7f120d2c;

    public static final int emv_reader_disconnected_title = 0x7f120d2d;

    public static final int invoice_automatic_payment_fee_message_v2 = 0x7f120fe9;

    public static final int invoice_automatic_payment_fee_message_with_rate_v2 = 0x7f120fea;

    public static final int invoice_automatic_payment_fee_message_with_rate_v2_with_vat = 0x7f120feb;

    public static final int item_variation_default_name = 0x7f1211d8;

    public static final int item_variation_default_name_regular = 0x7f1211d9;

    public static final int item_variation_default_name_regular_legacy = 0x7f1211da;

    public static final int kitchen_printing_cardholder_name_name_order = 0x7f121231;

    public static final int kitchen_printing_cardholder_name_retrieving = 0x7f121232;

    public static final int kitchen_printing_cardholder_name_unavailable = 0x7f121235;

    public static final int modifier_no_modes = 0x7f1214ee;

    public static final int modifier_one_mode = 0x7f1214ef;

    public static final int modifier_three_modes = 0x7f1214f9;

    public static final int modifier_two_modes = 0x7f1214fa;

    public static final int name_duration_format = 0x7f121535;

    public static final int new_sale = 0x7f121559;

    public static final int online_only_reason = 0x7f121656;

    public static final int pay_card_card_on_file_hint = 0x7f1219c6;

    public static final int pay_card_card_on_file_hint_with_rate = 0x7f1219c7;

    public static final int pay_card_card_on_file_hint_with_rate_higher = 0x7f1219c8;

    public static final int pay_card_card_on_file_hint_with_rate_with_vat = 0x7f1219c9;

    public static final int pay_card_card_on_file_with_fee_short_message = 0x7f1219cb;

    public static final int pay_card_card_on_file_with_fee_short_message_with_vat = 0x7f1219cc;

    public static final int pay_card_cnp_hint = 0x7f1219ce;

    public static final int pay_card_cnp_hint_with_rate = 0x7f1219cf;

    public static final int pay_card_cnp_hint_with_rate_higher = 0x7f1219d0;

    public static final int pay_card_cnp_hint_with_rate_with_vat = 0x7f1219d1;

    public static final int pay_card_cnp_url = 0x7f1219d2;

    public static final int pickup_label = 0x7f121a9c;

    public static final int seating_seat_format = 0x7f121e8a;

    public static final int seating_table_shared = 0x7f121e8b;

    public static final int service_charge_description_auto_apply = 0x7f121edc;

    public static final int service_charge_description_seat_count = 0x7f121edd;

    public static final int service_charge_disclosure = 0x7f121ede;

    public static final int service_charge_disclosure_always_applied = 0x7f121edf;

    public static final int service_charge_name = 0x7f121ee0;

    public static final int service_charge_name_disabled = 0x7f121ee1;

    public static final int square_support = 0x7f122089;

    public static final int start_time_duration_format = 0x7f1220a3;

    public static final int support_center = 0x7f1220cf;

    public static final int third_party_card_disclaimer = 0x7f122182;

    public static final int void_with_reason = 0x7f1223b9;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_BuyerFacing_HelperText = 0x7f130270;

    public static final int TextAppearance_BuyerFacing_LargeTitle = 0x7f130271;

    public static final int TextAppearance_BuyerFacing_SmallSubitle = 0x7f130272;

    public static final int TextAppearance_BuyerFacing_SmallTitle = 0x7f130273;

    public static final int Theme_BuyerFacing = 0x7f13037c;

    public static final int Theme_BuyerFacing_LargeTitle = 0x7f13037d;

    public static final int Theme_BuyerFacing_SmallTitle = 0x7f13037e;

    public static final int Widget_BuyerFacing_PrimaryTileButton = 0x7f13046e;

    public static final int Widget_BuyerFacing_PrimaryTileButton_LargeTitle = 0x7f13046f;

    public static final int Widget_BuyerFacing_PrimaryTileButton_SmallTitle = 0x7f130470;

    public static final int Widget_BuyerFacing_SecondaryBarButton = 0x7f130471;

    public static final int Widget_PreservedLayoutView = 0x7f1306b4;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CartEntryView = { 0x7f0401c6 };

    public static final int CartEntryView_halfGutterBlocks = 0;

    private styleable() {
    }
  }
}
