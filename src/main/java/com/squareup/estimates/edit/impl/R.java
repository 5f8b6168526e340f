package com.squareup.estimates.edit.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int multistep_header_background = 2131100479;

    public static final int selected_step = 2131100785;

    public static final int v2_background = 2131100910;

    private color() {
    }
  }

  public static final class dimen {
    public static final int estimate_header_title_size = 2131165699;

    public static final int estimate_step_size = 2131165700;

    private dimen() {
    }
  }

  public static final class id {
    public static final int big_text_header = 2131362499;

    public static final int bottom_button = 2131362523;

    public static final int date_options_recycler = 2131363457;

    public static final int description = 2131363525;

    public static final int edit_estimate_1_container = 2131363691;

    public static final int edit_estimate_2_container = 2131363692;

    public static final int edit_estimate_3_container = 2131363693;

    public static final int edit_estimate_bottom_button = 2131363694;

    public static final int edit_estimate_scroll_view = 2131363695;

    public static final int edit_package_container = 2131363759;

    public static final int edit_package_details_container = 2131363760;

    public static final int edit_package_scroll_view = 2131363761;

    public static final int title = 2131366747;

    private id() {
    }
  }

  public static final class layout {
    public static final int date_picker = 2131558874;

    public static final int edit_estimate_1 = 2131558961;

    public static final int edit_estimate_2 = 2131558962;

    public static final int edit_estimate_3 = 2131558963;

    public static final int edit_package = 2131558996;

    public static final int edit_package_details = 2131558997;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_package_description = 2131886306;

    public static final int add_package_title = 2131886307;

    public static final int add_package_warning_drop_button = 2131886308;

    public static final int add_package_warning_include_button = 2131886309;

    public static final int add_package_warning_message_plural = 2131886310;

    public static final int add_package_warning_message_singular = 2131886311;

    public static final int automatically_convert = 2131886543;

    public static final int automatically_convert_helper_message = 2131886544;

    public static final int automatically_convert_helper_message_estimate_delivery = 2131886545;

    public static final int automatically_convert_helper_text_url = 2131886546;

    public static final int automatically_convert_off = 2131886547;

    public static final int automatically_convert_on = 2131886548;

    public static final int automatically_convert_save_invoice_description = 2131886549;

    public static final int automatically_convert_save_invoice_label = 2131886550;

    public static final int automatically_convert_send_invoice_description = 2131886551;

    public static final int automatically_convert_send_invoice_label = 2131886552;

    public static final int automatically_convert_toggle_label = 2131886553;

    public static final int choosing_due_date = 2131887572;

    public static final int confirm_delete = 2131887723;

    public static final int confirm_delete_message = 2131887725;

    public static final int confirm_delete_title = 2131887726;

    public static final int confirm_exit_message = 2131887728;

    public static final int confirm_exit_title = 2131887729;

    public static final int create_package_tip = 2131888105;

    public static final int customer = 2131888605;

    public static final int delete = 2131888704;

    public static final int description = 2131888776;

    public static final int duplicate = 2131889016;

    public static final int edit_estimate = 2131889047;

    public static final int edit_estimate_schedule = 2131889053;

    public static final int edit_package_details_section_title = 2131889162;

    public static final int edit_package_title = 2131889163;

    public static final int estimate_created_before_invoices_plus_launch = 2131889536;

    public static final int estimate_created_during_invoices_plus = 2131889537;

    public static final int estimate_date_picker_helper_message = 2131889538;

    public static final int estimate_detail_sent = 2131889554;

    public static final int estimate_share_link_helper_text_pattern = 2131889580;

    public static final int estimate_sms_confirm_consent_dialog_message = 2131889581;

    public static final int estimate_sms_confirm_consent_dialog_title = 2131889582;

    public static final int estimate_variable_service_charge_warning_message = 2131889597;

    public static final int expires = 2131889634;

    public static final int invoice_choose_send_date = 2131890176;

    public static final int multiple_package_default_title = 2131891501;

    public static final int multiple_package_description_with_total = 2131891502;

    public static final int multiple_packages = 2131891503;

    public static final int new_estimate = 2131891539;

    public static final int no_custom_estimate_id = 2131891561;

    public static final int no_description = 2131891564;

    public static final int no_email_features_unavailable = 2131891567;

    public static final int no_title = 2131891593;

    public static final int optional_description = 2131891913;

    public static final int optional_title = 2131891915;

    public static final int package_attachment_default_name = 2131892501;

    public static final int package_details = 2131892503;

    public static final int payment_type_above_maximum_package = 2131892791;

    public static final int payment_type_below_minimum_package = 2131892798;

    public static final int pro_tip_uppercase = 2131893122;

    public static final int send_updates_dialog_estimate_message = 2131893971;

    public static final int step_details = 2131894448;

    public static final int step_estimate = 2131894449;

    public static final int step_preview = 2131894450;

    public static final int uppercase_beta = 2131895043;

    public static final int uppercase_customer = 2131895069;

    private string() {
    }
  }
}
