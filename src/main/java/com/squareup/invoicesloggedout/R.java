package com.squareup.invoicesloggedout;

public final class R {
  private R() {
    // empty
  }

  public static final class color {
    private color() {
      // empty
    }

    public static final int invoices_splash_screen_background_color=0x7f0601fa;

    public static final int invoices_splash_screen_create_account_background_color=0x7f0601fb;

    public static final int invoices_splash_screen_disabled_invoices_landing_view_color=0x7f0601fc;

    public static final int invoices_splash_screen_indicator_highlight_color=0x7f0601fd;

    public static final int invoices_splash_screen_indicator_matte_color=0x7f0601fe;

    public static final int invoices_splash_screen_sign_in_background_color=0x7f0601ff;

    public static final int invoices_splash_screen_sign_in_text_color=0x7f060200;
  }

  public static final class drawable {
    private drawable() {
      // empty
    }

    public static final int invoices_app_welcome_image=0x7f080366;

    public static final int invoices_splash_page_deposit_or_installment=0x7f08036e;

    public static final int invoices_splash_page_get_paid_fast=0x7f08036f;

    public static final int invoices_splash_page_no_monthly_fees=0x7f080370;

    public static final int invoices_splash_page_send_invoices_and_estimates=0x7f080371;

    public static final int invoices_splash_page_square_invoices=0x7f080372;

    public static final int tour_learn_more_invoices_get_paid_fast=0x7f0806ac;

    public static final int tour_learn_more_invoices_no_monthly_fee=0x7f0806ad;

    public static final int tour_learn_more_invoices_payment_flexibility=0x7f0806ae;

    public static final int tour_learn_more_invoices_send_invoices_estimates=0x7f0806af;
  }

  public static final class layout {
    private layout() {
      // empty
    }

    public static final int no_tablet_support_landing_screen_layout=0x7f0d040c;
  }

  public static final class string {
    private string() {
      // empty
    }

    public static final int invoices_landing_pointofsale_logo=0x7f121103;

    public static final int invoices_splash_page_deposit_and_installment=0x7f121118;

    public static final int invoices_splash_page_get_paid_fast=0x7f121119;

    public static final int invoices_splash_page_get_paid_fast_square_card=0x7f12111a;

    public static final int invoices_splash_page_no_monthly_fees=0x7f12111b;

    public static final int invoices_splash_page_no_monthly_fees_no_invoice_fee=0x7f12111c;

    public static final int invoices_splash_page_send_invoices_and_estimates=0x7f12111d;

    public static final int invoices_splash_page_square_invoices=0x7f12111e;

    public static final int invoices_splash_screen_already_use_square=0x7f12111f;

    public static final int invoicing_made_easy=0x7f121120;

    public static final int learn_about_square_invoices=0x7f1212c2;

    public static final int tablet_landing_screen_disabled_subtitle=0x7f122111;

    public static final int tablet_landing_screen_disabled_title=0x7f122112;

    public static final int tour_learn_more_invoices_get_paid_fast=0x7f1221f1;

    public static final int tour_learn_more_invoices_get_paid_fast_subtitle=0x7f1221f2;

    public static final int tour_learn_more_invoices_no_monthly_fee=0x7f1221f3;

    public static final int tour_learn_more_invoices_no_monthly_fee_subtitle=0x7f1221f4;

    public static final int tour_learn_more_invoices_payment_flexibility=0x7f1221f5;

    public static final int tour_learn_more_invoices_payment_flexibility_subtitle=0x7f1221f6;

    public static final int tour_learn_more_invoices_send_invoices_estimates=0x7f1221f7;

    public static final int tour_learn_more_invoices_send_invoices_estimates_subtitle=0x7f1221f8;
  }

  public static final class style {
    private style() {
      // empty
    }

    public static final int Widget_InvoicesLandingLogoText=0x7f1304b6;
  }
}
