package com.squareup.capital.flexloan.impl;

public final class R {
  private R() { }

  public static final class color {
    public static final int capital_hero_background = 0x7f060068;

    public static final int capital_hero_content_color = 0x7f060069;

    public static final int capital_no_offer_body_text_color = 0x7f06006a;

    public static final int capital_no_offer_icon_color = 0x7f06006b;

    public static final int capital_plan_minimum_due_bullet = 0x7f06006c;

    public static final int capital_plan_outstanding_due_bullet = 0x7f06006d;

    public static final int capital_plan_overdue_due_bullet = 0x7f06006e;

    public static final int capital_plan_overdue_text = 0x7f06006f;

    public static final int capital_plan_standard_text = 0x7f060070;

    public static final int capital_plan_total_paid_bullet = 0x7f060071;

    private color() { }
  }

  public static final class dimen {
    public static final int capital_offer_subheader_spacing = 0x7f0700e4;

    public static final int capital_pie_chart_size = 0x7f0700e5;

    public static final int capital_plan_bullet_size = 0x7f0700e6;

    private dimen() { }
  }

  public static final class drawable {
    public static final int capital_offer_letter = 0x7f080113;

    public static final int plan_circle = 0x7f0805d4;

    private drawable() { }
  }

  public static final class id {
    public static final int capital_application_pending_body_message = 0x7f0a0361;

    public static final int capital_application_pending_body_title = 0x7f0a0362;

    public static final int capital_application_pending_hero_message = 0x7f0a0363;

    public static final int capital_application_pending_hero_title = 0x7f0a0364;

    public static final int capital_application_pending_icon = 0x7f0a0365;

    public static final int capital_error_message_view = 0x7f0a0366;

    public static final int capital_loading_bar = 0x7f0a0368;

    public static final int capital_no_offer_icon = 0x7f0a0369;

    public static final int capital_no_offer_message = 0x7f0a036a;

    public static final int capital_no_offer_title = 0x7f0a036b;

    public static final int capital_offer_choose_action = 0x7f0a036c;

    public static final int capital_offer_hero_amount = 0x7f0a036d;

    public static final int capital_offer_hero_icon = 0x7f0a036e;

    public static final int capital_offer_hero_text = 0x7f0a036f;

    public static final int current_plan_value = 0x7f0a062e;

    public static final int current_plan_value_image = 0x7f0a062f;

    public static final int current_plan_value_text = 0x7f0a0630;

    public static final int percentage_paid = 0x7f0a0ed3;

    public static final int pie_chart = 0x7f0a0eff;

    public static final int pie_chart_complete_label = 0x7f0a0f00;

    public static final int plan_action_button = 0x7f0a0f06;

    public static final int plan_amount_outstanding_image = 0x7f0a0f07;

    public static final int plan_amount_outstanding_text = 0x7f0a0f08;

    public static final int plan_amount_outstanding_value = 0x7f0a0f09;

    public static final int plan_payment_amount_image = 0x7f0a0f0a;

    public static final int plan_payment_amount_section = 0x7f0a0f0b;

    public static final int plan_payment_amount_sub_text = 0x7f0a0f0c;

    public static final int plan_payment_amount_text = 0x7f0a0f0d;

    public static final int plan_payment_amount_value = 0x7f0a0f0e;

    private id() { }
  }

  public static final class layout {
    public static final int capital_current_plan_layout = 0x7f0d00cf;

    public static final int capital_error_layout = 0x7f0d00d0;

    public static final int capital_flex_application_pending_layout = 0x7f0d00d1;

    public static final int capital_flex_offer_layout = 0x7f0d00d2;

    public static final int capital_loading_layout = 0x7f0d00d3;

    public static final int capital_no_offer_layout = 0x7f0d00d4;

    private layout() { }
  }

  public static final class string {
    public static final int square_capital = 0x7f122025;

    public static final int capital_application_pending_body_message = 0x7f1203e9;

    public static final int capital_application_pending_body_title = 0x7f1203ea;

    public static final int capital_application_pending_hero_message = 0x7f1203eb;

    public static final int capital_application_pending_hero_title = 0x7f1203ec;

    public static final int capital_error_message = 0x7f1203ed;

    public static final int capital_error_title = 0x7f1203ee;

    public static final int capital_manage_plan = 0x7f1203ef;

    public static final int capital_no_offer_message = 0x7f1203f0;

    public static final int capital_no_offer_title = 0x7f1203f1;

    public static final int capital_offer_choose_amount_action = 0x7f1203f2;

    public static final int capital_offer_loan_up_to = 0x7f1203f3;

    public static final int capital_offer_screen_body_credit_score = 0x7f1203f4;

    public static final int capital_offer_screen_body_funding = 0x7f1203f5;

    public static final int capital_offer_screen_body_payback = 0x7f1203f6;

    public static final int capital_offer_screen_loading = 0x7f1203f7;

    public static final int capital_offer_screen_loan_offer = 0x7f1203f8;

    public static final int capital_offer_screen_motivation_text = 0x7f1203f9;

    public static final int capital_offer_screen_reason_easy_application = 0x7f1203fa;

    public static final int capital_offer_screen_reason_fast_funding = 0x7f1203fb;

    public static final int capital_offer_screen_reason_payback = 0x7f1203fc;

    public static final int capital_plan_complete = 0x7f1203fd;

    public static final int capital_plan_screen_min_payment = 0x7f1203fe;

    public static final int capital_plan_screen_outstanding = 0x7f1203ff;

    public static final int capital_plan_screen_past_due = 0x7f120400;

    public static final int capital_plan_screen_total_paid = 0x7f120401;

    public static final int capital_plan_screen_total_remaining = 0x7f120402;

    public static final int square_capital_flex_plan_due_date = 0x7f122026;

    public static final int square_capital_flex_plan_overdue_since = 0x7f122027;

    public static final int square_capital_flex_plan_percent_paid = 0x7f122028;

    public static final int square_capital_flex_status_offer = 0x7f12202c;

    public static final int square_go_dashboard = 0x7f122074;

    private string() { }
  }

  public static final class style {
    public static final int CapitalBodyText = 0x7f1300f6;

    public static final int CapitalBodyTitle = 0x7f1300f7;

    public static final int CapitalHeroText = 0x7f1300f8;

    public static final int CapitalHeroTitle = 0x7f1300f9;

    public static final int CapitalNohoMediumOversized = 0x7f1300fa;

    private style() { }
  }
}
