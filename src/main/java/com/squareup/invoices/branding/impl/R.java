package com.squareup.invoices.branding.impl;

public final class R {
  private R() {}

  public static final class array {
    public static final int logo_color_selections = 0x7f030040;

    public static final int logo_options = 0x7f030041;

    public static final int logo_options_with_remove = 0x7f030042;

    private array() {}
  }

  public static final class color {
    public static final int invoice_preview_background = 0x7f0601f1;

    public static final int invoice_preview_border = 0x7f0601f2;

    public static final int logo_label = 0x7f06022a;

    public static final int logo_placeholder_icon_tint = 0x7f06022b;

    public static final int logo_section_background = 0x7f06022c;

    public static final int logo_selection_button_content = 0x7f06022d;

    public static final int logo_style_picker_background = 0x7f06022e;

    public static final int logo_width_selection_tab_selected_background = 0x7f06022f;

    public static final int logo_width_selection_tab_text_color_selected = 0x7f060230;

    public static final int logo_width_selection_tab_text_color_unselected = 0x7f060231;

    public static final int logo_width_selection_tab_unselected_background = 0x7f060232;

    public static final int logo_width_selection_tablayout_background = 0x7f060233;

    private color() {}
  }

  public static final class dimen {
    public static final int color_selection_height = 0x7f070137;

    public static final int invoice_preview_border = 0x7f070289;

    public static final int invoice_previce_total_text = 0x7f070288;

    public static final int logo_framed_icon_size = 0x7f0702c0;

    public static final int logo_framed_margin = 0x7f0702c1;

    public static final int logo_framed_radius = 0x7f0702c2;

    public static final int logo_label_bottom_padding = 0x7f0702c3;

    public static final int logo_placeholder_icon_border_size = 0x7f0702c4;

    public static final int logo_placeholder_icon_padding = 0x7f0702c5;

    public static final int logo_placeholder_icon_radius = 0x7f0702c6;

    public static final int logo_section_background_height = 0x7f0702c7;

    public static final int logo_selection_full_width_placeholder_height = 0x7f0702c8;

    public static final int logo_selection_full_width_placeholder_width = 0x7f0702c9;

    public static final int logo_selection_height = 0x7f0702ca;

    public static final int logo_selection_radius = 0x7f0702cb;

    public static final int logo_style_picker_elevation = 0x7f0702cc;

    public static final int logo_style_picker_radius = 0x7f0702cd;

    public static final int logo_width_selection_radius = 0x7f0702ce;

    public static final int logo_width_selection_tablayout_elevation = 0x7f0702cf;

    public static final int logo_width_selection_tablayout_padding = 0x7f0702d0;

    private dimen() {}
  }

  public static final class drawable {
    public static final int empty_upload_icon = 0x7f0801ac;

    public static final int full_width_logo_placeholder = 0x7f080276;

    public static final int invoice_preview_background = 0x7f080361;

    public static final int logo_placeholder_icon_background = 0x7f080383;

    public static final int logo_selection_icon_background = 0x7f080384;

    public static final int logo_style_picker_background = 0x7f080385;

    public static final int logo_width_selection_tab_background = 0x7f080386;

    public static final int logo_width_selection_tab_selected_background = 0x7f080387;

    public static final int logo_width_selection_tab_text_color = 0x7f080388;

    public static final int logo_width_selection_tablayout_background = 0x7f080389;

    private drawable() {}
  }

  public static final class id {
    public static final int colorsGridLayout = 0x7f0a0450;

    public static final int divider = 0x7f0a0734;

    public static final int framedLogo = 0x7f0a08fe;

    public static final int framedLogoContainer = 0x7f0a08ff;

    public static final int framedLogoLabel = 0x7f0a0900;

    public static final int framedTooltipIcon = 0x7f0a0901;

    public static final int fullWidthLogo = 0x7f0a0912;

