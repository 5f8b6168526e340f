package com.squareup.editdiscount;

public final class R {
  private R() {}

  public static final class attr {
    public static final int sectionTitle = 2130969505;

    private attr() {}
  }

  public static final class dimen {
    public static final int discount_rule_row_color_strip_thickness = 2131165678;

    public static final int discount_switch_item_width = 2131165679;

    private dimen() {}
  }

  public static final class id {
    public static final int banner = 2131362457;

    public static final int date_range_section = 2131363470;

    public static final int discount_amount = 2131363602;

    public static final int discount_bundle_list = 2131363603;

    public static final int discount_bundle_title = 2131363604;

    public static final int discount_delete = 2131363605;

    public static final int discount_icon = 2131363606;

    public static final int discount_modify_tax_basis = 2131363607;

    public static final int discount_name = 2131363608;

    public static final int discount_name_display = 2131363609;

    public static final int discount_options_section = 2131363610;

    public static final int discount_options_title = 2131363611;

    public static final int discount_percentage = 2131363612;

    public static final int discount_switch = 2131363613;

    public static final int discount_switch_amount = 2131363614;

    public static final int discount_switch_percentage = 2131363615;

    public static final int discount_tag_imageview = 2131363616;

    public static final int discount_text = 2131363617;

    public static final int discount_value_container = 2131363618;

    public static final int discounted_items_section = 2131363619;

    public static final int edit_discount_container = 2131363689;

    public static final int edit_discount_view = 2131363690;

    public static final int items_section = 2131364547;

    public static final int pricing_rule_help_text = 2131365685;

    public static final int rowKey = 2131366035;

    public static final int rowValue = 2131366036;

    public static final int schedule_section = 2131366141;

    public static final int tax_basis_help_text = 2131366606;

    private id() {}
  }

  public static final class layout {
    public static final int discount_rule_row = 2131558918;

    public static final int discount_rule_section_view = 2131558919;

    public static final int edit_discount_view = 2131558956;

    public static final int edit_discount_view_top = 2131558957;

    public static final int edit_discount_view_top_name = 2131558958;

    public static final int edit_discount_view_top_tag = 2131558959;

    public static final int edit_discount_view_top_value = 2131558960;

    private layout() {}
  }

  public static final class string {
    public static final int category_label_with_name = 2131887458;

    public static final int dashboard_discount_url = 2131888666;

    public static final int discount_delete = 2131888894;

    public static final int discount_help_text = 2131888895;

    public static final int discount_modify_tax_basis_title = 2131888896;

    public static final int discount_name_hint = 2131888898;

    public static final int discount_name_required_warning_message = 2131888900;

    public static final int discount_name_required_warning_title = 2131888901;

    public static final int discount_options = 2131888902;

    public static final int discount_rule_type_date_range = 2131888905;

    public static final int discount_rule_type_date_range_ends = 2131888906;

    public static final int discount_rule_type_date_range_starts = 2131888907;

    public static final int discount_rule_type_items = 2131888908;

    public static final int discount_rule_type_schedule = 2131888909;

    public static final int discount_rules_help_text = 2131888910;

    public static final int discount_variable_auto_apply_warning_text = 2131888913;

    public static final int discount_variable_auto_apply_warning_title = 2131888914;

    public static final int edit_discount = 2131889041;

    public static final int edit_discount_all_items = 2131889042;

    public static final int edit_discount_evenly_across_items = 2131889043;

    public static final int edit_discount_item_plural = 2131889044;

    public static final int edit_discount_item_single = 2131889045;

    public static final int edit_discount_item_zero = 2131889046;

    public static final int empty_discount_standalone_percent_character = 2131889417;

    public static final int item_editing_delete_from_location_discount = 2131890525;

    public static final int item_price_variable = 2131890597;

    public static final int new_discount = 2131891538;

    public static final int tax_basis_help_text = 2131894581;

    public static final int tax_basis_help_url = 2131894582;

    private string() {}
  }

  public static final class style {
    public static final int Widget_DiscountPriceEditor = 2131952805;

    private style() {}
  }

  public static final class styleable {
    public static final int[] DiscountRuleSectionView = { 16842966, 16842967, 16842968, 16842969, 2130969505 };

    public static final int DiscountRuleSectionView_android_paddingBottom = 3;

    public static final int DiscountRuleSectionView_android_paddingLeft = 0;

    public static final int DiscountRuleSectionView_android_paddingRight = 2;

    public static final int DiscountRuleSectionView_android_paddingTop = 1;

    public static final int DiscountRuleSectionView_sectionTitle = 4;

    private styleable() {}
  }
}
