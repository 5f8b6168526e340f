package com.squareup.checkoutflow.settings.signaturereceipt.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int horizontal_margin=2131165767;

    public static final int row_height=2131166855;

    public static final int row_gap_size=2131166854;

    public static final int section_spacing=2131166890;

    public static final int vertical_margin=2131167213;
  }

  public static final class id {
    private id() {
    }

    public static final int signature_receipt_settings_root=2131366317;

    public static final int signature_receipt_settings_screen=2131366318;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int device_ipad_sign_on_40=2131231124;

    public static final int document_document_paper_receipt_signed_40=2131231140;
  }

  public static final class layout {
    private layout() {
    }

    public static final int signature_and_receipt_settings_view=2131559812;
  }

  public static final class style {
    private style() {
    }

    public static final int Widget_SignatureSettings_Header=2131953335;

    public static final int Widget_SignatureSettings_Label_Description=2131953336;

    public static final int Widget_SignatureSettings_Noho_Icon=2131953337;
  }

  public static final class string {
    private string() {
    }

    public static final int signature_setting_action_bar_title=2131894084;

    public static final int signature_setting_collection_method_disclaimer=2131894085;

    public static final int signature_setting_collection_method_disclaimer_link=2131894086;

    public static final int signature_setting_only_receipt_action_bar_title=2131894087;

    public static final int signature_setting_only_sig_action_bar_title=2131894088;

    public static final int signature_setting_printer_disconnected_warning_content=2131894089;

    public static final int signature_setting_printer_disconnected_warning_title=2131894090;

    public static final int signature_setting_printer_misconfigured_warning_content=2131894091;

    public static final int signature_setting_printer_misconfigured_warning_title=2131894092;

    public static final int signature_setting_row_collect_for_any_title=2131894093;

    public static final int signature_setting_row_collect_over_amount_title=2131894094;

    public static final int signature_setting_row_collect_sig_disclaimer=2131894095;

    public static final int signature_setting_row_collect_sig_disclaimer_link=2131894096;

    public static final int signature_setting_row_collect_sig_title=2131894097;

    public static final int signature_setting_row_print_copy_title=2131894098;

    public static final int signature_setting_row_print_itemization_on_auth=2131894099;

    public static final int signature_setting_row_quick_tip_subtitle=2131894100;

    public static final int signature_setting_row_quick_tip_title=2131894101;

    public static final int signature_setting_row_sign_on_device_subtitle=2131894102;

    public static final int signature_setting_row_sign_on_device_title=2131894103;

    public static final int signature_setting_row_sign_on_receipt_subtitle=2131894104;

    public static final int signature_setting_row_sign_on_receipt_subtitle_misconfigured=2131894105;

    public static final int signature_setting_row_sign_on_receipt_subtitle_no_printer=2131894106;

    public static final int signature_setting_row_sign_on_receipt_title=2131894107;

    public static final int signature_setting_row_skip_receipt_disclaimer=2131894108;

    public static final int signature_setting_row_skip_receipt_disclaimer_link=2131894109;

    public static final int signature_setting_row_skip_receipt_title=2131894110;

    public static final int signature_setting_section_header_receipt=2131894111;

    public static final int signature_setting_section_header_signature=2131894112;

    public static final int signature_setting_tip_on_receipt_disabled_warning_content=2131894113;

    public static final int signature_setting_tip_on_receipt_disabled_warning_title=2131894114;
  }
}
