package com.squareup.invoicesapp.onboarding;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int invoices_onboarding_customization_color_names=0x7f03002b;

    public static final int invoices_onboarding_customization_colors=0x7f03002c;

    private array() {
    }
  }

  public static final class dimen {
    public static final int invoices_onboarding_logo_height=0x7f07028e;

    public static final int invoices_onboarding_logo_label_height=0x7f07028f;

    public static final int invoices_onboarding_logo_label_text_size=0x7f070290;

    public static final int invoices_onboarding_logo_radius=0x7f070291;

    public static final int invoices_onboarding_logo_width=0x7f070292;

    public static final int invoices_onboarding_preview_header_height=0x7f070293;

    public static final int invoices_onboarding_preview_header_text_kerning=0x7f070294;

    public static final int invoices_onboarding_preview_header_text_size=0x7f070295;

    public static final int invoices_onboarding_preview_jagged_line_height=0x7f070296;

    public static final int invoices_onboarding_preview_logo_height=0x7f070297;

    public static final int invoices_onboarding_preview_logo_padding=0x7f070298;

    public static final int invoices_onboarding_preview_logo_width=0x7f070299;

    public static final int invoices_onboarding_preview_triangle_height=0x7f07029a;

    public static final int invoices_onboarding_preview_triangle_width=0x7f07029b;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int color_picker_background=0x7f080142;

    public static final int invoices_camera_icon=0x7f080368;

    public static final int invoices_camera_icon_inset=0x7f080369;

    public static final int invoices_onboarding_default_logo=0x7f08036b;

    public static final int invoices_preview_logo_background=0x7f08036c;

    public static final int marin_white_border_left_bottom_right_light_gray_1px=0x7f080487;

    public static final int marin_white_border_top_left_right_light_gray_1px=0x7f08048d;

    private drawable() {
    }
  }

  public static final class id {
    public static final int business_name=0x7f0a0324;

    public static final int color_grid=0x7f0a044f;

    public static final int customization_data_container=0x7f0a0671;

    public static final int invoice_preview_business_name=0x7f0a0a82;

    public static final int invoice_preview_header_container=0x7f0a0a83;

    public static final int invoice_preview_header_logo=0x7f0a0a84;

    public static final int invoice_preview_pay_button=0x7f0a0a85;

    public static final int invoice_preview_status_text=0x7f0a0a86;

    public static final int invoice_preview_triangle=0x7f0a0a87;

    public static final int logo_add_label=0x7f0a0b5a;

    public static final int logo_container=0x7f0a0b5b;

    public static final int logo_image=0x7f0a0b5e;

    public static final int skip_for_now=0x7f0a11b6;

    private id() {
    }
  }

  public static final class layout {
    public static final int invoices_business_name_layout=0x7f0d035b;

    public static final int invoices_customization_layout=0x7f0d035d;

    public static final int invoices_logo_layout=0x7f0d0360;

    private layout() {
    }
  }

  public static final class string {
    public static final int invoices_onboarding_add_logo=0x7f121104;

    public static final int invoices_onboarding_business_name_skip_label=0x7f121105;

    public static final int invoices_onboarding_business_name_subtitle=0x7f121106;

    public static final int invoices_onboarding_business_name_title=0x7f121107;

    public static final int invoices_onboarding_change_logo=0x7f121108;

    public static final int invoices_onboarding_customization_subtitle=0x7f121109;

    public static final int invoices_onboarding_customization_title=0x7f12110a;

    public static final int invoices_onboarding_invoice_preview=0x7f12110b;

    public static final int invoices_onboarding_logo_skip_label=0x7f12110c;

    public static final int invoices_onboarding_logo_subtitle=0x7f12110d;

    public static final int invoices_onboarding_logo_title=0x7f12110e;

    public static final int invoices_onboarding_new_invoice=0x7f12110f;

    public static final int invoices_onboarding_pay_invoice=0x7f121110;

    public static final int invoices_onboarding_preview_status=0x7f121111;

    public static final int invoices_onboarding_primary_button=0x7f121112;

    public static final int invoices_onboarding_saving=0x7f121113;

    public static final int invoices_onboarding_skip_for_now=0x7f121114;

    public static final int invoices_onboarding_title=0x7f121115;

    public static final int invoices_onboarding_uploading=0x7f121116;

    private string() {
    }
  }
}
