package com.squareup.features.invoices.widgets.impl;

public final class R {
  private R() {}

  public static final class color {
    public static final int expandable_view_border = 2131099950;

    public static final int invoices_cart_cyan = 2131100151;

    public static final int invoices_cart_dark_gray = 2131100152;

    public static final int invoices_view_background = 2131100162;

    private color() {}
  }

  public static final class dimen {
    public static final int v2_row_description_text_size = 2131167208;

    public static final int v2_row_height = 2131167209;

    public static final int v2_row_vertical_padding = 2131167211;

    public static final int v2_small_row_height = 2131167212;

    private dimen() {}
  }

  public static final class drawable {
    public static final int info_box_background = 2131231577;

    public static final int info_box_icon = 2131231578;

    public static final int package_view_background = 2131232161;

    public static final int package_view_collapse = 2131232162;

    public static final int package_view_expand = 2131232163;

    private drawable() {}
  }

  public static final class id {
    public static final int attachments_cont = 2131362371;

    public static final int bottom_divider = 2131362526;

    public static final int cart_cont = 2131362707;

    public static final int cart_entry_image = 2131362710;

    public static final int description = 2131363525;

    public static final int divider = 2131363636;

    public static final int icon = 2131364352;

    public static final int invoice_help_text = 2131364469;

    public static final int message = 2131364893;

    public static final int payment_schedule_cont = 2131365549;

    public static final int preview_webview = 2131365669;

    public static final int section_container = 2131366206;

    public static final int section_header = 2131366207;

    public static final int service_date = 2131366264;

    public static final int title = 2131366747;

    public static final int toggle = 2131366760;

    public static final int top_divider = 2131366783;

    private id() {}
  }

  public static final class layout {
    public static final int cart_entry_image_wrapper_layout = 2131558629;

    public static final int cart_entry_indented_wrapper_layout = 2131558630;

    public static final int detail_container_view = 2131558902;

    public static final int edit_container_view = 2131558955;

    public static final int info_box = 2131559217;

    public static final int invoice_bottom_dialog_button = 2131559227;

    public static final int invoice_bottom_dialog_confirm_button = 2131559228;

    public static final int invoice_cart_entry_view = 2131559231;

    public static final int invoice_confirm_button = 2131559232;

    public static final int invoice_help_text = 2131559240;

    public static final int invoice_preview_webview = 2131559248;

    public static final int package_view = 2131559609;

    public static final int section_container_header = 2131559772;

    private layout() {}
  }

  public static final class string {
    public static final int balance = 2131886567;

    public static final int deposit = 2131888714;

    public static final int deposit_percent = 2131888718;

    public static final int payment_number = 2131892732;

    public static final int payment_request_charge_in = 2131892752;

    public static final int payment_request_charge_upon_receipt = 2131892753;

    public static final int payment_request_due_in = 2131892756;

    public static final int payment_request_due_over = 2131892758;

    public static final int payment_request_due_upon_receipt = 2131892759;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Invoices_V2_Button_Label = 2131952293;

    public static final int TextAppearance_Invoices_V2_Button_Label_Disabled = 2131952294;

    public static final int TextAppearance_Invoices_V2_LimitedTimeTrialDescription = 2131952295;

    public static final int TextAppearance_Invoices_V2_LimitedTimeTrialLabel = 2131952296;

    public static final int TextAppearance_Invoices_V2_PaymentSchedule_InstallmentLabel = 2131952297;

    public static final int TextAppearance_Invoices_V2_PaymentSchedule_Value = 2131952298;

    public static final int TextAppearance_Invoices_V2_Row_Description = 2131952299;

    public static final int TextAppearance_Invoices_V2_Row_Description_Disabled = 2131952300;

    public static final int TextAppearance_Invoices_V2_ToggleRow_Label = 2131952301;

    public static final int Theme_Invoices_BigNohoRow = 2131952519;

    public static final int Theme_Invoices_LimitedTimeTrialRow = 2131952520;

    public static final int Theme_Invoices_SmallNohoRow = 2131952521;

    public static final int Widget_Invoices_Noho_AmountField = 2131952817;

    public static final int Widget_Invoices_V2_BigRow = 2131952818;

    public static final int Widget_Invoices_V2_BigRow_LimitedTimeTrial = 2131952819;

    public static final int Widget_Invoices_V2_Row_Icon = 2131952820;

    public static final int Widget_Invoices_V2_SmallRow = 2131952821;

    private style() {}
  }
}
