package com.squareup.redeemrewards.bycode.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int coupon_ribbon = 2131363027;
    public static final int crm_redeem_reward_button = 2131363288;
    public static final int crm_redeem_reward_subtitle = 2131363289;
    public static final int crm_redeem_reward_title = 2131363290;
    public static final int crm_reward_code_description = 2131363300;
    public static final int crm_reward_code_digits = 2131363301;
    public static final int crm_reward_code_edit_text = 2131363302;
    public static final int crm_reward_not_found_layout = 2131363303;
    public static final int crm_reward_redeem_button = 2131363304;
    public static final int crm_search_reward_again = 2131363314;
    public static final int empty_view = 2131363933;
    public static final int enter_reward_code_screen_root = 2131363962;

    private id() {
    }
  }

  public static final class integer {
    public static final int reward_code_length = 2131427413;

    private integer() {
    }
  }

  public static final class layout {
    public static final int display_reward_screen = 2131558925;
    public static final int enter_reward_code_screen = 2131559067;
    public static final int enter_vanity_reward_code_screen = 2131559068;
    public static final int loading_rewards_screen = 2131559318;
    public static final int no_reward_screen = 2131559434;

    private layout() {
    }
  }
}
