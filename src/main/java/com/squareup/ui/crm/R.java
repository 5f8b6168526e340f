package com.squareup.ui.crm;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int crm_customer_input_disclaimer_text_size = 2131165564;

    public static final int crm_customer_input_gap_big = 2131165565;

    public static final int crm_customer_input_gap_small = 2131165566;

    public static final int crm_customer_input_main_text_size = 2131165567;

    public static final int crm_customer_input_message_text_size = 2131165568;

    public static final int crm_customer_input_title_text_size = 2131165569;

    public static final int crm_customer_input_width = 2131165570;

    private dimen() {
    }
  }

  public static final class id {
    public static final int confirm_button = 2131362957;

    public static final int crm_card_entry_legal_disclaimer = 2131363088;

    public static final int crm_card_input_row_editor = 2131363089;

    public static final int crm_cardonfile_authorize_add_button = 2131363090;

    public static final int crm_cardonfile_customeremail_message = 2131363094;

    public static final int crm_cardonfile_customeremail_title = 2131363095;

    public static final int crm_cardonfile_email = 2131363096;

    public static final int crm_cardonfile_email_disclaimer = 2131363097;

    public static final int crm_cardonfile_next_button = 2131363098;

    public static final int crm_cardonfile_postal_disclaimer = 2131363099;

    public static final int crm_cardonfile_postal_keyboard_switch = 2131363100;

    public static final int crm_cardonfile_postalcode = 2131363101;

    public static final int crm_cardonfile_postalcode_message = 2131363102;

    public static final int crm_cardonfile_postalcode_title = 2131363103;

    public static final int crm_customer_card_row_view = 2131363127;

    public static final int crm_first_name_field = 2131363157;

    public static final int crm_footer = 2131363158;

    public static final int crm_last_name_field = 2131363176;

    public static final int crm_save_card_name_number = 2131363305;

    public static final int crm_save_card_remove_button = 2131363306;

    public static final int crm_title = 2131363341;

    public static final int dipped_card_spinner_glyph = 2131363580;

    public static final int dipped_card_spinner_title = 2131363581;

    public static final int spinner_glyph = 2131366361;

    public static final int spinner_message = 2131366363;

    public static final int spinner_title = 2131366365;

    public static final int up_button_glyph = 2131366927;

    private id() {
    }
  }

  public static final class integer {
    public static final int center_horizontal = 2131427342;

    public static final int crm_customer_input_help_text_gravity = 2131427352;

    public static final int crm_name_field_max_length = 2131427355;

    public static final int left = 2131427389;

    private integer() {
    }
  }

  public static final class layout {
    public static final int crm_customer_card_view = 2131558758;

    public static final int crm_customer_email_view = 2131558759;

    public static final int crm_customer_save_card_view = 2131558766;

    public static final int crm_customer_verify_postalcode_view = 2131558767;

    public static final int dipped_card_spinner_view = 2131558915;

    public static final int save_card_spinner_view = 2131559761;

    public static final int save_spinner_contents = 2131559764;

    private layout() {
    }
  }

  public static final class string {
    public static final int ce_save_card_to_customer_footer = 2131887476;

    public static final int ce_save_card_to_customer_footer_no_dip_amex = 2131887477;

    public static final int ce_save_card_to_customer_no_dip_title = 2131887478;

    public static final int ce_save_card_to_customer_title = 2131887480;

    public static final int crm_cardonfile_customer_email_hint = 2131888184;

    public static final int crm_cardonfile_savecard_header = 2131888195;

    public static final int crm_cardonfile_verify_billing_postal_code_title = 2131888208;

    public static final int emv_do_not_remove_card = 2131889441;

    private string() {
    }
  }

  public static final class style {
    public static final int FullSheetCustomerInputLayout = 2131951909;

    public static final int FullSheetCustomerInputLayout_Button = 2131951910;

    public static final int FullSheetCustomerInputLayout_Glyph = 2131951911;

    public static final int FullSheetCustomerInputLayout_HelpText = 2131951912;

    public static final int FullSheetCustomerInputLayout_Main = 2131951913;

    public static final int FullSheetCustomerInputLayout_Message = 2131951914;

    public static final int FullSheetCustomerInputLayout_Title = 2131951915;

    private style() {
    }
  }
}
