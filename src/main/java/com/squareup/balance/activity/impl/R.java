package com.squareup.balance.activity.impl;

public final class R {
  private R() {}

  public static final class color {
    public static final int amount_text_color_default = 2131099691;

    public static final int amount_text_color_positive = 2131099692;

    public static final int community_reward_link_color = 2131099836;

    public static final int balance_activity_default_image_background = 2131099706;

    public static final int balance_activity_details_pill_color = 2131099707;

    public static final int snackbar_text_color = 2131100810;

    public static final int unified_activity_v2_default_image_background = 2131100895;

    public static final int unified_activity_v2_details_pill_color = 2131100896;

    private color() {}
  }

  public static final class dimen {
    public static final int balance_activities_title_text_size = 2131165337;

    public static final int balance_activity_details_description_spacing_bottom = 2131165338;

    public static final int balance_activity_details_description_spacing_top = 2131165339;

    public static final int balance_activity_details_image_padding = 2131165340;

    public static final int balance_activity_details_image_radius = 2131165341;

    public static final int balance_activity_details_image_size = 2131165342;

    public static final int balance_activity_details_pill_corner_radius = 2131165343;

    public static final int balance_activity_details_pill_elevation = 2131165344;

    public static final int balance_activity_details_pill_horizontal_padding = 2131165345;

    public static final int balance_activity_details_pill_vertical_padding = 2131165346;

    public static final int balance_activity_item_image_padding = 2131165347;

    public static final int balance_activity_item_image_radius = 2131165348;

    public static final int balance_activity_item_image_size = 2131165349;

    public static final int balance_activity_item_offset_horizontal = 2131165350;

    public static final int balance_activity_item_offset_vertical = 2131165351;

    public static final int checkable_expense_type_progress_bar_size = 2131165442;

    public static final int unified_activity_detail_icon_padding = 2131167157;

    public static final int unified_activity_detail_icon_size = 2131167158;

    public static final int unified_activity_detail_spacing_12 = 2131167159;

    public static final int unified_activity_detail_spacing_16 = 2131167160;

    public static final int unified_activity_detail_spacing_20 = 2131167161;

    public static final int unified_activity_detail_spacing_24 = 2131167162;

    public static final int unified_activity_detail_spacing_28 = 2131167163;

    public static final int unified_activity_detail_spacing_30 = 2131167164;

    public static final int unified_activity_detail_spacing_32 = 2131167165;

    public static final int unified_activity_detail_spacing_40 = 2131167166;

    public static final int unified_activity_detail_spacing_48 = 2131167167;

    public static final int unified_activity_detail_spacing_8 = 2131167168;

    public static final int unified_activity_detail_spacing_88 = 2131167169;

    public static final int unified_activity_error_alert_size = 2131167170;

    public static final int unified_activity_row_icon_size = 2131167171;

    public static final int unified_activity_row_image_height = 2131167172;

    public static final int unified_activity_row_image_horizontal_padding = 2131167173;

    public static final int unified_activity_row_image_vertical_padding = 2131167174;

    public static final int unified_activity_row_image_width = 2131167175;

    private dimen() {}
  }

  public static final class drawable {
    public static final int balance_activity_default_image = 2131230916;

    public static final int balance_activity_default_image_background = 2131230917;

    public static final int balance_activity_detail_error_image = 2131230918;

    public static final int balance_activity_details_pill_background = 2131230919;

    public static final int balance_activity_item_error_image = 2131230920;

    public static final int unified_activity_card_icon = 2131232510;

    public static final int unified_activity_circle_alert = 2131232511;

    public static final int unified_activity_row_icon_placeholder = 2131232512;

    public static final int unified_activity_v2_default_image = 2131232513;

    public static final int unified_activity_v2_details_pill_background = 2131232514;

    public static final int unified_activity_v2_item_default_image = 2131232515;

    private drawable() {}
  }

  public static final class id {
    public static final int balance_activities_child_container = 2131362418;

    public static final int balance_activities_list = 2131362419;

    public static final int balance_activities_list_container = 2131362420;

    public static final int balance_activities_loading = 2131362421;

    public static final int balance_activities_pull_to_refresh = 2131362422;

    public static final int balance_activities_title = 2131362423;

    public static final int balance_activity_action_bar = 2131362424;

