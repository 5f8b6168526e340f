package com.squareup.crm.settings.customermanagement;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int customer_management_settings_page_search_tags_all_regions = 2130903067;

    private array() {
    }
  }

  public static final class id {
    public static final int customer_management_settings_collect_information_checkout_divider = 2131363407;
    public static final int customer_management_settings_collect_information_divider = 2131363408;
    public static final int customer_management_settings_collect_information_in_cart_hint = 2131363409;
    public static final int customer_management_settings_collect_information_in_cart_toggle = 2131363410;
    public static final int customer_management_settings_collect_information_post_transaction_hint = 2131363411;
    public static final int customer_management_settings_collect_information_post_transaction_toggle = 2131363412;
    public static final int customer_management_settings_collect_information_section_header = 2131363413;
    public static final int customer_management_settings_main_layout = 2131363414;
    public static final int customer_management_settings_save_card_header_divider = 2131363415;
    public static final int customer_management_settings_save_card_in_profile_hint = 2131363416;
    public static final int customer_management_settings_save_card_in_profile_toggle = 2131363417;
    public static final int customer_management_settings_save_card_post_transaction_container = 2131363418;
    public static final int customer_management_settings_save_card_post_transaction_divider = 2131363419;
    public static final int customer_management_settings_save_card_post_transaction_hint = 2131363420;
    public static final int customer_management_settings_save_card_post_transaction_toggle = 2131363421;
    public static final int customer_management_settings_save_card_section_divider = 2131363422;
    public static final int customer_management_settings_save_card_section_header = 2131363423;
    public static final int scroll_view = 2131366154;

    private id() {
    }
  }

  public static final class layout {
    public static final int crm_customer_management_settings_view = 2131558765;

    private layout() {
    }
  }

  public static final class string {
    public static final int crm_customer_management_off = 2131888291;
    public static final int crm_customer_management_on = 2131888292;
    public static final int crm_customer_management_settings_collect_customer_information_section_header = 2131888293;
    public static final int crm_customer_management_settings_in_cart_hint = 2131888294;
    public static final int crm_customer_management_settings_in_cart_label = 2131888295;
    public static final int crm_customer_management_settings_page_title = 2131888296;
    public static final int crm_customer_management_settings_post_transaction_hint = 2131888297;
    public static final int crm_customer_management_settings_post_transaction_label = 2131888298;
    public static final int crm_customer_management_settings_save_card_hint = 2131888299;
    public static final int crm_customer_management_settings_save_card_label = 2131888300;
    public static final int crm_customer_management_settings_save_card_post_transaction_hint = 2131888301;
    public static final int crm_customer_management_settings_save_card_post_transaction_label = 2131888302;
    public static final int crm_customer_management_settings_save_card_section_header = 2131888303;

    private string() {
    }
  }
}
