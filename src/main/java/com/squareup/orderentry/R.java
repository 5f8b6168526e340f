package com.squareup.orderentry;

public final class R {
  private R() {
  }

  public static final class animator {
    public static final int cart_header_flyout_direct = 2130837504;
    public static final int cart_header_flyout_inverse = 2130837505;

    private animator() {
    }
  }

  public static final class attr {
    public static final int customLayout = 2130968869;

    private attr() {
    }
  }

  public static final class color {
    public static final int cart_footer_banner_background = 2131099771;
    public static final int home_background = 2131099979;
    public static final int home_view_sales_frame_shadow = 2131099980;

    private color() {
    }
  }

  public static final class dimen {
    public static final int cart_footer_banner_margin = 2131165421;
    public static final int cart_header_height = 2131165422;
    public static final int cart_header_phone_horizontal_margin = 2131165423;
    public static final int cart_line_height = 2131165429;
    public static final int cart_swipe_controller_delete_button_padding = 2131165430;
    public static final int cash_drawer_modal_content_size = 2131165434;
    public static final int cash_drawer_modal_gap = 2131165435;
    public static final int cash_drawer_modal_padding = 2131165436;
    public static final int cash_drawer_modal_title_size = 2131165437;
    public static final int cash_drawer_modal_width = 2131165438;
    public static final int delete_button_padding = 2131165620;
    public static final int delete_button_size_with_padding = 2131165621;
    public static final int favorite_tooltip_bottom_arrow = 2131165708;
    public static final int home_view_sales_frame_shadow_width = 2131165766;
    public static final int library_create_new_item_dialog_button_margin = 2131165877;
    public static final int library_create_new_item_dialog_padding = 2131165878;
    public static final int nav_column_item_height = 2131166351;
    public static final int open_ticket_row_amount_width = 2131166534;
    public static final int open_ticket_row_detail_width = 2131166535;
    public static final int priority_badge_size = 2131166752;
    public static final int priority_no_text_badge_size = 2131166753;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int flyby_shadow = 2131231341;
    public static final int order_entry_badge_background = 2131232127;
    public static final int order_entry_badge_background_fatal = 2131232128;
    public static final int order_entry_badge_background_red = 2131232129;
    public static final int order_entry_wide_badge_background = 2131232130;
    public static final int order_entry_wide_badge_background_fatal = 2131232131;
    public static final int order_entry_wide_badge_background_red = 2131232132;
    public static final int panel_background_clear_bottom_border = 2131232168;
    public static final int payment_pad_landscape_background_edit = 2131232195;
    public static final int payment_pad_landscape_background_sale = 2131232196;
    public static final int payment_pad_portrait_background_edit = 2131232197;
    public static final int payment_pad_portrait_background_sale = 2131232198;
    public static final int payment_pad_portrait_background_sale_no_border = 2131232199;
    public static final int selector_order_entry_tab_keypad = 2131232302;
    public static final int selector_order_entry_tab_library = 2131232303;
    public static final int selector_payment_pad_button = 2131232308;
    public static final int selector_payment_pad_button_charge = 2131232309;
    public static final int selector_payment_pad_button_ticket = 2131232310;
    public static final int selector_payment_pad_button_ticket_save = 2131232311;
    public static final int selector_payment_pad_button_ticket_tickets = 2131232312;
    public static final int tooltip_center_down_arrow = 2131232422;
    public static final int tooltip_center_down_arrow_dark = 2131232423;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_bar = 2131362138;
    public static final int add_fulfillment_button = 2131362206;
    public static final int amount_field = 2131362348;
    public static final int applets_drawer_glyph = 2131362359;
    public static final int applets_drawer_order_entry_applet = 2131362361;
    public static final int badge_view = 2131362413;
    public static final int cart_container = 2131362708;
    public static final int cart_header = 2131362714;
    public static final int cart_header_current_sale = 2131362715;
    public static final int cart_header_current_sale_label = 2131362716;
    public static final int cart_header_flyout = 2131362717;
    public static final int cart_header_no_sale = 2131362718;
    public static final int cart_header_sale_quantity = 2131362719;
    public static final int cart_list = 2131362720;
    public static final int cart_menu_add_customer = 2131362721;
    public static final int cart_menu_arrow_button = 2131362722;
    public static final int cart_menu_clear_new_items = 2131362723;
    public static final int cart_menu_drop_down_container = 2131362724;
    public static final int cart_menu_edit_ticket = 2131362725;
    public static final int cart_menu_merge_ticket = 2131362726;
    public static final int cart_menu_move_ticket = 2131362727;
    public static final int cart_menu_print_bill = 2131362728;
    public static final int cart_menu_reprint_ticket = 2131362729;
    public static final int cart_menu_split_ticket = 2131362730;
    public static final int cart_menu_transfer_ticket = 2131362731;
    public static final int cart_menu_view_customer = 2131362732;
    public static final int cart_recycler_view = 2131362734;
    public static final int cart_ticket_animation_overlay = 2131362735;
    public static final int category_drop_down_arrow = 2131362752;
    public static final int category_drop_down_title = 2131362753;
    public static final int category_list = 2131362754;
    public static final int charge_and_ticket_buttons = 2131362778;
    public static final int charge_and_ticket_saved_alert = 2131362779;
    public static final int charge_and_tickets_buttons_confirm_overlay = 2131362780;
    public static final int charge_and_tickets_buttons_container = 2131362781;
    public static final int charge_button_confirm_overlay = 2131362782;
    public static final int charge_button_container = 2131362783;
    public static final int charge_button_subtitle = 2131362784;
    public static final int charge_button_title = 2131362785;
    public static final int checkable_ticket_group = 2131362795;
    public static final int create_discount_button = 2131363037;
    public static final int create_item_button = 2131363041;
    public static final int custom_ticket_button = 2131363392;
    public static final int delete = 2131363482;
    public static final int detail_confirmation_glyph = 2131363536;
    public static final int detail_confirmation_message = 2131363538;
    public static final int detail_confirmation_title = 2131363539;
    public static final int dining_option = 2131363575;
    public static final int dining_option_app_bar = 2131363576;
    public static final int dismiss_button = 2131363620;
    public static final int done_editing = 2131363638;
    public static final int drawer_button = 2131363661;
    public static final int edit_frame = 2131363696;
    public static final int edit_notes = 2131363751;
    public static final int edit_split_ticket_view = 2131363816;
    public static final int edit_ticket_recycler_view = 2131363822;
    public static final int employee_lock_button = 2131363904;
    public static final int employee_lock_button_glyph = 2131363905;
    public static final int employee_lock_button_text = 2131363906;
    public static final int favorite_view_position_tag = 2131364024;
    public static final int favorite_view_type_tag = 2131364025;
    public static final int fee = 2131364030;
    public static final int hairline = 2131364220;
    public static final int home_actionbar_view = 2131364254;
    public static final int home_navigation_bar_edit_view = 2131364255;
    public static final int home_navigation_bar_sale_view = 2131364256;
    public static final int home_panel_keypad = 2131364257;
    public static final int item_card_empty_note = 2131364510;
    public static final int item_card_empty_note_glyph = 2131364511;
    public static final int item_card_empty_note_message = 2131364512;
    public static final int item_card_empty_note_title = 2131364513;
    public static final int item_card_empty_open_items_button = 2131364514;
    public static final int item_list = 2131364527;
    public static final int item_list_create_item = 2131364528;
    public static final int keypad = 2131364564;
    public static final int keypad_landscape_shim = 2131364579;
    public static final int library_back_button = 2131364616;
    public static final int library_bar_search = 2131364617;
    public static final int library_default_container = 2131364618;
    public static final int library_list = 2131364620;
    public static final int library_search = 2131364622;
    public static final int library_search_activator = 2131364623;
    public static final int library_search_container = 2131364624;
    public static final int library_search_exit = 2131364625;
    public static final int library_search_field = 2131364626;
    public static final int library_title_bar = 2131364627;
    public static final int master_detail_ticket_view_action_bar_edit_button = 2131364850;
    public static final int master_detail_ticket_view_action_bar_merge_transaction_ticket_button = 2131364851;
    public static final int master_detail_ticket_view_action_bar_new_ticket_button = 2131364852;
    public static final int master_detail_ticket_view_action_bar_title = 2131364853;
    public static final int master_detail_ticket_view_action_bar_up_button_glyph = 2131364854;
    public static final int master_detail_ticket_view_edit_bar = 2131364855;
    public static final int master_detail_ticket_view_edit_bar_bulk_delete_button = 2131364856;
    public static final int master_detail_ticket_view_edit_bar_bulk_merge_button = 2131364857;
    public static final int master_detail_ticket_view_edit_bar_bulk_move_button = 2131364858;
    public static final int master_detail_ticket_view_edit_bar_bulk_reprint_ticket_button = 2131364859;
    public static final int master_detail_ticket_view_edit_bar_bulk_transfer_button = 2131364860;
    public static final int master_detail_ticket_view_edit_bar_bulk_void_button = 2131364861;
    public static final int master_detail_ticket_view_edit_bar_cancel_button = 2131364862;
    public static final int master_detail_ticket_view_edit_bar_dismiss_button = 2131364863;
    public static final int master_detail_ticket_view_edit_bar_title = 2131364864;
    public static final int master_detail_ticket_view_sort_type_menu_container = 2131364865;
    public static final int master_detail_ticket_view_sort_type_menu_drop_down = 2131364866;
    public static final int master_group_list_view = 2131364867;
    public static final int master_group_list_view_log_out_button = 2131364868;
    public static final int master_group_list_view_log_out_button_divider = 2131364869;
    public static final int master_group_list_view_log_out_button_padder = 2131364870;
    public static final int master_group_list_view_progress_bar = 2131364871;
    public static final int master_group_list_view_recycler_view = 2131364872;
    public static final int master_group_row = 2131364873;
    public static final int merge_ticket_row_checkbox = 2131364890;
    public static final int merge_ticket_row_name = 2131364891;
    public static final int merge_ticket_view_recycler_view = 2131364892;
    public static final int mobile_payment_pad = 2131364922;
    public static final int move_ticket_list_view = 2131364947;
    public static final int move_ticket_view_recycler_view = 2131364948;
    public static final int nav_bar_content = 2131364975;
    public static final int new_ticket_no_predefined_tickets_message = 2131364999;
    public static final int new_ticket_no_predefined_tickets_title = 2131365000;
    public static final int note_button = 2131365042;
    public static final int open_tickets_new_ticket_button = 2131365128;
    public static final int order_entry_page_id = 2131365149;
    public static final int order_entry_view_container = 2131365150;
    public static final int order_entry_view_pager = 2131365151;
    public static final int page_label = 2131365429;
    public static final int payment_pad_landscape_tablet = 2131365537;
    public static final int payment_pad_left_half = 2131365538;
    public static final int payment_pad_portrait = 2131365539;
    public static final int payment_pad_portrait_amount = 2131365540;
    public static final int payment_pad_right_half = 2131365541;
    public static final int payment_pad_tabs = 2131365542;
    public static final int phone_payment_pad_charge_and_tickets_buttons = 2131365616;
    public static final int phone_ticket_row = 2131365617;
    public static final int predefined_ticket_row = 2131365659;
    public static final int preserved_label = 2131365668;
    public static final int price_field = 2131365679;
    public static final int recycler_view = 2131365911;
    public static final int right_keypad_container = 2131366017;
    public static final int sale_frame = 2131366043;
    public static final int sale_frame_animating_content = 2131366044;
    public static final int section_header_row = 2131366208;
    public static final int seller_cart_footer_banner = 2131366251;
    public static final int seller_cart_footer_banner_text = 2131366252;
    public static final int sku_not_found_glyph = 2131366334;
    public static final int sku_not_found_ok_button = 2131366335;
    public static final int sku_not_found_title = 2131366336;
    public static final int split_ticket_check_box = 2131366407;
    public static final int split_ticket_container = 2131366408;
    public static final int split_ticket_drop_down_caret = 2131366409;
    public static final int split_ticket_drop_down_container = 2131366410;
    public static final int split_ticket_footer_button = 2131366411;
    public static final int split_ticket_header = 2131366412;
    public static final int split_ticket_item = 2131366413;
    public static final int split_ticket_item_row = 2131366414;
    public static final int split_ticket_menu_add_customer = 2131366415;
    public static final int split_ticket_menu_edit_ticket = 2131366416;
    public static final int split_ticket_menu_print_bill = 2131366417;
    public static final int split_ticket_menu_view = 2131366418;
    public static final int split_ticket_menu_view_customer = 2131366419;
    public static final int split_ticket_recycler_view = 2131366420;
    public static final int split_ticket_scroll_view = 2131366421;
    public static final int split_ticket_tax_total = 2131366422;
    public static final int split_ticket_ticket_name = 2131366423;
    public static final int start_drawer_button = 2131366506;
    public static final int start_drawer_starting_cash = 2131366508;
    public static final int tab_keypad = 2131366580;
    public static final int tab_library = 2131366582;
    public static final int ticket_card_not_stored_hint = 2131366673;
    public static final int ticket_check_box = 2131366674;
    public static final int ticket_comp = 2131366675;
    public static final int ticket_convert_to_custom_ticket = 2131366676;
    public static final int ticket_delete = 2131366678;
    public static final int ticket_detail_view = 2131366679;
    public static final int ticket_error_container = 2131366680;
    public static final int ticket_error_message = 2131366681;
    public static final int ticket_error_title = 2131366682;
    public static final int ticket_list_no_tickets = 2131366683;
    public static final int ticket_list_row = 2131366684;
    public static final int ticket_list_text_row_text = 2131366685;
    public static final int ticket_list_view = 2131366686;
    public static final int ticket_list_view_progress = 2131366687;
    public static final int ticket_list_view_recycler_view = 2131366688;
    public static final int ticket_list_view_search_bar = 2131366689;
    public static final int ticket_name = 2131366690;
    public static final int ticket_note = 2131366693;
    public static final int ticket_row_amount = 2131366694;
    public static final int ticket_row_block_employee = 2131366695;
    public static final int ticket_row_employee = 2131366696;
    public static final int ticket_row_name = 2131366697;
    public static final int ticket_row_time = 2131366698;
    public static final int ticket_row_time_with_employee = 2131366699;
    public static final int ticket_sort_amount = 2131366700;
    public static final int ticket_sort_employee = 2131366701;
    public static final int ticket_sort_name = 2131366702;
    public static final int ticket_sort_recent = 2131366703;
    public static final int ticket_template_name = 2131366706;
    public static final int ticket_template_search = 2131366707;
    public static final int ticket_transfer_employee_name = 2131366708;
    public static final int ticket_transfer_employee_radiobox = 2131366709;
    public static final int ticket_uncomp = 2131366710;
    public static final int ticket_void = 2131366711;
    public static final int tickets_button_confirm_overlay = 2131366712;
    public static final int tickets_button_container = 2131366713;
    public static final int tickets_button_subtitle = 2131366714;
    public static final int tickets_button_title = 2131366715;
    public static final int tickets_transfer_employee_progress = 2131366716;
    public static final int tickets_transfer_employee_recycler_view = 2131366717;
    public static final int tickets_transfer_employee_search = 2131366718;
    public static final int warning = 2131367073;