    public static final int balance_activity_business_loading = 2131362425;

    public static final int balance_activity_description_list_state = 2131362426;

    public static final int balance_activity_details_amount = 2131362427;

    public static final int balance_activity_details_checkable_expense_type = 2131362428;

    public static final int balance_activity_details_expense_type_business = 2131362429;

    public static final int balance_activity_details_expense_type_personal = 2131362430;

    public static final int balance_activity_details_expense_type_section = 2131362431;

    public static final int balance_activity_details_expense_type_title = 2131362432;

    public static final int balance_activity_details_footnote = 2131362433;

    public static final int balance_activity_details_image = 2131362434;

    public static final int balance_activity_details_list = 2131362435;

    public static final int balance_activity_details_loaded_container = 2131362436;

    public static final int balance_activity_details_main_description = 2131362437;

    public static final int balance_activity_details_retry_button = 2131362438;

    public static final int balance_activity_empty_text = 2131362439;

    public static final int balance_activity_personal_loading = 2131362440;

    public static final int balance_activity_retry = 2131362441;

    public static final int balance_activity_tab_layout = 2131362442;

    public static final int balance_activity_text = 2131362443;

    public static final int community_reward_amount_label = 2131362897;

    public static final int community_reward_amount_value = 2131362898;

    public static final int community_reward_description = 2131362899;

    public static final int community_reward_description_link = 2131362900;

    public static final int community_reward_instant_discount_label = 2131362901;

    public static final int community_reward_instant_discount_value = 2131362902;

    public static final int community_reward_total_label = 2131362903;

    public static final int community_reward_total_value = 2131362904;

    public static final int tab_item_all = 2131366574;

    public static final int tab_item_card_spend = 2131366575;

    public static final int tab_item_sales = 2131366578;

    public static final int tab_item_transfers = 2131366579;

    public static final int unified_activity_detail_items_reycler = 2131366895;

    public static final int unified_activity_loading_more = 2131366896;

    public static final int unified_activity_recycler = 2131366897;

    public static final int unified_activity_tab_all = 2131366899;

    public static final int unified_activity_tab_card_spend = 2131366900;

    public static final int unified_activity_tab_container = 2131366901;

    public static final int unified_activity_tab_sales = 2131366902;

    public static final int unified_activity_tab_swipe_refresh = 2131366903;

    public static final int unified_activity_tab_transfers = 2131366904;

    public static final int unified_activity_v2_child_container = 2131366905;

    public static final int unified_activity_v2_tab_item_all = 2131366906;

    public static final int unified_activity_v2_tab_item_card_spend = 2131366907;

    public static final int unified_activity_v2_tab_item_sales = 2131366908;

    public static final int unified_activity_v2_tab_item_transfers = 2131366909;

    public static final int unified_activity_v2_tab_layout = 2131366910;

    private id() {}
  }

  public static final class layout {
    public static final int balance_activities_empty = 2131558519;

    public static final int balance_activities_error = 2131558520;

    public static final int balance_activities_layout = 2131558521;

    public static final int balance_activities_list = 2131558522;

    public static final int balance_activities_load_more = 2131558523;

    public static final int balance_activities_view_item_title = 2131558524;

    public static final int balance_activity_community_reward_layout = 2131558525;

    public static final int balance_activity_details_body_layout = 2131558526;

    public static final int balance_activity_details_error_layout = 2131558527;

    public static final int balance_activity_details_expense_type_checkable = 2131558528;

    public static final int balance_activity_details_layout = 2131558529;

    public static final int balance_activity_details_loading_layout = 2131558530;

    public static final int unified_activity_v2_load_more_row = 2131559990;

    public static final int unified_activity_v2_tabbed_layout = 2131559991;

    private layout() {}
  }

  public static final class string {
    public static final int balance_activity_action_bar_title = 2131886568;

    public static final int balance_activity_all_tab_bottom_message = 2131886569;

    public static final int balance_activity_details_error_message = 2131886570;

    public static final int balance_activity_details_error_retry = 2131886571;

    public static final int balance_activity_details_expense_type_title = 2131886572;

    public static final int balance_activity_empty_message_all = 2131886573;

    public static final int balance_activity_empty_message_card_spend = 2131886574;

    public static final int balance_activity_empty_message_sales = 2131886575;

