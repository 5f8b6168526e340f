package com.squareup.redeemrewards.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int reward_row_initial_circle_bg_applied = 2131100732;
    public static final int reward_row_initial_circle_bg_disabled = 2131100733;
    public static final int reward_row_initial_circle_bg_enabled = 2131100734;
    public static final int reward_row_initial_circle_text_color = 2131100735;

    private color() {
    }
  }

  public static final class dimen {
    public static final int coupon_row_radius = 2131165545;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int coupon_icon_selected = 2131231074;
    public static final int coupon_icon_selector = 2131231075;
    public static final int coupon_icon_unselected = 2131231076;
    public static final int reward_row_background = 2131232283;
    public static final int reward_row_background_selected = 2131232284;

    private drawable() {
    }
  }

  public static final class id {
    public static final int coupon_empty_label = 2131363021;
    public static final int coupon_recycler_view = 2131363023;
    public static final int crm_contact_list = 2131363111;
    public static final int crm_search_box = 2131363309;
    public static final int crm_search_message = 2131363312;
    public static final int crm_search_progress_bar = 2131363313;
    public static final int errorMessageLabel = 2131363965;
    public static final int glyph = 2131364182;
    public static final int loyalty_rewards_recycler_view = 2131364783;
    public static final int redeem_rewards_loyalty_rewards_subtitle = 2131365913;
    public static final int redeem_rewards_loyalty_rewards_title = 2131365914;
    public static final int redeem_rewards_workflow_choose_customer = 2131365915;
    public static final int reward_row = 2131365999;
    public static final int reward_row_action = 2131366000;
    public static final int reward_row_action_text = 2131366002;
    public static final int reward_row_counter_view = 2131366003;
    public static final int reward_row_icon = 2131366004;
    public static final int reward_row_points_circle = 2131366005;
    public static final int reward_row_subtitle = 2131366006;
    public static final int reward_row_title = 2131366007;
    public static final int rewards_empty_label = 2131366008;
    public static final int view_rewards_screen = 2131367050;
    public static final int view_rewards_screen_content = 2131367051;
    public static final int view_rewards_screen_progress_bar = 2131367052;

    private id() {
    }
  }

  public static final class layout {
    public static final int coupon_reward_row = 2131558721;
    public static final int loyalty_reward_row = 2131559345;
    public static final int redeem_rewards_choose_contact = 2131559720;
    public static final int redeem_rewards_error_screen = 2131559721;
    public static final int view_rewards_screen = 2131560016;

    private layout() {
    }
  }

  public static final class string {
    public static final int choose_contact_for_reward_title = 2131887569;
    public static final int loyalty_points_available_plural = 2131891108;
    public static final int loyalty_points_available_singular = 2131891109;
    public static final int loyalty_rewards_available = 2131891143;
    public static final int loyalty_rewards_no_available = 2131891144;
    public static final int redeem_rewards_contacts_error_message = 2131893432;
    public static final int redeem_rewards_coupons_title = 2131893433;
    public static final int redeem_rewards_failure_redeeming = 2131893434;
    public static final int redeem_rewards_failure_returning = 2131893435;
    public static final int redeem_rewards_no_available = 2131893445;
    public static final int redeem_rewards_redeem = 2131893446;
    public static final int redeem_rewards_undo = 2131893448;

    private string() {
    }
  }
}