    public static final int fullWidthLogoContainer = 0x7f0a0913;

    public static final int fullWidthLogoLabel = 0x7f0a0914;

    public static final int fullWidthTooltipIcon = 0x7f0a0915;

    public static final int invoiceButton = 0x7f0a0a4a;

    public static final int invoiceDueDate = 0x7f0a0a4b;

    public static final int invoiceLabel = 0x7f0a0a4c;

    public static final int invoicePreview = 0x7f0a0a4d;

    public static final int invoiceTotal = 0x7f0a0a4e;

    public static final int logo = 0x7f0a0b55;

    public static final int logoLabel = 0x7f0a0b56;

    public static final int logoSection = 0x7f0a0b57;

    public static final int logoStylePicker = 0x7f0a0b58;

    public static final int logoWidthSelection = 0x7f0a0b59;

    public static final int stub = 0x7f0a1285;

    public static final int tabLayout = 0x7f0a12ac;

    public static final int upload_logo_button = 0x7f0a1421;

    public static final int upload_logo_help_text = 0x7f0a1422;

    public static final int uploadedSelectionLogoHelper = 0x7f0a1425;

    public static final int viewPager = 0x7f0a146b;

    private id() {}
  }

  public static final class layout {
    public static final int color_selection_item_view = 0x7f0d0116;

    public static final int color_selection_view = 0x7f0d0117;

    public static final int invoice_branding = 0x7f0d033e;

    public static final int invoice_preview_view = 0x7f0d034f;

    public static final int logo_selection_empty_view = 0x7f0d039d;

    public static final int logo_selection_uploaded_view = 0x7f0d039e;

    public static final int logo_style_picker_view = 0x7f0d039f;

    public static final int logo_tab_stub_view = 0x7f0d03a0;

    public static final int logo_width_selection_view = 0x7f0d03a1;

    private layout() {}
  }

  public static final class string {
    public static final int color_selection_content_description = 0x7f1205f3;

    public static final int color_selection_save_failure_title = 0x7f1205f4;

    public static final int color_tab_title = 0x7f1205f5;

    public static final int invoice_branding_preview_button = 0x7f120ff4;

    public static final int invoice_branding_title = 0x7f120ff5;

    public static final int invoice_preview_due_date = 0x7f121088;

    public static final int invoice_preview_label = 0x7f121089;

    public static final int invoice_preview_total = 0x7f12108a;

    public static final int logo_content_description = 0x7f12135c;

    public static final int logo_empty_state_helper_text = 0x7f12135d;

    public static final int logo_profile_fetch_failure_title = 0x7f12135f;

    public static final int logo_removal_failure_title = 0x7f121360;

    public static final int logo_selection_empty_content_description = 0x7f121361;

    public static final int logo_selection_empty_helper_text = 0x7f121362;

    public static final int logo_selection_empty_upload_logo = 0x7f121363;

    public static final int logo_selection_framed_label = 0x7f121364;

    public static final int logo_selection_framed_logo_content_description = 0x7f121365;

    public static final int logo_selection_framed_tooltip_content_description = 0x7f121366;

    public static final int logo_selection_full_width_label = 0x7f121367;

    public static final int logo_selection_full_width_logo_content_description = 0x7f121368;

    public static final int logo_selection_full_width_logo_label = 0x7f121369;

    public static final int logo_selection_full_width_tooltip_content_description = 0x7f12136a;

    public static final int logo_selection_helper_text = 0x7f12136b;

    public static final int logo_tab_title = 0x7f12136c;

    public static final int logo_upload_failure_body_image_too_large = 0x7f12136d;

    public static final int logo_upload_failure_title = 0x7f12136e;

    public static final int logo_width_framed_format = 0x7f12136f;

    public static final int logo_width_full_width_format = 0x7f121370;

    private string() {}
  }

  public static final class style {
    public static final int LogoStyleTabText = 0x7f130170;

    private style() {}
  }
}
