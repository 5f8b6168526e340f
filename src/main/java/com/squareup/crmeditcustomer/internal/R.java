package com.squareup.crmeditcustomer.internal;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int contact_selection_handler = 2131362976;

    public static final int contacts_content = 2131362982;

    public static final int contacts_recycler_view = 2131362983;

    public static final int contacts_search_box = 2131362984;

    public static final int crm_child_rendering_label = 2131363105;

    public static final int crm_child_rendering_stub = 2131363106;

    public static final int crm_edit_customer_root_view = 2131363141;

    public static final int crm_input_box = 2131363172;

    public static final int crm_name_first_input_box = 2131363232;

    public static final int crm_name_first_input_scrubber = 2131363233;

    public static final int crm_name_second_input_box = 2131363234;

    public static final int crm_name_second_input_scrubber = 2131363235;

    public static final int crm_noho_action_icon = 2131363239;

    public static final int crm_noho_label = 2131363240;

    public static final int crm_noho_row = 2131363241;

    public static final int crm_noho_value = 2131363242;

    public static final int crm_phone_country = 2131363254;

    public static final int crm_phone_number = 2131363255;

    public static final int crm_progress = 2131363282;

    public static final int crm_recycler_view = 2131363287;

    public static final int has_error = 2131364225;

    public static final int no_contacts_label = 2131365011;

    public static final int secondary_action_button = 2131366194;
  }

  public static final class layout {
    private layout() {
    }

    public static final int contact_book = 2131558712;

    public static final int crm_edit_child_row = 2131558768;

    public static final int crm_edit_customer_view = 2131558769;

    public static final int crm_edit_empty_screen = 2131558770;

    public static final int crm_edit_input_row = 2131558772;

    public static final int crm_edit_name_row = 2131558773;

    public static final int crm_edit_noho_row = 2131558774;

    public static final int crm_edit_phone_row = 2131558775;
  }

  public static final class string {
    private string() {
    }

    public static final int crm_add_customer_email_address_validation_error = 2131888131;

    public static final int crm_add_customer_first_name_validation_error = 2131888132;

    public static final int crm_add_customer_last_name_validation_error = 2131888133;

    public static final int crm_add_customer_phone_number_validation_error = 2131888134;

    public static final int crm_add_from_address_book = 2131888139;

    public static final int crm_choose_many = 2131888223;

    public static final int crm_choose_one = 2131888224;

    public static final int crm_contact_book_choose_contact = 2131888236;

    public static final int crm_contact_book_contacts_count = 2131888237;

    public static final int crm_contact_book_no_contacts_message = 2131888238;

    public static final int crm_contact_book_no_contacts_title = 2131888239;

    public static final int crm_contact_book_no_search_results_message = 2131888240;

    public static final int crm_contact_saving_error = 2131888248;

    public static final int crm_create_new_customer_title = 2131888279;

    public static final int crm_display_to_customer = 2131888327;

    public static final int crm_edit_customer_address = 2131888330;

    public static final int crm_edit_customer_birthday = 2131888331;

    public static final int crm_edit_customer_company = 2131888332;

    public static final int crm_edit_customer_country = 2131888333;

    public static final int crm_edit_customer_email_address = 2131888334;

    public static final int crm_edit_customer_groups = 2131888335;

    public static final int crm_edit_customer_phone = 2131888337;

    public static final int crm_edit_customer_reference_id = 2131888338;

    public static final int crm_edit_customer_select_country = 2131888339;

    public static final int crm_generic_error = 2131888384;

    public static final int crm_group_loading_error = 2131888385;
  }
}
