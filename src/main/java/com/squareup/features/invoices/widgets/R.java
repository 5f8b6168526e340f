package com.squareup.features.invoices.widgets;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int bodyText = 0x7f04006e;

    public static final int bodyTextColor = 0x7f04006f;

    public static final int bodyTextStyle = 0x7f040070;

    public static final int headerText = 0x7f0401cb;

    private attr() {
    }
  }

  public static final class color {
    public static final int big_text_header_background = 0x7f060041;

    public static final int invoices_big_text_header_subtitle = 0x7f0601f4;

    public static final int invoices_big_text_header_title = 0x7f0601f5;

    public static final int invoices_divider = 0x7f0601f8;

    public static final int invoices_v2_background = 0x7f060200;

    private color() {
    }
  }

  public static final class dimen {
    public static final int big_text_header_subtitle_size = 0x7f0700aa;

    public static final int big_text_header_title_size = 0x7f0700ab;

    public static final int invoice_bottom_button_height = 0x7f070282;

    public static final int invoice_bottom_card_dialog_width = 0x7f070283;

    public static final int invoice_timeline_bullet_container = 0x7f07028a;

    public static final int invoice_timeline_bullet_highlight = 0x7f07028b;

    public static final int invoice_timeline_bullet_size = 0x7f07028c;

    public static final int invoice_timeline_left_pad = 0x7f07028d;

    public static final int limited_time_trial_label_size = 0x7f0702af;

    public static final int v2_divider_height = 0x7f0707e6;

    public static final int v2_indented_row_margin_start = 0x7f0707e7;

    public static final int v2_row_image_size = 0x7f0707ea;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int accepted_payment_methods_row_icon = 0x7f08009d;

    public static final int add_attachment_row_icon = 0x7f0800a1;

    public static final int add_contract_icon = 0x7f0800a2;

    public static final int add_item_row_icon = 0x7f0800a4;

    public static final int add_recipient_row_icon = 0x7f0800a8;

    public static final int add_row_icon = 0x7f0800a9;

    public static final int add_row_icon_disabled = 0x7f0800aa;

    public static final int details_row_icon = 0x7f080192;

    public static final int due_row_icon = 0x7f0801aa;

    public static final int expires_row_icon = 0x7f0801b2;

    public static final int invoice_timeline_bullet = 0x7f080362;

    public static final int invoice_timeline_bullet_highlight = 0x7f080363;

    public static final int recurring_row_icon = 0x7f080616;

    public static final int recurring_row_icon_disabled = 0x7f080617;

    private drawable() {
    }
  }

  public static final class id {
    public static final int body = 0x7f0a02d5;

    public static final int button_container = 0x7f0a0329;

    public static final int create_estimate = 0x7f0a04de;

    public static final int create_invoice = 0x7f0a04e0;

    public static final int create_recurring_invoice = 0x7f0a04f4;

    public static final int dismiss_button = 0x7f0a0724;

    public static final int divider = 0x7f0a0734;

    public static final int event_detailed_full = 0x7f0a0897;

    public static final int event_detailed_truncated = 0x7f0a0898;

    public static final int event_subtitle = 0x7f0a0899;

    public static final int event_title = 0x7f0a089a;

    public static final int header = 0x7f0a0982;

    public static final int invoice_detail_timeline_content = 0x7f0a0a65;

    public static final int invoice_event_bullet = 0x7f0a0a6a;

    public static final int invoice_event_bullet_highlight = 0x7f0a0a6b;

    public static final int invoice_event_line = 0x7f0a0a6c;

    public static final int primary_container = 0x7f0a0f39;

    public static final int primary_header = 0x7f0a0f3b;

    public static final int primary_value = 0x7f0a0f3f;

    public static final int second_row_container = 0x7f0a1130;

    public static final int secondary_container = 0x7f0a1135;

    public static final int secondary_header = 0x7f0a1136;

    public static final int secondary_value = 0x7f0a113a;

    public static final int tertiary_container = 0x7f0a12ee;

    public static final int tertiary_header = 0x7f0a12ef;

    public static final int tertiary_value = 0x7f0a12f0;

    public static final int timeline_content = 0x7f0a134a;

    public static final int view_all_activity = 0x7f0a146d;

    private id() {
    }
  }

  public static final class layout {
    public static final int creation_bottom_sheet_dialog = 0x7f0d0146;

    public static final int dropdown_item = 0x7f0d0221;

    public static final int header_body_row_layout = 0x7f0d02d5;

    public static final int invoice_bottom_sheet_dialog = 0x7f0d033d;

    public static final int invoice_event_row = 0x7f0d0345;

    public static final int invoice_header_contents = 0x7f0d0346;

    public static final int invoice_timeline = 0x7f0d0355;

    public static final int invoice_timeline_view = 0x7f0d0356;

    public static final int invoices_bottom_button = 0x7f0d0359;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_line_item_or_discount = 0x7f1200c9;

    public static final int create_estimate = 0x7f1207de;

    public static final int invoice_timeline_button = 0x7f1210ed;

    public static final int limited_time_trial_title = 0x7f1212ea;

    public static final int recurring_invoice = 0x7f121cad;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Invoices_LimitedTrial_Black = 0x7f1302a4;

    public static final int Widget_Invoices_DatePicker = 0x7f1304af;

    public static final int Widget_Invoices_DatePicker_Title = 0x7f1304b0;

    public static final int Widget_Marin_Button_BlueBackground_CreationBottomDialogRow = 0x7f1304e7;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] FloatingHeaderBodyRow = { 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f0401cb };

    public static final int FloatingHeaderBodyRow_bodyText = 0x00000000;

    public static final int FloatingHeaderBodyRow_bodyTextColor = 0x00000001;

    public static final int FloatingHeaderBodyRow_bodyTextStyle = 0x00000002;

    public static final int FloatingHeaderBodyRow_headerText = 0x00000003;

    private styleable() {
    }
  }
}
