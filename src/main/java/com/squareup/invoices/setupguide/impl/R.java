package com.squareup.invoices.setupguide.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int activation_icon = 2131230880;

    public static final int bank_account_icon = 2131230923;

    public static final int complete_business_details_icon = 2131231062;

    public static final int create_services_icon = 2131231082;

    public static final int customize_invoices_icon = 2131231112;

    private drawable() {
    }
  }

  public static final class string {
    public static final int activation_completion_message = 2131886210;

    public static final int activation_completion_title = 2131886211;

    public static final int activation_subtitle = 2131886224;

    public static final int activation_title = 2131886225;

    public static final int bank_account_completion_message = 2131886612;

    public static final int bank_account_completion_title = 2131886613;

    public static final int complete_business_details_completion_title = 2131887652;

    public static final int complete_business_details_subtitle = 2131887653;

    public static final int complete_business_details_title = 2131887654;

    public static final int create_item_completion_message = 2131888097;

    public static final int create_item_completion_title = 2131888098;

    public static final int customize_invoices_completion_message = 2131888640;

    public static final int customize_invoices_completion_title = 2131888641;

    public static final int customize_invoices_subtitle = 2131888642;

    public static final int customize_invoices_title = 2131888643;

    public static final int setup_guide_create_services_subtitle = 2131894020;

    public static final int setup_guide_create_services_title = 2131894021;

    public static final int setup_guide_link_bank_not_activated_action = 2131894028;

    public static final int setup_guide_link_bank_not_activated_title = 2131894029;

    public static final int setup_guide_link_bank_subtitle = 2131894030;

    public static final int setup_guide_link_bank_title = 2131894031;

    private string() {
    }
  }
}
