package com.squareup.discounts.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int display_discounts_list = 2131363625;

    public static final int hint_label = 2131364247;

    public static final int stable_action_bar = 2131366490;

    private id() {}
  }

  public static final class layout {
    public static final int cogs_loading = 2131558675;

    public static final int display_discounts = 2131558922;

    public static final int display_discounts_hint = 2131558923;

    private layout() {}
  }

  public static final class string {
    public static final int discount_add = 2131888880;

    public static final int discount_amount = 2131888881;

    public static final int discount_amount_dollar_zero = 2131888882;

    public static final int discount_amount_percentage_zero = 2131888883;

    public static final int discount_amount_type = 2131888884;

    public static final int discount_amount_type_fixed_dollar = 2131888885;

    public static final int discount_amount_type_fixed_dollar_description = 2131888886;

    public static final int discount_amount_type_fixed_percentage = 2131888887;

    public static final int discount_amount_type_fixed_percentage_description = 2131888888;

    public static final int discount_amount_type_variable_amount = 2131888889;

    public static final int discount_amount_type_variable_amount_description = 2131888890;

    public static final int discount_amount_type_variable_percentage = 2131888891;

    public static final int discount_amount_type_variable_percentage_description = 2131888892;

    public static final int discount_create = 2131888893;

    public static final int discount_name_label = 2131888899;

    public static final int discount_percent_label = 2131888903;

    public static final int discount_save = 2131888911;

    public static final int discount_title = 2131888912;

    private string() {}
  }

  public static final class style {
    public static final int DiscountRow = 2131951894;

    private style() {}
  }
}
