package com.squareup.rulebasedtaxes.impl;

public final class R {
  public static final class id {
    public final static int error_message_view = 2131363971;
    public final static int progress_bar = 2131365730;
    public final static int stable_action_bar = 2131366490;
    public final static int display_taxes_list = 2131363628;
    public final static int hint_label = 2131364247;
    public final static int amount = 2131362341;
    public final static int apply_tax = 2131362363;
    public final static int custom_amounts = 2131363380;
    public final static int dining_options_list = 2131363578;
    public final static int enable_tax = 2131363943;
    public final static int total_price_below = 2131366792;
    public final static int include_tax = 2131364376;
    public final static int include_tax_hint = 2131364377;
    public final static int delete_tax_button = 2131363487;
    public final static int item_price_below = 2131364533;
    public final static int exempt_tax_button = 2131363997;
    public final static int dining_options_selector = 2131363579;
    public final static int tax_name = 2131366613;
    public final static int scroll_view = 2131366154;
    public final static int tax_percentage = 2131366615;
    public final static int delete_exemption_button = 2131363484;
    public final static int exempt_tax = 2131363996;
    public final static int dining_options = 2131363577;
    public final static int exempt_tax_header = 2131363998;
    public final static int exempt_tax_hint = 2131363999;
    public final static int exempt_tax_selector = 2131364000;
    public final static int select_items_header = 2131366222;
    public final static int services_selector = 2131366265;
    public final static int items_selector = 2131364548;
    public final static int categories_list = 2131362749;
    public final static int items_and_categories_list = 2131364543;
    public final static int search_bar = 2131366172;

    private id() {}
  }

  public static final class layout {
    public final static int dining_options = 2131558914;
    public final static int cogs_loading = 2131558675;
    public final static int fetching_taxes = 2131559091;
    public final static int display_error = 2131558924;
    public final static int display_taxes = 2131558926;
    public final static int display_taxes_hint = 2131558927;
    public final static int edit_tax = 2131559013;
    public final static int exempt_tax = 2131559079;
    public final static int filter_by_category = 2131559092;
    public final static int select_items = 2131559781;
    public final static int select_items_header = 2131559782;

    private layout() {}
  }

  public static final class string {
    public final static int apply_tax = 2131886447;
    public final static int custom_amounts = 2131888588;
    public final static int display_error_message = 2131888919;
    public final static int display_error_title = 2131888920;
    public final static int display_error_try_again = 2131888921;
    public final static int enable_tax = 2131889477;
    public final static int exempt_tax = 2131889613;
    public final static int exempt_tax_hint = 2131889614;
    public final static int include_tax = 2131890037;
    public final static int include_tax_hint = 2131890038;
    public final static int services_double = 2131893995;
    public final static int tax_name_hint = 2131894616;
    public final static int tax_name_label = 2131894617;
    public final static int tax_percent_hint = 2131894619;
    public final static int tax_percent_label = 2131894620;
    public final static int add_tax_tip = 2131886316;
    public final static int categories_header = 2131887450;
    public final static int categories_multiple = 2131887453;
    public final static int categories_singular = 2131887454;
    public final static int clear_filters = 2131887575;
    public final static int create_tax = 2131888110;
    public final static int delete_tax = 2131888707;
    public final static int delete_tax_confirmation = 2131888708;
    public final static int dining_options_some = 2131888854;
    public final static int dining_options_title = 2131888855;
    public final static int edit_tax = 2131889251;
    public final static int exempt_delete = 2131889607;
    public final static int exempt_delete_confirmation = 2131889608;
    public final static int exempt_dining_options = 2131889609;
    public final static int exempt_item_amount = 2131889610;
    public final static int exempt_item_dining_options = 2131889611;
    public final static int exempt_item_price_below = 2131889612;
    public final static int exempt_tax_label_dining_options = 2131889615;
    public final static int exempt_tax_label_item_price_below = 2131889616;
    public final static int exempt_tax_label_total_price_below = 2131889617;
    public final static int exempt_tax_title = 2131889618;
    public final static int exempt_total_price_below = 2131889619;
    public final static int filter_by_category = 2131889702;
    public final static int item_selector_value = 2131890600;
    public final static int items_all = 2131890658;
    public final static int items_double = 2131890705;
    public final static int items_header = 2131890707;
    public final static int items_multiple = 2131890709;
    public final static int items_singular = 2131890711;
    public final static int popup_amount_required_message = 2131892929;
    public final static int popup_amount_required_title = 2131892930;
    public final static int popup_dining_option_required_message = 2131892933;
    public final static int popup_dining_option_required_title = 2131892934;
    public final static int popup_discard = 2131892935;
    public final static int popup_okay = 2131892937;
    public final static int popup_resume = 2131892938;
    public final static int popup_unsaved_changes_message = 2131892940;
    public final static int popup_unsaved_changes_title = 2131892941;
    public final static int sales_tax = 2131893812;
    public final static int sales_tax_hint = 2131893813;
    public final static int save = 2131893817;
    public final static int select = 2131893908;
    public final static int select_items = 2131893922;
    public final static int select_services = 2131893947;
    public final static int services_header = 2131893996;
    public final static int services_multiple = 2131893997;
    public final static int services_singular = 2131893998;
    public final static int tax_disabled_value = 2131894594;

    private string() {}
  }

  public static final class style {
    public final static int SalesTax = 2131952112;
    public final static int SalesTaxDisabled = 2131952113;
    public final static int ErrorTitle = 2131951906;
    public final static int Item = 2131951956;

    private style() {}
  }

  private R() {}
}
