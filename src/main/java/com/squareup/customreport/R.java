package com.squareup.customreport;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int translation_type_auto_gratuity = 2131894813;
    public static final int translation_type_cash_refund = 2131894814;
    public static final int translation_type_change = 2131894815;
    public static final int translation_type_credit = 2131894816;
    public static final int translation_type_custom_amount_item = 2131894817;
    public static final int translation_type_custom_amount_item_variation = 2131894818;
    public static final int translation_type_default_comp_reason = 2131894819;
    public static final int translation_type_default_device = 2131894820;
    public static final int translation_type_default_discount = 2131894821;
    public static final int translation_type_default_item = 2131894822;
    public static final int translation_type_default_item_modifier = 2131894823;
    public static final int translation_type_default_item_variation = 2131894824;
    public static final int translation_type_default_measurement_unit = 2131894825;
    public static final int translation_type_default_modifier_set = 2131894826;
    public static final int translation_type_default_order_source_name = 2131894827;
    public static final int translation_type_default_sales_tax = 2131894828;
    public static final int translation_type_default_surcharge = 2131894829;
    public static final int translation_type_default_tip = 2131894830;
    public static final int translation_type_employee_role_account_owner_role = 2131894831;
    public static final int translation_type_employee_role_mobile_staff_role = 2131894832;
    public static final int translation_type_employee_role_owner_role = 2131894833;
    public static final int translation_type_inclusive_tax = 2131894834;
    public static final int translation_type_no_category = 2131894835;
    public static final int translation_type_no_comp = 2131894836;
    public static final int translation_type_no_comp_reason = 2131894837;
    public static final int translation_type_no_contact_token_name = 2131894838;
    public static final int translation_type_no_conversational_mode = 2131894839;
    public static final int translation_type_no_device_credential = 2131894840;
    public static final int translation_type_no_dining_option = 2131894841;
    public static final int translation_type_no_discount = 2131894842;
    public static final int translation_type_no_employee = 2131894843;
    public static final int translation_type_no_employee_role = 2131894844;
    public static final int translation_type_no_gift_card = 2131894845;
    public static final int translation_type_no_menu = 2131894846;
    public static final int translation_type_no_mobile_staff = 2131894847;
    public static final int translation_type_no_modifier = 2131894848;
    public static final int translation_type_no_modifier_set = 2131894849;
    public static final int translation_type_no_payment_source_name = 2131894850;
    public static final int translation_type_no_reporting_group = 2131894851;
    public static final int translation_type_no_subunit = 2131894852;
    public static final int translation_type_no_surcharge = 2131894853;
    public static final int translation_type_no_tax = 2131894854;
    public static final int translation_type_no_ticket_group = 2131894855;
    public static final int translation_type_no_ticket_template_custom_check = 2131894856;
    public static final int translation_type_no_ticket_template_new_sales = 2131894857;
    public static final int translation_type_no_vendor = 2131894858;
    public static final int translation_type_no_void_reason = 2131894859;
    public static final int translation_type_order_source_appointments = 2131894860;
    public static final int translation_type_order_source_billing = 2131894861;
    public static final int translation_type_order_source_capital = 2131894862;
    public static final int translation_type_order_source_cash = 2131894863;
    public static final int translation_type_order_source_egifting = 2131894864;
    public static final int translation_type_order_source_external_api = 2131894865;
    public static final int translation_type_order_source_invoices = 2131894866;
    public static final int translation_type_order_source_market = 2131894867;
    public static final int translation_type_order_source_online_store = 2131894868;
    public static final int translation_type_order_source_order = 2131894869;
    public static final int translation_type_order_source_payroll = 2131894870;
    public static final int translation_type_order_source_register = 2131894871;
    public static final int translation_type_order_source_register_hardware = 2131894872;
    public static final int translation_type_order_source_starbucks = 2131894873;
    public static final int translation_type_order_source_store = 2131894874;
    public static final int translation_type_order_source_subscriptions = 2131894875;
    public static final int translation_type_order_source_terminal = 2131894876;
    public static final int translation_type_order_source_white_label = 2131894877;
    public static final int translation_type_refund = 2131894878;
    public static final int translation_type_surcharge = 2131894879;
    public static final int translation_type_swedish_rounding = 2131894880;
    public static final int translation_type_ticket_group_name = 2131894881;
    public static final int translation_type_ticket_name = 2131894882;
    public static final int translation_type_unitemized_tax = 2131894883;
    public static final int translation_type_unknown = 2131894884;
    public static final int translation_type_unknown_payment_source_name = 2131894885;
    public static final int translation_type_unknown_vendor = 2131894886;
    public static final int cart_variation = 2131887325;

    private string() {
    }
  }
}
