package com.squareup.catalog;

public final class R {

  private R() {
  }

  public final static class string {
    public static final int all_items = 2131886419;
    public static final int apply_items = 2131886442;
    public static final int apply_items_exact_many = 2131886443;
    public static final int apply_items_exact_one = 2131886444;
    public static final int apply_items_range = 2131886445;
    public static final int buy_items_any = 2131886798;
    public static final int buy_items_exact_many = 2131886799;
    public static final int buy_items_exact_one = 2131886800;
    public static final int buy_items_min_many = 2131886801;
    public static final int buy_items_min_one = 2131886802;
    public static final int categories_many = 2131887452;
    public static final int category_one = 2131887462;
    public static final int ended_at_label = 2131889481;
    public static final int ends_at_label = 2131889482;
    public static final int fridays = 2131889730;
    public static final int item_one = 2131890595;
    public static final int items_plural = 2131890710;
    public static final int list_three = 2131890947;
    public static final int list_two = 2131890948;
    public static final int mondays = 2131891452;
    public static final int non_sellable_variation_help_text = 2131891615;
    public static final int not_for_sale = 2131891616;
    public static final int pricing_rule_description_long = 2131893016;
    public static final int pricing_rule_description_medium_with_items = 2131893017;
    public static final int pricing_rule_description_medium_without_items = 2131893018;
    public static final int rules_many = 2131893646;
    public static final int saturdays = 2131893816;
    public static final int schedule = 2131893867;
    public static final int schedule_days_of_the_week_daily = 2131893868;
    public static final int schedule_days_of_the_week_many = 2131893869;
    public static final int schedule_days_of_the_week_weekdays = 2131893870;
    public static final int schedule_many = 2131893871;
    public static final int schedule_time_range = 2131893872;
    public static final int schedule_time_range_next_day = 2131893873;
    public static final int sold_out = 2131894155;
    public static final int specified_products = 2131894159;
    public static final int specified_times = 2131894160;
    public static final int started_at_label = 2131894436;
    public static final int starts_at_label = 2131894437;
    public static final int sundays = 2131894477;
    public static final int thursdays = 2131894659;
    public static final int tuesdays = 2131894900;
    public static final int variation_one = 2131895176;
    public static final int variations_plural = 2131895177;
    public static final int wednesdays = 2131895255;

    private string() {

    }
  }
}