    private id() {
    }
  }

  public static final class integer {
    public static final int cart_header_flyout_duration = 2131427341;
    public static final int ticket_name_max_length = 2131427427;
    public static final int ticket_note_max_length = 2131427428;

    private integer() {
    }
  }

  public static final class layout {
    public static final int add_note_view = 2131558479;
    public static final int barcode_not_found = 2131558547;
    public static final int cart_container_view = 2131558627;
    public static final int cart_discounts_view = 2131558628;
    public static final int cart_menu_view = 2131558633;
    public static final int cart_recycler_view = 2131558634;
    public static final int cart_sale_list_row = 2131558635;
    public static final int cart_taxes_view = 2131558636;
    public static final int cart_ticket_line_row = 2131558637;
    public static final int cart_ticket_note_list_row = 2131558638;
    public static final int category_drop_down_row = 2131558648;
    public static final int charge_and_tickets_button_content = 2131558654;
    public static final int discount_entry_money_view = 2131558916;
    public static final int discount_entry_percent_view = 2131558917;
    public static final int edit_split_ticket_view = 2131559008;
    public static final int edit_ticket_view = 2131559021;
    public static final int employee_lock_button = 2131559047;
    public static final int empty_item_fee_list_row = 2131559051;
    public static final int favorite_item_list_view = 2131559084;
    public static final int favorite_page = 2131559085;
    public static final int favorite_page_tooltip = 2131559086;
    public static final int favorite_tile_delete = 2131559088;
    public static final int home_drawer_button = 2131559131;
    public static final int home_drawer_button_wide = 2131559132;
    public static final int item_fee_list_row = 2131559265;
    public static final int keypad_entry_percent = 2131559288;
    public static final int keypad_panel = 2131559290;
    public static final int library_create_new_item_dialog_view = 2131559302;
    public static final int library_panel = 2131559304;
    public static final int master_detail_ticket_view = 2131559364;
    public static final int master_group_list_view = 2131559365;
    public static final int master_group_row = 2131559366;
    public static final int merge_ticket_row = 2131559374;
    public static final int merge_ticket_view = 2131559375;
    public static final int move_ticket_view = 2131559392;
    public static final int new_ticket_custom_ticket_button = 2131559427;
    public static final int new_ticket_no_predefined_tickets = 2131559428;
    public static final int new_ticket_select_group_header = 2131559429;
    public static final int new_ticket_view = 2131559430;
    public static final int order_entry_actionbar_edit_tab_glyph = 2131559509;
    public static final int order_entry_actionbar_edit_tab_text = 2131559510;
    public static final int order_entry_actionbar_sale_tab_glyph = 2131559511;
    public static final int order_entry_actionbar_sale_tab_text = 2131559512;
    public static final int order_entry_actionbar_tab_text_wide = 2131559513;
    public static final int order_entry_view = 2131559515;
    public static final int order_entry_view_content = 2131559516;
    public static final int order_entry_view_pager_v1 = 2131559517;
    public static final int order_entry_view_pager_v2 = 2131559518;
    public static final int order_entry_view_wide = 2131559519;
    public static final int page_label_edit_view = 2131559610;
    public static final int payment_pad_landscape_cart_header_layout = 2131559645;
    public static final int payment_pad_landscape_seller_cart_footer_banner = 2131559646;
    public static final int payment_pad_landscape_view = 2131559647;
    public static final int payment_pad_portrait_view = 2131559648;
    public static final int predefined_tickets_group_or_template_row = 2131559677;
    public static final int price_entry_view = 2131559681;
    public static final int split_ticket_item_row = 2131559841;
    public static final int split_ticket_note_row = 2131559842;
    public static final int split_ticket_tax_total_row = 2131559843;
    public static final int split_ticket_view = 2131559844;
    public static final int start_drawer_modal = 2131559877;
    public static final int ticket_detail_buttons = 2131559919;
    public static final int ticket_detail_checkable_ticket_group = 2131559920;
    public static final int ticket_detail_convert_to_custom_ticket_button = 2131559921;
    public static final int ticket_detail_header = 2131559922;
    public static final int ticket_detail_ticket_group_header = 2131559923;
    public static final int ticket_detail_view = 2131559924;
    public static final int ticket_employee_row = 2131559925;
    public static final int ticket_list_button_row = 2131559926;
    public static final int ticket_list_error_row = 2131559927;
    public static final int ticket_list_no_tickets = 2131559928;
    public static final int ticket_list_section_header_row = 2131559929;
    public static final int ticket_list_simple_no_tickets = 2131559930;
    public static final int ticket_list_sort_row = 2131559931;
    public static final int ticket_list_text_row = 2131559932;
    public static final int ticket_list_ticket_row = 2131559933;
    public static final int ticket_list_view = 2131559934;
    public static final int ticket_list_view_contents = 2131559935;
    public static final int ticket_sort_group = 2131559936;
    public static final int ticket_transfer_employees_view = 2131559938;
    public static final int ticket_view = 2131559939;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_fulfillment = 2131886277;
    public static final int add_note = 2131886302;
    public static final int are_you_sure = 2131886452;
    public static final int cancel_label = 2131887026;
    public static final int cart_items_all = 2131887305;
    public static final int cart_items_none = 2131887306;
    public static final int cart_items_one = 2131887307;
    public static final int cart_items_some = 2131887308;
    public static final int cart_menu_drop_down_button_content_description = 2131887309;
    public static final int cart_menu_drop_down_content_description = 2131887310;
    public static final int cart_tax_reset = 2131887318;
    public static final int cart_tax_row_add_tax_shipping = 2131887320;
    public static final int cart_tax_row_off = 2131887322;
    public static final int cart_total = 2131887324;
    public static final int cart_view_title = 2131887326;
    public static final int cash_drawers_charge_button_open = 2131887349;
    public static final int cash_drawers_charge_button_open_confirm = 2131887350;
    public static final int charge_amount = 2131887497;
    public static final int charge_amount_confirm = 2131887498;
    public static final int charge_amount_including_tax = 2131887499;
    public static final int clear = 2131887573;
    public static final int clear_card = 2131887574;
    public static final int clear_items = 2131887576;
    public static final int clear_pickup_body = 2131887578;
    public static final int clear_pickup_title = 2131887579;
    public static final int clear_sale = 2131887580;
    public static final int comp_ticket = 2131887641;
    public static final int comp_ticket_help_text = 2131887642;
    public static final int content_description_clear_search = 2131887807;
    public static final int content_description_search_items = 2131887824;
    public static final int continue_label = 2131887825;
    public static final int create_new_dialog_create_discount = 2131888102;
    public static final int create_new_dialog_create_item = 2131888103;
    public static final int crm_customer_added_format = 2131888286;
    public static final int crm_customer_code_not_valid_message = 2131888288;
    public static final int crm_customer_code_not_valid_title = 2131888289;
    public static final int crm_view_customer_label = 2131888564;
    public static final int current_drawer_start_drawer = 2131888583;
    public static final int current_sale = 2131888586;
    public static final int discount_warning_no_matching_item = 2131888915;
    public static final int done_editing = 2131888991;
    public static final int employee_management_clock_in_button = 2131889378;
    public static final int employee_management_lock_button_full = 2131889389;
    public static final int employee_management_lock_button_guest = 2131889390;
    public static final int employee_management_lock_button_login = 2131889391;
    public static final int employee_management_lock_button_logout = 2131889392;
    public static final int favorite_tile_all_discounts = 2131889653;
    public static final int favorite_tile_all_items = 2131889654;
    public static final int favorite_tile_all_items_and_services = 2131889655;
    public static final int favorite_tile_rewards_search = 2131889656;
    public static final int favorite_tile_unknown_abbrev = 2131889657;
    public static final int favorite_tile_unknown_clicked = 2131889658;
    public static final int favorite_tile_unknown_name = 2131889659;
    public static final int favorite_tooltip_message = 2131889660;
    public static final int favorite_tooltip_title = 2131889661;
    public static final int including_tax = 2131890039;
    public static final int item_count_plural = 2131890476;
    public static final int item_count_single = 2131890477;
    public static final int item_list_add_to_grid_title = 2131890592;
    public static final int item_list_no_items_title = 2131890593;
    public static final int item_setup = 2131890601;
    public static final int item_setup_grid = 2131890602;
    public static final int item_setup_message = 2131890603;
    public static final int legacy_order_entry_keypad = 2131890893;
    public static final int loyalty_cart_row_label = 2131891070;
    public static final int loyalty_cart_row_value = 2131891071;
    public static final int no_discounts = 2131891565;
    public static final int no_sales_tax = 2131891589;
    public static final int open_tickets = 2131891801;
    public static final int open_tickets_add_customer = 2131891802;
    public static final int open_tickets_available_tickets = 2131891807;
    public static final int open_tickets_card_not_stored = 2131891808;
    public static final int open_tickets_cart_total = 2131891809;
    public static final int open_tickets_charge = 2131891810;
    public static final int open_tickets_clear_new_items = 2131891812;
    public static final int open_tickets_delete = 2131891813;
    public static final int open_tickets_delete_ticket = 2131891814;
    public static final int open_tickets_delete_ticket_confirm = 2131891815;
    public static final int open_tickets_delete_ticket_warning_keep = 2131891816;
    public static final int open_tickets_delete_ticket_warning_many = 2131891817;
    public static final int open_tickets_delete_ticket_warning_one = 2131891818;
    public static final int open_tickets_delete_tickets = 2131891819;
    public static final int open_tickets_deleted_many = 2131891820;
    public static final int open_tickets_deleted_one = 2131891821;
    public static final int open_tickets_dismiss = 2131891822;
    public static final int open_tickets_edit_ticket = 2131891823;
    public static final int open_tickets_error_offline_message = 2131891824;
    public static final int open_tickets_error_offline_title = 2131891825;
    public static final int open_tickets_error_offline_title_short = 2131891826;
    public static final int open_tickets_error_sync_message_many = 2131891827;
    public static final int open_tickets_error_sync_message_one = 2131891828;
    public static final int open_tickets_error_sync_message_update_register = 2131891829;
    public static final int open_tickets_error_sync_title = 2131891830;
    public static final int open_tickets_error_sync_unfixable_message_many = 2131891831;
    public static final int open_tickets_error_sync_unfixable_message_one = 2131891832;
    public static final int open_tickets_loading = 2131891833;
    public static final int open_tickets_merge = 2131891834;
    public static final int open_tickets_merge_canceled_confirmation = 2131891835;
    public static final int open_tickets_merge_canceled_message = 2131891836;
    public static final int open_tickets_merge_canceled_title = 2131891837;
    public static final int open_tickets_merge_in_progress = 2131891838;
    public static final int open_tickets_merge_ticket = 2131891839;
    public static final int open_tickets_merge_tickets_prompt = 2131891840;
    public static final int open_tickets_merge_tickets_success = 2131891841;
    public static final int open_tickets_merge_with = 2131891842;
    public static final int open_tickets_move = 2131891843;
    public static final int open_tickets_move_canceled_title_many = 2131891844;
    public static final int open_tickets_move_canceled_title_one = 2131891845;
    public static final int open_tickets_move_in_progress = 2131891846;
    public static final int open_tickets_move_ticket = 2131891847;
    public static final int open_tickets_move_ticket_list_many = 2131891848;
    public static final int open_tickets_move_ticket_list_one = 2131891849;
    public static final int open_tickets_move_ticket_list_two = 2131891850;
    public static final int open_tickets_move_tickets_many = 2131891851;
    public static final int open_tickets_move_tickets_one = 2131891852;
    public static final int open_tickets_move_tickets_success_many = 2131891853;
    public static final int open_tickets_move_tickets_success_one = 2131891854;
    public static final int open_tickets_new_items_multiple = 2131891855;
    public static final int open_tickets_new_items_one = 2131891856;
    public static final int open_tickets_no_tickets = 2131891857;
    public static final int open_tickets_open_tickets = 2131891860;
    public static final int open_tickets_other_tickets = 2131891861;
    public static final int open_tickets_print_bill = 2131891862;
    public static final int open_tickets_reprint_ticket = 2131891863;
    public static final int open_tickets_save = 2131891864;
    public static final int open_tickets_save_items_to = 2131891865;
    public static final int open_tickets_saving = 2131891866;
    public static final int open_tickets_search_people = 2131891867;
    public static final int open_tickets_search_tickets = 2131891868;
    public static final int open_tickets_sort_by_employee = 2131891869;
    public static final int open_tickets_sort_by_name = 2131891870;
    public static final int open_tickets_sort_by_recent = 2131891871;
    public static final int open_tickets_sort_by_total = 2131891872;
    public static final int open_tickets_split_ticket = 2131891873;
    public static final int open_tickets_ticket_name_hint = 2131891877;
    public static final int open_tickets_ticket_name_hint_swipe_allowed = 2131891878;
    public static final int open_tickets_ticket_new_ticket = 2131891879;
    public static final int open_tickets_ticket_saved = 2131891880;
    public static final int open_tickets_tickets = 2131891881;
    public static final int open_tickets_too_many_error_dialog_body = 2131891887;
    public static final int open_tickets_too_many_error_dialog_title = 2131891888;
    public static final int open_tickets_total = 2131891889;
    public static final int open_tickets_total_amount = 2131891890;
    public static final int open_tickets_transfer = 2131891891;
    public static final int open_tickets_transfer_ticket = 2131891892;
    public static final int open_tickets_transfer_tickets_many = 2131891893;
    public static final int open_tickets_transfer_tickets_one = 2131891894;
    public static final int open_tickets_transferred_many = 2131891895;
    public static final int open_tickets_transferred_one = 2131891896;
    public static final int open_tickets_uppercase_sort_employee = 2131891898;
    public static final int open_tickets_uppercase_sort_name = 2131891899;
    public static final int open_tickets_uppercase_sort_recent = 2131891900;
    public static final int open_tickets_uppercase_sort_total = 2131891901;
    public static final int open_tickets_view_all_tickets = 2131891903;
    public static final int open_tickets_void_in_progress = 2131891904;
    public static final int open_tickets_void_ticket_warning_many = 2131891905;
    public static final int open_tickets_void_ticket_warning_one = 2131891906;
    public static final int open_tickets_voided_many = 2131891907;
    public static final int open_tickets_voided_one = 2131891908;
    public static final int open_tickets_your_tickets = 2131891909;
    public static final int order_fulfillment_details_future = 2131891965;
    public static final int order_fulfillment_details_time_format = 2131891966;
    public static final int order_fulfillment_details_today = 2131891967;
    public static final int order_fulfillment_details_tomorrow = 2131891968;
    public static final int page_label_edit_hint = 2131892516;
    public static final int page_label_edit_title = 2131892517;
    public static final int page_label_help_text = 2131892518;
    public static final int predefined_tickets_all_tickets = 2131892958;
    public static final int predefined_tickets_automatic_ticket_names = 2131892959;
    public static final int predefined_tickets_convert_to_custom_ticket = 2131892963;
    public static final int predefined_tickets_custom = 2131892965;
    public static final int predefined_tickets_custom_ticket = 2131892966;
    public static final int predefined_tickets_edit_custom_ticket = 2131892973;
    public static final int predefined_tickets_log_out = 2131892975;
    public static final int predefined_tickets_new_group_ticket = 2131892976;
    public static final int predefined_tickets_no_group_tickets_available_title = 2131892977;
    public static final int predefined_tickets_no_group_tickets_message = 2131892978;
    public static final int predefined_tickets_no_group_tickets_title = 2131892979;
    public static final int predefined_tickets_no_predefined_tickets_message = 2131892980;
    public static final int predefined_tickets_no_predefined_tickets_title = 2131892981;
    public static final int predefined_tickets_no_tickets_message = 2131892982;
    public static final int predefined_tickets_no_tickets_title = 2131892983;
    public static final int predefined_tickets_none = 2131892984;
    public static final int predefined_tickets_search_all_tickets = 2131892990;
    public static final int predefined_tickets_select_ticket_group = 2131892991;
    public static final int predefined_tickets_show_in_ticket_group = 2131892992;
    public static final int remove_discount_content_description = 2131893541;
    public static final int remove_tax_content_description = 2131893548;
    public static final int sku_not_found_actionbar = 2131894129;
    public static final int sku_not_found_title = 2131894131;
    public static final int split_ticket_move_item_plural = 2131894211;
    public static final int split_ticket_move_item_singular = 2131894212;
    public static final int split_ticket_new_ticket = 2131894214;
    public static final int split_ticket_null_state = 2131894215;
    public static final int split_ticket_print_all = 2131894216;
    public static final int split_ticket_save_all = 2131894217;
    public static final int split_ticket_ticket_name_action_bar = 2131894218;
    public static final int square_url = 2131894412;
    public static final int start_drawer_modal_text = 2131894433;
    public static final int start_drawer_modal_title = 2131894434;
    public static final int titlecase_register = 2131894751;
    public static final int unapplied_discount_row_title_choose_item = 2131895001;
    public static final int uppercase_keypad = 2131895103;
    public static final int uppercase_library = 2131895106;
    public static final int variable_percent_discount_standalone_character = 2131895170;
    public static final int void_ticket = 2131895220;
    public static final int void_tickets = 2131895222;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_PredefinedTicket_Row_Value = 2131952421;
    public static final int TextAppearance_Ticket_Row_Label = 2131952426;
    public static final int TextAppearance_Ticket_Row_SectionHeader_Description = 2131952427;
    public static final int TextAppearance_Ticket_Row_SectionHeader_Label = 2131952428;
    public static final int Widget_Marin_ListItem_Cart = 2131952989;
    public static final int Widget_Marin_ListItem_Cart_PortaitTablet = 2131952990;
    public static final int Widget_Marin_ListItem_SplitTicket = 2131953006;

    private style() {
    }
  }

  public static final class styleable {
    public static final int EmployeeLockButton_android_textColor = 0;
    public static final int OrderEntryDrawerButton_customLayout = 0;
    public static final int[] EmployeeLockButton = new int[]{16842904};
    public static final int[] OrderEntryDrawerButton = new int[]{2130968869};

    private styleable() {
    }
  }
}