    public static final int balance_activity_empty_message_transfers = 2131886576;

    public static final int balance_activity_error = 2131886577;

    public static final int balance_activity_loading_message = 2131886578;

    public static final int balance_activity_navigate_to_transfer_reports = 2131886579;

    public static final int balance_activity_retry = 2131886580;

    public static final int balance_activity_sub_label_card_processing = 2131886581;

    public static final int balance_activity_sub_label_date_activity_text = 2131886582;

    public static final int balance_activity_sub_label_instant_transfer_out = 2131886583;

    public static final int balance_activity_sub_label_payroll_cancellation = 2131886584;

    public static final int balance_activity_sub_label_transfer_in = 2131886585;

    public static final int balance_activity_sub_label_transfer_in_pending = 2131886586;

    public static final int balance_activity_sub_label_transfer_out = 2131886587;

    public static final int balance_activity_tab_all = 2131886588;

    public static final int balance_activity_tab_card_spend = 2131886589;

    public static final int balance_activity_tab_card_transfers = 2131886590;

    public static final int balance_activity_tab_sales = 2131886591;

    public static final int balance_activity_title_completed = 2131886592;

    public static final int balance_activity_title_pending = 2131886593;

    public static final int community_reward_browser_url = 2131887627;

    public static final int community_reward_description = 2131887628;

    public static final int community_reward_description_empty = 2131887629;

    public static final int community_reward_description_link = 2131887630;

    public static final int community_reward_label_amount = 2131887631;

    public static final int community_reward_label_instant_discount = 2131887632;

    public static final int community_reward_label_total = 2131887633;

    public static final int community_reward_title = 2131887634;

    public static final int error_updating_expense_category = 2131889512;

    public static final int expense_type_business = 2131889626;

    public static final int expense_type_personal = 2131889627;

    public static final int footnote_message_adjustments = 2131889713;

    public static final int footnote_pending_check_transfer = 2131889714;

    public static final int footnote_pending_disputes = 2131889715;

    public static final int general_reward_title = 2131889738;

    public static final int gross_amount_atm_withdrawal = 2131889840;

    public static final int gross_amount_cashback = 2131889841;

    public static final int gross_amount_instant_transfer_fee = 2131889842;

    public static final int modifier_atm_withdrawal_fee = 2131891425;

    public static final int modifier_cash_back = 2131891426;

    public static final int modifier_community_reward = 2131891427;

    public static final int modifier_community_reward_empty = 2131891428;

    public static final int modifier_instant_transfer_fee = 2131891433;

    public static final int state_completed = 2131894438;

    public static final int state_declined = 2131894439;

    public static final int state_dispute_reversed = 2131894440;

    public static final int state_dispute_won = 2131894441;

    public static final int state_disputed = 2131894442;

    public static final int state_pending = 2131894443;

    public static final int state_refunded = 2131894444;

    public static final int state_voided = 2131894445;

    public static final int title_atm_withdrawal = 2131894728;

    public static final int title_capital_cancellation = 2131894729;

    public static final int title_capital_loan = 2131894730;

    public static final int title_card_payment = 2131894731;

    public static final int title_card_processing_adjustment = 2131894732;

    public static final int title_card_processing_sales = 2131894733;

    public static final int title_chargeback = 2131894734;

    public static final int title_check_transfer_in = 2131894735;

    public static final int title_debit_card_transfer_in = 2131894736;

    public static final int title_direct_deposit_out = 2131894737;

    public static final int title_instant_transfer_out = 2131894739;

    public static final int title_payroll_cancellation = 2131894740;

    public static final int title_promotional_reward = 2131894741;

    public static final int title_standard_transfer_out = 2131894742;

    public static final int title_unknown = 2131894743;

    public static final int unified_activity_row_date_description_sub_label = 2131895008;

    private string() {}
  }

  public static final class style {
    public static final int BalanceActivityAmount = 2131951631;

    public static final int BalanceActivityAmount_CrossOut = 2131951632;

    public static final int BalanceActivityAmount_Positive = 2131951633;

    public static final int BalanceActivityDescription = 2131951634;

    public static final int BalanceActivityDescription_Pill = 2131951635;

    public static final int BalanceActivityDescription_Simple = 2131951636;

    private style() {}
  }
}
